/*
 * Fetches the promotion JSON document off the main thread and parses all three of its arrays into
 * fresh lists. Only then does it post one main-thread task that swaps the contents of Common's
 * three lists and stops the service. Because parsing finishes before the swap, a missing key or
 * bad value throws before Common is touched, so readers never see a half-filled list.
 */
package com.galtalia.pspohtoart.exit.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Reads the promotion document from Common.PreviewURL on a worker thread, then on the main thread
 * replaces Common's lists with what it holds and stops. When the server can't be read, the lists
 * keep what they had.
 */
public class SettingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Opening a URL on the main thread throws NetworkOnMainThreadException, so the fetch runs
        // on its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(Common.PreviewURL + Common.DOCUMENT).openStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    // Reads chunks of up to 4096 bytes until read returns -1, collecting every
                    // byte before decoding. A UTF-8 character split across two chunks is then
                    // still decoded whole.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    JSONObject document = new JSONObject(out.toString("UTF-8"));

                    final ArrayList<WithBanner> withBanners = new ArrayList<>();
                    // Expects an object with arrays WithBanner (PromoBanner, PackageName),
                    // CommonAllApp (Icon, PackageName) and AllApp (Icon, AppName,
                    // ShortDiscription, PackageName). getJSONArray and getString throw
                    // JSONException when a key is missing.
                    JSONArray array = document.getJSONArray("WithBanner");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject o = array.getJSONObject(i);
                        withBanners.add(new WithBanner(o.getString("PromoBanner"), o.getString("PackageName")));
                    }
                    final ArrayList<CommonAllApp> commonAllApps = new ArrayList<>();
                    array = document.getJSONArray("CommonAllApp");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject o = array.getJSONObject(i);
                        commonAllApps.add(new CommonAllApp(o.getString("Icon"), o.getString("PackageName")));
                    }
                    final ArrayList<AllApp> allApps = new ArrayList<>();
                    array = document.getJSONArray("AllApp");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject o = array.getJSONObject(i);
                        allApps.add(new AllApp(o.getString("Icon"), o.getString("AppName"),
                                o.getString("ShortDiscription"), o.getString("PackageName")));
                    }

                    // The swap runs on the main looper, where the promotion screen reads the
                    // lists, so clear and addAll never overlap a read.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Common.withBannersArrayList.clear();
                            Common.withBannersArrayList.addAll(withBanners);
                            Common.commonAllAppsArrayList.clear();
                            Common.commonAllAppsArrayList.addAll(commonAllApps);
                            Common.allAppsArrayList.clear();
                            Common.allAppsArrayList.addAll(allApps);
                            stopSelf();
                        }
                    });
                } catch (Exception e) {
                    Log.e("SettingService", "Promotion data not loaded", e);
                    stopSelf();
                }
            }
        }).start();
        // Not sticky: if the system kills the service, it isn't restarted until the next
        // startService.
        return START_NOT_STICKY;
    }
}
