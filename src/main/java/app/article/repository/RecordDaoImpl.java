/*
 * Runs the article repository's read queries through Room and turns each result into either one
 * ArticleInfo or a list of strings. Every method follows the same order: acquire a pooled
 * RoomSQLiteQuery sized for its arguments, bind them by 1-based index (a null String becomes SQL
 * NULL), check the transaction state, run the query, map the rows, then close the cursor and
 * release the statement in a finally block. The single-row methods resolve seven named columns and
 * build an ArticleInfo from the first row, or return null when there is none. The list methods
 * read column 0 of every row. The only shared state is the database field.
 */
package app.article.repository;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.article.model.ArticleInfo;
import app.codec.ByteStringDecryptor;
import app.codec.StringDecoder;

// Runs the repository's queries through Room with bound arguments and maps the rows.
public final class RecordDaoImpl implements ArticleRepository {
  /**
   * The database every query runs against; each method reads it and none replaces it.
   */
  public final RoomDatabase database;

  /**
   * Reports no type converters, since every column here is read directly as a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The instance holds the database passed in, and every query runs against it.
   */
  public RecordDaoImpl(RoomDatabase database) {
    this.database = database;
  }

  /**
   * Looks up a single ArticleInfo by two string arguments; the SQL text and the column names come
   * from ByteStringDecryptor and StringDecoder at call time.
   */
  @Override
  public ArticleInfo fetchArticle(String firstArg, String secondArg) {
    StringDecoder.decode(new byte[]{}, 251);
    // The 2 is the number of arguments bound below, at indexes 1 and 2; the statement comes from
    // Room's shared pool and must be released when the method finishes.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(ByteStringDecryptor.decrypt(new byte[]{}, 99), 2);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL instead of being passed to bindString, so
    // fetchArticle(null, "x") still runs, with NULL in the first slot.
    if (firstArg == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, firstArg);
    }
    _argIndex = 2;
    if (secondArg == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, secondArg);
    }
    // Room throws here if the current thread is inside a suspending transaction, before any cursor
    // is opened.
    this.database.assertNotSuspendingTransaction();
    // The false argument means the cursor is not copied, and null means no cancellation signal, so
    // the query can't be cancelled from outside.
    final Cursor cursor = DBUtil.query(database, statement, false, null);
    try {
      // All seven column indexes are resolved before the first row is read, so a result set that
      // lacks one of these names throws even when it has no rows.
      final int columnIndex1 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 0));
      final int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringDecryptor.decrypt(new byte[]{}, 85));
      final int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringDecryptor.decrypt(new byte[]{}, 36));
      final int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringDecryptor.decrypt(new byte[]{}, 191));
      final int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 159));
      final int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 22));
      final int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringDecryptor.decrypt(new byte[]{}, 247));
      final ArticleInfo _result;
      // Only the first row is used; any further rows the query returns are ignored.
      if (cursor.moveToFirst()) {
        final long value1;
        // The first column is read with getLong and has no null check, unlike the six string
        // columns below, which keep SQL NULL as Java null.
        value1 = cursor.getLong(columnIndex1);
        final String value2;
        if (cursor.isNull(columnIndex2)) {
          value2 = null;
        } else {
          value2 = cursor.getString(columnIndex2);
        }
        final String value3;
        if (cursor.isNull(columnIndex3)) {
          value3 = null;
        } else {
          value3 = cursor.getString(columnIndex3);
        }
        final String value4;
        if (cursor.isNull(columnIndex4)) {
          value4 = null;
        } else {
          value4 = cursor.getString(columnIndex4);
        }
        final String value5;
        if (cursor.isNull(columnIndex5)) {
          value5 = null;
        } else {
          value5 = cursor.getString(columnIndex5);
        }
        final String value6;
        if (cursor.isNull(columnIndex6)) {
          value6 = null;
        } else {
          value6 = cursor.getString(columnIndex6);
        }
        final String value7;
        if (cursor.isNull(columnIndex7)) {
          value7 = null;
        } else {
          value7 = cursor.getString(columnIndex7);
        }
        // Arguments are passed in column order: the long, then the six strings, as read above.
        _result = new ArticleInfo(value1,value2,value3,value4,value5,value6,value7);
      } else {
        // An empty result gives null instead of an exception, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both steps run even
      // when column lookup or reading throws.
      cursor.close();
      statement.release();
    }
  }

  /**
   * Returns the first column of every row for one string argument and one int argument, in the
   * order the cursor yields them.
   */
  @Override
  public List<String> listTitles(String firstArg, int secondArg) {
    StringDecoder.decode(new byte[]{}, 221);
    // Two arguments: a string at index 1 and a number at index 2.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(ByteStringDecryptor.decrypt(new byte[]{}, 138), 2);
    int _argIndex = 1;
    if (firstArg == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, firstArg);
    }
    _argIndex = 2;
    // The int widens to a long for binding; for example, 20 is bound as 20L. It is never null, so
    // no bindNull branch is needed.
    statement.bindLong(_argIndex, secondArg);
    this.database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, statement, false, null);
    try {
      // getCount only sets the starting capacity; with three rows the list starts at capacity 3
      // and ends with three entries.
      final List<String> _result = new ArrayList<String>(cursor.getCount());
      // moveToNext starts before the first row, so every row is visited once, and no rows leaves
      // the list empty rather than null.
      while(cursor.moveToNext()) {
        final String _item;
        // Values are read by position 0, not by name, so the query's first selected column decides
        // what each entry holds.
        if (cursor.isNull(0)) {
          _item = null;
        } else {
          _item = cursor.getString(0);
        }
        _result.add(_item);
      }
      // The list may contain null entries, one for each row whose first column is NULL.
      return _result;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  /**
   * Same flow and null handling as fetchArticle, with its own SQL text and seven column names.
   */
  @Override
  public ArticleInfo fetchDetail(String firstArg, String secondArg) {
    StringDecoder.decode(new byte[]{}, 56);
    // The query text here comes from StringDecoder instead of ByteStringDecryptor; it still takes
    // exactly two bound arguments.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 54), 2);
    int _argIndex = 1;
    if (firstArg == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, firstArg);
    }
    _argIndex = 2;
    if (secondArg == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, secondArg);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, statement, false, null);
    try {
      // As in fetchArticle, a missing column throws IllegalArgumentException from
      // getColumnIndexOrThrow before any row is read.
      final int columnIndex1 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 70));
      final int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringDecryptor.decrypt(new byte[]{}, 236));
      final int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 79));
      final int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringDecryptor.decrypt(new byte[]{}, 235));
      final int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 55));
      final int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringDecryptor.decrypt(new byte[]{}, 174));
      final int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringDecryptor.decrypt(new byte[]{}, 99));
      final ArticleInfo _result;
      // One row at most becomes the result; an empty cursor leads to the null branch below.
      if (cursor.moveToFirst()) {
        final long value1;
        value1 = cursor.getLong(columnIndex1);
        final String value2;
        if (cursor.isNull(columnIndex2)) {
          value2 = null;
        } else {
          value2 = cursor.getString(columnIndex2);
        }
        final String value3;
        if (cursor.isNull(columnIndex3)) {
          value3 = null;
        } else {
          value3 = cursor.getString(columnIndex3);
        }
        final String value4;
        if (cursor.isNull(columnIndex4)) {
          value4 = null;
        } else {
          value4 = cursor.getString(columnIndex4);
        }
        final String value5;
        if (cursor.isNull(columnIndex5)) {
          value5 = null;
        } else {
          value5 = cursor.getString(columnIndex5);
        }
        final String value6;
        if (cursor.isNull(columnIndex6)) {
          value6 = null;
        } else {
          value6 = cursor.getString(columnIndex6);
        }
        final String value7;
        if (cursor.isNull(columnIndex7)) {
          value7 = null;
        } else {
          value7 = cursor.getString(columnIndex7);
        }
        // The constructor order must match the order the columns are read in, because all six
        // string values share one type and a swap would compile.
        _result = new ArticleInfo(value1,value2,value3,value4,value5,value6,value7);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  /**
   * Takes no arguments and returns an ArticleInfo built from the first row of its query, or null.
   */
  @Override
  public ArticleInfo loadLatest() {
    StringDecoder.decode(new byte[]{}, 39);
    // An argument count of 0 means nothing is bound; the statement still has to be released in the
    // finally block.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 182), 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, statement, false, null);
    try {
      // Column names are resolved by name, so their position in the query text does not matter,
      // only that each one is present.
      final int columnIndex1 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 53));
      final int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 220));
      final int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 197));
      final int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 6));
      final int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 148));
      final int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 34));
      final int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringDecryptor.decrypt(new byte[]{}, 81));
      final ArticleInfo _result;
      // When the query yields several rows, only the first becomes the result, so any ordering
      // comes from the SQL text itself.
      if (cursor.moveToFirst()) {
        final long value1;
        value1 = cursor.getLong(columnIndex1);
        final String value2;
        if (cursor.isNull(columnIndex2)) {
          value2 = null;
        } else {
          value2 = cursor.getString(columnIndex2);
        }
        final String value3;
        if (cursor.isNull(columnIndex3)) {
          value3 = null;
        } else {
          value3 = cursor.getString(columnIndex3);
        }
        final String value4;
        if (cursor.isNull(columnIndex4)) {
          value4 = null;
        } else {
          value4 = cursor.getString(columnIndex4);
        }
        final String value5;
        if (cursor.isNull(columnIndex5)) {
          value5 = null;
        } else {
          value5 = cursor.getString(columnIndex5);
        }
        final String value6;
        if (cursor.isNull(columnIndex6)) {
          value6 = null;
        } else {
          value6 = cursor.getString(columnIndex6);
        }
        final String value7;
        if (cursor.isNull(columnIndex7)) {
          value7 = null;
        } else {
          value7 = cursor.getString(columnIndex7);
        }
        _result = new ArticleInfo(value1,value2,value3,value4,value5,value6,value7);
      } else {
        // With no row, null is returned while the finally block still closes the cursor and
        // releases the statement.
        _result = null;
      }
      return _result;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  /**
   * Same flow as listTitles: one nullable string argument and one int argument, with one String
   * per row taken from column 0.
   */
  @Override
  public List<String> listComments(String firstArg, int secondArg) {
    ByteStringDecryptor.decrypt(new byte[]{}, 214);
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 57), 2);
    int _argIndex = 1;
    if (firstArg == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, firstArg);
    }
    _argIndex = 2;
    // The second argument is bound as a long at index 2.
    statement.bindLong(_argIndex, secondArg);
    this.database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, statement, false, null);
    try {
      // The capacity hint comes from getCount; the final size equals the number of rows visited.
      final List<String> _result = new ArrayList<String>(cursor.getCount());
      while(cursor.moveToNext()) {
        final String _item;
        if (cursor.isNull(0)) {
          _item = null;
        } else {
          _item = cursor.getString(0);
        }
        // Each row adds one entry, so duplicate values in the data appear as duplicate entries.
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  /**
   * Same single-row flow as fetchArticle; both string arguments may be null and are then bound as
   * SQL NULL.
   */
  @Override
  public ArticleInfo fetchCover(String firstArg, String secondArg) {
    ByteStringDecryptor.decrypt(new byte[]{}, 124);
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(ByteStringDecryptor.decrypt(new byte[]{}, 48), 2);
    int _argIndex = 1;
    if (firstArg == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, firstArg);
    }
    _argIndex = 2;
    if (secondArg == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, secondArg);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, statement, false, null);
    try {
      // The first resolved column is the one read with getLong below; the other six are read as
      // nullable strings.
      final int columnIndex1 = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringDecryptor.decrypt(new byte[]{}, 237));
      final int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 141));
      final int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringDecryptor.decrypt(new byte[]{}, 36));
      final int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 4));
      final int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 180));
      final int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringDecryptor.decrypt(new byte[]{}, 120));
      final int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringDecryptor.decrypt(new byte[]{}, 211));
      final ArticleInfo _result;
      // Rows after the first are never read before the cursor is closed.
      if (cursor.moveToFirst()) {
        final long value1;
        value1 = cursor.getLong(columnIndex1);
        final String value2;
        if (cursor.isNull(columnIndex2)) {
          value2 = null;
        } else {
          value2 = cursor.getString(columnIndex2);
        }
        final String value3;
        if (cursor.isNull(columnIndex3)) {
          value3 = null;
        } else {
          value3 = cursor.getString(columnIndex3);
        }
        final String value4;
        if (cursor.isNull(columnIndex4)) {
          value4 = null;
        } else {
          value4 = cursor.getString(columnIndex4);
        }
        final String value5;
        if (cursor.isNull(columnIndex5)) {
          value5 = null;
        } else {
          value5 = cursor.getString(columnIndex5);
        }
        final String value6;
        if (cursor.isNull(columnIndex6)) {
          value6 = null;
        } else {
          value6 = cursor.getString(columnIndex6);
        }
        final String value7;
        if (cursor.isNull(columnIndex7)) {
          value7 = null;
        } else {
          value7 = cursor.getString(columnIndex7);
        }
        // A row's values become one ArticleInfo; nothing is cached, so each call builds a new
        // object.
        _result = new ArticleInfo(value1,value2,value3,value4,value5,value6,value7);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing runs on every exit, including the early null result and any exception during
      // mapping.
      cursor.close();
      statement.release();
    }
  }

  /**
   * Same list flow as listTitles and listComments, with its own query text; the result is never
   * null, but its entries may be.
   */
  @Override
  public List<String> listChapters(String firstArg, int secondArg) {
    ByteStringDecryptor.decrypt(new byte[]{}, 190);
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(ByteStringDecryptor.decrypt(new byte[]{}, 218), 2);
    int _argIndex = 1;
    if (firstArg == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, firstArg);
    }
    _argIndex = 2;
    // The int argument is bound at index 2 after the string at index 1, matching the count of 2
    // passed to acquire.
    statement.bindLong(_argIndex, secondArg);
    this.database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, statement, false, null);
    try {
      // An empty result gives an empty list of capacity 0.
      final List<String> _result = new ArrayList<String>(cursor.getCount());
      while(cursor.moveToNext()) {
        final String _item;
        if (cursor.isNull(0)) {
          _item = null;
        } else {
          _item = cursor.getString(0);
        }
        _result.add(_item);
      }
      // The list is returned only after every row has been read, and the finally block closes the
      // cursor afterwards.
      return _result;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  /**
   * Same list flow again: a nullable string at index 1, an int at index 2, and one String or null
   * per row from column 0.
   */
  @Override
  public List<String> listTags(String firstArg, int secondArg) {
    StringDecoder.decode(new byte[]{}, 132);
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(ByteStringDecryptor.decrypt(new byte[]{}, 244), 2);
    int _argIndex = 1;
    if (firstArg == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, firstArg);
    }
    _argIndex = 2;
    // Negative or zero values are bound unchanged; the SQL text decides how they are used.
    statement.bindLong(_argIndex, secondArg);
    this.database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, statement, false, null);
    try {
      // The returned ArrayList is newly built on each call, so callers can change it without
      // affecting later calls.
      final List<String> _result = new ArrayList<String>(cursor.getCount());
      while(cursor.moveToNext()) {
        final String _item;
        if (cursor.isNull(0)) {
          _item = null;
        } else {
          _item = cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  /**
   * Same single-row flow as fetchArticle: two nullable string arguments, seven named columns, and
   * null when no row matches.
   */
  @Override
  public ArticleInfo fetchSummary(String firstArg, String secondArg) {
    StringDecoder.decode(new byte[]{}, 115);
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(ByteStringDecryptor.decrypt(new byte[]{}, 64), 2);
    int _argIndex = 1;
    if (firstArg == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, firstArg);
    }
    _argIndex = 2;
    if (secondArg == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, secondArg);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, statement, false, null);
    try {
      // A name that is absent from the result set makes getColumnIndexOrThrow throw, even though
      // the cursor is still closed in the finally block.
      final int columnIndex1 = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringDecryptor.decrypt(new byte[]{}, 239));
      final int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 179));
      final int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 94));
      final int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringDecryptor.decrypt(new byte[]{}, 7));
      final int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 62));
      final int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 247));
      final int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, ByteStringDecryptor.decrypt(new byte[]{}, 4));
      final ArticleInfo _result;
      // moveToFirst returns false on an empty cursor, which selects the null result below.
      if (cursor.moveToFirst()) {
        final long value1;
        value1 = cursor.getLong(columnIndex1);
        final String value2;
        if (cursor.isNull(columnIndex2)) {
          value2 = null;
        } else {
          value2 = cursor.getString(columnIndex2);
        }
        final String value3;
        if (cursor.isNull(columnIndex3)) {
          value3 = null;
        } else {
          value3 = cursor.getString(columnIndex3);
        }
        final String value4;
        if (cursor.isNull(columnIndex4)) {
          value4 = null;
        } else {
          value4 = cursor.getString(columnIndex4);
        }
        final String value5;
        if (cursor.isNull(columnIndex5)) {
          value5 = null;
        } else {
          value5 = cursor.getString(columnIndex5);
        }
        final String value6;
        if (cursor.isNull(columnIndex6)) {
          value6 = null;
        } else {
          value6 = cursor.getString(columnIndex6);
        }
        final String value7;
        if (cursor.isNull(columnIndex7)) {
          value7 = null;
        } else {
          value7 = cursor.getString(columnIndex7);
        }
        // The long and six nullable strings go to the constructor in the same order as
        // fetchArticle's mapping.
        _result = new ArticleInfo(value1,value2,value3,value4,value5,value6,value7);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // As in the other methods, the cursor closes first and the pooled statement is then released
      // for reuse.
      cursor.close();
      statement.release();
    }
  }
}
