package app.db.open;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import o00OOooo.oOOOO0Oo.o00OOO0.OOOO0O0;
import o00OOooo.oOOOO0Oo.o00OOO0.o000Oooo;

public class AssetDatabaseHelper {
	public Context context;
	public String dbName;
	public int version;
	public OOOO0O0 database;
	public static String dbPath;
	
	public AssetDatabaseHelper(Context context, String assetName, final int version) {
		this.context = context.getApplicationContext();
		this.dbName = assetName;
		this.version = version;
		dbPath = this.context.getDatabasePath(dbName).getAbsolutePath();
		
		// 构建数据库 helper
		OOOO0O0.o000Oooo.o00OOO0 builder = OOOO0O0.o000Oooo.o00OOO0(context);
		builder.OOOO0O0(dbName);
		builder.o000Oooo(new OOOO0O0.o00OOO0(version) {
			@Override
			public void o00OOooo(o000Oooo db, int oldVersion, int newVersion) {
			}
			@Override
			public void oooOOoOo(o000Oooo db) {
			}
		});
		OOOO0O0.o000Oooo config = builder.o00OOO0();
		database = new o00OOooo.oOOOO0Oo.o00OOO0.o00OOooo.OOOO0O0().o00OOO0(config);
		
		// 数据库不存在时从 assets 拷贝
		try {
			ensureDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void ensureDatabase() throws IOException {
		// 判断是否存在， 存在直接返回
		if(databaseExists()) {
			return;
		}
		
		copyFromAssets();
	}
	
	public final void copyFromAssets() throws IOException {
		// 拷贝文件到数据库
		InputStream is = context.getAssets().open(getDbName());
		String dPath = dbPath;
		File dbFile = new File(dPath);
		if(!dbFile.getParentFile().exists()) { // 父目录不存在就创建
			dbFile.getParentFile().mkdirs();
		}
		OutputStream os = new FileOutputStream(dPath);
		
		int len;
		byte[] buffer = new byte[4096];
		while ((len = is.read(buffer)) > 0) {
			os.write(buffer, 0, len);
		}
		os.flush();
		os.close();
		is.close();
	}
	
	public final boolean databaseExists() {
		SQLiteDatabase db = null;
		try {
			db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(db != null) {
			db.close();
		}
		return db == null ? false : true;
	}
	
	public OOOO0O0 getDatabase() {
		return database;
	}
	
	public String getDbName() {
		return dbName;
	}
}
