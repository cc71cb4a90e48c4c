package oOo00ooO.o0o00OO0.o00OOO0;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * The Rx SQL wrapper's factory, built by its {@link OOOO0O0 builder}: wraps a database helper into the
 * {@link o00OOO0} the record DAO queries through (its calls run at once on the helper's writable database).
 */
public final class o000Oooo {
	private o000Oooo() {
	}

	/** Wraps the helper's writable database (the wrapper's calls run at once, so the scheduler goes unused). */
	public o00OOO0 o00OOO0(SupportSQLiteOpenHelper helper, Scheduler scheduler) {
		return new o00OOO0(helper.getWritableDatabase());
	}

	public static final class OOOO0O0 {
		public o000Oooo o00OOO0() {
			return new o000Oooo();
		}
	}
}
