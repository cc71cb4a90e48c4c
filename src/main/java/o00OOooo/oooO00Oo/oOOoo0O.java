package o00OOooo.oooO00Oo;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import o00OOooo.oOOOO0Oo.o00OOO0.o000O0_2;

/** Room's SharedSQLiteStatement under the names the app's DAOs write it with. */
public abstract class oOOoo0O extends SharedSQLiteStatement {
    public oOOoo0O(RoomDatabase database) {
        super(database);
    }

    /** createQuery */
    public abstract String oooOOoOo();

    /** acquire */
    public o000O0_2 o00OOO0() {
        return new o000O0_2(acquire());
    }

    /** release */
    public void o000O0(o000O0_2 statement) {
        release(statement.getStatement());
    }

    @Override
    protected final String createQuery() {
        return oooOOoOo();
    }
}
