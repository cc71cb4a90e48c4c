package o00OOooo.oOOOO0Oo.o00OOO0;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * SupportSQLiteOpenHelper under the name the asset database helper holds it by, with its Configuration
 * ({@link o000Oooo}, built by {@link o000Oooo.o00OOO0}) and Callback ({@link o00OOO0}).
 */
public final class OOOO0O0 implements SupportSQLiteOpenHelper {
    private final SupportSQLiteOpenHelper helper;

    public OOOO0O0(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    @Override
    public String getDatabaseName() {
        return helper.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        helper.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return helper.getReadableDatabase();
    }

    @Override
    public void close() {
        helper.close();
    }

    /** SupportSQLiteOpenHelper.Configuration. */
    public static final class o000Oooo {
        private final SupportSQLiteOpenHelper.Configuration configuration;

        o000Oooo(SupportSQLiteOpenHelper.Configuration configuration) {
            this.configuration = configuration;
        }

        public SupportSQLiteOpenHelper.Configuration getConfiguration() {
            return configuration;
        }

        /** Configuration.builder(context) */
        public static o000Oooo.o00OOO0 o00OOO0(Context context) {
            return new o000Oooo.o00OOO0(SupportSQLiteOpenHelper.Configuration.builder(context));
        }

        /** Configuration.Builder */
        public static final class o00OOO0 {
            private final SupportSQLiteOpenHelper.Configuration.Builder builder;

            o00OOO0(SupportSQLiteOpenHelper.Configuration.Builder builder) {
                this.builder = builder;
            }

            /** name */
            public o00OOO0 OOOO0O0(String name) {
                builder.name(name);
                return this;
            }

            /** callback */
            public o00OOO0 o000Oooo(OOOO0O0.o00OOO0 callback) {
                builder.callback(callback);
                return this;
            }

            /** build */
            public o000Oooo o00OOO0() {
                return new o000Oooo(builder.build());
            }
        }
    }

    /** SupportSQLiteOpenHelper.Callback: onUpgrade is o00OOooo, onCreate is oooOOoOo. */
    public abstract static class o00OOO0 extends SupportSQLiteOpenHelper.Callback {
        public o00OOO0(int version) {
            super(version);
        }

        public abstract void o00OOooo(o00OOooo.oOOOO0Oo.o00OOO0.o000Oooo db, int oldVersion, int newVersion);

        public abstract void oooOOoOo(o00OOooo.oOOOO0Oo.o00OOO0.o000Oooo db);

        @Override
        public final void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            o00OOooo(new o00OOooo.oOOOO0Oo.o00OOO0.o000Oooo(db), oldVersion, newVersion);
        }

        @Override
        public final void onCreate(SupportSQLiteDatabase db) {
            oooOOoOo(new o00OOooo.oOOOO0Oo.o00OOO0.o000Oooo(db));
        }
    }
}
