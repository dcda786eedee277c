/*
 * Builds the application's object graph from an AndroidModule and a DatabaseModule and injects it
 * into fragments, an activity and SearchManager. Builder.build checks that both modules were set
 * and then runs initialize, which wraps every module factory in DoubleCheck. As a result each
 * service, database and DAO is created at most once per component, and only on first use, and
 * every consumer of that component shares it. Each inject method delegates to a private helper
 * that pulls from these cached providers and sets fields through the generated static
 * MembersInjector setters.
 */
package injection;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import data.SearchManager;
import data.SearchManager_MembersInjector;
import data.database.dao.CreatureDao;
import data.database.dao.CreatureDropDao;
import data.database.dao.DroppedByDao;
import data.database.dao.ItemAttributeDao;
import data.database.dao.ItemDao;
import data.database.dao.NPCCatalogDao;
import data.database.dao.NPCDao;
import data.database.dao.NPCOfferDao;
import data.database.dao.NPCSpellDao;
import data.database.dao.SpellDao;
import data.database.dao.SpellNPCTeacherDao;
import data.database.dao.WorldMapDao;

import javax.inject.Provider;

import service.CharacterService;

import util.TibiaApplication;

import view.activity.PreviewActivity;
import view.activity.PreviewActivity_MembersInjector;
import view.fragment.CreatureClassesFragment;
import view.fragment.CreatureClassesFragment_MembersInjector;
import view.fragment.CreatureDetailFragment;
import view.fragment.CreatureDetailFragment_MembersInjector;
import view.fragment.ItemCategoriesFragment;
import view.fragment.ItemCategoriesFragment_MembersInjector;
import view.fragment.ItemDetailFragment;
import view.fragment.ItemDetailFragment_MembersInjector;
import view.fragment.NPCDetailFragment;
import view.fragment.NPCDetailFragment_MembersInjector;
import view.fragment.NPCsFragment;
import view.fragment.NPCsFragment_MembersInjector;
import view.fragment.SearchCharacterFragment;
import view.fragment.SearchCharacterFragment_MembersInjector;
import view.fragment.SpellDetailFragment;
import view.fragment.SpellDetailFragment_MembersInjector;
import view.fragment.SpellsFragment;
import view.fragment.SpellsFragment_MembersInjector;
import view.fragment.WorldMapFragment;
import view.fragment.WorldMapFragment_MembersInjector;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Caches one CharacterService for this component; it is shared by every SearchCharacterFragment
   * injected here.
   */
  private Provider<CharacterService> provideCharacterServiceProvider;

  /**
   * The single SQLiteDatabase handed to every DAO factory below, so all DAOs from this component
   * work on the same database object.
   */
  private Provider<SQLiteDatabase> provideDatabaseProvider;

  /**
   * The teacher, attribute, dropped-by, offer, catalog, NPC-spell, drop and world-map DAOs need
   * only the database; spell, item, NPC and creature DAOs are built on top of some of them.
   */
  private Provider<SpellNPCTeacherDao> provideSpellNPCTeacherDaoProvider;

  private Provider<SpellDao> provideSpellDaoProvider;

  private Provider<ItemAttributeDao> provideItemAttributeDaoProvider;

  private Provider<DroppedByDao> provideDroppedByDaoProvider;

  private Provider<NPCOfferDao> provideNPCOfferDaoProvider;

  private Provider<ItemDao> provideItemDaoProvider;

  private Provider<NPCCatalogDao> provideNPCCatalogDaoProvider;

  private Provider<NPCSpellDao> provideNPCSpellDaoProvider;

  private Provider<NPCDao> provideNPCDaoProvider;

  private Provider<CreatureDropDao> provideCreatureDropDaoProvider;

  private Provider<CreatureDao> provideCreatureDaoProvider;

  private Provider<WorldMapDao> provideWorldMapDaoProvider;

  /**
   * Private, so a component can only come from Builder.build, which has already confirmed that
   * both modules are non-null.
   */
  private DaggerApplicationComponent(AndroidModule androidModuleParam,
      DatabaseModule databaseModuleParam) {

    initialize(androidModuleParam, databaseModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call reads provider fields assigned on earlier lines. If a line
   * moves above a dependency, the factory receives a null Provider and throws NullPointerException
   * on its first get(), not here.
   */
  private void initialize(final AndroidModule androidModuleParam,
      final DatabaseModule databaseModuleParam) {
    // DoubleCheck.provider memoizes the first result with double-checked locking, so concurrent
    // first calls still produce one CharacterService.
    this.provideCharacterServiceProvider = DoubleCheck.provider(AndroidModule_ProvideCharacterServiceFactory.create(androidModuleParam));
    // No database is opened here; provideDatabase runs the first time any DAO that needs it is
    // requested.
    this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(databaseModuleParam));
    this.provideSpellNPCTeacherDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideSpellNPCTeacherDaoFactory.create(databaseModuleParam, provideDatabaseProvider));
    // The spell DAO takes the database and the teacher DAO; the first request for it also creates
    // and caches the teacher DAO.
    this.provideSpellDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideSpellDaoFactory.create(databaseModuleParam, provideDatabaseProvider, provideSpellNPCTeacherDaoProvider));
    this.provideItemAttributeDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideItemAttributeDaoFactory.create(databaseModuleParam, provideDatabaseProvider));
    this.provideDroppedByDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideDroppedByDaoFactory.create(databaseModuleParam, provideDatabaseProvider));
    this.provideNPCOfferDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideNPCOfferDaoFactory.create(databaseModuleParam, provideDatabaseProvider));
    // The item DAO depends on three sub-DAOs. Its first get() builds the attribute, dropped-by and
    // offer DAOs in turn, each cached for later direct requests.
    this.provideItemDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideItemDaoFactory.create(databaseModuleParam, provideDatabaseProvider, provideItemAttributeDaoProvider, provideDroppedByDaoProvider, provideNPCOfferDaoProvider));
    this.provideNPCCatalogDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideNPCCatalogDaoFactory.create(databaseModuleParam, provideDatabaseProvider));
    this.provideNPCSpellDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideNPCSpellDaoFactory.create(databaseModuleParam, provideDatabaseProvider));
    // The NPC DAO is built from the catalog and NPC-spell DAOs plus the shared database.
    this.provideNPCDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideNPCDaoFactory.create(databaseModuleParam, provideDatabaseProvider, provideNPCCatalogDaoProvider, provideNPCSpellDaoProvider));
    this.provideCreatureDropDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideCreatureDropDaoFactory.create(databaseModuleParam, provideDatabaseProvider));
    // The creature DAO takes the drop DAO; both end up as single instances per component.
    this.provideCreatureDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideCreatureDaoFactory.create(databaseModuleParam, provideDatabaseProvider, provideCreatureDropDaoProvider));
    this.provideWorldMapDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideWorldMapDaoFactory.create(databaseModuleParam, provideDatabaseProvider));
  }

  /**
   * Nothing is set on the application, so this call has no effect.
   */
  @Override
  public void inject(TibiaApplication application) {
  }

  /**
   * Each public inject delegates to a private helper; the helper's returned instance is ignored.
   */
  @Override
  public void inject(SearchCharacterFragment searchCharacterFragment) {
    injectSearchCharacterFragment(searchCharacterFragment);
  }

  @Override
  public void inject(SpellsFragment spellsFragment) {
    injectSpellsFragment(spellsFragment);
  }

  @Override
  public void inject(ItemCategoriesFragment itemCategoriesFragment) {
    injectItemCategoriesFragment(itemCategoriesFragment);
  }

  @Override
  public void inject(NPCsFragment npcsFragment) {
    injectNPCsFragment(npcsFragment);
  }

  @Override
  public void inject(CreatureClassesFragment creatureClassesFragment) {
    injectCreatureClassesFragment(creatureClassesFragment);
  }

  @Override
  public void inject(SpellDetailFragment spellDetailFragment) {
    injectSpellDetailFragment(spellDetailFragment);
  }

  @Override
  public void inject(NPCDetailFragment npcDetailFragment) {
    injectNPCDetailFragment(npcDetailFragment);
  }

  @Override
  public void inject(WorldMapFragment worldMapFragment) {
    injectWorldMapFragment(worldMapFragment);
  }

  @Override
  public void inject(PreviewActivity previewActivity) {
    injectPreviewActivity(previewActivity);
  }

  @Override
  public void inject(ItemDetailFragment itemDetailFragment) {
    injectItemDetailFragment(itemDetailFragment);
  }

  @Override
  public void inject(CreatureDetailFragment creatureDetailFragment) {
    injectCreatureDetailFragment(creatureDetailFragment);
  }

  @Override
  public void inject(SearchManager searchManager) {
    injectSearchManager(searchManager);
  }

  private SearchCharacterFragment injectSearchCharacterFragment(
      SearchCharacterFragment instance) {
    // The fragment receives the memoized CharacterService, the same object for every fragment
    // injected by this component.
    SearchCharacterFragment_MembersInjector.injectCharacterService(instance, provideCharacterServiceProvider.get());
    return instance;
  }

  private SpellsFragment injectSpellsFragment(SpellsFragment instance) {
    SpellsFragment_MembersInjector.injectSpellsDao(instance, provideSpellDaoProvider.get());
    return instance;
  }

  private ItemCategoriesFragment injectItemCategoriesFragment(
      ItemCategoriesFragment instance) {
    ItemCategoriesFragment_MembersInjector.injectItemsDao(instance, provideItemDaoProvider.get());
    return instance;
  }

  private NPCsFragment injectNPCsFragment(NPCsFragment instance) {
    NPCsFragment_MembersInjector.injectNpcsDao(instance, provideNPCDaoProvider.get());
    return instance;
  }

  private CreatureClassesFragment injectCreatureClassesFragment(
      CreatureClassesFragment instance) {
    CreatureClassesFragment_MembersInjector.injectCreaturesDao(instance, provideCreatureDaoProvider.get());
    return instance;
  }

  private SpellDetailFragment injectSpellDetailFragment(
      SpellDetailFragment instance) {
    SpellDetailFragment_MembersInjector.injectSpellsDao(instance, provideSpellDaoProvider.get());
    return instance;
  }

  private NPCDetailFragment injectNPCDetailFragment(NPCDetailFragment instance) {
    NPCDetailFragment_MembersInjector.injectNpcsDao(instance, provideNPCDaoProvider.get());
    return instance;
  }

  private WorldMapFragment injectWorldMapFragment(WorldMapFragment instance) {
    WorldMapFragment_MembersInjector.injectWorldMapDao(instance, provideWorldMapDaoProvider.get());
    return instance;
  }

  /**
   * The activity receives the same creature and item DAO instances as the detail fragments and
   * SearchManager.
   */
  private PreviewActivity injectPreviewActivity(PreviewActivity instance) {
    PreviewActivity_MembersInjector.injectCreaturesDao(instance, provideCreatureDaoProvider.get());
    PreviewActivity_MembersInjector.injectItemsDao(instance, provideItemDaoProvider.get());
    return instance;
  }

  private ItemDetailFragment injectItemDetailFragment(ItemDetailFragment instance) {
    ItemDetailFragment_MembersInjector.injectItemsDao(instance, provideItemDaoProvider.get());
    return instance;
  }

  private CreatureDetailFragment injectCreatureDetailFragment(
      CreatureDetailFragment instance) {
    CreatureDetailFragment_MembersInjector.injectCreaturesDao(instance, provideCreatureDaoProvider.get());
    return instance;
  }

  /**
   * The static SearchManager_MembersInjector setters are used directly with the component's cached
   * providers, so SearchManager shares all four DAOs with the fragments.
   */
  private SearchManager injectSearchManager(SearchManager instance) {
    SearchManager_MembersInjector.injectItemsDao(instance, provideItemDaoProvider.get());
    SearchManager_MembersInjector.injectCreaturesDao(instance, provideCreatureDaoProvider.get());
    SearchManager_MembersInjector.injectNpcsDao(instance, provideNPCDaoProvider.get());
    SearchManager_MembersInjector.injectSpellsDao(instance, provideSpellDaoProvider.get());
    return instance;
  }

  /**
   * Collects the two modules; each must be supplied exactly as a non-null object before build.
   */
  public static final class Builder {
    private AndroidModule androidModule;

    private DatabaseModule databaseModule;

    private Builder() {
    }

    public Builder androidModule(AndroidModule androidModule) {
      // A null module is rejected at once with NullPointerException instead of surfacing in build.
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Every build call creates a fresh component with its own DoubleCheck providers, so two builds
     * yield two separate databases and sets of DAOs.
     */
    public ApplicationComponent build() {
      if (androidModule == null) {
        // For example, a missing AndroidModule gives the message "injection.AndroidModule must be
        // set".
        throw new IllegalStateException(AndroidModule.class.getCanonicalName() + " must be set");
      }
      if (databaseModule == null) {
        throw new IllegalStateException(DatabaseModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(androidModule, databaseModule);
    }
  }
}
