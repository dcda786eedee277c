-- The bundled database (assets/databases/zendarix_db_v8.db): android-build.sh runs this file through
-- sqlite3 from this folder, so readfile() loads the images beside it.
PRAGMA user_version = 8;

CREATE TABLE creature (
    article_id INTEGER PRIMARY KEY, title TEXT, name TEXT, article TEXT, plural TEXT,
    bestiary_class TEXT, bestiary_level TEXT, bestiary_occurrence TEXT, hitpoints INTEGER, experience INTEGER,
    speed INTEGER, abilities TEXT, convince_cost INTEGER, summon_cost INTEGER, armor INTEGER,
    illusionable INTEGER, creature_class TEXT, image BLOB, type TEXT, type_secondary TEXT, boss INTEGER,
    max_damage INTEGER, pushable INTEGER, push_objects INTEGER, walks_around TEXT, walks_through TEXT,
    paralysable INTEGER, sees_invisible INTEGER, modifier_physical INTEGER, modifier_earth INTEGER,
    modifier_fire INTEGER, modifier_energy INTEGER, modifier_ice INTEGER, modifier_holy INTEGER,
    modifier_death INTEGER, modifier_drown INTEGER, modifier_hpdrain INTEGER, version TEXT, timestamp INTEGER
);

CREATE TABLE creature_drop (
    creature_id INTEGER, item_id INTEGER, chance REAL, min INTEGER, max INTEGER
);

CREATE TABLE item (
    article_id INTEGER PRIMARY KEY, title TEXT, name TEXT, article TEXT, plural TEXT, flavor_text TEXT,
    item_class TEXT, type TEXT, type_secondary TEXT, client_id INTEGER, marketable INTEGER,
    value_sell INTEGER, value_buy INTEGER, weight REAL, image BLOB, stackable INTEGER, pickupable INTEGER,
    light_radius INTEGER, light_color INTEGER, version TEXT, timestamp INTEGER
);

CREATE TABLE item_attribute (item_id INTEGER, name TEXT, value TEXT);

CREATE TABLE npc (
    article_id INTEGER PRIMARY KEY, title TEXT, name TEXT, gender TEXT, race TEXT, job TEXT, city TEXT,
    location TEXT, x INTEGER, y INTEGER, z INTEGER, image BLOB, version TEXT, timestamp INTEGER
);

CREATE TABLE npc_offer_buy (npc_id INTEGER, item_id INTEGER, currency_id INTEGER, value INTEGER);

CREATE TABLE npc_offer_sell (npc_id INTEGER, item_id INTEGER, currency_id INTEGER, value INTEGER);

CREATE TABLE npc_spell (
    npc_id INTEGER, spell_id INTEGER, knight INTEGER, druid INTEGER, sorcerer INTEGER, paladin INTEGER
);

CREATE TABLE spell (
    article_id INTEGER PRIMARY KEY, title TEXT, name TEXT, words TEXT, class TEXT, level INTEGER, mana INTEGER,
    price INTEGER, cooldown INTEGER, soul INTEGER, element TEXT, premium INTEGER, type TEXT, effect TEXT,
    image BLOB, knight INTEGER, druid INTEGER, sorcerer INTEGER, paladin INTEGER, timestamp INTEGER
);

CREATE TABLE map (z INTEGER PRIMARY KEY, image BLOB);

-- Items: two classes with two types each; "?" types are left out of the categories.
INSERT INTO item (article_id, title, name, article, flavor_text, item_class, type, client_id, marketable,
    value_sell, value_buy, weight, image, stackable, pickupable, version, timestamp) VALUES
    (101, 'Leather Armor', 'leather armor', 'a', NULL, 'Body Equipment', 'Armors', 3361, 1, 12, 25, 12.0, readfile('images/leather_armor.png'), 0, 1, '7.0', 1),
    (102, 'Plate Armor', 'plate armor', 'a', 'It is a heavy armor.', 'Body Equipment', 'Armors', 3357, 1, 400, 1200, 120.0, readfile('images/plate_armor.png'), 0, 1, '7.0', 1),
    (103, 'Magic Plate Armor', 'magic plate armor', 'a', 'An enchanted gem glows on the plate armor.', 'Body Equipment', 'Armors', 3366, 1, 90000, 0, 85.0, readfile('images/magic_plate_armor.png'), 0, 1, '7.0', 1),
    (104, 'Leather Helmet', 'leather helmet', 'a', NULL, 'Body Equipment', 'Helmets', 3355, 1, 4, 12, 22.0, readfile('images/leather_helmet.png'), 0, 1, '7.0', 1),
    (105, 'Steel Helmet', 'steel helmet', 'a', NULL, 'Body Equipment', 'Helmets', 3351, 1, 293, 580, 46.0, readfile('images/steel_helmet.png'), 0, 1, '7.0', 1),
    (111, 'Sword', 'sword', 'a', NULL, 'Weapons', 'Sword Weapons', 3264, 1, 25, 85, 35.0, readfile('images/sword.png'), 0, 1, '7.0', 1),
    (112, 'Magic Sword', 'magic sword', 'a', 'It is the Sword of Valor.', 'Weapons', 'Sword Weapons', 3288, 1, 0, 0, 42.0, readfile('images/magic_sword.png'), 0, 1, '7.0', 1),
    (113, 'Longsword', 'longsword', 'a', NULL, 'Weapons', 'Sword Weapons', 3285, 1, 51, 160, 42.0, readfile('images/longsword.png'), 0, 1, '7.0', 1),
    (114, 'Bow', 'bow', 'a', NULL, 'Weapons', 'Distance Weapons', 3350, 1, 100, 400, 31.0, readfile('images/bow.png'), 0, 1, '7.0', 1),
    (115, 'Spear', 'spear', 'a', NULL, 'Weapons', 'Distance Weapons', 3277, 1, 3, 9, 20.0, readfile('images/spear.png'), 1, 1, '7.0', 1),
    (121, 'Ham', 'ham', 'a', NULL, 'Plants, Animal Products, Food and Drink', 'Food', 3582, 1, 2, 8, 20.0, readfile('images/ham.png'), 1, 1, '7.0', 1),
    (122, 'Meat', 'meat', 'a', NULL, 'Plants, Animal Products, Food and Drink', 'Food', 3577, 1, 2, 5, 13.0, readfile('images/meat.png'), 1, 1, '7.0', 1),
    (199, 'Strange Thing', 'strange thing', 'a', NULL, 'Other Items', '?', NULL, 0, 0, 0, NULL, readfile('images/strange_thing.png'), 0, 1, '7.0', 1);

INSERT INTO item_attribute (item_id, name, value) VALUES
    (101, 'armor', '4'),
    (102, 'armor', '10'),
    (103, 'armor', '17'), (103, 'Level', '60'), (103, 'vocation', 'knights+paladins'),
    (104, 'armor', '1'),
    (105, 'armor', '6'),
    (111, 'attack', '14'), (111, 'defense', '12'),
    (112, 'attack', '48'), (112, 'defense', '35'), (112, 'Level', '80'),
    (113, 'attack', '17'), (113, 'defense', '14'),
    (114, 'range', '6'), (114, 'attack+', '2'), (114, 'Hit+', '5'),
    (115, 'attack', '25'), (115, 'range', '5'),
    (121, 'food_time', '5 minutes'),
    (122, 'food_time', '3 minutes');

-- Creatures: two classes with two types each; rows typed "?" or classed "no" are left out of the classes.
INSERT INTO creature (article_id, title, name, article, plural, bestiary_class, bestiary_level, bestiary_occurrence,
    hitpoints, experience, speed, abilities, convince_cost, summon_cost, armor, illusionable, creature_class, image,
    type, boss, max_damage, pushable, push_objects, walks_around, walks_through, paralysable, sees_invisible,
    modifier_physical, modifier_earth, modifier_fire, modifier_energy, modifier_ice, modifier_holy, modifier_death,
    modifier_drown, modifier_hpdrain, version, timestamp) VALUES
    (201, 'Bear', 'Bear', 'a', 'bears', 'Mammal', 'Easy', 'Common', 80, 23, 156, 'Melee', 300, 300, 7, 1, 'Mammals', readfile('images/bear.png'), 'Bears', 0, 35, 0, 1, NULL, NULL, 1, 0, 100, 100, 100, 100, 110, 100, 100, 100, 100, '7.0', 1),
    (202, 'Polar Bear', 'Polar Bear', 'a', 'polar bears', 'Mammal', 'Easy', 'Common', 85, 28, 170, 'Melee', 400, 400, 8, 1, 'Mammals', readfile('images/polar_bear.png'), 'Bears', 0, 40, 0, 1, NULL, NULL, 1, 0, 100, 100, 110, 100, 0, 100, 100, 100, 100, '7.0', 1),
    (203, 'Wolf', 'Wolf', 'a', 'wolves', 'Mammal', 'Trivial', 'Common', 25, 18, 180, 'Melee', 255, 255, 5, 1, 'Mammals', readfile('images/wolf.png'), 'Canines', 0, 20, 1, 0, NULL, NULL, 1, 0, 100, 105, 100, 100, 100, 100, 100, 100, 100, '7.0', 1),
    (204, 'War Wolf', 'War Wolf', 'a', 'war wolves', 'Mammal', 'Easy', 'Common', 140, 55, 200, 'Melee', NULL, NULL, 10, 1, 'Mammals', readfile('images/war_wolf.png'), 'Canines', 0, 60, 0, 1, NULL, NULL, 1, 0, 100, 95, 100, 100, 100, 100, 100, 100, 100, '7.0', 1),
    (211, 'Ghost', 'Ghost', 'a', 'ghosts', 'Undead', 'Medium', 'Common', 150, NULL, 160, 'Life drain', NULL, NULL, 12, 0, 'Undead', readfile('images/ghost.png'), 'Ghosts', 0, 65, 0, 0, NULL, NULL, 0, 1, 0, 0, 100, 100, 100, 125, 0, 0, 0, '7.0', 1),
    (212, 'Skeleton', 'Skeleton', 'a', 'skeletons', 'Undead', 'Easy', 'Common', 50, 35, 154, 'Melee', 300, 300, 4, 1, 'Undead', readfile('images/skeleton.png'), 'Skeletons', 0, 40, 0, 1, NULL, NULL, 1, 0, 100, 80, 100, 100, 100, 125, 0, 0, 0, '7.0', 1),
    (213, 'Demon Skeleton', 'Demon Skeleton', 'a', 'demon skeletons', 'Undead', 'Medium', 'Common', 400, 240, 190, 'Melee', NULL, NULL, 22, 0, 'Undead', readfile('images/demon_skeleton.png'), 'Skeletons', 0, 185, 0, 1, NULL, NULL, 1, 1, 100, 100, 0, 100, 100, 125, 0, 0, 0, '7.0', 1),
    (299, 'Unknown Creature', 'Unknown Creature', 'an', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 0, 'no', readfile('images/unknown_creature.png'), '?', 0, NULL, 0, 0, NULL, NULL, 0, 0, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, '7.0', 1);

INSERT INTO creature_drop (creature_id, item_id, chance, min, max) VALUES
    (201, 121, 50.0, 1, 2), (201, 122, 40.5, 1, 4),
    (202, 122, 45.0, 1, 3),
    (203, 122, 55.0, 1, 2),
    (212, 111, 5.5, 1, 1), (212, 104, 12.25, 1, 1),
    (213, 102, 1.0, 1, 1), (213, 105, 4.0, 1, 1), (213, 111, 8.0, 1, 1);

-- NPCs in two cities; the hermit has no city and is left out of the city list.
INSERT INTO npc (article_id, title, name, gender, race, job, city, location, x, y, z, image, version, timestamp) VALUES
    (301, 'Baxter', 'Baxter', 'male', 'Human', 'armor dealer', 'Thais', 'Market street', 32369, 32222, 7, readfile('images/baxter.png'), '7.0', 1),
    (302, 'Frodo', 'Frodo', 'male', 'Human', 'tavern keeper', 'Thais', 'Tavern', 32357, 32218, 7, readfile('images/frodo.png'), '7.0', 1),
    (303, 'Gregor', 'Gregor', 'male', 'Human', 'knight guild leader', 'Thais', 'Knights guild', 32332, 32229, 7, readfile('images/gregor.png'), '7.0', 1),
    (304, 'Muriel', 'Muriel', 'female', 'Human', 'sorcerer guild leader', 'Thais', 'Sorcerers guild', 32314, 32212, 6, readfile('images/muriel.png'), '7.0', 1),
    (311, 'Elane', 'Elane', 'female', 'Human', 'paladin guild leader', 'Carlin', 'Paladins guild', 32334, 31778, 7, readfile('images/elane.png'), '7.0', 1),
    (312, 'Padreia', 'Padreia', 'female', 'Human', 'druid guild leader', 'Carlin', 'Druids guild', 32338, 31783, 7, readfile('images/padreia.png'), '7.0', 1),
    (399, 'Harald', 'Harald', 'male', 'Human', 'hermit', NULL, 'A hut in the woods', 32500, 32100, 7, readfile('images/hermit.png'), '7.0', 1);

-- npc_offer_buy: what an NPC buys from players; npc_offer_sell: what an NPC sells to them.
INSERT INTO npc_offer_buy (npc_id, item_id, currency_id, value) VALUES
    (301, 101, 0, 12), (301, 102, 0, 400), (301, 105, 0, 293),
    (302, 121, 0, 2);

INSERT INTO npc_offer_sell (npc_id, item_id, currency_id, value) VALUES
    (301, 101, 0, 25), (301, 104, 0, 12), (301, 102, 0, 1200),
    (302, 121, 0, 8), (302, 122, 0, 5),
    (311, 114, 0, 400), (311, 115, 0, 9);

INSERT INTO spell (article_id, title, name, words, class, level, mana, price, cooldown, soul, element, premium, type,
    effect, image, knight, druid, sorcerer, paladin, timestamp) VALUES
    (401, 'Light Healing', 'Light Healing', 'exura', 'Healing', 8, 20, 0, 1, 0, 'Healing', 0, 'Instant', 'Heals a little.', readfile('images/light_healing.png'), 1, 1, 1, 1, 1),
    (402, 'Wound Cleansing', 'Wound Cleansing', 'exura ico', 'Healing', 8, 40, 0, 1, 0, 'Healing', 0, 'Instant', 'Heals the knight.', readfile('images/wound_cleansing.png'), 1, 0, 0, 0, 1),
    (403, 'Conjure Arrow', 'Conjure Arrow', 'exevo con', 'Support', 13, 100, 450, 2, 1, NULL, 0, 'Conjure', 'Creates arrows.', readfile('images/conjure_arrow.png'), 0, 0, 0, 1, 1),
    (404, 'Energy Strike', 'Energy Strike', 'exori vis', 'Attack', 12, 20, 800, 2, 0, 'Energy', 1, 'Instant', 'Energy damage on one target.', readfile('images/energy_strike.png'), 0, 1, 1, 0, 1),
    (405, 'Ice Strike', 'Ice Strike', 'exori frigo', 'Attack', 15, 20, 800, 2, 0, 'Ice', 1, 'Instant', 'Ice damage on one target.', readfile('images/ice_strike.png'), 0, 1, 0, 0, 1);

INSERT INTO npc_spell (npc_id, spell_id, knight, druid, sorcerer, paladin) VALUES
    (303, 401, 1, 0, 0, 0), (303, 402, 1, 0, 0, 0),
    (304, 401, 0, 0, 1, 0), (304, 404, 0, 0, 1, 0),
    (311, 401, 0, 0, 0, 1), (311, 403, 0, 0, 0, 1),
    (312, 401, 0, 1, 0, 0), (312, 404, 0, 1, 0, 0), (312, 405, 0, 1, 0, 0);

INSERT INTO map (z, image) VALUES (6, readfile('images/map_6.png')), (7, readfile('images/map_7.png'));
