/*
 * Exercises AddOptimization's static interstitial flow, in which a Facebook ad is tried first and
 * an AdMob ad serves as fallback, with AddLoadedFlag marking that an ad cycle is in progress. The
 * Facebook InterstitialAd used here finishes its load in a later main-looper task, succeeding only
 * when a network is connected, and show() clears its loaded state and reports it displayed and
 * dismissed. The ad objects sit in private static fields, so the tests read and reset them by
 * reflection, and the flag is reset before each test because static state outlives a test.
 */
package com.galtalia.pspohtoart.Utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AddOptimizationTest {
    private Context context;

    @Before
    public void create() {
        context = RuntimeEnvironment.getApplication();
        // The instance is discarded; only the constructor's side effects matter, and the static
        // calls in the tests come after it.
        new AddOptimization(context);
        AddOptimization.AddLoadedFlag = false;
    }

    private static void idle() {
        // Runs every task already due on the main looper, which is when a pending ad load reports
        // its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static com.facebook.ads.InterstitialAd facebook() {
        // The string must match the private field's name; renaming the field breaks this lookup
        // with a reflection error rather than a compile error.
        return ReflectionHelpers.getStaticField(AddOptimization.class, "interstitialAd");
    }

    private static InterstitialAd adMob() {
        return ReflectionHelpers.getStaticField(AddOptimization.class, "interstitial");
    }

    @Test
    public void onlineTheFacebookAdLoadsThenShowsAndItsDismissalLetsTheNextCallLoad() {
        AddOptimization.loadADAudiounce();
        assertTrue(AddOptimization.AddLoadedFlag);
        com.facebook.ads.InterstitialAd first = facebook();
        // The load is only posted, so nothing is loaded until the looper runs.
        assertFalse(first.isAdLoaded());
        idle();
        assertTrue(first.isAdLoaded());

        // With an ad loaded, this second call shows it, and the reported dismissal clears the
        // flag.
        AddOptimization.loadADAudiounce();
        assertFalse(first.isAdLoaded());
        assertFalse(AddOptimization.AddLoadedFlag);

        AddOptimization.loadADAudiounce();
        assertTrue(AddOptimization.AddLoadedFlag);
        // Once the flag is cleared, the next call builds a new Facebook ad and does not reuse the
        // spent one.
        assertNotSame(first, facebook());
    }

    @Test
    public void offlineTheFacebookErrorFallsBackToAdMobWhoseFailureClearsTheFlag() {
        // With no active network, the Facebook load ends in onError, which is what triggers the
        // AdMob fallback.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Nulled so any AdMob ad found afterwards can only have been created by the fallback.
        ReflectionHelpers.setStaticField(AddOptimization.class, "interstitial", null);
        AddOptimization.loadADAudiounce();
        assertTrue(AddOptimization.AddLoadedFlag);
        // Runs only the Facebook load task, so the AdMob ad exists while its own load is still
        // pending and the flag is still set.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertNotNull(adMob());
        assertTrue(AddOptimization.AddLoadedFlag);
        idle();
        // The AdMob load also fails offline, and that failure is what clears the flag.
        assertFalse(adMob().isLoaded());
        assertFalse(AddOptimization.AddLoadedFlag);
    }

    @Test
    public void adMobLoadsThenShowsAndOnlyALoadedAdIsShown() {
        AddOptimization.loadAM();
        // A call made while the first load is still pending shows nothing and leaves the flag set.
        AddOptimization.loadAM();
        assertTrue("not loaded yet: nothing shown", AddOptimization.AddLoadedFlag);
        idle();
        assertTrue(adMob().isLoaded());
        // Now that the ad is loaded, the call shows it, which consumes the ad and clears the flag.
        AddOptimization.loadAM();
        assertFalse(adMob().isLoaded());
        assertFalse(AddOptimization.AddLoadedFlag);

        AddOptimization.displayAdMobInAd();
        // Runs before the load finishes, so there is nothing to show yet; only after idle is the
        // ad loaded and shown by the call at 203.
        AddOptimization.displayInterstitial();
        idle();
        assertTrue(adMob().isLoaded());
        AddOptimization.displayInterstitial();
        assertFalse(adMob().isLoaded());
        assertFalse(AddOptimization.AddLoadedFlag);
    }
}
