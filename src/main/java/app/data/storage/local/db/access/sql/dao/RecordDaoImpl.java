/*
 * Stores and reads MessageRecord rows through Room on a RoomDatabase. The constructor builds three
 * reusable statement holders: an insertion adapter, an update adapter and a shared two-argument
 * statement. Their SQL text comes from decode calls, while each read method acquires its own
 * pooled RoomSQLiteQuery per call. Every read binds its arguments, runs the query and maps the
 * eleven columns of each row into the MessageRecord constructor in a fixed order, then closes the
 * cursor and releases the query in a finally block. Writes run inside a transaction that commits
 * only once setTransactionSuccessful has been reached. Each data method first asserts that no
 * suspending transaction is active.
 */
package app.data.storage.local.db.access.sql.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.config.MessageRecord;
import app.codec.ByteStringDecryptor;
import app.codec.StringDecoder;
import app.cache.dao.RecordDao;

/**
 * Implements RecordDao by binding each MessageRecord field to statement positions 1 to 11 and
 * reading the same eleven columns back. The order is mid, head, message, name, type, sessionId,
 * isRead, msgTime, notifyState, minMsgTime, maxMsgTime. It must stay aligned with the placeholders
 * in the SQL text, with both bind methods and with the MessageRecord constructor's argument order,
 * or values land in the wrong columns without any error.
 */
public final class RecordDaoImpl implements RecordDao {
    /**
     * The database that every adapter and query runs against; each method checks transaction state
     * on it and begins and ends its write transactions through it.
     */
    public final RoomDatabase db;

    /**
     * Used by saveAll. Room compiles its SQL from createQuery the first time the statement is
     * needed and reuses that compiled statement on later calls.
     */
    public final EntityInsertionAdapter<MessageRecord> insertionAdapter;

    /**
     * Used by insert, whose handleMultiple call runs this adapter's statement once per record and
     * adds up the rows each run changed.
     */
    public final EntityDeletionOrUpdateAdapter<MessageRecord> updateAdapter;

    /**
     * Two-placeholder statement shared across countBetween calls. acquire hands out the cached
     * compiled statement and release gives it back, so every acquire needs a matching release.
     */
    public final SharedSQLiteStatement updateStatement;

    /**
     * Only stores the database and builds the anonymous adapter subclasses. No SQL is compiled
     * here, because Room calls each createQuery lazily when a statement is first acquired.
     */
    public RecordDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<MessageRecord>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, MessageRecord entity) {
                // Bind positions are 1-based and must match the placeholder order in the insertion
                // SQL. mid is a primitive, so it is always bound as a long and never as null.
                statement.bindLong(1, entity.getMid());
                // Each String field is checked on its own so that a Java null becomes SQL NULL
                // through bindNull; the Android binder throws if bindString is given null.
                if (entity.getHead() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getHead());
                }
                if (entity.getMessage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMessage());
                }
                if (entity.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getName());
                }
                if (entity.getType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getType());
                }
                if (entity.getSessionId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSessionId());
                }
                // The remaining five fields are primitives, each widened to long. isRead is stored
                // as an integer column rather than a boolean, matching the int that the read
                // methods pass back into the constructor.
                statement.bindLong(7, entity.isRead());
                statement.bindLong(8, entity.getMsgTime());
                statement.bindLong(9, entity.getNotifyState());
                statement.bindLong(10, entity.getMinMsgTime());
                statement.bindLong(11, entity.getMaxMsgTime());
            }

            @Override
            protected String createQuery() {
                // The insertion SQL comes from this decode call. It has to declare exactly eleven
                // placeholders in the order that bind fills them above.
                return ByteStringDecryptor.decode(new byte[]{}, 206);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<MessageRecord>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, MessageRecord entity) {
                // The same eleven bindings as the insertion adapter, in the same order, so a
                // column change has to be made in both bind methods.
                statement.bindLong(1, entity.getMid());
                if (entity.getHead() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getHead());
                }
                if (entity.getMessage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMessage());
                }
                if (entity.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getName());
                }
                if (entity.getType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getType());
                }
                if (entity.getSessionId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSessionId());
                }
                statement.bindLong(7, entity.isRead());
                statement.bindLong(8, entity.getMsgTime());
                statement.bindLong(9, entity.getNotifyState());
                statement.bindLong(10, entity.getMinMsgTime());
                statement.bindLong(11, entity.getMaxMsgTime());
                // mid is bound a second time as the twelfth argument, after the eleven column
                // values. The update SQL therefore needs twelve placeholders, the last one taking
                // the record's own mid.
                statement.bindLong(12, entity.getMid());
            }

            @Override
            protected String createQuery() {
                // The update SQL from this decode call is compiled once and reused for every
                // record that handleMultiple passes through bind.
                return StringDecoder.decode(new byte[]{}, 19);
            }
        };
        this.updateStatement = new SharedSQLiteStatement(database) {
            // The statement text returned here carries the two placeholders that countBetween
            // fills, position 1 first and position 2 second.
            @Override
            protected String createQuery() {
                // decoded value is discarded
                StringDecoder.decode(new byte[]{}, 81);
                return ByteStringDecryptor.decode(new byte[]{}, 33);
            }
        };
    }

    /**
     * Returns an empty list because every mapped column is a primitive or a String, so Room needs
     * no type converters for this DAO.
     */
    public static List<Class<?>> requiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public int insert(final MessageRecord... items) {
        // Room throws here if the call is made while a coroutine-held transaction is active,
        // instead of blocking on it.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handleMultiple runs the update statement once per record and returns the summed
            // count of changed rows. Starting from 0, two records that each match one row give 2,
            // and an empty array gives 0.
            int total = 0 + this.updateAdapter.handleMultiple(
                    items);
            // Marks the transaction for commit. If handleMultiple throws, this line is skipped and
            // endTransaction rolls back the updates for all the records together.
            this.db.setTransactionSuccessful();
            return total;
        } finally {
            // Runs on every path. It commits only when the transaction was marked successful and
            // otherwise discards every change made since beginTransaction.
            this.db.endTransaction();
        }
    }

    @Override
    public List<MessageRecord> query(String text, int value) {
        // decoded value is discarded
        StringDecoder.decode(new byte[]{}, 1);
        // The SELECT text comes from this decode call and must contain exactly two placeholders,
        // matching the argument count passed to acquire below.
        final String _sql = ByteStringDecryptor.decode(new byte[]{}, 155);
        // acquire takes a pooled query object sized for two bind arguments; the finally block
        // gives it back through release once the cursor is done.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null text is bound as SQL NULL instead of being passed to bindString.
        if (text == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, text);
        }
        _argIndex = 2;
        // The int argument is widened to long for the second placeholder.
        _statement.bindLong(_argIndex, value);
        this.db.assertNotSuspendingTransaction();
        // The false flag tells DBUtil not to copy the cursor into memory first, and the null means
        // no cancellation signal is used.
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the row loop.
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a column,
            // so the SELECT must return all eleven names these decode calls produce.
            final int _cursorIndexOfMid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 113));
            final int _cursorIndexOfHead = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 171));
            final int _cursorIndexOfMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 142));
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 2));
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 89));
            final int _cursorIndexOfSessionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 203));
            final int _cursorIndexOfIsRead = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 11));
            final int _cursorIndexOfMsgTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 101));
            final int _cursorIndexOfNotifyState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 249));
            final int _cursorIndexOfMinMsgTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 86));
            final int _cursorIndexOfMaxMsgTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 203));
            // The list is presized to the cursor's row count. When there are no rows the loop
            // never runs and an empty list is returned, never null.
            final List<MessageRecord> _result = new ArrayList<MessageRecord>(_cursor.getCount());
            // moveToNext starts before the first row, so each row is visited exactly once in the
            // order the query returns them.
            while (_cursor.moveToNext()) {
                final MessageRecord _item;
                final int _tmpMid;
                // mid is read as an int, even though the insert and update bind it through
                // bindLong.
                _tmpMid = _cursor.getInt(_cursorIndexOfMid);
                final String _tmpHead;
                // An isNull check comes before each getString so that an SQL NULL column maps to
                // Java null in the record.
                if (_cursor.isNull(_cursorIndexOfHead)) {
                    _tmpHead = null;
                } else {
                    _tmpHead = _cursor.getString(_cursorIndexOfHead);
                }
                final String _tmpMessage;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpSesionId;
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _tmpSesionId = null;
                } else {
                    _tmpSesionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                final int _tmpIsRead;
                // isRead is read back as an int and passed to the constructor unchanged.
                _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                final long _tmpMsgTime;
                // msgTime is the only column read with getLong; the other numeric columns go
                // through getInt.
                _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
                final int _tmpNotifyState;
                _tmpNotifyState = _cursor.getInt(_cursorIndexOfNotifyState);
                final int _tmpMinMsgTime;
                _tmpMinMsgTime = _cursor.getInt(_cursorIndexOfMinMsgTime);
                final int _tmpMaxMsgTime;
                _tmpMaxMsgTime = _cursor.getInt(_cursorIndexOfMaxMsgTime);
                // Constructor arguments follow the same order as the bind positions, so a swapped
                // pair here would silently mix up fields.
                _item = new MessageRecord(_tmpMid, _tmpHead, _tmpMessage, _tmpName, _tmpType, _tmpSesionId, _tmpIsRead, _tmpMsgTime, _tmpNotifyState, _tmpMinMsgTime, _tmpMaxMsgTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released back to the pool, and both steps
            // run even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MessageRecord getLatest() {
        // decoded value is discarded
        ByteStringDecryptor.decode(new byte[]{}, 152);
        // This query takes no arguments, so acquire below is given a count of 0.
        final String _sql = ByteStringDecryptor.decode(new byte[]{}, 148);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        // Runs the query directly on the database with no bound values.
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.db, _statement, false, null);
        try {
            // The same eleven column lookups as the list queries. Any missing column fails here,
            // before a row is read.
            final int _cursorIndexOfMid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 187));
            final int _cursorIndexOfHead = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 25));
            final int _cursorIndexOfMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 87));
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 252));
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 24));
            final int _cursorIndexOfSessionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 11));
            final int _cursorIndexOfIsRead = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 63));
            final int _cursorIndexOfMsgTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 232));
            final int _cursorIndexOfNotifyState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 98));
            final int _cursorIndexOfMinMsgTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 253));
            final int _cursorIndexOfMaxMsgTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 0));
            final MessageRecord _result;
            // Only the first row is read and any later rows are ignored. With an empty result the
            // method returns null, so callers have to handle a null record.
            if (_cursor.moveToFirst()) {
                final MessageRecord _item_1;
                final int _tmpMid_1;
                _tmpMid_1 = _cursor.getInt(_cursorIndexOfMid);
                final String _tmpHead_1;
                if (_cursor.isNull(_cursorIndexOfHead)) {
                    _tmpHead_1 = null;
                } else {
                    _tmpHead_1 = _cursor.getString(_cursorIndexOfHead);
                }
                final String _tmpMessage_1;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage_1 = null;
                } else {
                    _tmpMessage_1 = _cursor.getString(_cursorIndexOfMessage);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName_1 = null;
                } else {
                    _tmpName_1 = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpType_1;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType_1 = null;
                } else {
                    _tmpType_1 = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpSesionId_1;
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _tmpSesionId_1 = null;
                } else {
                    _tmpSesionId_1 = _cursor.getString(_cursorIndexOfSessionId);
                }
                final int _tmpIsRead_1;
                _tmpIsRead_1 = _cursor.getInt(_cursorIndexOfIsRead);
                final long _tmpMsgTime_1;
                _tmpMsgTime_1 = _cursor.getLong(_cursorIndexOfMsgTime);
                final int _tmpNotifyState_1;
                _tmpNotifyState_1 = _cursor.getInt(_cursorIndexOfNotifyState);
                final int _tmpMinMsgTime_1;
                _tmpMinMsgTime_1 = _cursor.getInt(_cursorIndexOfMinMsgTime);
                final int _tmpMaxMsgTime_1;
                _tmpMaxMsgTime_1 = _cursor.getInt(_cursorIndexOfMaxMsgTime);
                // Built in the same argument order as every other read, from the first row only.
                _item_1 = new MessageRecord(_tmpMid_1, _tmpHead_1, _tmpMessage_1, _tmpName_1, _tmpType_1, _tmpSesionId_1, _tmpIsRead_1, _tmpMsgTime_1, _tmpNotifyState_1, _tmpMinMsgTime_1, _tmpMaxMsgTime_1);
                _result = _item_1;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement goes back to the pool whether a record or null is returned.
            _statement.release();
        }
    }

    @Override
    public List<MessageRecord> queryRange(String text, int first, int second) {
        // decoded value is discarded
        StringDecoder.decode(new byte[]{}, 43);
        // The SELECT text must hold three placeholders, filled in the order first, text, second.
        final String _sql = ByteStringDecryptor.decode(new byte[]{}, 71);
        // A pooled query sized for three arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // The binding order differs from the parameter order: first goes to position 1, text to
        // position 2 and second to position 3. For example, queryRange("a", 1, 9) binds 1, "a", 9.
        _statement.bindLong(_argIndex, first);
        _argIndex = 2;
        // A null text becomes SQL NULL at position 2.
        if (text == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, text);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, second);
        this.db.assertNotSuspendingTransaction();
        // Executes with all three values bound; the cursor is not copied.
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.db, _statement, false, null);
        try {
            // Column indexes are resolved by name once for the whole result set.
            final int _cursorIndexOfMid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 143));
            final int _cursorIndexOfHead = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 185));
            final int _cursorIndexOfMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 85));
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 34));
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 6));
            final int _cursorIndexOfSessionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 40));
            final int _cursorIndexOfIsRead = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 69));
            final int _cursorIndexOfMsgTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 99));
            final int _cursorIndexOfNotifyState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 246));
            final int _cursorIndexOfMinMsgTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 241));
            final int _cursorIndexOfMaxMsgTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 83));
            // Presized to the row count; an empty result gives an empty list.
            final List<MessageRecord> _result = new ArrayList<MessageRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageRecord _item;
                final int _tmpMid;
                // Each row is mapped field by field, with the same null handling as query.
                _tmpMid = _cursor.getInt(_cursorIndexOfMid);
                final String _tmpHead;
                if (_cursor.isNull(_cursorIndexOfHead)) {
                    _tmpHead = null;
                } else {
                    _tmpHead = _cursor.getString(_cursorIndexOfHead);
                }
                final String _tmpMessage;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpSesionId;
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _tmpSesionId = null;
                } else {
                    _tmpSesionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                final int _tmpIsRead;
                _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                final long _tmpMsgTime;
                // msgTime is read as a long, while the min and max time columns are read as ints.
                _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
                final int _tmpNotifyState;
                _tmpNotifyState = _cursor.getInt(_cursorIndexOfNotifyState);
                final int _tmpMinMsgTime;
                _tmpMinMsgTime = _cursor.getInt(_cursorIndexOfMinMsgTime);
                final int _tmpMaxMsgTime;
                _tmpMaxMsgTime = _cursor.getInt(_cursorIndexOfMaxMsgTime);
                // Arguments follow the fixed bind order shared by all the mapping loops.
                _item = new MessageRecord(_tmpMid, _tmpHead, _tmpMessage, _tmpName, _tmpType, _tmpSesionId, _tmpIsRead, _tmpMsgTime, _tmpNotifyState, _tmpMinMsgTime, _tmpMaxMsgTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cleanup runs even when a column read throws partway through the loop.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countBetween(int first, int second) {
        this.db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement. It is returned in the finally block below, so a new
        // one need not be compiled on every call.
        final SupportSQLiteStatement _stmt = this.updateStatement.acquire();
        int _argIndex = 1;
        // second is bound to position 1 and first to position 2, the reverse of the parameter
        // list. countBetween(5, 9) binds 9, then 5.
        _stmt.bindLong(_argIndex, second);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, first);
        // The transaction starts after binding, so only the execution itself is inside it.
        this.db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows the statement changed, and that count
            // is what this method returns. A statement that matches nothing returns 0.
            final int _result = _stmt.executeUpdateDelete();
            // Without this call, endTransaction would roll the change back even though a count was
            // already computed.
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            // Released after endTransaction so the shared statement returns for reuse even if
            // execution throws.
            this.updateStatement.release(_stmt);
        }
    }

    @Override
    public void saveAll(final MessageRecord... items) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // insert runs the insertion statement once per record, all inside this single
            // transaction. It returns nothing, so callers get no row ids or counts, and conflict
            // handling depends on the SQL text.
            this.insertionAdapter.insert(items);
            // Commits all the records together; an exception from any single insert skips this
            // line and rolls back the whole batch.
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public List<MessageRecord> findByKey(String key) {
        // decoded value is discarded
        ByteStringDecryptor.decode(new byte[]{}, 52);
        // The SELECT text takes a single placeholder, the key.
        final String _sql = ByteStringDecryptor.decode(new byte[]{}, 199);
        // A pooled query sized for one argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null key is bound as SQL NULL rather than passed to bindString.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.db, _statement, false, null);
        try {
            // The eleven names are looked up once, and a missing column throws before any row is
            // read.
            final int _cursorIndexOfMid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 147));
            final int _cursorIndexOfHead = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 187));
            final int _cursorIndexOfMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 208));
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 255));
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 230));
            final int _cursorIndexOfSessionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 59));
            final int _cursorIndexOfIsRead = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 30));
            final int _cursorIndexOfMsgTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 241));
            final int _cursorIndexOfNotifyState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 43));
            final int _cursorIndexOfMinMsgTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 146));
            final int _cursorIndexOfMaxMsgTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 67));
            // With no match the loop is skipped and an empty list is returned.
            final List<MessageRecord> _result = new ArrayList<MessageRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageRecord _item;
                final int _tmpMid;
                _tmpMid = _cursor.getInt(_cursorIndexOfMid);
                final String _tmpHead;
                if (_cursor.isNull(_cursorIndexOfHead)) {
                    _tmpHead = null;
                } else {
                    _tmpHead = _cursor.getString(_cursorIndexOfHead);
                }
                final String _tmpMessage;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpSesionId;
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _tmpSesionId = null;
                } else {
                    _tmpSesionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                final int _tmpIsRead;
                _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                final long _tmpMsgTime;
                _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
                final int _tmpNotifyState;
                _tmpNotifyState = _cursor.getInt(_cursorIndexOfNotifyState);
                final int _tmpMinMsgTime;
                _tmpMinMsgTime = _cursor.getInt(_cursorIndexOfMinMsgTime);
                final int _tmpMaxMsgTime;
                _tmpMaxMsgTime = _cursor.getInt(_cursorIndexOfMaxMsgTime);
                // Same argument order as the bind methods and the other read loops.
                _item = new MessageRecord(_tmpMid, _tmpHead, _tmpMessage, _tmpName, _tmpType, _tmpSesionId, _tmpIsRead, _tmpMsgTime, _tmpNotifyState, _tmpMinMsgTime, _tmpMaxMsgTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released on every exit path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<MessageRecord> findByLimit(int value) {
        // decoded value is discarded
        ByteStringDecryptor.decode(new byte[]{}, 65);
        // The SELECT text holds one numeric placeholder, filled by value.
        final String _sql = ByteStringDecryptor.decode(new byte[]{}, 116);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int value is widened to long; no null case exists here because the argument is a
        // primitive.
        _statement.bindLong(_argIndex, value);
        this.db.assertNotSuspendingTransaction();
        // Runs the single-argument query directly, with no in-memory copy of the cursor.
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.db, _statement, false, null);
        try {
            // Column indexes are resolved once before the loop, by the names these decode calls
            // produce.
            final int _cursorIndexOfMid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 168));
            final int _cursorIndexOfHead = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 221));
            final int _cursorIndexOfMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 248));
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 12));
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 215));
            final int _cursorIndexOfSessionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 149));
            final int _cursorIndexOfIsRead = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 84));
            final int _cursorIndexOfMsgTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 92));
            final int _cursorIndexOfNotifyState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 97));
            final int _cursorIndexOfMinMsgTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 56));
            final int _cursorIndexOfMaxMsgTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 226));
            // Presized to the row count; zero rows give an empty list.
            final List<MessageRecord> _result = new ArrayList<MessageRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageRecord _item;
                final int _tmpMid;
                _tmpMid = _cursor.getInt(_cursorIndexOfMid);
                final String _tmpHead;
                if (_cursor.isNull(_cursorIndexOfHead)) {
                    _tmpHead = null;
                } else {
                    _tmpHead = _cursor.getString(_cursorIndexOfHead);
                }
                final String _tmpMessage;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpSesionId;
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _tmpSesionId = null;
                } else {
                    _tmpSesionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                final int _tmpIsRead;
                _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                final long _tmpMsgTime;
                _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
                final int _tmpNotifyState;
                _tmpNotifyState = _cursor.getInt(_cursorIndexOfNotifyState);
                final int _tmpMinMsgTime;
                _tmpMinMsgTime = _cursor.getInt(_cursorIndexOfMinMsgTime);
                final int _tmpMaxMsgTime;
                _tmpMaxMsgTime = _cursor.getInt(_cursorIndexOfMaxMsgTime);
                // Rows are mapped in cursor order, so the list keeps whatever ordering the SQL
                // applies.
                _item = new MessageRecord(_tmpMid, _tmpHead, _tmpMessage, _tmpName, _tmpType, _tmpSesionId, _tmpIsRead, _tmpMsgTime, _tmpNotifyState, _tmpMinMsgTime, _tmpMaxMsgTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cleanup runs whether the loop completes or throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<MessageRecord> findByName(String text) {
        // decoded value is discarded
        StringDecoder.decode(new byte[]{}, 224);
        // The SELECT text holds one text placeholder, filled by text.
        final String _sql = ByteStringDecryptor.decode(new byte[]{}, 207);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null text becomes SQL NULL at position 1.
        if (text == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, text);
        }
        this.db.assertNotSuspendingTransaction();
        // Executes the query with its single argument bound.
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.db, _statement, false, null);
        try {
            // The same eleven column lookups; a renamed column breaks this method at the lookup,
            // not later during mapping.
            final int _cursorIndexOfMid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 114));
            final int _cursorIndexOfHead = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 163));
            final int _cursorIndexOfMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 181));
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 49));
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 2));
            final int _cursorIndexOfSessionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 218));
            final int _cursorIndexOfIsRead = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 25));
            final int _cursorIndexOfMsgTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 199));
            final int _cursorIndexOfNotifyState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 91));
            final int _cursorIndexOfMinMsgTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 17));
            final int _cursorIndexOfMaxMsgTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decode(new byte[]{}, 53));
            // Presized to the row count, so an empty result returns an empty, non-null list.
            final List<MessageRecord> _result = new ArrayList<MessageRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageRecord _item;
                final int _tmpMid;
                _tmpMid = _cursor.getInt(_cursorIndexOfMid);
                final String _tmpHead;
                if (_cursor.isNull(_cursorIndexOfHead)) {
                    _tmpHead = null;
                } else {
                    _tmpHead = _cursor.getString(_cursorIndexOfHead);
                }
                final String _tmpMessage;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpSesionId;
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _tmpSesionId = null;
                } else {
                    _tmpSesionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                final int _tmpIsRead;
                _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                final long _tmpMsgTime;
                _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
                final int _tmpNotifyState;
                _tmpNotifyState = _cursor.getInt(_cursorIndexOfNotifyState);
                final int _tmpMinMsgTime;
                _tmpMinMsgTime = _cursor.getInt(_cursorIndexOfMinMsgTime);
                final int _tmpMaxMsgTime;
                _tmpMaxMsgTime = _cursor.getInt(_cursorIndexOfMaxMsgTime);
                // The record is built from the eleven values in the shared fixed order.
                _item = new MessageRecord(_tmpMid, _tmpHead, _tmpMessage, _tmpName, _tmpType, _tmpSesionId, _tmpIsRead, _tmpMsgTime, _tmpNotifyState, _tmpMinMsgTime, _tmpMaxMsgTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if a read throws.
            _cursor.close();
            _statement.release();
        }
    }
}
