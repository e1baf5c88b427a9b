/*
 * Runs the poster-frame editor screen. onCreate sets the layout, stores the activity in static
 * fields, fills a horizontal strip with one entry per file in the "theme" asset folder, and puts
 * MagicEffectMainFragment into R.id.Container. Other classes reach this screen through the static
 * fields, and flyIn/flyOut need mContext, so onCreate must run before either is called. The back
 * button depends on which fragment fills the container. On the main fragment it asks for
 * confirmation before returning to MainActivity. On the filter fragment it uses
 * MagicEffectFilterFragment.Counter to close the open sub-panel, and asks for confirmation only
 * when Counter is 0.
 */
package com.galtalia.pspohtoart.PosterPhotoFrame.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.galtalia.pspohtoart.PosterPhotoFrame.adapter.PosterframAdapter;
import com.galtalia.pspohtoart.PosterPhotoFrame.fragments.MagicEffectFilterFragment;
import com.galtalia.pspohtoart.PosterPhotoFrame.fragments.MagicEffectMainFragment;
import com.galtalia.pspohtoart.R;
import com.galtalia.pspohtoart.Utils.AddOptimization;
import com.galtalia.pspohtoart.activities.MainActivity;
import com.galtalia.pspohtoart.bean.DataModel;

import java.io.IOException;
import java.util.ArrayList;

public class PhotoFrameActivity extends AppCompatActivity {

    public static Bitmap bmpBlend;
    /**
     * Set in onCreate. flyIn and flyOut load their animations with it, so calling them before
     * onCreate passes a null context.
     */
    static Context mContext;
    public static RecyclerView recycler_view;
    /**
     * Holds the most recently loaded fly animation. Each flyIn or flyOut call overwrites it, so it
     * does not always belong to the view whose listener reads it.
     */
    private static Animation animation;
    public static AppCompatActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_activity_main2);
        // Both statics are set before the fragment is attached below, so fragment and adapter code
        // that reads them finds this instance.
        activity =this;
        mContext = this;

        new AddOptimization(this);

        // Must follow setContentView, because getPosterData looks up R.id.recycler_view in the
        // inflated layout.
        getPosterData();

        MagicEffectMainFragment frag1 = new MagicEffectMainFragment();
        // replace rather than add, so the container never holds more than this one fragment after
        // onCreate.
        getSupportFragmentManager().beginTransaction().replace(R.id.Container, frag1).commit();


    }

    /**
     * Lists the "theme" asset folder and wraps each name with its folder prefix. For example, the
     * asset theme/a.png becomes DataModel("theme/a.png"). An empty folder gives an adapter with
     * zero items. An IOException while listing sets no adapter, so the strip stays blank.
     */
    public void getPosterData() {
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycler_view.setLayoutManager(llm);
        ArrayList<DataModel> arrayList = new ArrayList<>();
        try {
            String[] listItem = getResources().getAssets().list("theme");
            if (listItem != null) {
                for (String child : listItem) {
                    arrayList.add(new DataModel("theme/" + child));
                }
                // The activity is passed twice, once as the Context and once as the
                // FragmentActivity the adapter needs.
                PosterframAdapter posterframAdapter = new PosterframAdapter(this, this, arrayList);
                recycler_view.setAdapter(posterframAdapter);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts this activity with the URI as the intent data. onCreate does not read that data.
     */
    public static void startWithUri(Context context, Uri uri) {
        Intent intent = new Intent(context, PhotoFrameActivity.class);
        intent.setData(uri);
        context.startActivity(intent);
    }


    /**
     * Slides a view in with holder_bottom_fast. When the animation ends, the listener detaches and
     * the animation is cleared from the view. flyOut calls this to show the replacement panel.
     */
    private static void flyIn(final View view) {
        animation = AnimationUtils.loadAnimation(mContext, R.anim.holder_bottom_fast);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The parameter, not the static field: if another fly call has started meanwhile,
                // that newer animation keeps its listener.
                animation.setAnimationListener(null);
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Slides a view out, then swaps in another. When holder_bottom_back_fast ends, the first view
     * is set to GONE and viewFlyIn is flown in and made visible, so only one of the two panels
     * shows at the end.
     */
    public static void flyOut(final View view, final View viewFlyIn) {
        animation = AnimationUtils.loadAnimation(mContext, R.anim.holder_bottom_back_fast);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animation.setAnimationListener(null);
                view.clearAnimation();
                // The view is hidden only after its animation finishes, so the slide-out stays
                // visible for its full length.
                view.setVisibility(View.GONE);
                flyIn(viewFlyIn);
                viewFlyIn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * super is never called, so back never pops a fragment or finishes the activity by itself. If
     * the container holds neither known fragment, the press does nothing.
     */
    @Override
    public void onBackPressed() {


        Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.Container);


        if (myFragment instanceof MagicEffectMainFragment ) {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Are you sure?")
                    .setContentText("You want to Reset All Changes ...!")
                    .setCancelText("No")
                    .setConfirmText("Yes")
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.cancel();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // Finishes this screen before opening MainActivity, so all edits are
                            // dropped, and plays the right_in/left_out transition.
                            finish();
                            startActivity(new Intent(PhotoFrameActivity.this, MainActivity.class));
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        }
                    })
                    .show();


        } else if (myFragment instanceof MagicEffectFilterFragment) {
            // Any exception in this block is swallowed, for example from a static view on the
            // fragment that is null, and the back press then does nothing.
            try {
                // A nonzero Counter means a sub-panel is open. Each case flies that panel out and
                // brings back the panel it was opened from. Counter values 6, 9 and any other
                // value only change the icon and hide the padding.
                if ((MagicEffectFilterFragment.Counter != 0)) {
                    // ic_next is set first for every case. Cases 7 and 8 replace it with ic_true
                    // because they return to the text panel.
                    MagicEffectFilterFragment.imgButtonImage.setImageResource(R.drawable.ic_next);
                    MagicEffectFilterFragment.fragment_padding.setVisibility(View.GONE);
                    switch (MagicEffectFilterFragment.Counter) {
                        case 1:
                            MagicEffectFilterFragment.flyOut(MagicEffectFilterFragment.curveList, MagicEffectFilterFragment.MainMenu);
                            MagicEffectFilterFragment.Counter = 0;
                            break;
                        case 2:
                            MagicEffectFilterFragment.flyOut(MagicEffectFilterFragment.fragment_Blur, MagicEffectFilterFragment.LL_MainMenu);
                            MagicEffectFilterFragment.Counter = 0;
                            break;
                        case 3:
                            MagicEffectFilterFragment.flyOut(MagicEffectFilterFragment.Sticker_recycler_view, MagicEffectFilterFragment.LL_MainMenu);
                            MagicEffectFilterFragment.Counter = 0;
                            break;
                        case 4:
                            MagicEffectFilterFragment.flyOut(MagicEffectFilterFragment.Abc_recycler_view, MagicEffectFilterFragment.LL_MainMenu);
                            MagicEffectFilterFragment.Counter = 0;
                            break;
                        case 5:
                            MagicEffectFilterFragment.flyOut(MagicEffectFilterFragment.LL_TextMainLayout, MagicEffectFilterFragment.LL_MainMenu);
                            MagicEffectFilterFragment.Counter = 0;
                            break;
                        case 7:
                            MagicEffectFilterFragment.imgButtonImage.setImageResource(R.drawable.ic_true);
                            MagicEffectFilterFragment.flyOut(MagicEffectFilterFragment.fragment_Blur, MagicEffectFilterFragment.LL_TextMainLayout);
                            // 7 and 8 are nested inside the text panel (5), so Counter goes to 5
                            // rather than 0. Example: with Counter 8, back returns to the text
                            // layout and sets Counter to 5. A second back returns to LL_MainMenu
                            // and sets it to 0. A third back shows the reset dialog.
                            MagicEffectFilterFragment.Counter = 5;
                            break;
                        case 8:
                            MagicEffectFilterFragment.imgButtonImage.setImageResource(R.drawable.ic_true);
                            MagicEffectFilterFragment.flyOut(MagicEffectFilterFragment.Fonts_recycler_view, MagicEffectFilterFragment.LL_TextMainLayout);
                            MagicEffectFilterFragment.Counter = 5;
                            break;
                        case 10:
                            MagicEffectFilterFragment.flyOut(MagicEffectFilterFragment.blend_List, MagicEffectFilterFragment.MainMenu);
                            MagicEffectFilterFragment.Counter = 0;
                            break;

                    }

                } else {
                    new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Are you sure?")
                            .setContentText("You want to Reset All Changes ...!")
                            .setCancelText("No")
                            .setConfirmText("Yes")
                            .showCancelButton(true)
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.cancel();
                                }
                            })
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    finish();
                                    startActivity(new Intent(PhotoFrameActivity.this, MainActivity.class));
                                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                                }
                            })
                            .show();
                }
            } catch (Exception e) {

            }
        }
    }
}
