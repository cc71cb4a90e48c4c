package o00OOooo.oooO00Oo;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Room's pooled RoomSQLiteQuery under the names the app's DAOs write it with. */
public final class o000OOo implements SupportSQLiteQuery {
    private final RoomSQLiteQuery query;

    private o000OOo(RoomSQLiteQuery query) {
        this.query = query;
    }

    /** acquire */
    public static o000OOo oOo00ooO(String sql, int argumentCount) {
        return new o000OOo(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    /** bindNull */
    public void ooO0oO0O(int index) {
        query.bindNull(index);
    }

    /** bindString */
    public void oO0OOOoO(int index, String value) {
        query.bindString(index, value);
    }

    /** bindLong */
    public void oOOOO0Oo(int index, long value) {
        query.bindLong(index, value);
    }

    public void release() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
