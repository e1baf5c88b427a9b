/*
 * Builds the app database with DatabaseAdapter, seeds it by raw SQL, and checks the adapter's
 * counting, lookup and delete helpers. Absent tables, a repeated create, and a null category
 * argument are covered alongside normal rows.
 */
package com.galtalia.pspohtoart.adapter;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseAdapterTest {

    @Test
    public void countsAndDeletesFollowTheirRules() {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseAdapter adapter = new DatabaseAdapter(context);
        // The first create makes AppMaster, which the insert below needs.
        adapter.createDatabase();
        SQLiteDatabase db = context.openOrCreateDatabase(DatabaseAdapter.DATABASE_NAME, 0, null);
        db.execSQL("INSERT INTO AppMaster(AMID) VALUES (1), (2)");
        // Sticker and ABCs are not made by createDatabase: the queries name them.
        db.execSQL("CREATE TABLE Sticker(CategoryName Text)");
        // Five rows: two 'Love', one 'Fun', one SQL NULL and one holding the text 'null'.
        db.execSQL("INSERT INTO Sticker VALUES ('Love'), ('Love'), ('Fun'), (NULL), ('null')");
        db.execSQL("CREATE TABLE ABCs(ABCCategoryName Text)");
        db.execSQL("INSERT INTO ABCs VALUES ('Gold')");
        db.close();

        adapter.createDatabase();
        // A repeated createDatabase must not drop or recreate AppMaster's rows.
        assertEquals("a second create keeps the rows", 2, adapter.getNoOfRecord("AppMaster"));
        // A table that does not exist counts as 0 rather than throwing.
        assertEquals(0, adapter.getNoOfRecord("Missing"));
        assertEquals(0, adapter.getPIPMasterSize());
        assertEquals(2, adapter.getNoOfRecordByCategory("Sticker", "Love"));
        // A null category matches the one row holding the text 'null' and not the SQL NULL row.
        assertEquals("null matches only the text", 1, adapter.getNoOfRecordByCategory("Sticker", null));
        assertEquals(0, adapter.getNoOfRecordByCategory("Missing", "Love"));

        db = context.openOrCreateDatabase(DatabaseAdapter.DATABASE_NAME, 0, null);
        // 'Fun' is a Sticker category and 'Gold' an ABCs category, so each check finds one row,
        // while 'Fun' in ABCs finds none.
        assertEquals(1, adapter.CheckStickersRecord("Fun", db));
        db = context.openOrCreateDatabase(DatabaseAdapter.DATABASE_NAME, 0, null);
        assertEquals(1, adapter.CheckABCsRecord("Gold", db));
        db = context.openOrCreateDatabase(DatabaseAdapter.DATABASE_NAME, 0, null);
        assertEquals(0, adapter.CheckABCsRecord("Fun", db));

        adapter.DeleteAllRecordByCategory("Sticker", "Love");
        adapter.DeleteAllRecordByCategory("Sticker", null);
        // Five rows minus two 'Love' and one text 'null' leaves 2, 'Fun' and the SQL NULL row.
        assertEquals("the NULL row stays", 2, adapter.getNoOfRecord("Sticker"));
        // Deleting from a missing table must not throw.
        adapter.DeleteAllRecord("Missing");
        adapter.DeleteAllRecord("Sticker");
        assertEquals(0, adapter.getNoOfRecord("Sticker"));
        // Clearing Sticker leaves other tables untouched.
        assertEquals(2, adapter.getNoOfRecord("AppMaster"));
    }
}
