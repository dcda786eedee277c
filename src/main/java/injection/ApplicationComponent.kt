/*
 * Singleton Dagger component that joins AndroidModule and DatabaseModule. Each inject overload
 * fills the @Inject members of one concrete class: the application, the search manager, an
 * activity and the fragments. Because the parameter type selects the overload, a new screen needs
 * its own method here before it can be injected.
 */
package injection

import dagger.Component

import data.SearchManager

import javax.inject.Singleton

import util.TibiaApplication

import view.activity.PreviewActivity
import view.fragment.CreatureClassesFragment
import view.fragment.CreatureDetailFragment
import view.fragment.ItemCategoriesFragment
import view.fragment.ItemDetailFragment
import view.fragment.NPCDetailFragment
import view.fragment.NPCsFragment
import view.fragment.SearchCharacterFragment
import view.fragment.SpellDetailFragment
import view.fragment.SpellsFragment
import view.fragment.WorldMapFragment

@Singleton
@Component(modules = [AndroidModule::class, DatabaseModule::class])
interface ApplicationComponent {

    fun inject(application: TibiaApplication)

    fun inject(searchManager: SearchManager)

    fun inject(previewActivity: PreviewActivity)

    fun inject(creatureClassesFragment: CreatureClassesFragment)

    fun inject(creatureDetailFragment: CreatureDetailFragment)

    fun inject(itemCategoriesFragment: ItemCategoriesFragment)

    fun inject(itemDetailFragment: ItemDetailFragment)

    fun inject(npcDetailFragment: NPCDetailFragment)

    fun inject(npcsFragment: NPCsFragment)

    fun inject(searchCharacterFragment: SearchCharacterFragment)

    fun inject(spellDetailFragment: SpellDetailFragment)

    fun inject(spellsFragment: SpellsFragment)

    fun inject(worldMapFragment: WorldMapFragment)
}
