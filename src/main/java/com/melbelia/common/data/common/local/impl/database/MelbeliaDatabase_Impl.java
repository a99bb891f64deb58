package com.melbelia.common.data.common.local.impl.database;

import android.content.Context;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import app.list.HospitalityDao;
import hospitality.HospitalityDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.z_2;

import p1.g_2;
import p1.o_2;

public final class MelbeliaDatabase_Impl extends MelbeliaDatabase {
    /**
     * These fields are filled once, lazily, by the getters below. volatile lets the unlocked null
     * check see a fully constructed instance. Assigning them from outside bypasses the lock and
     * can leave two instances in use.
     */
    public volatile EpgRoomDao epgDao;
    public volatile MenuDaoImpl menuDao;
    public volatile HospitalityDaoImpl hotelServiceDao;

    @Override
    public final g_2 d() {
        // Both maps start empty.
        HashMap map = new HashMap<>(0);
        HashMap map1 = new HashMap<>(0);
        // The table names passed here must match the names used in the CREATE statements of a and
        // the DROP statements of b. A table left out of this list is still created.
        return new g_2(this, map, map1, "EPGTimelineDb", "EPGItemDb", "ChannelDB", "MediaItemDb", "DynamicRowConfigDb",
                "DynamicMenuDB", "HotelServiceDb");
    }

    @Override
    public final t1.c_2 e(p1.a_2 configuration) {
        // Each method below receives the database as a FrameworkSQLiteDatabase and runs its SQL
        // through n.
        o_2 _openHelper = new o_2(configuration, new o_2.a_2(15) {
            @Override
            public final void a(FrameworkSQLiteDatabase _db) {
                // IF NOT EXISTS lets this run on a file that already has the table, but such a
                // table keeps its old columns. Only the comparison in g then reveals the
                // difference.
                _db.n("CREATE TABLE IF NOT EXISTS `EPGTimelineDb` (`epgSync` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`epgSync`))");
                // EPGItemId is the only key and uses AUTOINCREMENT, so SQLite never hands out an
                // id lower than the largest one ever used, even after rows are deleted.
                _db.n("CREATE TABLE IF NOT EXISTS `EPGItemDb` (`title` TEXT NOT NULL, `epgSync` TEXT, `description` TEXT, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `recorded` INTEGER NOT NULL, `streamUrl` TEXT, `icon` TEXT, `season` INTEGER, `episode` INTEGER, `year` TEXT, `country` TEXT, `rating` TEXT, `categories` TEXT NOT NULL, `directors` TEXT NOT NULL, `actors` TEXT NOT NULL, `EPGItemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // `order` is an SQL keyword, so the backticks are required here and in any query
                // that names this column.
                _db.n("CREATE TABLE IF NOT EXISTS `ChannelDB` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `epgSync` TEXT, `order` INTEGER NOT NULL, `categoriesSlug` TEXT NOT NULL, `playUrl` TEXT, `imageUrl` TEXT, `isCachup` INTEGER NOT NULL, `guid` TEXT, `isNpvr` INTEGER NOT NULL, `isRestart` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The key is title plus rowId, not id, which may be NULL. Two items with the same
                // title under the same rowId cannot be stored as separate rows.
                _db.n("CREATE TABLE IF NOT EXISTS `MediaItemDb` (`id` TEXT, `channelId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `startSeconds` INTEGER NOT NULL, `endSeconds` INTEGER NOT NULL, `year` TEXT, `image` TEXT, `categories` TEXT NOT NULL, `season` INTEGER, `episode` INTEGER, `streamUrl` TEXT NOT NULL, `type` TEXT NOT NULL, `rating` TEXT, `guid` TEXT, `isVOD` INTEGER NOT NULL, `rowId` TEXT NOT NULL, PRIMARY KEY(`title`, `rowId`))");
                _db.n("CREATE TABLE IF NOT EXISTS `DynamicRowConfigDb` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `rows` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `channelIds` TEXT, `tags` TEXT, `query` TEXT, `mediaType` TEXT, `enabled` INTEGER NOT NULL, `startEventDate` INTEGER, `endEventDate` INTEGER, `position` INTEGER NOT NULL, `groupitle` TEXT NOT NULL, `language` TEXT)");
                // Rows are unique by id. position and state are NOT NULL integers and must be
                // given on every insert.
                _db.n("CREATE TABLE IF NOT EXISTS `DynamicMenuDB` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `position` INTEGER NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // One row per type, since type alone is the primary key.
                _db.n("CREATE TABLE IF NOT EXISTS `HotelServiceDb` (`type` TEXT NOT NULL, `name` TEXT NOT NULL, `image` TEXT, `active` INTEGER NOT NULL, PRIMARY KEY(`type`))");
                _db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f107e8f731644365c81f791adfa63790')");
            }

            @Override
            public final void b(FrameworkSQLiteDatabase _db) {
                _db.n("DROP TABLE IF EXISTS `EPGTimelineDb`");
                _db.n("DROP TABLE IF EXISTS `EPGItemDb`");
                _db.n("DROP TABLE IF EXISTS `ChannelDB`");
                _db.n("DROP TABLE IF EXISTS `MediaItemDb`");
                _db.n("DROP TABLE IF EXISTS `DynamicRowConfigDb`");
                _db.n("DROP TABLE IF EXISTS `DynamicMenuDB`");
                _db.n("DROP TABLE IF EXISTS `HotelServiceDb`");
                List list = MelbeliaDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        MelbeliaDatabase_Impl.this.g.get(i).getClass();
                    }
                }
            }

            @Override
            public final void c(FrameworkSQLiteDatabase _db) {
                List list = MelbeliaDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        MelbeliaDatabase_Impl.this.g.get(i).getClass();
                    }
                }
            }

            @Override
            public final void d(FrameworkSQLiteDatabase _db) {
                // The open database is stored in field a before l(_db) and the callbacks run, so
                // anything they trigger already sees it.
                MelbeliaDatabase_Impl.this.a = _db;
                MelbeliaDatabase_Impl.this.l(_db);
                List list = MelbeliaDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    // Each element of g gets a(_db) once per open, in list order. A null list is
                    // skipped rather than failing.
                    for (int i = 0; i < size; i++) {
                        MelbeliaDatabase_Impl.this.g.get(i).a(_db);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(FrameworkSQLiteDatabase _db) {
                g7.a_2.w(_db);
            }

            @Override
            public final o_2.b_2 g(FrameworkSQLiteDatabase _db) {
                Map<String, r1.a_2.a_3> _columnsEPGTimelineDb = new HashMap<>(2);
                _columnsEPGTimelineDb.put("epgSync", new r1.a_2.a_3("epgSync", "TEXT", true, 1, null, 1));
                _columnsEPGTimelineDb.put("updateTime", new r1.a_2.a_3("updateTime", "INTEGER", true, 0, null, 1));
                Set _foreignKeysEPGTimelineDb = new HashSet<>(0);
                Set _indicesEPGTimelineDb = new HashSet<>(0);
                r1.a_2 _infoEPGTimelineDb = new r1.a_2("EPGTimelineDb", _columnsEPGTimelineDb, _foreignKeysEPGTimelineDb, _indicesEPGTimelineDb);
                r1.a_2 _existingEPGTimelineDb = r1.a_2.a(_db, "EPGTimelineDb");
                // Stops at the first table whose stored layout differs from the expected one. The
                // result carries false and a text with both layouts, and later tables are not
                // compared.
                if (!_infoEPGTimelineDb.equals(_existingEPGTimelineDb)) {
                    return new o_2.b_2("EPGTimelineDb(com.melbelia.common.data.common.local.impl.database.model.EPGTimelineDb).\n Expected:\n" + _infoEPGTimelineDb + "\n Found:\n" + _existingEPGTimelineDb, false);
                }
                Map<String, r1.a_2.a_3> _columnsEPGItemDb = new HashMap<>(17);
                _columnsEPGItemDb.put("title", new r1.a_2.a_3("title", "TEXT", true, 0, null, 1));
                _columnsEPGItemDb.put("epgSync", new r1.a_2.a_3("epgSync", "TEXT", false, 0, null, 1));
                _columnsEPGItemDb.put("description", new r1.a_2.a_3("description", "TEXT", false, 0, null, 1));
                _columnsEPGItemDb.put("start", new r1.a_2.a_3("start", "INTEGER", true, 0, null, 1));
                _columnsEPGItemDb.put("end", new r1.a_2.a_3("end", "INTEGER", true, 0, null, 1));
                _columnsEPGItemDb.put("recorded", new r1.a_2.a_3("recorded", "INTEGER", true, 0, null, 1));
                _columnsEPGItemDb.put("streamUrl", new r1.a_2.a_3("streamUrl", "TEXT", false, 0, null, 1));
                _columnsEPGItemDb.put("icon", new r1.a_2.a_3("icon", "TEXT", false, 0, null, 1));
                _columnsEPGItemDb.put("season", new r1.a_2.a_3("season", "INTEGER", false, 0, null, 1));
                _columnsEPGItemDb.put("episode", new r1.a_2.a_3("episode", "INTEGER", false, 0, null, 1));
                _columnsEPGItemDb.put("year", new r1.a_2.a_3("year", "TEXT", false, 0, null, 1));
                _columnsEPGItemDb.put("country", new r1.a_2.a_3("country", "TEXT", false, 0, null, 1));
                _columnsEPGItemDb.put("rating", new r1.a_2.a_3("rating", "TEXT", false, 0, null, 1));
                _columnsEPGItemDb.put("categories", new r1.a_2.a_3("categories", "TEXT", true, 0, null, 1));
                _columnsEPGItemDb.put("directors", new r1.a_2.a_3("directors", "TEXT", true, 0, null, 1));
                _columnsEPGItemDb.put("actors", new r1.a_2.a_3("actors", "TEXT", true, 0, null, 1));
                _columnsEPGItemDb.put("EPGItemId", new r1.a_2.a_3("EPGItemId", "INTEGER", true, 1, null, 1));
                Set _foreignKeysEPGItemDb = new HashSet<>(0);
                Set _indicesEPGItemDb = new HashSet<>(0);
                r1.a_2 _infoEPGItemDb = new r1.a_2("EPGItemDb", _columnsEPGItemDb, _foreignKeysEPGItemDb, _indicesEPGItemDb);
                r1.a_2 _existingEPGItemDb = r1.a_2.a(_db, "EPGItemDb");
                if (!_infoEPGItemDb.equals(_existingEPGItemDb)) {
                    return new o_2.b_2("EPGItemDb(com.melbelia.common.data.common.local.impl.database.model.EPGItemDB).\n Expected:\n" + _infoEPGItemDb + "\n Found:\n" + _existingEPGItemDb, false);
                }
                Map<String, r1.a_2.a_3> _columnsChannelDB = new HashMap<>(11);
                _columnsChannelDB.put("id", new r1.a_2.a_3("id", "TEXT", true, 1, null, 1));
                _columnsChannelDB.put("title", new r1.a_2.a_3("title", "TEXT", true, 0, null, 1));
                _columnsChannelDB.put("epgSync", new r1.a_2.a_3("epgSync", "TEXT", false, 0, null, 1));
                _columnsChannelDB.put("order", new r1.a_2.a_3("order", "INTEGER", true, 0, null, 1));
                _columnsChannelDB.put("categoriesSlug", new r1.a_2.a_3("categoriesSlug", "TEXT", true, 0, null, 1));
                _columnsChannelDB.put("playUrl", new r1.a_2.a_3("playUrl", "TEXT", false, 0, null, 1));
                _columnsChannelDB.put("imageUrl", new r1.a_2.a_3("imageUrl", "TEXT", false, 0, null, 1));
                _columnsChannelDB.put("isCachup", new r1.a_2.a_3("isCachup", "INTEGER", true, 0, null, 1));
                _columnsChannelDB.put("guid", new r1.a_2.a_3("guid", "TEXT", false, 0, null, 1));
                _columnsChannelDB.put("isNpvr", new r1.a_2.a_3("isNpvr", "INTEGER", true, 0, null, 1));
                _columnsChannelDB.put("isRestart", new r1.a_2.a_3("isRestart", "INTEGER", true, 0, null, 1));
                Set _foreignKeysChannelDB = new HashSet<>(0);
                Set _indicesChannelDB = new HashSet<>(0);
                r1.a_2 _infoChannelDB = new r1.a_2("ChannelDB", _columnsChannelDB, _foreignKeysChannelDB, _indicesChannelDB);
                r1.a_2 _existingChannelDB = r1.a_2.a(_db, "ChannelDB");
                if (!_infoChannelDB.equals(_existingChannelDB)) {
                    return new o_2.b_2("ChannelDB(com.melbelia.common.data.common.local.impl.database.model.ChannelDb).\n Expected:\n" + _infoChannelDB + "\n Found:\n" + _existingChannelDB, false);
                }
                Map<String, r1.a_2.a_3> _columnsMediaItemDb = new HashMap<>(17);
                _columnsMediaItemDb.put("id", new r1.a_2.a_3("id", "TEXT", false, 0, null, 1));
                _columnsMediaItemDb.put("channelId", new r1.a_2.a_3("channelId", "TEXT", true, 0, null, 1));
                _columnsMediaItemDb.put("title", new r1.a_2.a_3("title", "TEXT", true, 1, null, 1));
                _columnsMediaItemDb.put("description", new r1.a_2.a_3("description", "TEXT", false, 0, null, 1));
                _columnsMediaItemDb.put("startSeconds", new r1.a_2.a_3("startSeconds", "INTEGER", true, 0, null, 1));
                _columnsMediaItemDb.put("endSeconds", new r1.a_2.a_3("endSeconds", "INTEGER", true, 0, null, 1));
                _columnsMediaItemDb.put("year", new r1.a_2.a_3("year", "TEXT", false, 0, null, 1));
                _columnsMediaItemDb.put("image", new r1.a_2.a_3("image", "TEXT", false, 0, null, 1));
                _columnsMediaItemDb.put("categories", new r1.a_2.a_3("categories", "TEXT", true, 0, null, 1));
                _columnsMediaItemDb.put("season", new r1.a_2.a_3("season", "INTEGER", false, 0, null, 1));
                _columnsMediaItemDb.put("episode", new r1.a_2.a_3("episode", "INTEGER", false, 0, null, 1));
                _columnsMediaItemDb.put("streamUrl", new r1.a_2.a_3("streamUrl", "TEXT", true, 0, null, 1));
                _columnsMediaItemDb.put("type", new r1.a_2.a_3("type", "TEXT", true, 0, null, 1));
                _columnsMediaItemDb.put("rating", new r1.a_2.a_3("rating", "TEXT", false, 0, null, 1));
                _columnsMediaItemDb.put("guid", new r1.a_2.a_3("guid", "TEXT", false, 0, null, 1));
                _columnsMediaItemDb.put("isVOD", new r1.a_2.a_3("isVOD", "INTEGER", true, 0, null, 1));
                _columnsMediaItemDb.put("rowId", new r1.a_2.a_3("rowId", "TEXT", true, 2, null, 1));
                Set _foreignKeysMediaItemDb = new HashSet<>(0);
                Set _indicesMediaItemDb = new HashSet<>(0);
                r1.a_2 _infoMediaItemDb = new r1.a_2("MediaItemDb", _columnsMediaItemDb, _foreignKeysMediaItemDb, _indicesMediaItemDb);
                r1.a_2 _existingMediaItemDb = r1.a_2.a(_db, "MediaItemDb");
                if (!_infoMediaItemDb.equals(_existingMediaItemDb)) {
                    return new o_2.b_2("MediaItemDb(com.melbelia.common.data.common.local.impl.database.model.MediaItemDb).\n Expected:\n" + _infoMediaItemDb + "\n Found:\n" + _existingMediaItemDb, false);
                }
                Map<String, r1.a_2.a_3> _columnsDynamicRowConfigDb = new HashMap<>(15);
                _columnsDynamicRowConfigDb.put("dbId", new r1.a_2.a_3("dbId", "INTEGER", true, 1, null, 1));
                _columnsDynamicRowConfigDb.put("id", new r1.a_2.a_3("id", "TEXT", true, 0, null, 1));
                _columnsDynamicRowConfigDb.put("rows", new r1.a_2.a_3("rows", "TEXT", true, 0, null, 1));
                _columnsDynamicRowConfigDb.put("title", new r1.a_2.a_3("title", "TEXT", true, 0, null, 1));
                _columnsDynamicRowConfigDb.put("type", new r1.a_2.a_3("type", "TEXT", true, 0, null, 1));
                _columnsDynamicRowConfigDb.put("channelIds", new r1.a_2.a_3("channelIds", "TEXT", false, 0, null, 1));
                _columnsDynamicRowConfigDb.put("tags", new r1.a_2.a_3("tags", "TEXT", false, 0, null, 1));
                _columnsDynamicRowConfigDb.put("query", new r1.a_2.a_3("query", "TEXT", false, 0, null, 1));
                _columnsDynamicRowConfigDb.put("mediaType", new r1.a_2.a_3("mediaType", "TEXT", false, 0, null, 1));
                _columnsDynamicRowConfigDb.put("enabled", new r1.a_2.a_3("enabled", "INTEGER", true, 0, null, 1));
                _columnsDynamicRowConfigDb.put("startEventDate", new r1.a_2.a_3("startEventDate", "INTEGER", false, 0, null, 1));
                _columnsDynamicRowConfigDb.put("endEventDate", new r1.a_2.a_3("endEventDate", "INTEGER", false, 0, null, 1));
                _columnsDynamicRowConfigDb.put("position", new r1.a_2.a_3("position", "INTEGER", true, 0, null, 1));
                _columnsDynamicRowConfigDb.put("groupitle", new r1.a_2.a_3("groupitle", "TEXT", true, 0, null, 1));
                _columnsDynamicRowConfigDb.put("language", new r1.a_2.a_3("language", "TEXT", false, 0, null, 1));
                Set _foreignKeysDynamicRowConfigDb = new HashSet<>(0);
                Set _indicesDynamicRowConfigDb = new HashSet<>(0);
                r1.a_2 _infoDynamicRowConfigDb = new r1.a_2("DynamicRowConfigDb", _columnsDynamicRowConfigDb, _foreignKeysDynamicRowConfigDb, _indicesDynamicRowConfigDb);
                r1.a_2 _existingDynamicRowConfigDb = r1.a_2.a(_db, "DynamicRowConfigDb");
                if (!_infoDynamicRowConfigDb.equals(_existingDynamicRowConfigDb)) {
                    return new o_2.b_2("DynamicRowConfigDb(com.melbelia.common.data.common.local.impl.database.model.DynamicRowConfigDb).\n Expected:\n" + _infoDynamicRowConfigDb + "\n Found:\n" + _existingDynamicRowConfigDb, false);
                }
                Map<String, r1.a_2.a_3> _columnsDynamicMenuDB = new HashMap<>(5);
                _columnsDynamicMenuDB.put("id", new r1.a_2.a_3("id", "TEXT", true, 1, null, 1));
                _columnsDynamicMenuDB.put("name", new r1.a_2.a_3("name", "TEXT", true, 0, null, 1));
                _columnsDynamicMenuDB.put("icon", new r1.a_2.a_3("icon", "TEXT", true, 0, null, 1));
                _columnsDynamicMenuDB.put("position", new r1.a_2.a_3("position", "INTEGER", true, 0, null, 1));
                _columnsDynamicMenuDB.put("state", new r1.a_2.a_3("state", "INTEGER", true, 0, null, 1));
                Set _foreignKeysDynamicMenuDB = new HashSet<>(0);
                Set _indicesDynamicMenuDB = new HashSet<>(0);
                r1.a_2 _infoDynamicMenuDB = new r1.a_2("DynamicMenuDB", _columnsDynamicMenuDB, _foreignKeysDynamicMenuDB, _indicesDynamicMenuDB);
                r1.a_2 _existingDynamicMenuDB = r1.a_2.a(_db, "DynamicMenuDB");
                if (!_infoDynamicMenuDB.equals(_existingDynamicMenuDB)) {
                    return new o_2.b_2("DynamicMenuDB(com.melbelia.common.data.common.local.impl.database.model.DynamicMenuItemDb).\n Expected:\n" + _infoDynamicMenuDB + "\n Found:\n" + _existingDynamicMenuDB, false);
                }
                Map<String, r1.a_2.a_3> _columnsHotelServiceDb = new HashMap<>(4);
                _columnsHotelServiceDb.put("type", new r1.a_2.a_3("type", "TEXT", true, 1, null, 1));
                _columnsHotelServiceDb.put("name", new r1.a_2.a_3("name", "TEXT", true, 0, null, 1));
                _columnsHotelServiceDb.put("image", new r1.a_2.a_3("image", "TEXT", false, 0, null, 1));
                _columnsHotelServiceDb.put("active", new r1.a_2.a_3("active", "INTEGER", true, 0, null, 1));
                Set _foreignKeysHotelServiceDb = new HashSet<>(0);
                Set _indicesHotelServiceDb = new HashSet<>(0);
                r1.a_2 _infoHotelServiceDb = new r1.a_2("HotelServiceDb", _columnsHotelServiceDb, _foreignKeysHotelServiceDb, _indicesHotelServiceDb);
                r1.a_2 _existingHotelServiceDb = r1.a_2.a(_db, "HotelServiceDb");
                if (!_infoHotelServiceDb.equals(_existingHotelServiceDb)) {
                    return new o_2.b_2("HotelServiceDb(com.melbelia.common.data.common.local.impl.database.model.HotelServiceDb).\n Expected:\n" + _infoHotelServiceDb + "\n Found:\n" + _existingHotelServiceDb, false);
                }
                return new o_2.b_2(null, true);
            }
        }, "f107e8f731644365c81f791adfa63790", "023c1873e69c42675357ae4161233ca6");
        Context context = configuration.a;
        hi.g_2.f(context, "context");
        String str = configuration.b;
        t1.c_2.b_2 sqLiteConfig = new t1.c_2.b_2(context, str, _openHelper, false, false);
        return configuration.c.e(sqLiteConfig);
    }

    @Override
    public final List f(LinkedHashMap autoMigrationSpecs) {
        // No migration objects are returned, and autoMigrationSpecs is not read.
        return Arrays.asList(new q1.a_2[0]);
    }

    @Override
    public final Set<Class<? extends z_2>> h() {
        // Always a new, empty set.
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        // Each DAO type maps to an empty list. A new getter added below needs its type added here
        // as well.
        Map<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(EpgDao.class, Collections.emptyList());
        map.put(DynamicMenuDao.class, Collections.emptyList());
        map.put(HospitalityDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final DynamicMenuDao getDynamicMenuDao() {
        // Double-checked creation: the fast path returns without locking once menuDao is set. The
        // second null check inside the lock keeps two threads from each creating a MenuDaoImpl.
        MenuDaoImpl menuDaoImpl;
        if (this.menuDao != null) {
            return this.menuDao;
        }
        // All three getters lock on this, so creating one DAO briefly blocks the first creation of
        // the others.
        synchronized (this) {
            if (this.menuDao == null) {
                this.menuDao = new MenuDaoImpl(this);
            }
            // The value is read into a local inside the lock, so the method returns what it saw
            // there without a second volatile read.
            menuDaoImpl = this.menuDao;
        }
        return menuDaoImpl;
    }

    @Override
    public final EpgDao getEpgDao() {
        EpgRoomDao epgRoomDao;
        if (this.epgDao != null) {
            return this.epgDao;
        }
        // Same double-checked pattern as getDynamicMenuDao: at most one EpgRoomDao per database
        // instance.
        synchronized (this) {
            if (this.epgDao == null) {
                this.epgDao = new EpgRoomDao(this);
            }
            epgRoomDao = this.epgDao;
        }
        return epgRoomDao;
    }

    /**
     * Returns the hotelServiceDao field despite the method name. It is created at most once per
     * database instance.
     */
    @Override
    public final HospitalityDao getLibraryDao() {
        HospitalityDaoImpl hotelServiceDaoImpl;
        if (this.hotelServiceDao != null) {
            return this.hotelServiceDao;
        }
        synchronized (this) {
            if (this.hotelServiceDao == null) {
                this.hotelServiceDao = new HospitalityDaoImpl(this);
            }
            hotelServiceDaoImpl = this.hotelServiceDao;
        }
        return hotelServiceDaoImpl;
    }
}
