/*
 * Starts MainActivity and checks what it does on its own. Startup records itself in
 * MainActivity.activity, creates the AppMaster and TodayTrandingMaster tables and starts
 * SettingService. The photo button opens a content picker, and its result forwards the picked Uri
 * to PhotoFrameActivity. More Apps opens SettingActivity plainly, while back opens it with the
 * "Exit Dialog" extra instead of finishing.
 */
package com.galtalia.pspohtoart.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.galtalia.pspohtoart.PosterPhotoFrame.activities.PhotoFrameActivity;
import com.galtalia.pspohtoart.R;
import com.galtalia.pspohtoart.adapter.DatabaseAdapter;
import com.galtalia.pspohtoart.exit.SettingActivity;
import com.galtalia.pspohtoart.exit.services.SettingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startMakesTheTablesLoadsPromotionsAndThePickedPhotoOpensTheEditor() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(activity, MainActivity.activity);
        // Opens the app's database file by the adapter's name so the schema can be inspected
        // directly.
        SQLiteDatabase db = activity.openOrCreateDatabase(DatabaseAdapter.DATABASE_NAME, 0, null);
        Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE name IN ('AppMaster', 'TodayTrandingMaster')", null);
        // sqlite_master lists every schema object, so a count of 2 means both tables exist.
        assertEquals(2, tables.getCount());
        tables.close();
        db.close();
        assertEquals(SettingService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());

        activity.findViewById(R.id.btnPhoto).performClick();
        // Robolectric records the picker intent instead of launching it, and receiveResult below
        // answers it as if a photo had been picked.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The file need not exist; only the Uri is handed on and compared.
        Uri photo = Uri.parse("file:///sdcard/photo.jpg");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoFrameActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(photo, editor.getData());
    }

    @Test
    public void moreAppsOpensThePromotionScreenAndBackItsExitPrompt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btnMoreApps).performClick();
        Intent promotion = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), promotion.getComponent().getClassName());
        // The absent extra is what separates the plain promotion screen from the exit prompt
        // opened by back.
        assertNull(promotion.getStringExtra("Exit Dialog"));

        activity.onBackPressed();
        Intent exit = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), exit.getComponent().getClassName());
        assertEquals("Exit", exit.getStringExtra("Exit Dialog"));
        // Back hands off to the exit prompt and does not finish the activity.
        assertFalse(activity.isFinishing());
    }
}
