package o00OOooo.oooO00Oo.o00OO;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Room's CursorUtil under the name the app's DAOs call it by. */
public final class o000Oooo {
    private o000Oooo() {
    }

    /** getColumnIndexOrThrow */
    public static int o0OOoo(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
