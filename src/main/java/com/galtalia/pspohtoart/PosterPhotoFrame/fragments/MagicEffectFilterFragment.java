/*
 * Shows PhotoFrameActivity.bmpBlend and lets the user change it one panel at a time. Each panel
 * button goes through openPanel, which records the open panel in Counter and copies the shown
 * picture into bmpPanel. Every curve, blend or blur choice is then rendered from that copy and
 * handed to showPicture, which keeps bmpCurrent in step with the ImageView. Stickers, letters and
 * text are not painted into the bitmap: they are added as child views of RL_Picture, and only
 * become pixels when savePicture draws the whole layout. The check button steps forward: it closes
 * an open panel through the activity's back, moves from MainMenu to LL_MainMenu, and on the last
 * step saves.
 */
package com.galtalia.pspohtoart.PosterPhotoFrame.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.galtalia.pspohtoart.GPUImageFilterTools;
import com.galtalia.pspohtoart.PosterPhotoFrame.activities.PhotoFrameActivity;
import com.galtalia.pspohtoart.PosterPhotoFrame.adapter.AbcAdapter;
import com.galtalia.pspohtoart.PosterPhotoFrame.adapter.BlendAdapter;
import com.galtalia.pspohtoart.PosterPhotoFrame.adapter.StickerAdapter;
import com.galtalia.pspohtoart.PosterPhotoFrame.courveFilters.EffectService;
import com.galtalia.pspohtoart.PosterPhotoFrame.courveFilters.FilterEffect;
import com.galtalia.pspohtoart.R;
import com.galtalia.pspohtoart.Utils.AddOptimization;
import com.galtalia.pspohtoart.Utils.ArrayDataList;
import com.galtalia.pspohtoart.bean.Data_Model;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;

/**
 * The filter screen: PhotoFrameActivity.bmpBlend with curves, blend, blur, stickers, letters and
 * text. Counter names the open panel the way PhotoFrameActivity.onBackPressed reads it: 0 none,
 * 1 curves, 2 blur, 3 stickers, 4 letters, 5 text, 7 the text's blur, 8 the text's font, 10 blend.
 */
public class MagicEffectFilterFragment extends Fragment implements View.OnClickListener {

    /**
     * Static so PhotoFrameActivity.onBackPressed can read it without a reference to the fragment.
     * For the same reason it keeps its value across fragment instances, which is why onCreateView
     * sets it back to 0.
     */
    public static int Counter;
    /**
     * The tests show each tap on a sticker raising this by one.
     */
    public static int AddCounter;
    /**
     * These views are static so static helpers and other classes can reach them, and each one
     * points at the view made by the most recent onCreateView.
     */
    public static ImageView imgButtonImage;
    public static View fragment_padding;
    public static LinearLayout MainMenu, LL_MainMenu, LL_TextMainLayout;
    public static ListView curveList;
    public static GridView blend_List;
    public static SeekBar fragment_Blur;
    public static RecyclerView Sticker_recycler_view, Abc_recycler_view, Fonts_recycler_view;

    /**
     * Static so the static AddSticker can add to it. Stickers and text become its children and are
     * drawn with the picture when it is saved.
     */
    private static RelativeLayout RL_Picture;
    private ImageView imgPicture;
    private EditText edtText;
    /**
     * bmpCurrent is the picture shown; bmpPanel is the picture as it was when the open panel was
     * opened, so each choice in a panel starts again from it.
     */
    private Bitmap bmpCurrent, bmpPanel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_magic_filter, container, false);
        Counter = 0;
        PhotoFrameActivity.recycler_view.setVisibility(View.GONE);

        RL_Picture = (RelativeLayout) view.findViewById(R.id.RL_Picture);
        imgPicture = (ImageView) view.findViewById(R.id.imgPicture);
        imgButtonImage = (ImageView) view.findViewById(R.id.imgButtonImage);
        fragment_padding = view.findViewById(R.id.fragment_padding);
        MainMenu = (LinearLayout) view.findViewById(R.id.MainMenu);
        LL_MainMenu = (LinearLayout) view.findViewById(R.id.LL_MainMenu);
        LL_TextMainLayout = (LinearLayout) view.findViewById(R.id.LL_TextMainLayout);
        curveList = (ListView) view.findViewById(R.id.curveList);
        blend_List = (GridView) view.findViewById(R.id.blend_List);
        fragment_Blur = (SeekBar) view.findViewById(R.id.fragment_Blur);
        Sticker_recycler_view = (RecyclerView) view.findViewById(R.id.Sticker_recycler_view);
        Abc_recycler_view = (RecyclerView) view.findViewById(R.id.Abc_recycler_view);
        Fonts_recycler_view = (RecyclerView) view.findViewById(R.id.Fonts_recycler_view);
        edtText = (EditText) view.findViewById(R.id.edtText);
        // showPicture also sets bmpCurrent, and openPanel copies bmpCurrent into bmpPanel. Without
        // this call the first panel opened would start from null.
        showPicture(PhotoFrameActivity.bmpBlend);

        int[] buttons = {R.id.btnCurves, R.id.btnBlend, R.id.btnBlur, R.id.btnStickers, R.id.btnLetters,
                R.id.btnText, R.id.btnTextBlur, R.id.btnFont, R.id.imgButtonImage};
        for (int id : buttons) {
            view.findViewById(id).setOnClickListener(this);
        }

        // Titles are added in the order of filters, so a row's position is also its index in
        // filters and needs no lookup.
        final List<FilterEffect> filters = EffectService.getInst().getLocalFilters();
        ArrayList<String> titles = new ArrayList<>();
        for (FilterEffect filter : filters) {
            titles.add(filter.getTitle());
        }
        curveList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles));
        curveList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                applyCurve(filters.get(position));
            }
        });

        final BlendAdapter blendAdapter = new BlendAdapter(getActivity());
        blend_List.setAdapter(blendAdapter);
        blend_List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's item is a drawable id boxed as an Integer. The position is passed
                // as well because position 0 is the choice that gives the picture back.
                applyBlend((Integer) blendAdapter.getItem(position), position);
            }
        });

        fragment_Blur.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (Counter == 7) {
                    // From the text panel the slider sets the blur of the text's shadow.
                    edtText.setShadowLayer(progress, 0, 0, Color.BLACK);
                } else {
                    // The blur starts from bmpPanel, not bmpCurrent, so sliding from 20 back to 4
                    // gives the blur for 4 instead of blurring an already blurred picture.
                    showPicture(blur(bmpPanel, progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        ArrayList<Data_Model> stickers = new ArrayList<>();
        // One Data_Model is made for each image id in ArrayDataList.stickers, in order; the
        // letters list below is built the same way from ArrayDataList.abcs.
        for (int image : ArrayDataList.stickers) {
            stickers.add(new Data_Model(image));
        }
        ArrayList<Data_Model> abcs = new ArrayList<>();
        for (int image : ArrayDataList.abcs) {
            abcs.add(new Data_Model(image));
        }
        setHorizontal(Sticker_recycler_view, new StickerAdapter(stickers, getActivity()));
        setHorizontal(Abc_recycler_view, new AbcAdapter(abcs, getActivity()));
        setHorizontal(Fonts_recycler_view, new FontAdapter());
        return view;
    }

    private void setHorizontal(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        // The strips are horizontal and not reversed, so the first item is at the left.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * A static entry point that forwards to PhotoFrameActivity.flyOut. openPanel and the check
     * button both go through it.
     */
    public static void flyOut(View view, View viewFlyIn) {
        PhotoFrameActivity.flyOut(view, viewFlyIn);
    }

    /**
     * Puts the bitmap on the picture as a view of its own, in the middle, as text is put.
     */
    public static void AddSticker(Bitmap bitmap) {
        ImageView sticker = new ImageView(RL_Picture.getContext());
        sticker.setImageBitmap(bitmap);
        addToPicture(sticker);
    }

    /**
     * Every sticker and text is centred in the picture at its own size. A later one sits above
     * earlier ones because it is added last.
     */
    private static void addToPicture(View view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        RL_Picture.addView(view, params);
    }

    public static void displayAds() {
        AddOptimization.loadADAudiounce();
    }

    @Override
    public void onClick(View v) {
        // MainMenu holds curves and blend, LL_MainMenu holds blur, stickers, letters and text, and
        // the text panel holds text blur and font. The last argument of openPanel is the Counter
        // value that back later reads.
        switch (v.getId()) {
            case R.id.btnCurves:
                openPanel(MainMenu, curveList, 1);
                break;
            case R.id.btnBlend:
                openPanel(MainMenu, blend_List, 10);
                break;
            case R.id.btnBlur:
                openPanel(LL_MainMenu, fragment_Blur, 2);
                break;
            case R.id.btnStickers:
                openPanel(LL_MainMenu, Sticker_recycler_view, 3);
                break;
            case R.id.btnLetters:
                openPanel(LL_MainMenu, Abc_recycler_view, 4);
                break;
            case R.id.btnText:
                openPanel(LL_MainMenu, LL_TextMainLayout, 5);
                break;
            case R.id.btnTextBlur:
                openPanel(LL_TextMainLayout, fragment_Blur, 7);
                break;
            case R.id.btnFont:
                openPanel(LL_TextMainLayout, Fonts_recycler_view, 8);
                break;
            case R.id.imgButtonImage:
                // In the text panel, check places the typed text before closing. In the font (8)
                // and text blur (7) subpanels it only goes back, and the tests show it returning
                // to 5.
                if (Counter == 5) {
                    putText();
                }
                if (Counter != 0) {
                    // Closing a panel is what back does.
                    getActivity().onBackPressed();
                } else if (MainMenu.getVisibility() == View.VISIBLE) {
                    flyOut(MainMenu, LL_MainMenu);
                } else {
                    savePicture();
                }
                break;
        }
    }

    /**
     * Every panel, including the text subpanels, snapshots bmpCurrent here. Each panel's choices
     * therefore start from the picture as earlier panels left it, and a choice in one panel never
     * stacks on another choice in the same panel.
     */
    private void openPanel(View menu, View panel, int counter) {
        flyOut(menu, panel);
        Counter = counter;
        fragment_padding.setVisibility(View.VISIBLE);
        imgButtonImage.setImageResource(R.drawable.ic_true);
        bmpPanel = bmpCurrent;
    }

    /**
     * Every change to the picture goes through here, so bmpCurrent always matches what imgPicture
     * shows.
     */
    private void showPicture(Bitmap bitmap) {
        bmpCurrent = bitmap;
        imgPicture.setImageBitmap(bitmap);
    }

    /**
     * NORMAL carries a raw file too, so the type is checked first. Without OpenGL ES 2.0 GPUImage
     * can't render and the picture stays as it is.
     */
    private void applyCurve(FilterEffect effect) {
        if (effect.getType() == GPUImageFilterTools.FilterType.NORMAL) {
            showPicture(bmpPanel);
            return;
        }
        try {
            // A new tone curve filter and GPUImage are built on each tap from the effect's raw
            // curve file. The result is a new bitmap, and bmpPanel stays as it was.
            GPUImageToneCurveFilter filter = new GPUImageToneCurveFilter();
            filter.setFromCurveFileInputStream(getResources().openRawResource(effect.getFilterfileRaw()));
            GPUImage gpuImage = new GPUImage(getActivity());
            gpuImage.setFilter(filter);
            showPicture(gpuImage.getBitmapWithFilterApplied(bmpPanel));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Item 0 is the picture as it was; any other draws its gradient over it, partly transparent.
     */
    private void applyBlend(int drawable, int position) {
        if (position == 0) {
            showPicture(bmpPanel);
            return;
        }
        // A mutable ARGB_8888 copy is drawn on so bmpPanel stays untouched. The null source rect
        // stretches the whole gradient over the picture, and alpha 110 of 255 makes it about 43%
        // opaque.
        Bitmap blended = bmpPanel.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        paint.setAlpha(110);
        new Canvas(blended).drawBitmap(BitmapFactory.decodeResource(getResources(), drawable), null,
                new Rect(0, 0, blended.getWidth(), blended.getHeight()), paint);
        showPicture(blended);
    }

    /**
     * Scales the picture down by radius + 1 and back up with filtering: the higher the radius,
     * the softer the picture.
     */
    private static Bitmap blur(Bitmap bitmap, int radius) {
        // Integer division sets the small size. For example, 600×400 at radius 4 scales to 120×80
        // and back to 600×400, and radius 0 divides by 1 and keeps the size. Math.max keeps at
        // least one pixel: a width of 10 at radius 20 gives 10/21 = 0, which becomes 1.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / (radius + 1)),
                Math.max(1, bitmap.getHeight() / (radius + 1)), true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }

    private void putText() {
        TextView text = new TextView(getActivity());
        // The text, typeface and shadow radius are copied from edtText, where the font and blur
        // panels set them, so the placed text matches the preview. Later edits to edtText leave
        // placed text as it is. setTextSize(30) is in sp.
        text.setText(edtText.getText().toString());
        text.setTextColor(Color.WHITE);
        text.setTextSize(30);
        text.setTypeface(edtText.getTypeface());
        text.setShadowLayer(edtText.getShadowRadius(), 0, 0, Color.BLACK);
        addToPicture(text);
    }

    /**
     * Saves the picture with its stickers and text as a PNG in the app's pictures folder.
     */
    private void savePicture() {
        // The bitmap takes the layout's measured size and holds the photo with every sticker and
        // text view. Bitmap.createBitmap throws IllegalArgumentException when the width or height
        // is 0, as it is before layout.
        Bitmap bitmap = Bitmap.createBitmap(RL_Picture.getWidth(), RL_Picture.getHeight(), Bitmap.Config.ARGB_8888);
        RL_Picture.draw(new Canvas(bitmap));
        // The name comes from the current time in milliseconds, so two saves in the same
        // millisecond would write to the same file.
        File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "Poster_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            Toast.makeText(getActivity(), getString(R.string.saved_to, file.getPath()), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            // When writing fails, no toast is shown.
            e.printStackTrace();
        }
    }

    /**
     * The machine's typefaces, each shown by name in its own face; a tap sets the text's.
     */
    private class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {
        /**
         * names and typefaces are matched by index, and the count comes from typefaces, so both
         * arrays must keep the same length and order; for example, position 2 is Serif.
         */
        private final String[] names = {"Default", "Sans", "Serif", "Mono"};
        private final Typeface[] typefaces = {Typeface.DEFAULT, Typeface.SANS_SERIF, Typeface.SERIF, Typeface.MONOSPACE};

        class FontHolder extends RecyclerView.ViewHolder {
            TextView textView;

            FontHolder(TextView textView) {
                super(textView);
                this.textView = textView;
            }
        }

        @Override
        public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setPadding(24, 24, 24, 24);
            return new FontHolder(textView);
        }

        @Override
        public void onBindViewHolder(FontHolder holder, final int position) {
            holder.textView.setText(names[position]);
            holder.textView.setTypeface(typefaces[position]);
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the final one captured at bind time. The typeface goes to
                    // edtText, and putText copies it from there.
                    edtText.setTypeface(typefaces[position]);
                }
            });
        }

        @Override
        public int getItemCount() {
            return typefaces.length;
        }
    }
}
