package o00OOooo.oooO00Oo;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import o00OOooo.oOOOO0Oo.o00OOO0.o000O0_2;

/** Room's EntityDeletionOrUpdateAdapter under the names the app's DAOs write it with. */
public abstract class o0oOo0o0<T> extends EntityDeletionOrUpdateAdapter<T> {
    public o0oOo0o0(RoomDatabase database) {
        super(database);
    }

    /** bind */
    public abstract void o00OOooo(o000O0_2 statement, T entity);

    /** createQuery */
    public abstract String oooOOoOo();

    /** handleMultiple */
    public final int oOo00ooO(T[] entities) {
        return handleMultiple(entities);
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        o00OOooo(new o000O0_2(statement), entity);
    }

    @Override
    protected final String createQuery() {
        return oooOOoOo();
    }
}
