package com.galtalia.pspohtoart.exit.services;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * The promotion data shared by SettingService, which fills the lists, and the promotion screen,
 * which shows them. The lists are never null; they stay empty until the server is read.
 */
public class Common {

    /**
     * Base address of the promotion server: the document is read from PreviewURL + DOCUMENT, and
     * every icon and banner name is appended to it. The default is the stand-in on this machine.
     */
    public static String PreviewURL = "http://127.0.0.1:8765/";
    /**
     * Appended straight to PreviewURL, so PreviewURL must end with "/" for the two to form a path.
     */
    public static final String DOCUMENT = "apps.json";

    /**
     * SettingService clears and refills these same objects on the main thread instead of assigning
     * new lists, so anything holding a reference sees the update.
     */
    public static ArrayList<WithBanner> withBannersArrayList = new ArrayList<>();
    public static ArrayList<CommonAllApp> commonAllAppsArrayList = new ArrayList<>();
    public static ArrayList<AllApp> allAppsArrayList = new ArrayList<>();

    /**
     * Opens the store page of the package, in the store app when one handles market: links and in
     * the browser otherwise.
     */
    public static void getApp(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // If nothing handles this link either, the exception from this call is not caught
            // here.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
