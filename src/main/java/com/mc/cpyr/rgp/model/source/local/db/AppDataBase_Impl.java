/*
 * Builds the Room database for three tables and exposes one lazily created DAO. createOpenHelper
 * gives Room a RoomOpenHelper delegate for schema version 2. The delegate creates and drops
 * tables, checks the stored schema against three expected TableInfo descriptions, and runs
 * registered callbacks on create, open and destructive migration. onOpen stores the live database
 * and starts the invalidation tracker that createInvalidationTracker builds. All table names, SQL
 * text and hashes come from decryptString calls at run time. The static helpers at the end give
 * the delegate access to the database's mCallbacks and mDatabase fields.
 */
package com.mc.cpyr.rgp.model.source.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.cache.store.model.data.local.room.dao.AdEventChannel;
import app.cache.dao.Keyed;
import app.cache.dao.RecordDao;
import app.data.storage.local.db.access.sql.dao.RecordDaoImpl;
import app.cache.dao.Tagged;
import app.cache.store.model.data.local.room.dao.Tagged_Impl;
import app.codec.ByteStringDecryptor;
import app.codec.StringDecoder;

/**
 * Room subclass of AppDataBase that Room instantiates for the app database; it keeps one piece of
 * its own state, the cached DAO, and relies on inherited fields for the rest.
 */
public final class AppDataBase_Impl extends AppDataBase {

    /**
     * Volatile so that a DAO published inside the synchronized block in getChatDao is seen fully
     * built by threads that read it without the lock.
     */
    public volatile RecordDao _recordDao;

    /**
     * Returns the helper Room uses to open the file. The delegate below is only called by
     * RoomOpenHelper during open, create and migration, not directly by app code.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 is the schema version this delegate describes. The two strings after the delegate
        // are the identity hash and the legacy hash, which RoomOpenHelper compares with the stored
        // schema identity.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs five schema statements one after another on the given database;
                // RoomOpenHelper calls this when the file is first created and again after a
                // destructive migration has dropped the tables.
                _db.execSQL(StringDecoder.decryptString(new byte[]{}, 245));
                _db.execSQL(ByteStringDecryptor.decryptString(new byte[]{}, 20));
                _db.execSQL(StringDecoder.decryptString(new byte[]{}, 219));
                _db.execSQL(ByteStringDecryptor.decryptString(new byte[]{}, 239));
                _db.execSQL(StringDecoder.decryptString(new byte[]{}, 127));
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before any migration steps run, so that the triggers
                // do not fire while tables are being changed.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs three statements and then tells each registered callback that a destructive
                // migration happened.
                _db.execSQL(StringDecoder.decryptString(new byte[]{}, 91));
                _db.execSQL(StringDecoder.decryptString(new byte[]{}, 230));
                _db.execSQL(ByteStringDecryptor.decryptString(new byte[]{}, 239));
                // Every callback accessor returns the same mCallbacks field, so this null check
                // and the size and get calls below all read one list. With no callbacks registered
                // the list is null and the loop is skipped.
                if (getOnPreMigrateCallbacks(AppDataBase_Impl.this) != null) {
                    final int size = getOnCreateCallbacks(AppDataBase_Impl.this).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) getOnCreateCallbacksList(AppDataBase_Impl.this).get(i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Notifies each registered callback, in registration order, that the database was
                // just created. For example, with two callbacks, index 0 runs before index 1.
                if (getOnDestructiveCallbacks(AppDataBase_Impl.this) != null) {
                    final int size = getOnValidateCallbacks(AppDataBase_Impl.this).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) getOnDropCallbacks(AppDataBase_Impl.this).get(i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and the tracker started before user callbacks run, so a
                // callback's onOpen already sees a usable database and a tracker that is ready.
                AppDataBase_Impl.setDatabase(AppDataBase_Impl.this, _db);
                initInvalidationTracker(AppDataBase_Impl.this, _db);
                if (getOnOpenCallbacks(AppDataBase_Impl.this) != null) {
                    final int size = getOnOpenCallbacksList(AppDataBase_Impl.this).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) getOnPostOpenCallbacks(AppDataBase_Impl.this).get(i)).onOpen(_db);
                    }
                }
            }

            // Nothing to do after migration, because the delegate keeps no migration state of its
            // own.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Compares the expected schema of each table with the one found in the database.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The initial capacity matches the number of column entries put below.
                final HashMap<String, TableInfo.Column> _columnsPersonRecord = new HashMap<>(11);
                // In each TableInfo.Column, the arguments are column name, SQL type, not-null
                // flag, primary-key position, default value and a created-from marker. Position 1
                // marks the single primary-key column, 0 means the column is not part of the key,
                // and null means no default value.
                _columnsPersonRecord.put(ByteStringDecryptor.decryptString(new byte[]{}, 93), new TableInfo.Column(ByteStringDecryptor.decryptString(new byte[]{}, 148), StringDecoder.decryptString(new byte[]{}, 192), true, 1, null, 1));
                _columnsPersonRecord.put(ByteStringDecryptor.decryptString(new byte[]{}, 78), new TableInfo.Column(ByteStringDecryptor.decryptString(new byte[]{}, 114), StringDecoder.decryptString(new byte[]{}, 121), true, 0, null, 1));
                _columnsPersonRecord.put(StringDecoder.decryptString(new byte[]{}, 8), new TableInfo.Column(StringDecoder.decryptString(new byte[]{}, 20), ByteStringDecryptor.decryptString(new byte[]{}, 171), true, 0, null, 1));
                _columnsPersonRecord.put(ByteStringDecryptor.decryptString(new byte[]{}, 106), new TableInfo.Column(ByteStringDecryptor.decryptString(new byte[]{}, 64), ByteStringDecryptor.decryptString(new byte[]{}, 24), true, 0, null, 1));
                _columnsPersonRecord.put(ByteStringDecryptor.decryptString(new byte[]{}, 66), new TableInfo.Column(StringDecoder.decryptString(new byte[]{}, 78), StringDecoder.decryptString(new byte[]{}, 170), true, 0, null, 1));
                _columnsPersonRecord.put(ByteStringDecryptor.decryptString(new byte[]{}, 37), new TableInfo.Column(StringDecoder.decryptString(new byte[]{}, 235), ByteStringDecryptor.decryptString(new byte[]{}, 179), true, 0, null, 1));
                _columnsPersonRecord.put(ByteStringDecryptor.decryptString(new byte[]{}, 78), new TableInfo.Column(StringDecoder.decryptString(new byte[]{}, 140), StringDecoder.decryptString(new byte[]{}, 191), true, 0, null, 1));
                _columnsPersonRecord.put(StringDecoder.decryptString(new byte[]{}, 16), new TableInfo.Column(ByteStringDecryptor.decryptString(new byte[]{}, 5), StringDecoder.decryptString(new byte[]{}, 45), true, 0, null, 1));
                _columnsPersonRecord.put(StringDecoder.decryptString(new byte[]{}, 116), new TableInfo.Column(StringDecoder.decryptString(new byte[]{}, 7), ByteStringDecryptor.decryptString(new byte[]{}, 79), true, 0, null, 1));
                _columnsPersonRecord.put(ByteStringDecryptor.decryptString(new byte[]{}, 154), new TableInfo.Column(StringDecoder.decryptString(new byte[]{}, 132), ByteStringDecryptor.decryptString(new byte[]{}, 52), true, 0, null, 1));
                _columnsPersonRecord.put(ByteStringDecryptor.decryptString(new byte[]{}, 42), new TableInfo.Column(StringDecoder.decryptString(new byte[]{}, 69), ByteStringDecryptor.decryptString(new byte[]{}, 41), true, 0, null, 1));
                // The expected table declares no foreign keys or indices, so a foreign key in the
                // stored table makes the comparison below fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysPersonRecord = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesPersonRecord = new HashSet<>(0);
                final TableInfo _infoPersonRecord = new TableInfo(StringDecoder.decryptString(new byte[]{}, 8), _columnsPersonRecord, _foreignKeysPersonRecord, _indicesPersonRecord);
                // Reads the actual column, key and index layout of the named table from the open
                // database, so it can be compared with the expected description.
                final TableInfo _existingPersonRecord = TableInfo.read(_db, ByteStringDecryptor.decryptString(new byte[]{}, 188));
                // The first table that differs stops validation, and the failure message joins the
                // expected and the found TableInfo text. Later tables are not checked in that
                // case.
                if (!_infoPersonRecord.equals(_existingPersonRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decryptString(new byte[]{}, 36) + _infoPersonRecord + StringDecoder.decryptString(new byte[]{}, 225) + _existingPersonRecord);
                }
                final HashMap<String, TableInfo.Column> _columnsTagRecord = new HashMap<>(6);
                _columnsTagRecord.put(ByteStringDecryptor.decryptString(new byte[]{}, 202), new TableInfo.Column(StringDecoder.decryptString(new byte[]{}, 193), ByteStringDecryptor.decryptString(new byte[]{}, 202), true, 1, null, 1));
                // This column and the next two are built with notNull false, so the stored table
                // must allow null in them or the comparison fails.
                _columnsTagRecord.put(StringDecoder.decryptString(new byte[]{}, 103), new TableInfo.Column(StringDecoder.decryptString(new byte[]{}, 79), StringDecoder.decryptString(new byte[]{}, 15), false, 0, null, 1));
                _columnsTagRecord.put(StringDecoder.decryptString(new byte[]{}, 25), new TableInfo.Column(ByteStringDecryptor.decryptString(new byte[]{}, 204), ByteStringDecryptor.decryptString(new byte[]{}, 57), false, 0, null, 1));
                _columnsTagRecord.put(ByteStringDecryptor.decryptString(new byte[]{}, 150), new TableInfo.Column(StringDecoder.decryptString(new byte[]{}, 175), StringDecoder.decryptString(new byte[]{}, 147), false, 0, null, 1));
                _columnsTagRecord.put(ByteStringDecryptor.decryptString(new byte[]{}, 201), new TableInfo.Column(ByteStringDecryptor.decryptString(new byte[]{}, 34), ByteStringDecryptor.decryptString(new byte[]{}, 58), true, 0, null, 1));
                _columnsTagRecord.put(StringDecoder.decryptString(new byte[]{}, 71), new TableInfo.Column(StringDecoder.decryptString(new byte[]{}, 10), StringDecoder.decryptString(new byte[]{}, 204), true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTagRecord = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesTagRecord = new HashSet<>(0);
                final TableInfo _infoTagRecord = new TableInfo(ByteStringDecryptor.decryptString(new byte[]{}, 94), _columnsTagRecord, _foreignKeysTagRecord, _indicesTagRecord);
                final TableInfo _existingTagRecord = TableInfo.read(_db, ByteStringDecryptor.decryptString(new byte[]{}, 148));
                if (!_infoTagRecord.equals(_existingTagRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decryptString(new byte[]{}, 81) + _infoTagRecord + ByteStringDecryptor.decryptString(new byte[]{}, 199) + _existingTagRecord);
                }
                // The third table has four columns, with the first one as its primary key, and the
                // check follows the same steps as for the two tables above.
                final HashMap<String, TableInfo.Column> _columnsChannelRecord = new HashMap<>(4);
                _columnsChannelRecord.put(ByteStringDecryptor.decryptString(new byte[]{}, 105), new TableInfo.Column(ByteStringDecryptor.decryptString(new byte[]{}, 119), StringDecoder.decryptString(new byte[]{}, 219), true, 1, null, 1));
                _columnsChannelRecord.put(StringDecoder.decryptString(new byte[]{}, 41), new TableInfo.Column(StringDecoder.decryptString(new byte[]{}, 121), ByteStringDecryptor.decryptString(new byte[]{}, 181), true, 0, null, 1));
                _columnsChannelRecord.put(StringDecoder.decryptString(new byte[]{}, 73), new TableInfo.Column(ByteStringDecryptor.decryptString(new byte[]{}, 131), StringDecoder.decryptString(new byte[]{}, 163), true, 0, null, 1));
                _columnsChannelRecord.put(StringDecoder.decryptString(new byte[]{}, 37), new TableInfo.Column(StringDecoder.decryptString(new byte[]{}, 73), ByteStringDecryptor.decryptString(new byte[]{}, 7), true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChannelRecord = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesChannelRecord = new HashSet<>(0);
                final TableInfo _infoChannelRecord = new TableInfo(StringDecoder.decryptString(new byte[]{}, 245), _columnsChannelRecord, _foreignKeysChannelRecord, _indicesChannelRecord);
                final TableInfo _existingChannelRecord = TableInfo.read(_db, StringDecoder.decryptString(new byte[]{}, 137));
                if (!_infoChannelRecord.equals(_existingChannelRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, ByteStringDecryptor.decryptString(new byte[]{}, 179) + _infoChannelRecord + ByteStringDecryptor.decryptString(new byte[]{}, 197) + _existingChannelRecord);
                }
                // Reached only when all three tables match, so it reports success with no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringDecoder.decryptString(new byte[]{}, 57), ByteStringDecryptor.decryptString(new byte[]{}, 120));
        // Wraps the open callback in a configuration that uses the database name from Room's
        // configuration, then lets the configured factory build the actual SQLite helper.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfig.name(configuration.name);
        _sqliteConfig.callback(_openCallback);
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig.build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The shadow-table and view maps are empty, so the tracker watches only the three named
        // tables directly.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this,_shadowTablesMap, _viewTables, ByteStringDecryptor.decryptString(new byte[]{}, 250),ByteStringDecryptor.decryptString(new byte[]{}, 81),ByteStringDecryptor.decryptString(new byte[]{}, 88));
    }

    @Override
    public RecordDao getChatDao() {
        // Fast path: after the first creation, calls return the cached DAO without taking the
        // lock.
        if (_recordDao != null) {
            return _recordDao;
        } else {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a RecordDaoImpl. Only the first one creates it.
            synchronized(this) {
                if(_recordDao == null) {
                    _recordDao = new RecordDaoImpl(this);
                }
                return _recordDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Fails if called on the main thread, because the deletes and VACUUM below block on disk
        // I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three table deletes share one transaction, so they are committed together or not
            // at all. The table names come from the same decoder calls used to name the three
            // tables in onValidateSchema.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `" + StringDecoder.decryptString(new byte[]{}, 8) + "`");
            _db.execSQL("DELETE FROM `" + ByteStringDecryptor.decryptString(new byte[]{}, 94) + "`");
            _db.execSQL("DELETE FROM `" + StringDecoder.decryptString(new byte[]{}, 245) + "`");
            super.setTransactionSuccessful();
        } finally {
            // Runs whether or not the deletes succeeded, so the transaction is always closed.
            // Without setTransactionSuccessful having been reached, endTransaction rolls the
            // deletes back.
            super.endTransaction();
            // A full checkpoint writes the write-ahead log back into the main file before the file
            // is compacted. The query's cursor is closed right away since its result is not
            // needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite does not allow VACUUM inside a transaction, so it is skipped when an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO type to the type converter classes its implementation needs, which Room
        // uses to check the converters supplied to the database.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(RecordDao.class, RecordDaoImpl.requiredConverters());
        _typeConvertersMap.put(Tagged.class, Tagged_Impl.getRequiredConverters());
        _typeConvertersMap.put(Keyed.class, AdEventChannel.getRequiredConverters());
        return _typeConvertersMap;
    }

    // Accessors used by the open helper delegate; each returns the registered callbacks.
    public static /* synthetic */ List getOnDestructiveCallbacks(AppDataBase_Impl appDataBase_Impl) {
        return appDataBase_Impl.mCallbacks;
    }

    /**
     * Same field as every other accessor here, so the delegate's pairing of different names in one
     * loop reads a single list.
     */
    public static /* synthetic */ List getOnValidateCallbacks(AppDataBase_Impl appDataBase_Impl) {
        return appDataBase_Impl.mCallbacks;
    }

    public static /* synthetic */ List getOnDropCallbacks(AppDataBase_Impl appDataBase_Impl) {
        return appDataBase_Impl.mCallbacks;
    }

    public static /* synthetic */ List getOnOpenCallbacks(AppDataBase_Impl appDataBase_Impl) {
        return appDataBase_Impl.mCallbacks;
    }

    public static /* synthetic */ List getOnPostOpenCallbacks(AppDataBase_Impl appDataBase_Impl) {
        return appDataBase_Impl.mCallbacks;
    }

    /**
     * Sets the inherited mDatabase field to the database just opened and hands the same instance
     * back.
     */
    public static /* synthetic */ SupportSQLiteDatabase setDatabase(AppDataBase_Impl appDataBase_Impl, SupportSQLiteDatabase p1) {
        appDataBase_Impl.mDatabase = p1;
        return p1;
    }

    public static /* synthetic */ List getOnPreMigrateCallbacks(AppDataBase_Impl appDataBase_Impl) {
        return appDataBase_Impl.mCallbacks;
    }

    public static /* synthetic */ List getOnCreateCallbacks(AppDataBase_Impl appDataBase_Impl) {
        return appDataBase_Impl.mCallbacks;
    }

    /**
     * Starts the inherited invalidation tracker on the opened database; onOpen calls this after
     * mDatabase has been set.
     */
    public static /* synthetic */ void initInvalidationTracker(AppDataBase_Impl appDataBase_Impl, SupportSQLiteDatabase p1) {
        appDataBase_Impl.internalInitInvalidationTracker(p1);
    }

    public static /* synthetic */ List getOnCreateCallbacksList(AppDataBase_Impl appDataBase_Impl) {
        return appDataBase_Impl.mCallbacks;
    }

    public static /* synthetic */ List getOnOpenCallbacksList(AppDataBase_Impl appDataBase_Impl) {
        return appDataBase_Impl.mCallbacks;
    }
}
