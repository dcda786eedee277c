/*
 * Provides the bundled database once and builds every DAO around that same handle. Composite DAOs
 * get their narrower DAOs injected, so Dagger resolves, for example, ItemAttributeDao,
 * DroppedByDao and NPCOfferDao before ItemDao, and CreatureDropDao before CreatureDao. Every
 * provider is @Singleton, so all DAOs share one connection for the component's lifetime.
 */
package injection

import android.database.sqlite.SQLiteDatabase

import dagger.Module
import dagger.Provides

import data.database.dao.CreatureDao
import data.database.dao.CreatureDropDao
import data.database.dao.DroppedByDao
import data.database.dao.ItemAttributeDao
import data.database.dao.ItemDao
import data.database.dao.NPCCatalogDao
import data.database.dao.NPCDao
import data.database.dao.NPCOfferDao
import data.database.dao.NPCSpellDao
import data.database.dao.SpellDao
import data.database.dao.SpellNPCTeacherDao
import data.database.dao.WorldMapDao
import data.repository.Database

import javax.inject.Singleton

import timber.log.Timber

import util.TibiaApplication
import util.TibiaFiles

@Module
class DatabaseModule(private val application: TibiaApplication) {
    @Provides
    @Singleton
    fun provideDatabase(): SQLiteDatabase {
        Timber.d("[DATABASE] - Providing DB")
        // The copy has to come before the helper is built, because the helper opens whatever file
        // exists under DATABASE_NAME.
        TibiaFiles.copyBundledDBFile(application)
        // Copying and opening happen on whichever thread first resolves this provider, that is,
        // the first injection needing a DAO or the database.
        return Database(application).readableDatabase
    }

    /**
     * ItemDao is composed from three narrower DAOs. Dagger passes in the same singleton instances
     * that other classes receive.
     */
    @Provides
    @Singleton
    fun provideItemDao(database: SQLiteDatabase,
                       itemAttributeDao: ItemAttributeDao,
                       droppedByDao: DroppedByDao,
                       npcOfferDao: NPCOfferDao) : ItemDao {
        return ItemDao(database, itemAttributeDao, droppedByDao, npcOfferDao)
    }

    @Provides
    @Singleton
    fun provideNPCOfferDao(database: SQLiteDatabase): NPCOfferDao {
        return NPCOfferDao(database)
    }

    @Provides
    @Singleton
    fun provideNPCCatalogDao(database: SQLiteDatabase) : NPCCatalogDao {
        return NPCCatalogDao(database)
    }

    @Provides
    @Singleton
    fun provideDroppedByDao(database: SQLiteDatabase): DroppedByDao {
        return DroppedByDao(database)
    }

    @Provides
    @Singleton
    fun provideItemAttributeDao(database: SQLiteDatabase) : ItemAttributeDao {
        return ItemAttributeDao(database)
    }

    @Provides
    @Singleton
    fun provideCreatureDao(database: SQLiteDatabase, creatureDropDao: CreatureDropDao) : CreatureDao {
        return CreatureDao(database, creatureDropDao)
    }

    @Provides
    @Singleton
    fun provideCreatureDropDao(database: SQLiteDatabase) : CreatureDropDao {
        return CreatureDropDao(database)
    }

    @Provides
    @Singleton
    fun provideSpellNPCTeacherDao(database: SQLiteDatabase) : SpellNPCTeacherDao {
        return SpellNPCTeacherDao(database)
    }

    @Provides
    @Singleton
    fun provideSpellDao(database: SQLiteDatabase, spellNPCTeacherDao: SpellNPCTeacherDao) : SpellDao {
        return SpellDao(database, spellNPCTeacherDao)
    }

    @Provides
    @Singleton
    fun provideNPCSpellDao(database: SQLiteDatabase) : NPCSpellDao {
        return NPCSpellDao(database)
    }

    @Provides
    @Singleton
    fun provideNPCDao(database: SQLiteDatabase, npcCatalogDao: NPCCatalogDao, npcSpellDao: NPCSpellDao) : NPCDao {
        return NPCDao(database, npcCatalogDao, npcSpellDao)
    }

    @Provides
    @Singleton
    fun provideWorldMapDao(database: SQLiteDatabase) : WorldMapDao {
        return WorldMapDao(database)
    }
}
