/*
 * Room's generated implementation of PhraseDatabase: it builds the SQLite open helper whose
 * delegate creates, drops, validates and opens schema version 1, and it supplies the invalidation
 * tracker, the type-converter map and a lazily built DAO. Room calls createOpenHelper during
 * initialization. The delegate's callbacks then run in the order RoomOpenHelper chooses: create or
 * migrate, then validate, then open. onOpen stores the live database and starts the tracker built
 * by createInvalidationTracker, which drives change notifications for the tracked table and four
 * views. The DAO field is shared across threads and guarded by volatile plus a lock.
 */
package com.mc.cpyr.module_phrase.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.codec.ByteStringDecryptor;
import app.codec.StringDecoder;
import app.article.repository.ArticleRepository;
import app.article.repository.RecordDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class PhraseDatabase_Impl extends PhraseDatabase {
    /**
     * Cached DAO. It is volatile so the unlocked read in phraseDao sees a fully built instance
     * once it has been published inside the synchronized block.
     */
    public volatile ArticleRepository phraseDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 is the schema version; RoomOpenHelper compares it with the file's
        // stored version to choose between onCreate and migration. The two trailing strings are
        // the identity hashes the stored hash is checked against, so any schema change must update
        // them together with the statements below.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // The callback list is null when none were added at build time. Each registered
                // callback is told only after createAllTables has built the schema.
                if (PhraseDatabase_Impl.this.mCallbacks != null) {
                    int size = PhraseDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) PhraseDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops FTS content-sync triggers before migration steps alter tables, so those
                // triggers do not fire against tables in a half-migrated state.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // All five drop statements run before callbacks hear of the destructive migration,
                // so listeners see the emptied schema. Room then calls createAllTables to rebuild
                // it.
                db.execSQL(StringDecoder.decode(new byte[]{}, 204));
                db.execSQL(ByteStringDecryptor.decryptString(new byte[]{}, 17));
                db.execSQL(StringDecoder.decode(new byte[]{}, 249));
                db.execSQL(ByteStringDecryptor.decryptString(new byte[]{}, 68));
                db.execSQL(ByteStringDecryptor.decryptString(new byte[]{}, 91));
                if (PhraseDatabase_Impl.this.mCallbacks != null) {
                    int size = PhraseDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) PhraseDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Eleven statements run in sequence on a fresh or wiped file. They must leave a
                // schema that onValidateSchema accepts, so a change here needs a matching change
                // there and in the identity hashes.
                db.execSQL(ByteStringDecryptor.decryptString(new byte[]{}, 103));
                db.execSQL(ByteStringDecryptor.decryptString(new byte[]{}, 196));
                db.execSQL(ByteStringDecryptor.decryptString(new byte[]{}, 149));
                db.execSQL(StringDecoder.decode(new byte[]{}, 223));
                db.execSQL(StringDecoder.decode(new byte[]{}, 54));
                db.execSQL(ByteStringDecryptor.decryptString(new byte[]{}, 199));
                db.execSQL(StringDecoder.decode(new byte[]{}, 161));
                db.execSQL(StringDecoder.decode(new byte[]{}, 7));
                db.execSQL(ByteStringDecryptor.decryptString(new byte[]{}, 135));
                db.execSQL(StringDecoder.decode(new byte[]{}, 146));
                db.execSQL(StringDecoder.decode(new byte[]{}, 166));
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected table shape, keyed by column name. The TableInfo.Column arguments are
                // name, SQL type, notNull, primary-key position, default value and created-from.
                // The first column is the only primary key (position 1), and only the last column
                // may hold null.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(7);
                hashMap.put(StringDecoder.decode(new byte[]{}, 28), new TableInfo.Column(ByteStringDecryptor.decryptString(new byte[]{}, 109), StringDecoder.decode(new byte[]{}, 101), true, 1, null, 1));
                hashMap.put(ByteStringDecryptor.decryptString(new byte[]{}, 142), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 181), ByteStringDecryptor.decryptString(new byte[]{}, 234), true, 0, null, 1));
                hashMap.put(StringDecoder.decode(new byte[]{}, 55), new TableInfo.Column(ByteStringDecryptor.decryptString(new byte[]{}, 196), ByteStringDecryptor.decryptString(new byte[]{}, 138), true, 0, null, 1));
                hashMap.put(ByteStringDecryptor.decryptString(new byte[]{}, 33), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 27), ByteStringDecryptor.decryptString(new byte[]{}, 199), true, 0, null, 1));
                hashMap.put(ByteStringDecryptor.decryptString(new byte[]{}, 107), new TableInfo.Column(ByteStringDecryptor.decryptString(new byte[]{}, 224), ByteStringDecryptor.decryptString(new byte[]{}, 150), true, 0, null, 1));
                hashMap.put(ByteStringDecryptor.decryptString(new byte[]{}, 53), new TableInfo.Column(ByteStringDecryptor.decryptString(new byte[]{}, 4), StringDecoder.decode(new byte[]{}, 147), true, 0, null, 1));
                hashMap.put(ByteStringDecryptor.decryptString(new byte[]{}, 191), new TableInfo.Column(ByteStringDecryptor.decryptString(new byte[]{}, 3), ByteStringDecryptor.decryptString(new byte[]{}, 48), false, 0, null, 1));
                // No foreign keys and four non-unique indices are expected. TableInfo equality
                // compares columns, keys and indices, so an extra or missing index also fails
                // validation.
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(4);
                hashSet2.add(new TableInfo.Index(StringDecoder.decode(new byte[]{}, 236), false, Arrays.asList(new String[]{StringDecoder.decode(new byte[]{}, 215)})));
                hashSet2.add(new TableInfo.Index(StringDecoder.decode(new byte[]{}, 36), false, Arrays.asList(new String[]{})));
                hashSet2.add(new TableInfo.Index(StringDecoder.decode(new byte[]{}, 191), false, Arrays.asList(new String[]{StringDecoder.decode(new byte[]{}, 75)})));
                hashSet2.add(new TableInfo.Index(ByteStringDecryptor.decryptString(new byte[]{}, 20), false, Arrays.asList(new String[]{})));
                TableInfo tableInfo = new TableInfo(ByteStringDecryptor.decryptString(new byte[]{}, 217), hashMap, hashSet, hashSet2);
                TableInfo existingTable = TableInfo.read(db, ByteStringDecryptor.decryptString(new byte[]{}, 63));
                if (!tableInfo.equals(existingTable)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 243) + tableInfo + ByteStringDecryptor.decryptString(new byte[]{}, 149) + existingTable);
                }
                // Each view is checked by its name and its stored SQL. Checking stops at the first
                // mismatch, so later views are not compared once one fails.
                ViewInfo viewInfo = new ViewInfo(StringDecoder.decode(new byte[]{}, 6), StringDecoder.decode(new byte[]{}, 9));
                ViewInfo existingView = ViewInfo.read(db, ByteStringDecryptor.decryptString(new byte[]{}, 171));
                if (!viewInfo.equals(existingView)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 133) + viewInfo + StringDecoder.decode(new byte[]{}, 45) + existingView);
                }
                ViewInfo viewInfo2 = new ViewInfo(ByteStringDecryptor.decryptString(new byte[]{}, 253), StringDecoder.decode(new byte[]{}, 106));
                ViewInfo existingView2 = ViewInfo.read(db, ByteStringDecryptor.decryptString(new byte[]{}, 59));
                if (!viewInfo2.equals(existingView2)) {
                    return new RoomOpenHelper.ValidationResult(false, ByteStringDecryptor.decryptString(new byte[]{}, 223) + viewInfo2 + StringDecoder.decode(new byte[]{}, 243) + existingView2);
                }
                ViewInfo viewInfo3 = new ViewInfo(ByteStringDecryptor.decryptString(new byte[]{}, 254), ByteStringDecryptor.decryptString(new byte[]{}, 122));
                ViewInfo existingView3 = ViewInfo.read(db, StringDecoder.decode(new byte[]{}, 31));
                if (!viewInfo3.equals(existingView3)) {
                    return new RoomOpenHelper.ValidationResult(false, ByteStringDecryptor.decryptString(new byte[]{}, 103) + viewInfo3 + StringDecoder.decode(new byte[]{}, 161) + existingView3);
                }
                ViewInfo viewInfo4 = new ViewInfo(StringDecoder.decode(new byte[]{}, 153), ByteStringDecryptor.decryptString(new byte[]{}, 239));
                ViewInfo existingView4 = ViewInfo.read(db, ByteStringDecryptor.decryptString(new byte[]{}, 129));
                if (!viewInfo4.equals(existingView4)) {
                    return new RoomOpenHelper.ValidationResult(false, ByteStringDecryptor.decryptString(new byte[]{}, 89) + viewInfo4 + ByteStringDecryptor.decryptString(new byte[]{}, 224) + existingView4);
                }
                // Reached only when the table and all four views match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored before anything else so that later work through this
                // RoomDatabase uses the opened file. The tracker is initialized before any
                // callback's onOpen runs, so callbacks can already rely on change tracking.
                PhraseDatabase_Impl.this.mDatabase = db;
                PhraseDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (PhraseDatabase_Impl.this.mCallbacks != null) {
                    int size = PhraseDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) PhraseDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            // Nothing is restored after migrations.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
        }, StringDecoder.decode(new byte[]{}, 192), ByteStringDecryptor.decryptString(new byte[]{}, 8));
        // The framework open helper gets the configured context and file name, with the
        // RoomOpenHelper as its callback. This routes SQLite's create, upgrade and open events
        // into the delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public void clearAllTables() {
        // Clearing does disk I/O, so calls on the main thread are rejected unless the builder
        // allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // A single DELETE inside a transaction removes every row of the one entity table. If
            // it throws, setTransactionSuccessful is skipped and the delete rolls back.
            _db.execSQL("DELETE FROM `" + ByteStringDecryptor.decryptString(new byte[]{}, 217) + "`");
            super.setTransactionSuccessful();
        } finally {
            // Cleanup runs even when the delete fails. The full checkpoint moves WAL content into
            // the main file, and its cursor is closed at once. VACUUM cannot run inside a
            // transaction, so it is skipped while an outer transaction is still open, for example
            // when this is called from inside another transaction.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Keyed by DAO class. Room uses the listed converter classes to check that every converter
        // the DAO needs was supplied to the builder.
        hashMap.put(ArticleRepository.class, RecordDaoImpl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The first map stays empty, meaning there are no shadow tables. The second map ties each
        // of four views to a one-element set of underlying table names, so a write to that table
        // also invalidates observers of the view. The last argument names the tracked table.
        HashMap<String, String> hashMap3 = new HashMap<>(0);
        HashMap hashMap4 = new HashMap(4);
        HashSet hashSet = new HashSet(1);
        hashSet.add(ByteStringDecryptor.decryptString(new byte[]{}, 226));
        hashMap4.put(ByteStringDecryptor.decryptString(new byte[]{}, 81), hashSet);
        HashSet hashSet2 = new HashSet(1);
        hashSet2.add(StringDecoder.decode(new byte[]{}, 136));
        hashMap4.put(StringDecoder.decode(new byte[]{}, 202), hashSet2);
        HashSet hashSet3 = new HashSet(1);
        hashSet3.add(StringDecoder.decode(new byte[]{}, 73));
        hashMap4.put(StringDecoder.decode(new byte[]{}, 9), hashSet3);
        HashSet hashSet4 = new HashSet(1);
        hashSet4.add(StringDecoder.decode(new byte[]{}, 132));
        hashMap4.put(ByteStringDecryptor.decryptString(new byte[]{}, 210), hashSet4);
        return new InvalidationTracker(this, hashMap3, hashMap4, StringDecoder.decode(new byte[]{}, 141));
    }

    @Override
    public ArticleRepository phraseDao() {
        ArticleRepository articleRepository;
        // Fast path without locking once the DAO exists. The second null check inside the lock
        // stops two racing threads from each building a RecordDaoImpl, so every caller gets the
        // same instance.
        if (this.phraseDao != null) {
            return this.phraseDao;
        }
        synchronized (this) {
            if (this.phraseDao == null) {
                this.phraseDao = new RecordDaoImpl(this);
            }
            articleRepository = this.phraseDao;
        }
        return articleRepository;
    }
}
