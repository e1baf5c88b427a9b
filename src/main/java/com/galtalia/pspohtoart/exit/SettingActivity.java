/*
 * Shows a screen of promoted apps built from three lists held on Common: an auto-scrolling banner
 * pager, a horizontal icon strip and a one-column list, each hidden when its list is empty. When a
 * connection is detected, onCreate waits one second, then builds the three sections and finishes
 * the activity held in MainActivity.activity. Offline, a warning dialog instead closes this screen
 * and starts SettingService. An exit panel is shown when the "Exit Dialog" extra equals "Exit";
 * its Yes button closes the screen and No returns to MainActivity. The banner timer that init
 * starts runs until onDestroy cancels it.
 */
package com.galtalia.pspohtoart.exit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.galtalia.pspohtoart.R;
import com.galtalia.pspohtoart.activities.MainActivity;
import com.galtalia.pspohtoart.exit.adapter.AllAppsAdapter;
import com.galtalia.pspohtoart.exit.adapter.WithBannerPagerAdapter;
import com.galtalia.pspohtoart.exit.adapter.WithoutBannerAdapter;
import com.galtalia.pspohtoart.exit.services.Common;
import com.galtalia.pspohtoart.exit.services.ConnectionDetector;
import com.galtalia.pspohtoart.exit.services.SettingService;

import java.util.EmptyStackException;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

public class SettingActivity extends AppCompatActivity implements
        View.OnClickListener {

    /**
     * Set in onCreate and read by WithoutBannerAdapter to size its icons, so onCreate must run
     * before that adapter binds any item.
     */
    public static Display display;
    public static int displayWidth;

    FrameLayout indicator1;
    TextView btnYes, btnNo;
    LinearLayout ExitMenu;
    WithoutBannerAdapter horizontalAdapter;
    ConnectionDetector cd;
    RecyclerView AllApps_recycler_view, horizontal_recycler_view;
    Timer swipeTimer;

    /**
     * Static, so both the pager reference and the next page index keep their values across
     * instances of this activity.
     */
    private static ViewPager mPager;
    private static int currentPage;

    @Override
    public void onBackPressed() {
        try {

            // If the extra is absent, equals is called on null and throws; the catch logs it, so
            // the back press then neither closes the screen nor navigates.
            if (getIntent().getStringExtra("Exit Dialog").equals("Exit")) {
                ExitMenu.setVisibility(View.VISIBLE);
                finish();
            } else {
                // For any other value, back returns to a new MainActivity with a slide transition
                // instead of only closing.
                finish();
                startActivity(new Intent(this, MainActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);

        display = getWindowManager().getDefaultDisplay();
        // The pixel width is stored statically for the adapters; for example, a width of 1080
        // gives 194-pixel icons at 18%.
        displayWidth = display.getWidth();

        cd = new ConnectionDetector(SettingActivity.this);
        if (cd.isConnectingToInternet()) {
            // Sections are filled one second later on the main thread, so the view lookups and
            // exit-panel check below run first, within onCreate itself.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    init();
                    AllAppWithoutBanner();
                    AllAppsData();
                    // Closes the activity held in MainActivity's static field once this screen is
                    // populated; later returns go through a new MainActivity started by
                    // onBackPressed or btnNo.
                    MainActivity.activity.finish();
                }
            }, 1000);
        } else {
            new SweetAlertDialog(SettingActivity.this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Network / Internet Problem !")
                    .setContentText("Themes might not work properly!")
                    .setConfirmText("Continue!")
                    .showCancelButton(false)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // Confirming closes this screen without building any section and
                            // starts SettingService instead.
                            sDialog.cancel();
                            SettingActivity.this.finish();
                            startService(new Intent(SettingActivity.this, SettingService.class));
                        }
                    })
                    .show();
        }

        ExitMenu = (LinearLayout) findViewById(R.id.ExitMenu);

        btnYes = (TextView) findViewById(R.id.btnYes);
        btnNo = (TextView) findViewById(R.id.btnNo);

        btnNo.setOnClickListener(this);
        btnYes.setOnClickListener(this);
        try {
            // Same check as onBackPressed; a missing extra is caught here and the panel keeps the
            // visibility set by the layout.
            if (getIntent().getStringExtra("Exit Dialog").equals("Exit")) {
                ExitMenu.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the horizontal strip from Common.commonAllAppsArrayList using a left-to-right
     * horizontal LinearLayoutManager; an empty list hides the strip's container instead.
     */
    private void AllAppWithoutBanner() {
        RelativeLayout RL_horizontal_recycler_view = (RelativeLayout) findViewById(R.id.RL_horizontal_recycler_view);
        horizontal_recycler_view = (RecyclerView) findViewById(R.id.horizontal_recycler_view);

        Log.e("With Banner", "" + Common.commonAllAppsArrayList.size());
        if (Common.commonAllAppsArrayList.size() > 0) {
            horizontalAdapter = new WithoutBannerAdapter(Common.commonAllAppsArrayList, SettingActivity.this);
            LinearLayoutManager horizontalLayoutManagaer
                    = new LinearLayoutManager(SettingActivity.this, LinearLayoutManager.HORIZONTAL, false);
            horizontal_recycler_view.setLayoutManager(horizontalLayoutManagaer);
            horizontal_recycler_view.setAdapter(horizontalAdapter);
        } else {
            RL_horizontal_recycler_view.setVisibility(View.GONE);
        }
    }

    private void AllAppsData() {
        AllApps_recycler_view = (RecyclerView) findViewById(R.id.AllApps_recycler_view);
        RelativeLayout RL_AllApps_recycler_view = (RelativeLayout) findViewById(R.id.RL_AllApps_recycler_view);

        // A one-column grid, so rows stack like a vertical list; the layout manager is set even
        // when the list is empty and the container gets hidden.
        GridLayoutManager layoutManager = new GridLayoutManager(SettingActivity.this, 1);
        AllApps_recycler_view.setLayoutManager(layoutManager);

        if (Common.allAppsArrayList.size() > 0) {
            AllAppsAdapter allAppsAdapter = new AllAppsAdapter(Common.allAppsArrayList, SettingActivity.this);
            AllApps_recycler_view.setAdapter(allAppsAdapter);
        } else {
            RL_AllApps_recycler_view.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the banner pager and its CircleIndicator from Common.withBannersArrayList and starts
     * the swipe timer; with no banners it hides the indicator frame and creates no timer, leaving
     * swipeTimer null.
     */
    private void init() {
        mPager = (ViewPager) findViewById(R.id.pager);
        indicator1 = (FrameLayout) findViewById(R.id.indicator1);

        if (Common.withBannersArrayList.size() > 0) {
            mPager.setAdapter(new WithBannerPagerAdapter(SettingActivity.this, Common.withBannersArrayList));

            CircleIndicator indicator = (CircleIndicator) findViewById(R.id.indicator);
            indicator.setViewPager(mPager);

            // Auto-advance the banner pager, wrapping back to the first page
            final Handler handler = new Handler();
            final Runnable Update = new Runnable() {
                public void run() {
                    try {
                        // With 3 banners, ticks show pages 0, 1 and 2; the tick that finds
                        // currentPage at 3 resets it to 0, so the pager wraps to the start.
                        if (currentPage == Common.withBannersArrayList.size()) {
                            currentPage = 0;
                        }
                        // Post-increment shows the current index with a smooth scroll, then leaves
                        // the index pointing at the page for the next tick.
                        mPager.setCurrentItem(currentPage++, true);
                    } catch (EmptyStackException ex) {
                        ex.printStackTrace();
                    }
                }
            };

            // Fires first after 2.5 s, then every 2.5 s, on the Timer's own thread. Update is
            // posted to the handler because pager changes must run on the main thread. onDestroy
            // cancels it.
            swipeTimer = new Timer();
            swipeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(Update);
                }
            }, 2500, 2500);
        } else {
            indicator1.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // swipeTimer is null when init never created a timer: there were no banners, the device
        // was offline, or the screen closed before the delayed setup ran.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Yes only closes this screen.
            case R.id.btnYes:
                finish();
                break;

            // No closes this screen and reopens MainActivity with the same slide used by
            // onBackPressed.
            case R.id.btnNo:
                finish();
                startActivity(new Intent(SettingActivity.this, MainActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
        }
    }
}
