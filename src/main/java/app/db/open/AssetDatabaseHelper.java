/*
 * Gives access to an app database whose starting contents are copied from an asset file of the
 * same name. The constructor stores the target path in the static dbPath and builds a
 * SupportSQLiteOpenHelper with the given version. It then calls ensureDatabase, which copies the
 * asset only when databaseExists cannot open the file read-only. Copy errors are printed and
 * swallowed, so construction still succeeds.
 */
package app.db.open;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class AssetDatabaseHelper {
	public Context context;
	public String dbName;
	public int version;
	public SupportSQLiteOpenHelper database;
	/**
	 * Static, so every instance shares it and each constructor overwrites it. copyFromAssets and
	 * databaseExists use the path from the most recently constructed helper.
	 */
	public static String dbPath;
	
	public AssetDatabaseHelper(Context context, String assetName, final int version) {
		this.context = context.getApplicationContext();
		this.dbName = assetName;
		this.version = version;
		dbPath = this.context.getDatabasePath(dbName).getAbsolutePath();
		
		// 构建数据库 helper
		SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
		builder.name(dbName);
		// Both callbacks are empty, so tables come only from the copied asset file and no
		// migration runs.
		builder.callback(new SupportSQLiteOpenHelper.Callback(version) {
			@Override
			public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
			}
			@Override
			public void onCreate(SupportSQLiteDatabase db) {
			}
		});
		SupportSQLiteOpenHelper.Configuration config = builder.build();
		database = new androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory().create(config);
		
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
		// Copies in 4096-byte chunks and stops once read returns 0 or -1.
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
		// True only when the read-only open succeeded. A missing or unopenable file counts as
		// absent and is overwritten by the copy.
		return db == null ? false : true;
	}
	
	public SupportSQLiteOpenHelper getDatabase() {
		return database;
	}
	
	public String getDbName() {
		return dbName;
	}
}
