package app.cache.store.model.data.local.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.config.MessageRecord;
import app.cache.dao.RecordDao;

/**
 * Room's generated {@link RecordDao} over the chat messages' table `PersonRecord` (the table that
 * AppDataBase_Impl checks, one column a field of {@link MessageRecord}). {@link #saveAll} stores
 * (replacing the same mid), {@link #insert} updates by mid, {@link #countBetween} sets the read state
 * of one message, the others read messages by session, type or time.
 */
public final class RecordDao_Impl implements RecordDao {
    private static final String COLUMNS =
            "`mid`,`head`,`message`,`name`,`type`,`sessionId`,`isRead`,`msgTime`,`notifyState`,`minMsgTime`,`maxMsgTime`";

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<MessageRecord> __insertionAdapterOfMessageRecord;

    private final EntityDeletionOrUpdateAdapter<MessageRecord> __updateAdapterOfMessageRecord;

    private final SharedSQLiteStatement __preparedStmtOfCountBetween;

    public RecordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMessageRecord = new EntityInsertionAdapter<MessageRecord>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `PersonRecord` (" + COLUMNS + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, MessageRecord entity) {
                bindRecord(statement, entity);
            }
        };
        this.__updateAdapterOfMessageRecord = new EntityDeletionOrUpdateAdapter<MessageRecord>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `PersonRecord` SET `mid` = ?,`head` = ?,`message` = ?,`name` = ?,`type` = ?,"
                        + "`sessionId` = ?,`isRead` = ?,`msgTime` = ?,`notifyState` = ?,`minMsgTime` = ?,`maxMsgTime` = ? WHERE `mid` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, MessageRecord entity) {
                bindRecord(statement, entity);
                statement.bindLong(12, entity.getMid());
            }
        };
        this.__preparedStmtOfCountBetween = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE PersonRecord SET isRead = ? WHERE mid = ?";
            }
        };
    }

    private static void bindRecord(SupportSQLiteStatement statement, MessageRecord entity) {
        statement.bindLong(1, entity.getMid());
        statement.bindString(2, entity.getHead());
        statement.bindString(3, entity.getMessage());
        statement.bindString(4, entity.getName());
        statement.bindString(5, entity.getType());
        statement.bindString(6, entity.getSessionId());
        statement.bindLong(7, entity.isRead());
        statement.bindLong(8, entity.getMsgTime());
        statement.bindLong(9, entity.getNotifyState());
        statement.bindLong(10, entity.getMinMsgTime());
        statement.bindLong(11, entity.getMaxMsgTime());
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public int insert(final MessageRecord... records) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = __updateAdapterOfMessageRecord.handleMultiple(records);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void saveAll(final MessageRecord... records) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMessageRecord.insert(records);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int countBetween(final int from, final int to) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfCountBetween.acquire();
        _stmt.bindLong(1, to);
        _stmt.bindLong(2, from);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfCountBetween.release(_stmt);
        }
    }

    @Override
    public List<MessageRecord> query(final String name, final int limit) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM (SELECT * FROM PersonRecord WHERE sessionId = ? ORDER BY msgTime DESC LIMIT ?) ORDER BY msgTime", 2);
        _statement.bindString(1, name);
        _statement.bindLong(2, limit);
        return read(_statement);
    }

    @Override
    public MessageRecord getLatest() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM PersonRecord WHERE notifyState = 0 ORDER BY msgTime DESC LIMIT 1", 0);
        final List<MessageRecord> _result = read(_statement);
        return _result.isEmpty() ? null : _result.get(0);
    }

    @Override
    public List<MessageRecord> queryRange(final String name, final int from, final int to) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM (SELECT * FROM PersonRecord WHERE mid < ? AND sessionId = ? ORDER BY msgTime DESC LIMIT ?) ORDER BY msgTime", 3);
        _statement.bindLong(1, from);
        _statement.bindString(2, name);
        _statement.bindLong(3, to);
        return read(_statement);
    }

    @Override
    public List<MessageRecord> findByKey(final String key) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PersonRecord WHERE type = ?", 1);
        _statement.bindString(1, key);
        return read(_statement);
    }

    @Override
    public List<MessageRecord> findByLimit(final int limit) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PersonRecord ORDER BY msgTime DESC LIMIT ?", 1);
        _statement.bindLong(1, limit);
        return read(_statement);
    }

    @Override
    public List<MessageRecord> findByName(final String name) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PersonRecord WHERE sessionId = ?", 1);
        _statement.bindString(1, name);
        return read(_statement);
    }

    private List<MessageRecord> read(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
            final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTime");
            final int _cursorIndexOfNotifyState = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyState");
            final int _cursorIndexOfMinMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "minMsgTime");
            final int _cursorIndexOfMaxMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "maxMsgTime");
            final List<MessageRecord> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new MessageRecord(
                        _cursor.getInt(_cursorIndexOfMid),
                        _cursor.getString(_cursorIndexOfHead),
                        _cursor.getString(_cursorIndexOfMessage),
                        _cursor.getString(_cursorIndexOfName),
                        _cursor.getString(_cursorIndexOfType),
                        _cursor.getString(_cursorIndexOfSessionId),
                        _cursor.getInt(_cursorIndexOfIsRead),
                        _cursor.getLong(_cursorIndexOfMsgTime),
                        _cursor.getInt(_cursorIndexOfNotifyState),
                        _cursor.getInt(_cursorIndexOfMinMsgTime),
                        _cursor.getInt(_cursorIndexOfMaxMsgTime)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
