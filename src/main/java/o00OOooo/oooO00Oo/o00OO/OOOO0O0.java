package o00OOooo.oooO00Oo.o00OO;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Room's DBUtil under the names the app's DAOs call it by. */
public final class OOOO0O0 {
    private OOOO0O0() {
    }

    public static Cursor query(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(database, query, maybeCopy, signal);
    }

    /** createCancellationSignal */
    public static CancellationSignal o00OOO0() {
        return DBUtil.createCancellationSignal();
    }
}
