/*
 * Sets the two DAO fields of a PreviewActivity during Dagger member injection. create wraps one
 * provider per DAO, and injectMembers reads both providers and hands each value to its static
 * setter, which assigns the activity's field directly.
 */
package view.activity;

import dagger.MembersInjector;

import data.database.dao.CreatureDao;
import data.database.dao.ItemDao;

import javax.inject.Provider;

public final class PreviewActivity_MembersInjector implements MembersInjector<PreviewActivity> {
  private final Provider<CreatureDao> creaturesDaoProvider;

  private final Provider<ItemDao> itemsDaoProvider;

  public PreviewActivity_MembersInjector(Provider<CreatureDao> creaturesDaoProvider,
      Provider<ItemDao> itemsDaoProvider) {
    this.creaturesDaoProvider = creaturesDaoProvider;
    this.itemsDaoProvider = itemsDaoProvider;
  }

  public static MembersInjector<PreviewActivity> create(
      Provider<CreatureDao> creaturesDaoProvider, Provider<ItemDao> itemsDaoProvider) {
    return new PreviewActivity_MembersInjector(creaturesDaoProvider, itemsDaoProvider);
  }

  @Override
  public void injectMembers(PreviewActivity instance) {
    // The providers are queried again on every injectMembers call, the creature DAO first and then
    // the item DAO.
    injectCreaturesDao(instance, creaturesDaoProvider.get());
    injectItemsDao(instance, itemsDaoProvider.get());
  }

  public static void injectCreaturesDao(PreviewActivity instance, CreatureDao creaturesDao) {
    // This is a plain field write, so the field must be visible from this package.
    instance.creaturesDao = creaturesDao;
  }

  public static void injectItemsDao(PreviewActivity instance, ItemDao itemsDao) {
    instance.itemsDao = itemsDao;
  }
}
