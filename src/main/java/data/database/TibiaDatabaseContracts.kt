/*
 * Defines the table and column name strings for the database's creatures, creature drops, items,
 * NPCs, NPC buy and sell offers, spells, NPC spell teaching, item attributes and map images. Each
 * nested object gathers one table's name with its column names as compile-time constants, and each
 * implements BaseColumns, so the standard _ID column from that Android interface goes with them.
 * Several objects repeat the same table and column strings under another name, so renaming a table
 * or column means changing every object that repeats it, along with the schema that creates it.
 */
package data.database

import android.provider.BaseColumns

/**
 * Only a namespace: the nested objects hold nothing but constants, so referencing them has no side
 * effects and needs no setup.
 */
object TibiaDatabaseContracts {
    /**
     * Creature table: besides stats such as hitpoints, experience and speed, it has one modifier
     * column per damage element, from physical through hpdrain, each read by its own constant.
     */
    object CreatureContract : BaseColumns {
        // Table contents
        const val TABLE_NAME = "creature"
        const val COLUMN_NAME_ARTICLE_ID = "article_id"
        const val COLUMN_NAME_TITLE = "title"
        const val COLUMN_NAME_NAME = "name"
        const val COLUMN_NAME_BESTIARY_CLASS = "bestiary_class"
        const val COLUMN_NAME_BESTIARY_LEVEL = "bestiary_level"
        const val COLUMN_NAME_HITPOINTS = "hitpoints"
        const val COLUMN_NAME_EXPERIENCE = "experience"
        const val COLUMN_NAME_SPEED = "speed"
        const val COLUMN_NAME_BESTIARY_OCCURRENCE = "bestiary_occurrence"
        const val COLUMN_NAME_ABILITIES = "abilities"
        const val COLUMN_NAME_CONVINCE_COST = "convince_cost"
        const val COLUMN_NAME_SUMMON_COST = "summon_cost"
        const val COLUMN_NAME_ARMOR = "armor"
        const val COLUMN_NAME_ILLUSIONABLE = "illusionable"
        const val COLUMN_NAME_CREATURE_CLASS = "creature_class"
        const val COLUMN_NAME_PLURAL = "plural"
        const val COLUMN_NAME_IMAGE = "image"
        const val COLUMN_NAME_ARTICLE = "article"
        const val COLUMN_NAME_TYPE = "type"
        const val COLUMN_NAME_TYPE_SECONDARY = "type_secondary"
        const val COLUMN_NAME_BOSS = "boss"
        const val COLUMN_NAME_MAX_DAMAGE = "max_damage"
        const val COLUMN_NAME_PUSHABLE = "pushable"
        const val COLUMN_NAME_PUSH_OBJECTS = "push_objects"
        const val COLUMN_NAME_WALKS_AROUND = "walks_around"
        const val COLUMN_NAME_WALKS_THROUGH = "walks_through"
        const val COLUMN_NAME_PARALYSABLE = "paralysable"
        const val COLUMN_NAME_SEES_INVISIBLE = "sees_invisible"
        const val COLUMN_NAME_MODIFIER_PHYSICAL = "modifier_physical"
        const val COLUMN_NAME_MODIFIER_EARTH = "modifier_earth"
        const val COLUMN_NAME_MODIFIER_FIRE = "modifier_fire"
        const val COLUMN_NAME_MODIFIER_ENERGY = "modifier_energy"
        const val COLUMN_NAME_MODIFIER_ICE = "modifier_ice"
        const val COLUMN_NAME_MODIFIER_HOLY = "modifier_holy"
        const val COLUMN_NAME_MODIFIER_DEATH = "modifier_death"
        const val COLUMN_NAME_MODIFIER_DROWN = "modifier_drown"
        const val COLUMN_NAME_MODIFIER_HPDRAIN = "modifier_hpdrain"
        const val COLUMN_NAME_VERSION = "version"
        const val COLUMN_NAME_TIMESTAMP = "timestamp"
    }

    /**
     * Drop rows: each row holds a creature id and an item id, plus a chance and a max and min
     * count.
     */
    object CreatureDropContract : BaseColumns {
        // Table contents
        const val TABLE_NAME = "creature_drop"
        const val COLUMN_NAME_CREATURE_ID = "creature_id"
        const val COLUMN_NAME_ITEM_ID = "item_id"
        const val COLUMN_NAME_CHANCE = "chance"
        const val COLUMN_NAME_MAX = "max"
        const val COLUMN_NAME_MIN = "min"
    }

    /**
     * Same table and same column strings as CreatureDropContract, kept as a separate name; if a
     * column of creature_drop changes, both objects must change together or queries built from
     * them will disagree.
     */
    object DroppedByContract : BaseColumns {
        // Table contents
        const val TABLE_NAME = "creature_drop"
        const val COLUMN_NAME_CREATURE_ID = "creature_id"
        const val COLUMN_NAME_ITEM_ID = "item_id"
        const val COLUMN_NAME_CHANCE = "chance"
        const val COLUMN_NAME_MAX = "max"
        const val COLUMN_NAME_MIN = "min"
    }

    /**
     * Item table: alongside its identity columns it holds client id, market flag, sell and buy
     * values, weight, stack and pickup flags and light settings.
     */
    object ItemContract : BaseColumns {
        // Table contents
        const val TABLE_NAME = "item"
        const val COLUMN_NAME_ARTICLE_ID = "article_id"
        const val COLUMN_NAME_TITLE = "title"
        const val COLUMN_NAME_NAME = "name"
        const val COLUMN_NAME_ARTICLE = "article"
        const val COLUMN_NAME_PLURAL = "plural"
        const val COLUMN_NAME_FLAVOR_TEXT = "flavor_text"
        const val COLUMN_NAME_ITEM_CLASS = "item_class"
        const val COLUMN_NAME_TYPE = "type"
        const val COLUMN_NAME_TYPE_SECONDARY = "type_secondary"
        const val COLUMN_NAME_CLIENT_ID = "client_id"
        const val COLUMN_NAME_MARKETABLE = "marketable"
        const val COLUMN_NAME_VALUE_SELL = "value_sell"
        const val COLUMN_NAME_VALUE_BUY = "value_buy"
        const val COLUMN_NAME_WEIGHT = "weight"
        const val COLUMN_NAME_IMAGE = "image"
        const val COLUMN_NAME_STACKABLE = "stackable"
        const val COLUMN_NAME_PICKUPABLE = "pickupable"
        const val COLUMN_NAME_LIGHT_RADIUS = "light_radius"
        const val COLUMN_NAME_LIGHT_COLOR = "light_color"
        const val COLUMN_NAME_VERSION = "version"
        const val COLUMN_NAME_TIMESTAMP = "timestamp"
    }

    /**
     * NPC table: x, y and z are stored in separate columns next to city and location.
     */
    object NPCContract : BaseColumns {
        // Table contents
        const val TABLE_NAME = "npc"
        const val COLUMN_NAME_ARTICLE_ID = "article_id"
        const val COLUMN_NAME_TITLE = "title"
        const val COLUMN_NAME_NAME = "name"
        const val COLUMN_NAME_GENDER = "gender"
        const val COLUMN_NAME_RACE = "race"
        const val COLUMN_NAME_JOB = "job"
        const val COLUMN_NAME_CITY = "city"
        const val COLUMN_NAME_LOCATION = "location"
        const val COLUMN_NAME_X = "x"
        const val COLUMN_NAME_Y = "y"
        const val COLUMN_NAME_Z = "z"
        const val COLUMN_NAME_IMAGE = "image"
        const val COLUMN_NAME_VERSION = "version"
        const val COLUMN_NAME_TIMESTAMP = "timestamp"
    }

    /**
     * Buy and sell offers live in two tables that share one column set, so the same column
     * constants serve queries on either table and only the table name picks the side.
     */
    object NPCOfferContract : BaseColumns {
        // Table contents
        const val BUY_TABLE_NAME = "npc_offer_buy"
        const val SELL_TABLE_NAME = "npc_offer_sell"

        const val COLUMN_NAME_NPC_ID = "npc_id"
        const val COLUMN_NAME_ITEM_ID = "item_id"
        const val COLUMN_NAME_CURRENCY_ID = "currency_id"
        const val COLUMN_NAME_VALUE = "value"
    }

    /**
     * Spell table: the four vocation columns sit beside level, mana, price, cooldown and soul,
     * each read by its own constant.
     */
    object SpellContract : BaseColumns {
        // Table contents
        const val TABLE_NAME = "spell"

        const val COLUMN_NAME_ARTICLE_ID = "article_id"
        const val COLUMN_NAME_TITLE = "title"
        const val COLUMN_NAME_NAME = "name"
        const val COLUMN_NAME_WORDS = "words"
        const val COLUMN_NAME_CLASS = "class"
        const val COLUMN_NAME_LEVEL = "level"
        const val COLUMN_NAME_MANA = "mana"
        const val COLUMN_NAME_PRICE = "price"
        const val COLUMN_NAME_COOLDOWN = "cooldown"
        const val COLUMN_NAME_SOUL = "soul"
        const val COLUMN_NAME_ELEMENT = "element"
        const val COLUMN_NAME_PREMIUM = "premium"
        const val COLUMN_NAME_TYPE = "type"
        const val COLUMN_NAME_EFFECT = "effect"
        const val COLUMN_NAME_IMAGE = "image"
        const val COLUMN_NAME_KNIGHT = "knight"
        const val COLUMN_NAME_DRUID = "druid"
        const val COLUMN_NAME_SORCERER = "sorcerer"
        const val COLUMN_NAME_PALADIN = "paladin"
        const val COLUMN_NAME_TIMESTAMP = "timestamp"
    }

    /**
     * Rows of npc_spell hold an NPC id and a spell id plus the same four vocation column names
     * that SpellContract uses.
     */
    object NPCSpellContract : BaseColumns {
        const val TABLE_NAME = "npc_spell"

        const val COLUMN_NAME_NPC_ID = "npc_id"
        const val COLUMN_NAME_SPELL_ID = "spell_id"
        const val COLUMN_NAME_KNIGHT = "knight"
        const val COLUMN_NAME_DRUID = "druid"
        const val COLUMN_NAME_SORCERER = "sorcerer"
        const val COLUMN_NAME_PALADIN = "paladin"
    }

    /**
     * Repeats NPCOfferContract exactly, with the same two table names and the same four columns,
     * so code may use either object; keep both in step when the offer tables change.
     */
    object NPCCatalogContract : BaseColumns {
        // Table contents
        const val BUY_TABLE_NAME = "npc_offer_buy"
        const val SELL_TABLE_NAME = "npc_offer_sell"

        const val COLUMN_NAME_NPC_ID = "npc_id"
        const val COLUMN_NAME_ITEM_ID = "item_id"
        const val COLUMN_NAME_CURRENCY_ID = "currency_id"
        const val COLUMN_NAME_VALUE = "value"
    }

    /**
     * Names the same npc_spell table as NPCSpellContract but lists only the two id columns.
     */
    object SpellNPCTeacherContract : BaseColumns {
        const val TABLE_NAME = "npc_spell"

        const val COLUMN_NAME_NPC_ID = "npc_id"
        const val COLUMN_NAME_SPELL_ID = "spell_id"
    }

    /**
     * Attributes are name and value pairs, each row tied to one item by item_id, so one item can
     * have many rows.
     */
    object ItemAttributeContract : BaseColumns {
        // Table contents
        const val TABLE_NAME = "item_attribute"
        const val COLUMN_NAME_ITEM_ID = "item_id"
        const val COLUMN_NAME_NAME = "name"
        const val COLUMN_NAME_VALUE = "value"
    }

    /**
     * Map rows hold a z column and an image column, under the table name map.
     */
    object WorldMapContract : BaseColumns {
        // table contents
        const val TABLE_NAME = "map"
        const val COLUMN_NAME_Z = "z"
        const val COLUMN_NAME_IMAGE = "image"
    }
}
