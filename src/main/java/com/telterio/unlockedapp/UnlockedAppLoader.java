/*
 * Keeps one SQLite table of apps, each row holding a name, a package and an integer status, and
 * answers the queries of the unlocked-apps screen and the main screen. unlockApp inserts a row
 * with status 1 and updateStatus changes a row's status in place. getAllUnlockedApps returns only
 * rows still at status 1, so a row moved to status 2 drops out of the unlocked list but stays
 * stored. getAllApps and loadAppsByName fill AppInfo objects from the com.dalvanex.designdemo
 * package instead, and can append them straight into MainActivity.installedApps.
 */
package com.telterio.unlockedapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dalvanex.designdemo.MainActivity;

import java.util.ArrayList;

public class UnlockedAppLoader extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Unlockappdbname";
    private static final String TABLE_NAME = "unlockappdatabase";
    private static final String PACKAGE_NAME = "p_name";
    private static final String APP_NAME = "a_name";
    private static final String APP_ID = "id";
    private static final String STATUS = "status";

    public UnlockedAppLoader(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Reads columns by index, following the column order in onCreate: index 1 is a_name, 2 is
     * p_name and 3 is status. Rows named "ds" or "zzz", ignoring case, are skipped. Status is
     * compared with the text '1', which SQLite matches against the integer column.
     */
    public ArrayList getAllUnlockedApps() {
        ArrayList<AppInfo> allApps = new ArrayList();

        SQLiteDatabase db = getWritableDatabase();

        final String SELECT_QUERY = "select * FROM " + TABLE_NAME + " where status = '1'";

        Cursor cursor = db.rawQuery(SELECT_QUERY, null);

        if (cursor.moveToFirst()) {
            do {

                AppInfo app = new AppInfo(null, null, null, 0);
                if(!cursor.getString(1).equalsIgnoreCase("ds") && !cursor.getString(1).equalsIgnoreCase("zzz")) {
                    app.setAppName(cursor.getString(1));
                    app.setPackageName(cursor.getString(2));
                    app.setStatus(cursor.getInt(3));
                    allApps.add(app);
                }
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return allApps;

    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_FICT_TABLE = "CREATE TABLE " + TABLE_NAME + "(" + APP_ID + " INTEGER PRIMARY KEY ," + APP_NAME + " TEXT," + PACKAGE_NAME + " TEXT," + STATUS + " INTEGER " + ")";
        db.execSQL(CREATE_FICT_TABLE);
    }

    /**
     * Any version change deletes every stored row and recreates an empty table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * Returns every row except the names listed below, sorted by name in SQL, and stores the
     * status column through setSortOrder. With appendToInstalled set to true, each match is
     * appended to MainActivity.installedApps and that shared list is returned, along with anything
     * it already held. With appendToInstalled set to false, a new list is returned and
     * installedApps is left as it was.
     */
    public ArrayList getAllApps(boolean appendToInstalled) {
        ArrayList<com.dalvanex.designdemo.AppInfo> allApps = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();

        final String SELECT_QUERY = "SELECT  * FROM " + TABLE_NAME + " ORDER BY " + APP_NAME + " ASC";
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);

        if (cursor.moveToFirst()) {
            do {
                com.dalvanex.designdemo.AppInfo app = new com.dalvanex.designdemo.AppInfo(null, null, null, 0);
                if (!cursor.getString(1).equalsIgnoreCase("Play Store") && !cursor.getString(1).equalsIgnoreCase("Settings") && !cursor.getString(1).equalsIgnoreCase("Package installer") && !cursor.getString(1).equalsIgnoreCase("ds") && !cursor.getString(1).equalsIgnoreCase("zzz") ) {

                    app.setName(cursor.getString(1));
                    app.setPackageName(cursor.getString(2));
                    app.setSortOrder(cursor.getInt(3));
                    if (appendToInstalled) {
                        MainActivity.installedApps.add(app);
                        allApps = MainActivity.installedApps;
                    } else {
                        allApps.add(app);
                    }
                }
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return allApps;
    }

    /**
     * Inserts a row with status 1 only when no row for this package exists yet. A repeated call,
     * or a call for a package already at status 2, therefore changes nothing. The two package
     * names below are never inserted.
     */
    public void unlockApp(AppInfo app) {
        if (!isAppStored(app.getPackageName()) && !app.getPackageName().equalsIgnoreCase("com.google.android.googlequicksearchbox") && !app.getPackageName().equalsIgnoreCase("supers.applock2.patternlock.applock")) {
            System.out.println("unlockAppData" + app.getAppName());
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put(APP_NAME, app.getAppName());
            values.put(PACKAGE_NAME, app.getPackageName());
            values.put(STATUS, 1);

            db.insert(TABLE_NAME, null, values);
        }
    }


    /**
     * Deletes every row with this package, whatever its status.
     */
    public void removeApp(String pkg) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, PACKAGE_NAME + " = ?", new String[]{String.valueOf(pkg)});
        Log.i("Deleted", "Uninstalled App deleted from DataBase - " + pkg);
        db.close();
    }

    /**
     * Matches rows by package only and overwrites both name and status. Any status other than 1
     * hides the app from getAllUnlockedApps.
     */
    public void updateStatus(String appName, String packageName, int status) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(APP_NAME, appName);
        values.put(PACKAGE_NAME, packageName);
        values.put(STATUS, status);
        db.update(TABLE_NAME, values, PACKAGE_NAME + " = ?", new String[]{String.valueOf(packageName)});

    }


    /**
     * Returns true as soon as any row has this package, whatever its status.
     */
    public boolean isAppStored(String packageName) {
        boolean isStored = false;
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "select " + PACKAGE_NAME + " from " + TABLE_NAME
                + " where " + PACKAGE_NAME + " = ?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(packageName)});

        if (cursor.moveToFirst()) {
            isStored = true;
        }
        cursor.close();
        db.close();
        return isStored;
    }

    /**
     * Appends every exact name match to MainActivity.installedApps and returns nothing.
     */
    public void loadAppsByName(String appName) {
        ArrayList<AppInfo> allApps = new ArrayList();

        SQLiteDatabase db = this.getWritableDatabase();

        final String SELECT_QUERY = "select * FROM " + TABLE_NAME + " where " + APP_NAME + " = ?";

        Cursor cursor = db.rawQuery(SELECT_QUERY, new String[]{String.valueOf(appName)});

        if (cursor.moveToFirst()) {
            do {
                com.dalvanex.designdemo.AppInfo app = new com.dalvanex.designdemo.AppInfo(null, appName, appName, 0);

                app.setName(cursor.getString(1));
                app.setPackageName(cursor.getString(2));
                app.setSortOrder(cursor.getInt(3));

                MainActivity.installedApps.add(app);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
    }
}
