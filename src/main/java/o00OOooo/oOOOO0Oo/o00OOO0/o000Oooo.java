package o00OOooo.oOOOO0Oo.o00OOO0;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** SupportSQLiteDatabase under the name the open-helper callbacks receive it by. */
public final class o000Oooo {
    public o000Oooo(SupportSQLiteDatabase database) {
    }
}
