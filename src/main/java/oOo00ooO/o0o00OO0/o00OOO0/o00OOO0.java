package oOo00ooO.o0o00OO0.o00OOO0;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The SQL wrapper the record DAO queries through, with the argument lists as varargs; here it runs each
 * call on the helper's writable SupportSQLiteDatabase.
 */
public class o00OOO0 {
	private final SupportSQLiteDatabase database;

	public o00OOO0(SupportSQLiteDatabase database) {
		this.database = database;
	}

	public Cursor query(String sql, Object... args) {
		return database.query(sql, args);
	}

	public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object... whereArgs) {
		return database.update(table, conflictAlgorithm, values, whereClause, whereArgs);
	}

	public long insert(String table, int conflictAlgorithm, ContentValues values) {
		return database.insert(table, conflictAlgorithm, values);
	}
}
