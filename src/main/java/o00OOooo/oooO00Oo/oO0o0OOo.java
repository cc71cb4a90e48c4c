package o00OOooo.oooO00Oo;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/** Room's CoroutinesRoom.execute under the names the app's suspending DAOs call it by. */
public final class oO0o0OOo {
    private oO0o0OOo() {
    }

    public static <R> Object o000Oooo(RoomDatabase database, boolean inTransaction, Callable<R> callable, Continuation<? super R> completion) {
        return CoroutinesRoom.execute(database, inTransaction, callable, completion);
    }

    public static <R> Object o00OOO0(RoomDatabase database, boolean inTransaction, CancellationSignal cancellationSignal, Callable<R> callable, Continuation<? super R> completion) {
        return CoroutinesRoom.execute(database, inTransaction, cancellationSignal, callable, completion);
    }
}
