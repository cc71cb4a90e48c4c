/*
 * Reads and writes rows of a SQLite database that ships as an app asset, turning cursor rows into
 * Record objects. Every query method calls getDatabase, which builds the database wrapper on first
 * use from an AssetDatabaseHelper and caches it in the database field. Each method hands its
 * cursor to readRecords and closes the cursor before returning. upsert first asks resolveKey for
 * an existing key, then either updates that row or inserts a new one. Query text and column names
 * come from StringDecoder and ByteStringDecryptor calls rather than literals.
 */
package app.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.codec.ByteStringDecryptor;
import app.codec.StringDecoder;
import app.db.entity.Record;
import app.db.open.AssetDatabaseHelper;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RecordDao {
	public Context context;
	/**
	 * Stays null until the first getDatabase call, which creates and keeps it for all later
	 * queries.
	 */
	public oOo00ooO.o0o00OO0.o00OOO0.o00OOO0 database;
	/**
	 * Left null when the constructor receives an empty or null dbName, and getDatabase passes it
	 * to AssetDatabaseHelper as it is.
	 */
	public String name;
	
	// 类加载时调用一次解码
	static {
		StringDecoder.decryptString(new byte[]{}, 57);
	}
	
	public RecordDao(Context context, String dbName) {
		this.context = context;
		if(!TextUtils.isEmpty(dbName)) {
			this.name = dbName;
		}
	}
	 
	public List<Record> findAll() {
		Cursor cursor = getDatabase().query(
				ByteStringDecryptor.decrypt(new byte[]{}, 225)
				);
		List<Record> list = readRecords(cursor);
		cursor.close();
		return list;
	}

	public List<Record> findByIds(String... ids) {
		// At most twelve ids are bound. With 20 ids, p is 12, and Arrays.copyOf passes only the
		// first 12, so the rest are ignored.
		int p = ids.length > 12 ? 12 : ids.length;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < p; i++) {
			sb.append(ByteStringDecryptor.decrypt(new byte[]{}, 216));
		}
		// substring(1, ...) drops the first character of the repeated text. Callers must pass at
		// least one id, because an empty builder makes substring(1, 0) throw.
		Cursor cursor = getDatabase().query(
				ByteStringDecryptor.decrypt(new byte[]{}, 196)
				+ sb.substring(1, sb.length())
				+ ByteStringDecryptor.decrypt(new byte[]{}, 44)
				, Arrays.copyOf(ids, p));
		List<Record> list = readRecords(cursor);
		cursor.close();
		return list;
	}
	
	public Record findByName(String name) {
		List<Record> list;
		Cursor cursor = getDatabase().query(
				StringDecoder.decryptString(new byte[]{}, 147), name);
		list = readRecords(cursor);
		cursor.close();
		
		if(list.size() <= 0) {// 未找到时替换末尾两个字符后再查一次
			StringBuilder sb = new StringBuilder(name);
			// name must have at least two characters, since replace starts at length - 2. For
			// example, "abcd" becomes "ab" followed by the decoded text.
			sb.replace(name.length() - 2, name.length(), ByteStringDecryptor.decrypt(new byte[]{}, 77));
			String name2 = sb.toString();
			
			cursor = getDatabase().query(
					StringDecoder.decryptString(new byte[]{}, 190), name2);
			list = readRecords(cursor);
			cursor.close();
		}
		
		// A record is returned only for exactly one match, so both zero and several matches give
		// null.
		if (list.size() == 1) {
			return list.get(0);
		}
		return null;
	}
	
	public List<Record> findByParent(int parent) {
		Cursor cursor = getDatabase().query(
				StringDecoder.decryptString(new byte[]{}, 81), "" + parent);
		List<Record> list = readRecords(cursor);
		cursor.close();
		return list;
	}
	
	public List<Record> findByPrefix(String keyName) {
		String likes = keyName + StringDecoder.decryptString(new byte[]{}, 173);
		// The same extended value is bound to both placeholders of the query.
		Cursor cursor = getDatabase().query(StringDecoder.decryptString(new byte[]{}, 89), likes, likes);
		List<Record> list = readRecords(cursor);
		cursor.close();
		return list;
	}
	
	public List<Record> findByType(int type) {
		Cursor cursor = getDatabase().query(StringDecoder.decryptString(new byte[]{}, 254), "" + type);
		List<Record> list = readRecords(cursor);
		cursor.close();
		return list;
	}
	
	public List<String> getAllNames() {
		Cursor cursor = getDatabase().query(StringDecoder.decryptString(new byte[]{}, 87));
		// Capacity is the row count plus one, because a fixed decoded entry is added ahead of the
		// column values.
		List<String> list = new ArrayList<>(cursor.getCount() + 1);
		list.add(StringDecoder.decryptString(new byte[]{}, 98));
		while(cursor.moveToNext()) {
			list.add(cursor.getString(cursor.getColumnIndex(ByteStringDecryptor.decrypt(new byte[]{}, 112))));
		}
		cursor.close();
		return list;
	}
	
	public void upsert(Record record) {
		// If no key can be found for the record, nothing is written.
		String key = resolveKey(record);
		if (key == null) {
			return;
		}
		
		boolean updated = false;
		ContentValues values = new ContentValues(2);
		// The value is the current time in milliseconds. The same ContentValues object is reused
		// for the insert, so a new row gets this time as well.
		values.put(ByteStringDecryptor.decrypt(new byte[]{}, 205), "" + System.currentTimeMillis());
		// updated is true only when at least one row matching the key changed.
		updated = getDatabase().update(ByteStringDecryptor.decrypt(new byte[]{}, 185), 
				SQLiteDatabase.CONFLICT_REPLACE, values, 
				StringDecoder.decryptString(new byte[]{}, 183), 
				key) > 0;
		
		if(!updated) { // 更新无结果则新增
			values.put(ByteStringDecryptor.decrypt(new byte[]{}, 114), key);
			getDatabase().insert(ByteStringDecryptor.decrypt(new byte[]{}, 43), 
					SQLiteDatabase.CONFLICT_REPLACE, values);
		}
	}
	

	public String resolveKey(Record record) {
		String key = null;
		// 主键
		if (!TextUtils.isEmpty(record.getKey())) {
			key = record.getKey();
			return key;
		}
		
		// 直接寻找
		Cursor cursor = getDatabase().query(
				StringDecoder.decryptString(new byte[]{}, 46)
				, record.getQueryArgs());
		if (cursor.moveToNext()) {
			key = cursor.getString(cursor.getColumnIndex(ByteStringDecryptor.decrypt(new byte[]{}, 205)));
			cursor.close();
			return key;
		}
		cursor.close();
		//还没有，再按其他条件查找
		if (!TextUtils.isEmpty(record.getAltKey())) {
			cursor = getDatabase()
					.query(StringDecoder.decryptString(new byte[]{}, 178)
						, record.getAltKey());
			if (cursor.moveToNext()) {
				key = cursor.getString(cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 110)));
				cursor.close();
				return key;
			}
			cursor.close();
		} else {
			cursor = getDatabase().query(
					ByteStringDecryptor.decrypt(new byte[]{}, 203)
					, record.getFallbackArgs());
			if (cursor.moveToNext()) {
				key = cursor.getString(cursor.getColumnIndex(ByteStringDecryptor.decrypt(new byte[]{}, 153)));
				cursor.close();
				return key;
			}
			cursor.close();
		}
		return null;
	}
	

	/**
	 * The cursor is read from its current position through moveToNext and is not closed here; each
	 * caller closes it. A freshly queried cursor therefore yields all of its rows in order.
	 */
	public final List<Record> readRecords(Cursor cursor) {
		List<Record> list = new ArrayList<>(cursor.getCount());
		while (cursor.moveToNext()) {
			String key = cursor.getString(cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 161)));
			String name = cursor.getString(cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 105)));
			String parent = cursor.getString(cursor.getColumnIndex(ByteStringDecryptor.decrypt(new byte[]{}, 83)));
			String title = cursor.getString(cursor.getColumnIndex(ByteStringDecryptor.decrypt(new byte[]{}, 125)));
			String path = cursor.getString(cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 51)));
			String uri = cursor.getString(cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 236)));
			String etm = cursor.getString(cursor.getColumnIndex(ByteStringDecryptor.decrypt(new byte[]{}, 166)));
			String extra = cursor.getString(cursor.getColumnIndex(ByteStringDecryptor.decrypt(new byte[]{}, 187)));
			
			Record record = new Record();
			// The key column value goes into the record's id.
			record.setId(key);
			record.setName(name);
			record.setParent(parent);
			record.setTitle(title);
			record.setPath(path);
			record.setExtra(extra);
			record.setUri(uri);
			
			// enabled is true only when the column equals the decoded constant. A null column
			// value gives false, because equals(null) returns false.
			record.setEnabled(StringDecoder.decryptString(new byte[]{}, 118).equals(etm));
			list.add(record);
		}
		return list;
	}
	

	public final oOo00ooO.o0o00OO0.o00OOO0.o00OOO0 getDatabase() {
		if(database != null) {
			return database;
		}
		
		// Version 2 is passed to the helper, whose create and upgrade callbacks are empty.
		AssetDatabaseHelper databaseHelper = new AssetDatabaseHelper(context, name, 2);
		
		// Combines the helper's SupportSQLiteOpenHelper with RxJava's io scheduler through the
		// oOo00ooO.o0o00OO0.o00OOO0.o000Oooo.OOOO0O0 builder.
		database = new oOo00ooO.o0o00OO0.o00OOO0.o000Oooo.OOOO0O0().o00OOO0()
				.o00OOO0(databaseHelper.getDatabase()
						, Schedulers.io());
		return database;
	}
}
