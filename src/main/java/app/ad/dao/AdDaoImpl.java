/*
 * Stores, deletes and reads Tick rows through Room, and every operation completes through a
 * coroutine continuation. The constructor builds three reusable statements on the same database:
 * an insertion adapter, a deletion adapter and a shared clear statement. The three write methods
 * run these inside an explicit transaction. The two read methods acquire a pooled query, map each
 * cursor row back into a Tick and release the query when done. All SQL text and column names come
 * from StringDecoder or ByteStringDecryptor at the point of use.
 */
package app.ad.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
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
import java.util.concurrent.Callable;

import app.codec.ByteStringDecryptor;
import app.codec.StringDecoder;

import kotlin.Unit;

public final class AdDaoImpl implements ItemDao {
    /**
     * Every adapter, shared statement and query below is created against and runs on this
     * database.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<Tick> __insertionAdapterOfTick;

    public final EntityDeletionOrUpdateAdapter<Tick> __deletionAdapterOfTick;

    public final SharedSQLiteStatement __preparedStmtOfClearAll;

    public AdDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Binds one Tick into the insert statement in a fixed order: position 1 extra, 2 sequence,
        // 3 timestamp; the SQL from createQuery must use the same placeholder order.
        this.__insertionAdapterOfTick = new EntityInsertionAdapter<Tick>(__db) {
            @Override
            protected String createQuery() {
                return StringDecoder.decode(new byte[]{}, 144);
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Tick entity) {
                // A null extra is written as SQL NULL; otherwise the Integer is unboxed and
                // widened, so extra 7 binds as 7L.
                if (entity.getExtra() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getExtra());
                }
                statement.bindLong(2, entity.getSequence());
                statement.bindLong(3, entity.getTimestamp());
            }
        };
        // Only extra is bound, at position 1, so the delete statement's single placeholder
        // receives that value, or NULL when extra is null.
        this.__deletionAdapterOfTick = new EntityDeletionOrUpdateAdapter<Tick>(__db) {
            @Override
            protected String createQuery() {
                return StringDecoder.decode(new byte[]{}, 152);
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Tick entity) {
                if (entity.getExtra() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getExtra());
                }
            }
        };
        // One prepared statement reused across clearAll calls; each acquire must be paired with a
        // release.
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                StringDecoder.decode(new byte[]{}, 159);
                return StringDecoder.decode(new byte[]{}, 112);
            }
        };
    }

    @Override
    public Object insertAll(final Tick[] ticks, final kotlin.coroutines.Continuation<? super Unit> $completion) {
        // Passing true asks Room to run the Callable as a transactional write off the caller's
        // thread, then resume $completion with Unit.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The whole array is inserted in one transaction, so the batch is all-or-nothing:
                // if any insert throws, setTransactionSuccessful is skipped and endTransaction
                // rolls back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfTick.insert(ticks);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final Tick[] ticks, final kotlin.coroutines.Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // handleMultiple runs the delete once per Tick inside the surrounding
                    // transaction; an empty array deletes nothing but still commits.
                    __deletionAdapterOfTick.handleMultiple(ticks);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object clearAll(final kotlin.coroutines.Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Acquired before beginTransaction so the finally block can always release it;
                // releasing after endTransaction returns the statement even when the update
                // throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClearAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getAllItems(final kotlin.coroutines.Continuation<? super List<Tick>> $completion) {
        ByteStringDecryptor.decrypt(new byte[]{}, 185);
        final String _sql = StringDecoder.decode(new byte[]{}, 108);
        // No bind arguments; the query comes from Room's pool and is released in the Callable's
        // finally, so it must not be touched after the call completes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Passing false runs the read without a transaction wrapper; the cancellation signal lets
        // a cancelled coroutine abort the running query.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Tick>>() {
            @Override
            public List<Tick> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are looked up by column name once per query, so the result's column
                    // order does not matter; a missing column throws instead of returning misread
                    // data.
                    final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecryptor.decrypt(new byte[]{}, 141));
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 162));
                    final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 197));
                    // The list is sized to the row count, so an empty result yields an empty list,
                    // never null.
                    final List<Tick> _result = new ArrayList<Tick>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Tick _item;
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final int _tmpSequence;
                        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                        // Tick is built from timestamp and sequence only; extra is set afterwards
                        // through its setter.
                        _item = new Tick(_tmpTimestamp, _tmpSequence);
                        final Integer _tmpExtra;
                        // The isNull check keeps a SQL NULL extra as a null Integer rather than
                        // reading it as a number.
                        if (_cursor.isNull(_cursorIndexOfExtra)) {
                            _tmpExtra = null;
                        } else {
                            _tmpExtra = _cursor.getInt(_cursorIndexOfExtra);
                        }
                        _item.setExtra(_tmpExtra);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Cursor and pooled query are released in finally, so both are returned even
                    // if a column lookup throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getItemsSince(final long cutoff, final kotlin.coroutines.Continuation<? super List<Tick>> $completion) {
        StringDecoder.decode(new byte[]{}, 104);
        final String _sql = StringDecoder.decode(new byte[]{}, 222);
        // One bind argument: cutoff fills placeholder 1 before the work leaves the caller's
        // thread, so the Callable only reads the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, cutoff);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Tick>>() {
            @Override
            public List<Tick> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 228));
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 54));
                    final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 217));
                    // Rows are mapped the same way as in getAllItems: timestamp and sequence
                    // through the constructor, extra through setExtra, with NULL kept as null.
                    final List<Tick> _result = new ArrayList<Tick>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Tick _item;
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final int _tmpSequence;
                        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                        _item = new Tick(_tmpTimestamp, _tmpSequence);
                        final Integer _tmpExtra;
                        if (_cursor.isNull(_cursorIndexOfExtra)) {
                            _tmpExtra = null;
                        } else {
                            _tmpExtra = _cursor.getInt(_cursorIndexOfExtra);
                        }
                        _item.setExtra(_tmpExtra);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns an empty list, so this DAO declares no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }
}
