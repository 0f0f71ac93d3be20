package com.dortador.dortador.util;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands the adapters' tap events to the AppsFlyer SDK. The app's Application class starts the SDK
 * with its dev key; until it does, the SDK sends nothing.
 */
public class AppflyerAddEventUtil {

    public enum AppEventType {
        DOWNLOAD, BANNER
    }

    /**
     * Logs an event named eventName, with no values.
     */
    public static void trackEvent(Context context, String eventName) {
        AppsFlyerLib.getInstance().logEvent(context, eventName, new HashMap<String, Object>());
    }

    /**
     * Logs an event named for its type, with the opened page's url and title as its values.
     */
    public static void trackEvent(Context context, AppEventType type, String url, String title) {
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("url", url);
        values.put("title", title);
        AppsFlyerLib.getInstance().logEvent(context, type.name(), values);
    }
}
