package com.galtalia.pspohtoart.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Every method opens the database file by name, runs its statement and closes the file again, so
 * no connection stays open between calls. The handle is a static field shared by all instances.
 */
public class DatabaseAdapter {

    public static String DATABASE_NAME = "waterEffect.db";
    static SQLiteDatabase myDatabase;
    public String TAG = "DatabaseAdapter";
    /**
     * This is static, so the context passed to the newest instance is the one every instance uses.
     */
    private static Context context;
    private static final String CREATE_AppMaster = "CREATE TABLE IF NOT EXISTS AppMaster(AMID INTEGER, DAID INTEGER ,PackageName Text, AppName Text, IconPath Text, FullScreenPath Text, Category Text, Status Text);";
    private static final String CREATE_TodayTrandingMaster = "CREATE TABLE IF NOT EXISTS TodayTrandingMaster(TTID INTEGER, AMID INTEGER);";


    public DatabaseAdapter(Context context) {
        DatabaseAdapter.context = context;
    }

   /**
    * Both tables use IF NOT EXISTS, so calling this again leaves existing tables and rows as they
    * are. Errors are printed and not rethrown, and the finally block closes the handle in either
    * case.
    */
   public void createDatabase() {
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            Log.e(TAG, "Step 1");
            myDatabase.execSQL(CREATE_AppMaster);
            myDatabase.execSQL(CREATE_TodayTrandingMaster);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            myDatabase.close();
        }
    }


    public int getPIPMasterSize() {
        int Size = 0;
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            // PhotoFrames is not among the tables createDatabase makes. If it does not exist, the
            // query throws and the method returns 0.
            String selectQuery = "SELECT * FROM PhotoFrames";
            Cursor cur = myDatabase.rawQuery(selectQuery, null);
            // getCount walks the whole result set, so the cost grows with the number of rows.
            Size = cur.getCount();
            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        return Size;
    }

    /**
     * This Methode Use for Get No Of Record Which Present In Table
     *
     * @param TableName
     */
    public int getNoOfRecord(String TableName) {
        // The table name is pasted into the SQL text, so it must be a bare table name. Any failure
        // returns 0.
        int totalRecord = 0;
        String selectQuery = "SELECT * FROM " + TableName;
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            Cursor cur = myDatabase.rawQuery(selectQuery, null);
            totalRecord = cur.getCount();
            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        return totalRecord;
    }

    /**
     * This Methode Use for Get No Of Record Which Present In Sticker Table
     *
     * @param CategoryName
     */
    public int CheckStickersRecord(String CategoryName, SQLiteDatabase db) {
        // The count runs through the handle the caller passes in. When this returns, the shared
        // static handle has been closed as well.
        int totalRecord = 0;
        String selectQuery = "SELECT * FROM Sticker WHERE CategoryName =?";
        try {
            Cursor cur = db.rawQuery(selectQuery, new String[]{String.valueOf(CategoryName)});
            totalRecord = cur.getCount();
            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // closes the shared database, not the one passed in
            myDatabase.close();
        }
        return totalRecord;
    }

    /**
     * This Methode Use for Get No Of Record Which Present In ABCs Table
     *
     * @param CategoryName
     */
    public int CheckABCsRecord(String CategoryName, SQLiteDatabase db) {
        int totalRecord = 0;
        String selectQuery = "SELECT * FROM ABCs WHERE ABCCategoryName =?";
        try {
            Cursor cur = db.rawQuery(selectQuery, new String[]{String.valueOf(CategoryName)});
            totalRecord = cur.getCount();
            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // closes the shared database, not the one passed in
            myDatabase.close();
        }
        return totalRecord;
    }


    /**
     * This Methode Use for Get No Of Record Of One Category Which Present In Table
     *
     * @param TableName
     */
    public int getNoOfRecordByCategory(String TableName, String CategoryName) {
        // The table name is quoted and pasted into the SQL, and only the category is bound. A null
        // category becomes the text "null" through String.valueOf, so it matches only that text
        // and never NULL rows.
        int totalRecord = 0;
        String selectQuery = "SELECT * FROM '" + TableName + "' WHERE CategoryName=?";
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            Cursor cur = myDatabase.rawQuery(selectQuery, new String[]{String.valueOf(CategoryName)});
            totalRecord = cur.getCount();
            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        return totalRecord;
    }


    /**
     * This Methode Use for Delete All Record Of Table
     *
     * @param TableName
     */
    public void DeleteAllRecord(String TableName) {
        // This empties the table but keeps its definition. A failing name is printed and otherwise
        // ignored.
        String deleteQuery = "DELETE FROM " + TableName;
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            myDatabase.execSQL(deleteQuery);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
    }

    /**
     * This Methode Use for Delete All Record Of One Category In Table
     *
     * @param TableName
     */
    public void DeleteAllRecordByCategory(String TableName, String CategoryName) {
        // A null category is bound as the text "null", so rows whose CategoryName is NULL are not
        // deleted.
        String deleteQuery = "DELETE FROM '" + TableName + "' WHERE CategoryName=?";
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            myDatabase.execSQL(deleteQuery, new Object[]{String.valueOf(CategoryName)});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
    }
}
