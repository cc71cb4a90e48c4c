package o00OOooo.oOOOO0Oo.o00OOO0.o00OOooo;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/** FrameworkSQLiteOpenHelperFactory under its obfuscated name: o00OOO0 is create(configuration). */
public final class OOOO0O0 {
    public o00OOooo.oOOOO0Oo.o00OOO0.OOOO0O0 o00OOO0(o00OOooo.oOOOO0Oo.o00OOO0.OOOO0O0.o000Oooo configuration) {
        return new o00OOooo.oOOOO0Oo.o00OOO0.OOOO0O0(new FrameworkSQLiteOpenHelperFactory().create(configuration.getConfiguration()));
    }
}
