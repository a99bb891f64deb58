/*
 * Defines the concrete Room database for seven data tables: it builds the schema when the file is
 * first created, drops it when data is discarded instead of migrated, and after migration compares
 * each table's real columns with the expected ones. createOpenHelper hands a RoomOpenHelper
 * delegate to the SupportSQLiteOpenHelper factory taken from the DatabaseConfiguration, and the
 * delegate's methods share the superclass's mCallbacks list and mDatabase field.
 * createInvalidationTracker registers the same seven table names so that writes to them can be
 * observed. The three DAO getters each build one instance lazily and pass it this database.
 * clearAllTables empties every data table in one transaction and then compacts the file.
 */
package com.melbelia.common.data.common.local.impl.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.list.HospitalityDao;
import hospitality.HospitalityDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Its superclass supplies mCallbacks, mDatabase, the transaction helpers and getOpenHelper, which
 * the methods below rely on.
 */
public final class MelbeliaDatabase_Impl extends MelbeliaDatabase {
    /**
     * Cached DAO instances, each created on first request by its getter below; volatile lets the
     * unlocked null check in a getter see an instance that another thread published, without
     * taking the lock.
     */
    public volatile EpgRoomDao epgDao;
    public volatile MenuDaoImpl menuDao;
    public volatile HospitalityDaoImpl hotelServiceDao;

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: the first maps shadow tables and the second maps views, so no table
        // is tracked through another table and no view is tracked.
        HashMap map = new HashMap<>(0);
        HashMap map1 = new HashMap<>(0);
        // The table names passed here must match the names used in the CREATE statements of
        // createAllTables and the DROP statements of dropAllTables. A table left out of this list is still created.
        return new InvalidationTracker(this, map, map1, "EPGTimelineDb", "EPGItemDb", "ChannelDB", "MediaItemDb", "DynamicRowConfigDb",
                "DynamicMenuDB", "HotelServiceDb");
    }

    /**
     * The returned helper opens the file when it is first needed and passes create, upgrade and
     * open events to the delegate below, which reports schema version 15.
     */
    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Each method below receives the database as a SupportSQLiteDatabase and runs its SQL
        // through execSQL.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
            // Called when the file has no schema yet; RoomOpenHelper calls onCreate after it, and
            // it also rebuilds the tables after dropAllTables.
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS lets this run on a file that already has the table, but such a
                // table keeps its old columns. Only the comparison in onValidateSchema then reveals the
                // difference.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `EPGTimelineDb` (`epgSync` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`epgSync`))");
                // EPGItemId is AUTOINCREMENT, so SQLite hands out ids that keep growing and does
                // not reuse ids of deleted rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `EPGItemDb` (`title` TEXT NOT NULL, `epgSync` TEXT, `description` TEXT, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `recorded` INTEGER NOT NULL, `streamUrl` TEXT, `icon` TEXT, `season` INTEGER, `episode` INTEGER, `year` TEXT, `country` TEXT, `rating` TEXT, `categories` TEXT NOT NULL, `directors` TEXT NOT NULL, `actors` TEXT NOT NULL, `EPGItemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // The column name order is an SQL keyword, which is one reason every identifier
                // here is backquoted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ChannelDB` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `epgSync` TEXT, `order` INTEGER NOT NULL, `categoriesSlug` TEXT NOT NULL, `playUrl` TEXT, `imageUrl` TEXT, `isCachup` INTEGER NOT NULL, `guid` TEXT, `isNpvr` INTEGER NOT NULL, `isRestart` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The primary key is the pair (title, rowId), so two rows may share a title as
                // long as their rowId differs; id may be null and carries no uniqueness rule.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MediaItemDb` (`id` TEXT, `channelId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `startSeconds` INTEGER NOT NULL, `endSeconds` INTEGER NOT NULL, `year` TEXT, `image` TEXT, `categories` TEXT NOT NULL, `season` INTEGER, `episode` INTEGER, `streamUrl` TEXT NOT NULL, `type` TEXT NOT NULL, `rating` TEXT, `guid` TEXT, `isVOD` INTEGER NOT NULL, `rowId` TEXT NOT NULL, PRIMARY KEY(`title`, `rowId`))");
                // dbId is the AUTOINCREMENT key, while id is an ordinary NOT NULL text column, so
                // several rows may carry the same id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DynamicRowConfigDb` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `rows` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `channelIds` TEXT, `tags` TEXT, `query` TEXT, `mediaType` TEXT, `enabled` INTEGER NOT NULL, `startEventDate` INTEGER, `endEventDate` INTEGER, `position` INTEGER NOT NULL, `groupitle` TEXT NOT NULL, `language` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DynamicMenuDB` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `position` INTEGER NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // type is the sole primary key, so each type holds at most one row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HotelServiceDb` (`type` TEXT NOT NULL, `name` TEXT NOT NULL, `image` TEXT, `active` INTEGER NOT NULL, PRIMARY KEY(`type`))");
                // room_master_table is absent from the invalidation tracker, dropAllTables and
                // clearAllTables, so it outlives all three.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row at that fixed id. The hash string is the
                // same one passed to RoomOpenHelper after the delegate, and RoomOpenHelper
                // compares the stored value with it on later opens and fails the open if they
                // differ.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f107e8f731644365c81f791adfa63790')");
            }

            // Called by RoomOpenHelper when it discards data instead of migrating, before it
            // recreates the tables through createAllTables.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `EPGTimelineDb`");
                _db.execSQL("DROP TABLE IF EXISTS `EPGItemDb`");
                _db.execSQL("DROP TABLE IF EXISTS `ChannelDB`");
                _db.execSQL("DROP TABLE IF EXISTS `MediaItemDb`");
                _db.execSQL("DROP TABLE IF EXISTS `DynamicRowConfigDb`");
                _db.execSQL("DROP TABLE IF EXISTS `DynamicMenuDB`");
                _db.execSQL("DROP TABLE IF EXISTS `HotelServiceDb`");
                // Callbacks hear onDestructiveMigration only after all seven DROP statements have
                // run, so at that point the data tables are gone and not yet recreated.
                List list = MelbeliaDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        MelbeliaDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables on a newly created file and gives each registered
            // callback onCreate, in list order; with no callbacks list, nothing happens.
            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                List list = MelbeliaDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        MelbeliaDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            // Called on every open, after any creation or migration has finished.
            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // The open database is stored in field mDatabase before internalInitInvalidationTracker(_db) and the callbacks run, so
                // anything they trigger already sees it.
                MelbeliaDatabase_Impl.this.mDatabase = _db;
                // Prepares the invalidation tracker on this connection, so observers of the seven
                // tables can be notified of later writes.
                MelbeliaDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List list = MelbeliaDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    // Each element of mCallbacks gets onOpen(_db) once per open, in list order. A null list is
                    // skipped rather than failing.
                    for (int i = 0; i < size; i++) {
                        MelbeliaDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration step, so migration SQL runs with Room's FTS sync
                // triggers removed.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // RoomOpenHelper calls this after migrating, and after createAllTables on a file that
            // already held tables. Tables are checked in the same order as createAllTables, and
            // the method returns at the first mismatch, so the tables after it are not checked. A
            // false result makes RoomOpenHelper fail with the returned message.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The map capacity equals the column count. The Column arguments used here are
                // name, type affinity, not-null and primary-key position, where 0 means not in the
                // key and 1 means the first key column, with no default value.
                Map<String, TableInfo.Column> _columnsEPGTimelineDb = new HashMap<>(2);
                _columnsEPGTimelineDb.put("epgSync", new TableInfo.Column("epgSync", "TEXT", true, 1, null, 1));
                _columnsEPGTimelineDb.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                // Both sets are empty because no table here declares foreign keys or indices.
                Set _foreignKeysEPGTimelineDb = new HashSet<>(0);
                Set _indicesEPGTimelineDb = new HashSet<>(0);
                TableInfo _infoEPGTimelineDb = new TableInfo("EPGTimelineDb", _columnsEPGTimelineDb, _foreignKeysEPGTimelineDb, _indicesEPGTimelineDb);
                // TableInfo.read inspects the live file, so the result reflects whatever earlier
                // versions or migrations left behind; a table missing from the file reads back
                // with no columns and fails the comparison below.
                TableInfo _existingEPGTimelineDb = TableInfo.read(_db, "EPGTimelineDb");
                if (!_infoEPGTimelineDb.equals(_existingEPGTimelineDb)) {
                    // The message names the table and its entity class, then prints the expected
                    // and found descriptions so that the differing column can be spotted.
                    return new RoomOpenHelper.ValidationResult(false, "EPGTimelineDb(com.melbelia.common.data.common.local.impl.database.model.EPGTimelineDb).\n Expected:\n" + _infoEPGTimelineDb + "\n Found:\n" + _existingEPGTimelineDb);
                }
                // Capacity 17 matches the 17 columns put below, from title down to EPGItemId.
                Map<String, TableInfo.Column> _columnsEPGItemDb = new HashMap<>(17);
                _columnsEPGItemDb.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsEPGItemDb.put("epgSync", new TableInfo.Column("epgSync", "TEXT", false, 0, null, 1));
                _columnsEPGItemDb.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsEPGItemDb.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, 1));
                _columnsEPGItemDb.put("end", new TableInfo.Column("end", "INTEGER", true, 0, null, 1));
                _columnsEPGItemDb.put("recorded", new TableInfo.Column("recorded", "INTEGER", true, 0, null, 1));
                _columnsEPGItemDb.put("streamUrl", new TableInfo.Column("streamUrl", "TEXT", false, 0, null, 1));
                _columnsEPGItemDb.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
                _columnsEPGItemDb.put("season", new TableInfo.Column("season", "INTEGER", false, 0, null, 1));
                _columnsEPGItemDb.put("episode", new TableInfo.Column("episode", "INTEGER", false, 0, null, 1));
                _columnsEPGItemDb.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, 1));
                _columnsEPGItemDb.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
                _columnsEPGItemDb.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, 1));
                _columnsEPGItemDb.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, 1));
                _columnsEPGItemDb.put("directors", new TableInfo.Column("directors", "TEXT", true, 0, null, 1));
                _columnsEPGItemDb.put("actors", new TableInfo.Column("actors", "TEXT", true, 0, null, 1));
                // EPGItemId is not-null and key position 1, matching INTEGER PRIMARY KEY
                // AUTOINCREMENT NOT NULL in createAllTables.
                _columnsEPGItemDb.put("EPGItemId", new TableInfo.Column("EPGItemId", "INTEGER", true, 1, null, 1));
                Set _foreignKeysEPGItemDb = new HashSet<>(0);
                Set _indicesEPGItemDb = new HashSet<>(0);
                TableInfo _infoEPGItemDb = new TableInfo("EPGItemDb", _columnsEPGItemDb, _foreignKeysEPGItemDb, _indicesEPGItemDb);
                TableInfo _existingEPGItemDb = TableInfo.read(_db, "EPGItemDb");
                if (!_infoEPGItemDb.equals(_existingEPGItemDb)) {
                    return new RoomOpenHelper.ValidationResult(false, "EPGItemDb(com.melbelia.common.data.common.local.impl.database.model.EPGItemDB).\n Expected:\n" + _infoEPGItemDb + "\n Found:\n" + _existingEPGItemDb);
                }
                Map<String, TableInfo.Column> _columnsChannelDB = new HashMap<>(11);
                _columnsChannelDB.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsChannelDB.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsChannelDB.put("epgSync", new TableInfo.Column("epgSync", "TEXT", false, 0, null, 1));
                _columnsChannelDB.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                _columnsChannelDB.put("categoriesSlug", new TableInfo.Column("categoriesSlug", "TEXT", true, 0, null, 1));
                _columnsChannelDB.put("playUrl", new TableInfo.Column("playUrl", "TEXT", false, 0, null, 1));
                _columnsChannelDB.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
                _columnsChannelDB.put("isCachup", new TableInfo.Column("isCachup", "INTEGER", true, 0, null, 1));
                _columnsChannelDB.put("guid", new TableInfo.Column("guid", "TEXT", false, 0, null, 1));
                _columnsChannelDB.put("isNpvr", new TableInfo.Column("isNpvr", "INTEGER", true, 0, null, 1));
                _columnsChannelDB.put("isRestart", new TableInfo.Column("isRestart", "INTEGER", true, 0, null, 1));
                Set _foreignKeysChannelDB = new HashSet<>(0);
                Set _indicesChannelDB = new HashSet<>(0);
                TableInfo _infoChannelDB = new TableInfo("ChannelDB", _columnsChannelDB, _foreignKeysChannelDB, _indicesChannelDB);
                TableInfo _existingChannelDB = TableInfo.read(_db, "ChannelDB");
                if (!_infoChannelDB.equals(_existingChannelDB)) {
                    return new RoomOpenHelper.ValidationResult(false, "ChannelDB(com.melbelia.common.data.common.local.impl.database.model.ChannelDb).\n Expected:\n" + _infoChannelDB + "\n Found:\n" + _existingChannelDB);
                }
                Map<String, TableInfo.Column> _columnsMediaItemDb = new HashMap<>(17);
                _columnsMediaItemDb.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
                _columnsMediaItemDb.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
                // title is key position 1 and rowId, below, is position 2, matching PRIMARY
                // KEY(`title`, `rowId`). Swapping the two numbers would no longer match the key
                // order SQLite reports, and validation would fail.
                _columnsMediaItemDb.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, 1));
                _columnsMediaItemDb.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsMediaItemDb.put("startSeconds", new TableInfo.Column("startSeconds", "INTEGER", true, 0, null, 1));
                _columnsMediaItemDb.put("endSeconds", new TableInfo.Column("endSeconds", "INTEGER", true, 0, null, 1));
                _columnsMediaItemDb.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, 1));
                _columnsMediaItemDb.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                _columnsMediaItemDb.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, 1));
                _columnsMediaItemDb.put("season", new TableInfo.Column("season", "INTEGER", false, 0, null, 1));
                _columnsMediaItemDb.put("episode", new TableInfo.Column("episode", "INTEGER", false, 0, null, 1));
                _columnsMediaItemDb.put("streamUrl", new TableInfo.Column("streamUrl", "TEXT", true, 0, null, 1));
                _columnsMediaItemDb.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsMediaItemDb.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, 1));
                _columnsMediaItemDb.put("guid", new TableInfo.Column("guid", "TEXT", false, 0, null, 1));
                _columnsMediaItemDb.put("isVOD", new TableInfo.Column("isVOD", "INTEGER", true, 0, null, 1));
                _columnsMediaItemDb.put("rowId", new TableInfo.Column("rowId", "TEXT", true, 2, null, 1));
                Set _foreignKeysMediaItemDb = new HashSet<>(0);
                Set _indicesMediaItemDb = new HashSet<>(0);
                TableInfo _infoMediaItemDb = new TableInfo("MediaItemDb", _columnsMediaItemDb, _foreignKeysMediaItemDb, _indicesMediaItemDb);
                TableInfo _existingMediaItemDb = TableInfo.read(_db, "MediaItemDb");
                if (!_infoMediaItemDb.equals(_existingMediaItemDb)) {
                    return new RoomOpenHelper.ValidationResult(false, "MediaItemDb(com.melbelia.common.data.common.local.impl.database.model.MediaItemDb).\n Expected:\n" + _infoMediaItemDb + "\n Found:\n" + _existingMediaItemDb);
                }
                Map<String, TableInfo.Column> _columnsDynamicRowConfigDb = new HashMap<>(15);
                // dbId is the only key column (position 1); id has position 0 even though it is
                // NOT NULL.
                _columnsDynamicRowConfigDb.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 1, null, 1));
                _columnsDynamicRowConfigDb.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
                _columnsDynamicRowConfigDb.put("rows", new TableInfo.Column("rows", "TEXT", true, 0, null, 1));
                _columnsDynamicRowConfigDb.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsDynamicRowConfigDb.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsDynamicRowConfigDb.put("channelIds", new TableInfo.Column("channelIds", "TEXT", false, 0, null, 1));
                _columnsDynamicRowConfigDb.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                _columnsDynamicRowConfigDb.put("query", new TableInfo.Column("query", "TEXT", false, 0, null, 1));
                _columnsDynamicRowConfigDb.put("mediaType", new TableInfo.Column("mediaType", "TEXT", false, 0, null, 1));
                _columnsDynamicRowConfigDb.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
                _columnsDynamicRowConfigDb.put("startEventDate", new TableInfo.Column("startEventDate", "INTEGER", false, 0, null, 1));
                _columnsDynamicRowConfigDb.put("endEventDate", new TableInfo.Column("endEventDate", "INTEGER", false, 0, null, 1));
                _columnsDynamicRowConfigDb.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                _columnsDynamicRowConfigDb.put("groupitle", new TableInfo.Column("groupitle", "TEXT", true, 0, null, 1));
                _columnsDynamicRowConfigDb.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
                Set _foreignKeysDynamicRowConfigDb = new HashSet<>(0);
                Set _indicesDynamicRowConfigDb = new HashSet<>(0);
                TableInfo _infoDynamicRowConfigDb = new TableInfo("DynamicRowConfigDb", _columnsDynamicRowConfigDb, _foreignKeysDynamicRowConfigDb, _indicesDynamicRowConfigDb);
                TableInfo _existingDynamicRowConfigDb = TableInfo.read(_db, "DynamicRowConfigDb");
                if (!_infoDynamicRowConfigDb.equals(_existingDynamicRowConfigDb)) {
                    return new RoomOpenHelper.ValidationResult(false, "DynamicRowConfigDb(com.melbelia.common.data.common.local.impl.database.model.DynamicRowConfigDb).\n Expected:\n" + _infoDynamicRowConfigDb + "\n Found:\n" + _existingDynamicRowConfigDb);
                }
                Map<String, TableInfo.Column> _columnsDynamicMenuDB = new HashMap<>(5);
                _columnsDynamicMenuDB.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsDynamicMenuDB.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsDynamicMenuDB.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                _columnsDynamicMenuDB.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                _columnsDynamicMenuDB.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                Set _foreignKeysDynamicMenuDB = new HashSet<>(0);
                Set _indicesDynamicMenuDB = new HashSet<>(0);
                TableInfo _infoDynamicMenuDB = new TableInfo("DynamicMenuDB", _columnsDynamicMenuDB, _foreignKeysDynamicMenuDB, _indicesDynamicMenuDB);
                TableInfo _existingDynamicMenuDB = TableInfo.read(_db, "DynamicMenuDB");
                if (!_infoDynamicMenuDB.equals(_existingDynamicMenuDB)) {
                    return new RoomOpenHelper.ValidationResult(false, "DynamicMenuDB(com.melbelia.common.data.common.local.impl.database.model.DynamicMenuItemDb).\n Expected:\n" + _infoDynamicMenuDB + "\n Found:\n" + _existingDynamicMenuDB);
                }
                Map<String, TableInfo.Column> _columnsHotelServiceDb = new HashMap<>(4);
                // type at position 1 mirrors PRIMARY KEY(`type`) in the CREATE statement.
                _columnsHotelServiceDb.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, 1));
                _columnsHotelServiceDb.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsHotelServiceDb.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                _columnsHotelServiceDb.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
                Set _foreignKeysHotelServiceDb = new HashSet<>(0);
                Set _indicesHotelServiceDb = new HashSet<>(0);
                TableInfo _infoHotelServiceDb = new TableInfo("HotelServiceDb", _columnsHotelServiceDb, _foreignKeysHotelServiceDb, _indicesHotelServiceDb);
                TableInfo _existingHotelServiceDb = TableInfo.read(_db, "HotelServiceDb");
                if (!_infoHotelServiceDb.equals(_existingHotelServiceDb)) {
                    return new RoomOpenHelper.ValidationResult(false, "HotelServiceDb(com.melbelia.common.data.common.local.impl.database.model.HotelServiceDb).\n Expected:\n" + _infoHotelServiceDb + "\n Found:\n" + _existingHotelServiceDb);
                }
                // All seven tables matched, so the open proceeds and no message is needed.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f107e8f731644365c81f791adfa63790", "023c1873e69c42675357ae4161233ca6");
        Context context = configuration.context;
        // Throws if the configuration carries no context, before any helper is built.
        Intrinsics.checkNotNullParameter(context, "context");
        // A null name makes the SQLite helper open an in-memory database instead of a file.
        String str = configuration.name;
        // _openHelper is passed as the callback, so the built helper forwards its create, upgrade,
        // downgrade and open events to RoomOpenHelper, which then calls the delegate above.
        SupportSQLiteOpenHelper.Configuration sqLiteConfig = new SupportSQLiteOpenHelper.Configuration(context, str, _openHelper, false, false);
        // The concrete helper comes from the factory held in the configuration, so this class does
        // not choose the SQLite implementation.
        return configuration.sqliteOpenHelperFactory.create(sqLiteConfig);
    }

    /**
     * Empties every data table but keeps the schema and room_master_table, so the identity check
     * still passes on the next open.
     */
    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, unless the database was built to allow
        // main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All seven deletes share one transaction: if any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every delete back. No
            // foreign keys are declared, so the order of the deletes does not matter.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `EPGTimelineDb`");
            _db.execSQL("DELETE FROM `EPGItemDb`");
            _db.execSQL("DELETE FROM `ChannelDB`");
            _db.execSQL("DELETE FROM `MediaItemDb`");
            _db.execSQL("DELETE FROM `DynamicRowConfigDb`");
            _db.execSQL("DELETE FROM `DynamicMenuDB`");
            _db.execSQL("DELETE FROM `HotelServiceDb`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs even after a failed delete. endTransaction comes first
            // because the checkpoint and VACUUM below need the transaction closed.
            super.endTransaction();
            // A FULL checkpoint copies write-ahead log pages into the main file. The cursor is
            // closed at once because only the side effect of the query is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open on this connection; otherwise it shrinks the file after
            // the deletes.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so the spec map is not read and an empty list is
        // returned. Upgrades then depend on migrations given to the builder or on the destructive
        // path through dropAllTables.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, in line with the empty migration list above.
        return new HashSet<>();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO type maps to an empty list, so none of them needs a type converter supplied
        // when the database is built.
        Map<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(EpgDao.class, Collections.emptyList());
        map.put(DynamicMenuDao.class, Collections.emptyList());
        map.put(HospitalityDao.class, Collections.emptyList());
        return map;
    }

    /**
     * Double-checked lazy creation: the unlocked read returns a cached DAO quickly, and the second
     * null check inside synchronized(this) stops two threads that both saw null from building two
     * instances. The lock is this database object, which the other two getters also use.
     */
    @Override
    public final DynamicMenuDao getDynamicMenuDao() {
        MenuDaoImpl menuDaoImpl;
        if (this.menuDao != null) {
            return this.menuDao;
        }
        synchronized (this) {
            if (this.menuDao == null) {
                this.menuDao = new MenuDaoImpl(this);
            }
            // Reading the field into a local inside the lock returns the instance this call saw,
            // without another volatile read after the lock is released.
            menuDaoImpl = this.menuDao;
        }
        return menuDaoImpl;
    }

    /**
     * Same lazy pattern as getDynamicMenuDao, producing an EpgRoomDao that callers see as an
     * EpgDao.
     */
    @Override
    public final EpgDao getEpgDao() {
        EpgRoomDao epgRoomDao;
        if (this.epgDao != null) {
            return this.epgDao;
        }
        synchronized (this) {
            if (this.epgDao == null) {
                this.epgDao = new EpgRoomDao(this);
            }
            epgRoomDao = this.epgDao;
        }
        return epgRoomDao;
    }

    /**
     * Same pattern again; the instance is a HospitalityDaoImpl kept in hotelServiceDao and
     * returned as a HospitalityDao.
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
