/*
 * Drives the filter screen under Robolectric. Each test starts the editor, presses Next, and then
 * clicks buttons and list items, checking Counter, which panel shows, and the bitmap in
 * imgPicture. The helpers open and back assert the state that every panel change must leave. shown
 * reads the displayed bitmap so a test can compare it by identity (assertSame) when a choice must
 * give back the snapshot itself, or by pixels (sameAs) when a new bitmap is expected.
 */
package com.galtalia.pspohtoart.PosterPhotoFrame;

import static com.galtalia.pspohtoart.PosterPhotoFrame.PhotoFrameActivityTest.idle;
import static com.galtalia.pspohtoart.PosterPhotoFrame.PhotoFrameActivityTest.startEditor;
import static com.galtalia.pspohtoart.PosterPhotoFrame.fragments.MagicEffectFilterFragment.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtalia.pspohtoart.GPUImageFilterTools;
import com.galtalia.pspohtoart.PosterPhotoFrame.activities.PhotoFrameActivity;
import com.galtalia.pspohtoart.PosterPhotoFrame.courveFilters.EffectService;
import com.galtalia.pspohtoart.PosterPhotoFrame.courveFilters.FilterEffect;
import com.galtalia.pspohtoart.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;

@RunWith(RobolectricTestRunner.class)
public class MagicEffectFilterFragmentTest {
    private PhotoFrameActivity activity;
    private ViewGroup picture;

    @Before
    public void openFilterScreen() throws Exception {
        activity = startEditor();
        // Next on the main screen fills bmpBlend and swaps in the filter fragment.
        activity.findViewById(R.id.imgNext).performClick();
        idle(0);
        picture = (ViewGroup) activity.findViewById(R.id.RL_Picture);
    }

    private void click(View view) {
        view.performClick();
        idle(1000);
    }

    /**
     * Opening any panel must set its Counter, show the panel and the padding, and switch the check
     * icon to ic_true.
     */
    private void open(int button, int counter, View panel) {
        click(activity.findViewById(button));
        assertEquals(counter, Counter);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, fragment_padding.getVisibility());
        assertEquals(R.drawable.ic_true, shadowOf(imgButtonImage.getDrawable()).getCreatedFromResId());
    }

    private void back(int counter, View shown) {
        activity.onBackPressed();
        idle(1000);
        assertEquals(counter, Counter);
        assertEquals(View.VISIBLE, shown.getVisibility());
    }

    private Bitmap shown() {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imgPicture)).getDrawable()).getBitmap();
    }

    @Test
    public void panelsOpenWithTheirCounterAndBackReturnsToTheirMenu() {
        open(R.id.btnCurves, 1, curveList);
        // Back from a top-level panel returns Counter to 0, hides the panel and padding, and
        // restores the ic_next icon.
        back(0, MainMenu);
        assertEquals(View.GONE, curveList.getVisibility());
        assertEquals(View.GONE, fragment_padding.getVisibility());
        assertEquals(R.drawable.ic_next, shadowOf(imgButtonImage.getDrawable()).getCreatedFromResId());
        open(R.id.btnBlend, 10, blend_List);
        back(0, MainMenu);

        // The first check at Counter 0 moves from MainMenu to LL_MainMenu; the four panels of that
        // menu are then checked in turn.
        click(imgButtonImage);
        assertEquals(View.VISIBLE, LL_MainMenu.getVisibility());
        assertEquals(View.GONE, MainMenu.getVisibility());
        int[][] panels = {{R.id.btnBlur, 2}, {R.id.btnStickers, 3}, {R.id.btnLetters, 4}, {R.id.btnText, 5}};
        View[] views = {fragment_Blur, Sticker_recycler_view, Abc_recycler_view, LL_TextMainLayout};
        for (int i = 0; i < panels.length; i++) {
            open(panels[i][0], panels[i][1], views[i]);
            back(0, LL_MainMenu);
        }

        // The text subpanels 7 and 8 go back to 5 and keep the ic_true icon. One more back reaches
        // 0.
        open(R.id.btnText, 5, LL_TextMainLayout);
        open(R.id.btnTextBlur, 7, fragment_Blur);
        back(5, LL_TextMainLayout);
        assertEquals(R.drawable.ic_true, shadowOf(imgButtonImage.getDrawable()).getCreatedFromResId());
        open(R.id.btnFont, 8, Fonts_recycler_view);
        back(5, LL_TextMainLayout);
        back(0, LL_MainMenu);

        // Back at Counter 0 with no panel open must bring up a dialog.
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void everyCurveBuildsItsFilterFromItsRawFileAndNormalGivesBackThePicture() throws Exception {
        List<FilterEffect> filters = EffectService.getInst().getLocalFilters();
        Set<String> curves = new HashSet<>();
        // Item 0 is NORMAL and is skipped; every other filter's raw file is parsed directly.
        for (FilterEffect filter : filters.subList(1, filters.size())) {
            GPUImageToneCurveFilter curve = new GPUImageToneCurveFilter();
            curve.setFromCurveFileInputStream(activity.getResources().openRawResource(filter.getFilterfileRaw()));
            PointF[] points = ReflectionHelpers.getField(curve, "rgbCompositeControlPoints");
            // The second composite control point must lie off the diagonal by more than 0.01, so
            // the curve really changes tones. The filter's title is the failure message.
            assertNotEquals(filter.getTitle(), points[1].x, points[1].y, 0.01f);
            curves.add(Arrays.toString(points));
        }
        // One distinct point set per file means no two filters share a curve.
        assertEquals(filters.size() - 1, curves.size());

        Bitmap original = shown();
        open(R.id.btnCurves, 1, curveList);
        assertEquals(filters.size(), curveList.getAdapter().getCount());
        // No OpenGL ES here: GPUImage can't render, and the picture stays.
        curveList.performItemClick(null, 2, 2);
        assertSame(original, shown());
        assertEquals(GPUImageFilterTools.FilterType.NORMAL, filters.get(0).getType());
        curveList.performItemClick(null, 0, 0);
        // NORMAL shows bmpPanel, which is the very bitmap shown before the panel opened.
        assertSame(original, shown());
    }

    @Test
    public void blendAndBlurChangeThePictureAndTheirFirstChoiceRestoresIt() {
        Bitmap original = shown();
        open(R.id.btnBlend, 10, blend_List);
        // Item 0 gives the picture back and the other ten are gradients.
        assertEquals(11, blend_List.getAdapter().getCount());
        blend_List.performItemClick(null, 3, 3);
        Bitmap blended = shown();
        assertFalse(blended.sameAs(original));
        blend_List.performItemClick(null, 5, 5);
        // Choosing 5 and then 3 matches 3 alone, which proves each blend starts from bmpPanel
        // instead of stacking.
        blend_List.performItemClick(null, 3, 3);
        assertTrue(shown().sameAs(blended));
        blend_List.performItemClick(null, 0, 0);
        assertSame(original, shown());
        back(0, MainMenu);

        click(imgButtonImage);
        open(R.id.btnBlur, 2, fragment_Blur);
        // At 4 the picture is scaled down fivefold and back, so its edges soften.
        fragment_Blur.setProgress(4);
        int light = softPixels(shown());
        assertTrue(light > 0);
        fragment_Blur.setProgress(20);
        assertTrue(softPixels(shown()) > light);
        fragment_Blur.setProgress(0);
        // At 0 the picture is scaled by 1, so the pixels match even though the bitmap may be a new
        // object.
        assertTrue(shown().sameAs(original));
    }

    /**
     * How many pixels across the middle of the picture are neither of the photo's two colours.
     */
    private static int softPixels(Bitmap bitmap) {
        // Pixels that are neither GRAY nor BLACK appear only where the blur mixes the two colours
        // at an edge, so the count grows with the radius.
        int soft = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            int colour = bitmap.getPixel(x, bitmap.getHeight() / 2);
            soft += colour == Color.GRAY || colour == Color.BLACK ? 0 : 1;
        }
        return soft;
    }

    @Test
    public void stickersAndLettersGoOnThePictureAndStickersCountTowardAds() {
        click(imgButtonImage);
        open(R.id.btnStickers, 3, Sticker_recycler_view);
        assertEquals(100, Sticker_recycler_view.getAdapter().getItemCount());
        int children = picture.getChildCount(), ads = AddCounter;
        // Tapping the first sticker adds exactly one child to the picture and raises AddCounter by
        // one.
        Sticker_recycler_view.getChildAt(0).performClick();
        assertEquals(children + 1, picture.getChildCount());
        assertEquals(ads + 1, AddCounter);
        back(0, LL_MainMenu);

        open(R.id.btnLetters, 4, Abc_recycler_view);
        assertEquals(50, Abc_recycler_view.getAdapter().getItemCount());
        // Letter images carry a colour filter, and a tap adds one more child to the picture.
        assertNotNull(((ImageView) Abc_recycler_view.getChildAt(0)).getColorFilter());
        Abc_recycler_view.getChildAt(0).performClick();
        assertEquals(children + 2, picture.getChildCount());
    }

    @Test
    public void typedTextGoesOnThePictureWithItsFontAndBlur() {
        click(imgButtonImage);
        open(R.id.btnText, 5, LL_TextMainLayout);
        ((EditText) activity.findViewById(R.id.edtText)).setText("Hello");
        open(R.id.btnFont, 8, Fonts_recycler_view);
        // Child 2 is Serif in FontAdapter's order.
        click(Fonts_recycler_view.getChildAt(2));
        back(5, LL_TextMainLayout);
        open(R.id.btnTextBlur, 7, fragment_Blur);
        // At Counter 7 the slider sets the shadow radius of edtText, not the picture's blur.
        fragment_Blur.setProgress(6);
        back(5, LL_TextMainLayout);

        // Check at Counter 5 places the text and then goes back to 0. The placed TextView is the
        // picture's last child.
        click(imgButtonImage);
        assertEquals(0, Counter);
        assertEquals(View.VISIBLE, LL_MainMenu.getVisibility());
        TextView text = (TextView) picture.getChildAt(picture.getChildCount() - 1);
        assertEquals("Hello", text.getText().toString());
        assertEquals(Typeface.SERIF, text.getTypeface());
        assertEquals(6f, text.getShadowRadius(), 0f);
    }

    @Test
    public void theLastNextSavesThePictureAsPng() {
        // The first click moves from MainMenu to LL_MainMenu, and the second saves.
        click(imgButtonImage);
        click(imgButtonImage);
        File[] saved = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one file is expected, since the pictures folder starts empty in each test.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        assertTrue(saved[0].length() > 0);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(saved[0].getPath()));
    }
}
