/*
 * Drives PhotoFrameActivity under Robolectric on a generated photo file and checks its theme
 * strip, its back-button prompt and its Next step. startEditor writes a 120x120 PNG to the cache
 * directory and launches the activity with that file's Uri, idle advances the main looper so
 * posted and delayed work runs, and current reads whichever fragment sits in R.id.Container. The
 * tests read static state of PhotoFrameActivity (recycler_view, bmpBlend), so each test starts its
 * own editor and clears bmpBlend before it reads it.
 */
package com.galtalia.pspohtoart.PosterPhotoFrame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.galtalia.pspohtoart.PosterPhotoFrame.activities.PhotoFrameActivity;
import com.galtalia.pspohtoart.PosterPhotoFrame.fragments.MagicEffectFilterFragment;
import com.galtalia.pspohtoart.PosterPhotoFrame.fragments.MagicEffectMainFragment;
import com.galtalia.pspohtoart.R;
import com.galtalia.pspohtoart.Utils.AppPrefs;
import com.galtalia.pspohtoart.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PhotoFrameActivityTest {

    /**
     * Opens the editor on a photo file, grey with a black right half, as MainActivity does with the
     * picked Uri.
     */
    static PhotoFrameActivity startEditor() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The left half stays grey and the right half turns black, because a new Paint draws
        // opaque black; the Next test relies on this split to see that the picture keeps its left
        // and right sides.
        Bitmap photo = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        new Canvas(photo).drawRect(60, 0, 120, 120, new Paint());
        File file = new File(context.getCacheDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the exact grey and black values survive the round trip; the quality
        // argument is ignored for PNG.
        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Closing before the launch ensures the activity decodes a fully written file.
        out.close();
        Intent intent = new Intent(context, PhotoFrameActivity.class).setData(Uri.fromFile(file));
        // setup() carries the activity through create, start, resume and visible, so its views and
        // first fragment exist on return.
        return Robolectric.buildActivity(PhotoFrameActivity.class, intent).setup().get();
    }

    static void idle(long millis) {
        // The main looper runs only when told to, so tasks posted with a delay stay pending until
        // this advances its clock past them; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Fragment current(PhotoFrameActivity activity) {
        // Returns null when no fragment has been added to the container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.Container);
    }

    @Test
    public void themeStripListsEveryThemeAndATapFramesThePhoto() throws Exception {
        PhotoFrameActivity activity = startEditor();
        String[] themes = activity.getAssets().list("theme");
        // The strip must offer one item for each entry under assets/theme; a count of 3 files
        // means 3 items.
        assertEquals(themes.length, PhotoFrameActivity.recycler_view.getAdapter().getItemCount());
        // Child 1 is the second theme, the same one clicked below, and its thumbnail must already
        // be set.
        assertNotNull("thumbnail from assets/prev", ((ImageView) PhotoFrameActivity.recycler_view.getChildAt(1)).getDrawable());
        Fragment before = current(activity);
        // No theme is drawn until one is tapped.
        assertNull(((ImageView) activity.findViewById(R.id.imgTheme)).getDrawable());

        PhotoFrameActivity.recycler_view.getChildAt(1).performClick();
        // The tap records the chosen asset path, "theme/" plus the file name, in AppPrefs.
        assertEquals("theme/" + themes[1], new AppPrefs(activity).getPipName());
        // Gives any posted or delayed fragment switch up to 500 ms of looper time to run before
        // the checks.
        idle(500);
        assertNotSame(before, current(activity));
        assertTrue(current(activity) instanceof MagicEffectMainFragment);
        assertNotNull(((ImageView) activity.findViewById(R.id.imgTheme)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.imgPhoto)).getDrawable());
    }

    @Test
    public void backAsksAndYesReturnsToMainActivity() throws Exception {
        PhotoFrameActivity activity = startEditor();
        // The first back press only shows a SweetAlertDialog; the activity stays open until the
        // user answers.
        activity.onBackPressed();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel_button).performClick();
        // Cancel dismisses the prompt and leaves the editor running.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // Confirm finishes the editor and starts MainActivity in its place.
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nextHandsTheFramedPictureToTheFilterScreen() throws Exception {
        PhotoFrameActivity activity = startEditor();
        // Cleared so the checks below read the picture made by this click and not one left by
        // another test.
        PhotoFrameActivity.bmpBlend = null;
        activity.findViewById(R.id.imgNext).performClick();
        idle(0);
        assertTrue(current(activity) instanceof MagicEffectFilterFragment);
        Bitmap picture = PhotoFrameActivity.bmpBlend;
        // Offsets are taken from the picture's own size, so they hold if it is scaled: at width
        // 120, x=10 falls in the grey half and x=110 in the black half.
        assertEquals(Color.GRAY, picture.getPixel(10, picture.getHeight() / 2));
        assertEquals(Color.BLACK, picture.getPixel(picture.getWidth() - 10, picture.getHeight() / 2));
        // The theme strip is hidden once the filter screen is shown.
        assertEquals(View.GONE, PhotoFrameActivity.recycler_view.getVisibility());
    }
}
