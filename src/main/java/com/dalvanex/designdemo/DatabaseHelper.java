/*
 * Keeps lock records in one SQLite table of id, a_name, p_name and status; a package counts as
 * locked while any row has its p_name. addApp inserts only when no such row exists, removeApp
 * deletes every matching row, and loadApps reads all rows back sorted by a_name. Each method opens
 * the database itself through getWritableDatabase, so the calls need no set order.
 */
package com.dalvanex.designdemo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "sample_applock1";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_NAME = "applock_scr1";

	private static final String APP_ID = "id";
	private static final String APP_NAME = "a_name";
	private static final String PACKAGE_NAME = "p_name";
	private static final String STATUS = "status";

	/**
	 * Static, so shared by every helper instance; each isAppLocked call overwrites it with the
	 * package it looked up.
	 */
	public static String lastPackage = "";

	public DatabaseHelper(Context context){
		super(context,DATABASE_NAME,null,DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String CREATE_TABLE = "CREATE TABLE "+TABLE_NAME+"("+APP_ID+" INTEGER PRIMARY KEY ,"+APP_NAME+" TEXT,"+PACKAGE_NAME+" TEXT,"+STATUS
				+" INTEGER )";
		db.execSQL(CREATE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Runs only when DATABASE_VERSION is raised, and discards every stored lock.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
	}

	/**retrieve application info from database**/

	public ArrayList loadApps() {

		ArrayList applist = new ArrayList();

		SQLiteDatabase db = this.getWritableDatabase();

		// SQLite's default BINARY collation compares bytes, so "Zoo" sorts before "apple".
		String selectQuery = "SELECT  * FROM " + TABLE_NAME+" ORDER BY "+APP_NAME;

		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				com.telterio.lockedapps.AppInfo appObject = new com.telterio.lockedapps.AppInfo(null,null,null,false);

				// Indexes 1 and 2 are a_name and p_name because SELECT * returns columns in
				// creation order, with id at 0.
				appObject.setName(cursor.getString(1));
				appObject.setPackageName(cursor.getString(2));
				// Being in this table is what isAppLocked treats as locked, so every loaded entry
				// is marked locked.
				appObject.setLocked(true);

				applist.add(appObject);

			} while (cursor.moveToNext());
		}

		cursor.close();
		db.close();

		return applist;
	}


	public void removeApp(String packagename){
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_NAME, PACKAGE_NAME + " = ?", new String[]{String.valueOf(packagename)});
		Log.i("Deleted", "Uninstalled App deleted from DataBase - " + packagename);
		db.close();
	}

	public void addApp(String name,String packagename, int status){
		// The check keeps one row per package through this path; the id comes from SQLite, since
		// an INTEGER PRIMARY KEY column aliases the rowid.
		if(!isAppLocked(packagename)){
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put(APP_NAME, name);
			values.put(PACKAGE_NAME, packagename);
			values.put(STATUS, status);
			db.insert(TABLE_NAME, null, values);
		}
	}

	public boolean isAppLocked(String packagename){
		boolean flag = false;
		lastPackage = packagename;
		SQLiteDatabase db = this.getWritableDatabase();
		// The package is bound as a query argument rather than spliced into the SQL;
		// String.valueOf turns a null package into the text "null".
		Cursor c=db.rawQuery("select p_name from "+TABLE_NAME+" where p_name = ?", new String[]{String.valueOf(packagename)});
		// The database is closed only when no row matched.
		if(c.moveToFirst()){
			flag=true;
		}
		else{
			db.close();
		}
		c.close();
		return flag;

	}


}
