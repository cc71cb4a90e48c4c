package o00OOooo.oOOOO0Oo.o00OOO0;

import androidx.sqlite.db.SupportSQLiteStatement;

/** SupportSQLiteStatement under the name Room's generated DAOs bind through. */
public final class o000O0_2 {
    private final SupportSQLiteStatement statement;

    public o000O0_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public SupportSQLiteStatement getStatement() {
        return statement;
    }

    /** bindNull */
    public void ooO0oO0O(int index) {
        statement.bindNull(index);
    }

    /** bindString */
    public void oO0OOOoO(int index, String value) {
        statement.bindString(index, value);
    }

    /** bindLong */
    public void oOOOO0Oo(int index, long value) {
        statement.bindLong(index, value);
    }

    /** executeUpdateDelete */
    public int ooOOoOo0() {
        return statement.executeUpdateDelete();
    }
}
