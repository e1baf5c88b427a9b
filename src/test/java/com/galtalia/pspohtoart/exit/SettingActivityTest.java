/*
 * Runs the promotion flow against a local HTTP server that serves files from stubs/promotion. Each
 * test starts the server on a free loopback port, points Common.PreviewURL at it, and clears
 * Common's three static promotion lists, which would otherwise carry over between tests. startApp
 * launches MainActivity and drives the SettingService it starts until the service stops itself.
 * open launches SettingActivity and gives its posted work one second of looper time. The tests
 * cover loading and showing promotions, icon loading and store links, the banner timer ending on
 * destroy, an unreachable server, the offline dialog and the exit prompt.
 */
package com.galtalia.pspohtoart.exit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtalia.pspohtoart.R;
import com.galtalia.pspohtoart.activities.MainActivity;
import com.galtalia.pspohtoart.exit.services.Common;
import com.galtalia.pspohtoart.exit.services.SettingService;
import com.galtalia.pspohtoart.exit.services.WithBanner;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The promotion stand-in, stubs/promotion, is served on a free loopback port for each test.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private HttpServer server;
    private MainActivity main;

    @Before
    public void servePromotions() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The request path is resolved under stubs/promotion, so "/a/b" reads
            // stubs/promotion/a/b.
            File file = new File("stubs/promotion", exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            // A length of -1 tells HttpServer there is no body: a missing file gets 404, and an
            // empty file gets 200 with no body.
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The trailing slash lets relative file names be appended directly to the URL.
        Common.PreviewURL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Common.withBannersArrayList.clear();
        Common.commonAllAppsArrayList.clear();
        Common.allAppsArrayList.clear();
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once and frees the port before the next test.
        server.stop(0);
    }

    /**
     * Starts MainActivity and runs the SettingService that it starts until the service stops.
     */
    private void startApp() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The service is built from the intent MainActivity asked to start, then given create and
        // one start command with start id 1.
        ServiceController<SettingService> service = Robolectric.buildService(SettingService.class,
                shadowOf(main).getNextStartedService()).create().startCommand(0, 1);
        // Polls at most 200 times at 25 ms, about 5 seconds: the sleep gives work on other threads
        // time, and idle runs what they post to the main looper.
        for (int i = 0; i < 200 && !shadowOf(service.get()).isStoppedBySelf(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here if the service has not stopped itself within the polling budget.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    private SettingActivity open(Intent intent) {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return activity;
    }

    @Test
    public void promotionsLoadFromTheServerAndShowWithTheirIconsAndStoreLinks() throws Exception {
        startApp();
        // These counts follow from the files being served: 3 banners, 2 common apps and 4 apps in
        // the full list.
        assertEquals(3, Common.withBannersArrayList.size());
        assertEquals(2, Common.commonAllAppsArrayList.size());
        assertEquals(4, Common.allAppsArrayList.size());

        main.findViewById(R.id.btnMoreApps).performClick();
        SettingActivity activity = open(shadowOf(main).getNextStartedActivity());
        // Opening the promotion screen also finishes MainActivity.
        assertTrue(main.isFinishing());
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.horizontal_recycler_view)).getAdapter().getItemCount());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.AllApps_recycler_view);
        assertEquals(4, list.getAdapter().getItemCount());
        // Without the "Exit Dialog" extra, the exit buttons stay hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ExitMenu).getVisibility());

        ImageView icon = (ImageView) list.getChildAt(0).findViewById(R.id.image);
        // Icons load in the background, so this waits up to 100 rounds, each a 20 ms sleep
        // followed by 100 ms of looper time.
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(icon.getDrawable());

        list.getChildAt(1).findViewById(R.id.text_horizontal_image).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // A tap on a row's label opens the store page for that app's package.
        assertEquals("market://details?id=com.example.promo.two", store.getDataString());
    }

    @Test
    public void closingThePromotionScreenStopsItsBannerTimer() throws Exception {
        startApp();
        // Snapshot of live threads, so the timer started by the screen can be told apart from
        // threads that already existed.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<SettingActivity> controller =
                Robolectric.buildActivity(SettingActivity.class, new Intent(main, SettingActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Set<Thread> timers = new HashSet<>(Thread.getAllStackTraces().keySet());
        // Keeps only new threads named "Timer-…", the default name a java.util.Timer gives its
        // thread; exactly one must appear.
        timers.removeIf(thread -> before.contains(thread) || !thread.getName().startsWith("Timer-"));
        assertEquals(1, timers.size());

        controller.pause().stop().destroy();
        Thread timer = timers.iterator().next();
        // Waits up to one second; if the thread is still alive after destroy, the timer was not
        // cancelled.
        timer.join(1000);
        assertFalse(timer.isAlive());
    }

    @Test
    public void anUnreachableServerLeavesTheListsAndEmptyPartsHide() throws Exception {
        // Stopped before startApp, so every fetch the service makes fails.
        server.stop(0);
        // A banner added in advance shows that a failed fetch leaves the existing list entries in
        // place.
        Common.withBannersArrayList.add(new WithBanner("banner1.png", "com.example.kept"));
        startApp();
        assertEquals(1, Common.withBannersArrayList.size());
        assertEquals(0, Common.allAppsArrayList.size());

        SettingActivity activity = open(new Intent(main, SettingActivity.class));
        // The pager still shows the one kept banner, while the two empty app sections are hidden.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.RL_horizontal_recycler_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.RL_AllApps_recycler_view).getVisibility());
    }

    @Test
    public void offlineTheDialogsContinueStartsTheService() {
        // No active network, so MainActivity skips starting SettingService, as the next assertion
        // checks.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(offline).getNextStartedService());

        SettingActivity activity = open(new Intent(offline, SettingActivity.class));
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // Offline, SettingActivity shows this alert instead of promotions.
        assertEquals("Network / Internet Problem !", ((TextView) dialog.findViewById(R.id.title_text)).getText().toString());
        // Confirming finishes the screen and starts SettingService.
        dialog.findViewById(R.id.confirm_button).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(SettingService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void theExitPromptsYesClosesAndNoReturns() throws Exception {
        startApp();
        Intent exit = new Intent(main, SettingActivity.class).putExtra("Exit Dialog", "Exit");
        SettingActivity activity = open(exit);
        // The "Exit Dialog" extra with the value "Exit" makes the exit buttons visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ExitMenu).getVisibility());
        // No closes the prompt and returns to MainActivity.
        activity.findViewById(R.id.btnNo).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity = open(exit);
        // Yes finishes the prompt without starting any other activity.
        activity.findViewById(R.id.btnYes).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
