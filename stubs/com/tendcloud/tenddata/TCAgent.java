/*
 * Stand-in for TalkingData's analytics SDK, which no registry serves here. It sends nothing: it
 * writes each event to the Android log under the tag TCAgent.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TCAgent {

    public static void onEvent(Context context, String eventId) {
        Log.i("TCAgent", eventId);
    }
}
