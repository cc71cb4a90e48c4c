/*
 * Implements a Room database that holds a single table. createOpenHelper builds a RoomOpenHelper
 * whose delegate creates, drops and validates that table and forwards lifecycle events to any
 * registered callbacks, then passes it to the configured SQLite open helper factory. onOpen stores
 * the opened database and starts the invalidation tracker that createInvalidationTracker set up.
 * The item DAO is built lazily and shared, and clearAllTables empties the table and compacts the
 * file.
 */
package com.tz.scenes.impl.ui.popup.entity;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.codec.ByteStringDecryptor;
import app.codec.StringDecoder;
import app.ad.dao.AdDaoImpl;
import app.ad.dao.ItemDao;

public final class ScenesBatteryDatabase_Impl extends ScenesBatteryDatabase {
    /**
     * Volatile so the unlocked first check in itemDao sees a fully built instance published by
     * another thread.
     */
    public volatile ItemDao cachedItemDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Schema version 2 is handed to RoomOpenHelper, which compares it with the stored version
        // to choose creation, migration or destructive recreation; the two trailing strings are
        // the identity and legacy hashes checked against the stored schema.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // The callback list is null when none were registered; its size is read once
                // before the loop.
                if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
                    int size = ScenesBatteryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ScenesBatteryDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // FTS sync triggers are dropped before migrations run so altered tables do not
                // fire stale triggers.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // The drop runs before the callbacks hear of the destructive migration, so they
                // see the emptied database.
                db.execSQL(ByteStringDecryptor.decryptString(new byte[]{}, 208));
                if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
                    int size = ScenesBatteryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ScenesBatteryDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Runs only for a new database; what these statements build must match the layout
                // onValidateSchema expects, or validation fails.
                db.execSQL(ByteStringDecryptor.decryptString(new byte[]{}, 58));
                db.execSQL(StringDecoder.decode(new byte[]{}, 178));
                db.execSQL(ByteStringDecryptor.decryptString(new byte[]{}, 59));
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected columns: the first may be null and is primary key position 1; the other
                // two are NOT NULL and not part of the key.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(3);
                hashMap.put(ByteStringDecryptor.decryptString(new byte[]{}, 109), new TableInfo.Column(ByteStringDecryptor.decryptString(new byte[]{}, 144), StringDecoder.decode(new byte[]{}, 58), false, 1, null, 1));
                hashMap.put(StringDecoder.decode(new byte[]{}, 135), new TableInfo.Column(ByteStringDecryptor.decryptString(new byte[]{}, 120), ByteStringDecryptor.decryptString(new byte[]{}, 79), true, 0, null, 1));
                hashMap.put(StringDecoder.decode(new byte[]{}, 243), new TableInfo.Column(ByteStringDecryptor.decryptString(new byte[]{}, 44), StringDecoder.decode(new byte[]{}, 35), true, 0, null, 1));
                // The expected table has no foreign keys and no indices.
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
                TableInfo expectedInfo = new TableInfo(StringDecoder.decode(new byte[]{}, 247), hashMap, hashSet, new HashSet<TableInfo.Index>(0));
                TableInfo existingInfo = TableInfo.read(db, StringDecoder.decode(new byte[]{}, 116));
                // TableInfo equality compares name, columns, foreign keys and indices; on any
                // mismatch the result carries both layouts in its message for Room to report.
                if (expectedInfo.equals(existingInfo)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, ByteStringDecryptor.decryptString(new byte[]{}, 113) + expectedInfo + StringDecoder.decode(new byte[]{}, 106) + existingInfo);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored before the tracker and callbacks run so they can use it.
                ScenesBatteryDatabase_Impl.this.mDatabase = db;
                ScenesBatteryDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
                    int size = ScenesBatteryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ScenesBatteryDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
        }, ByteStringDecryptor.decryptString(new byte[]{}, 208), ByteStringDecryptor.decryptString(new byte[]{}, 246));
        // The factory from the configuration picks the concrete helper; our RoomOpenHelper is its
        // callback.
        SupportSQLiteOpenHelper.Configuration.Builder configBuilder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        configBuilder.name(databaseConfiguration.name);
        configBuilder.callback(openHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(configBuilder.build());
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // DELETE keeps the schema, so nothing has to be recreated afterwards.
            db.execSQL("DELETE FROM `" + StringDecoder.decode(new byte[]{}, 247) + "`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs in finally even if the delete failed; VACUUM cannot run inside a
            // transaction, so it is skipped while a caller still holds an outer one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> hashMap = new HashMap();
        // The converter classes the DAO needs are supplied by AdDaoImpl.
        hashMap.put(ItemDao.class, AdDaoImpl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables or views; only the named table is watched.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), ByteStringDecryptor.decryptString(new byte[]{}, 49));
    }

    @Override
    public ItemDao itemDao() {
        // Fast path without the lock; the synchronized re-check ensures racing threads share one
        // AdDaoImpl.
        if (this.cachedItemDao != null) {
            return this.cachedItemDao;
        }
        ItemDao itemDao;
        synchronized (this) {
            if (this.cachedItemDao == null) {
                this.cachedItemDao = new AdDaoImpl(this);
            }
            itemDao = this.cachedItemDao;
        }
        return itemDao;
    }
}
