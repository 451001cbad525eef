/*
 * Stand-in for GoogleCloudMessaging (com.google.android.gms.gcm), the client of the GCM push
 * service. The service is not rebuilt; what the app calls only reads the type that a received
 * push intent carries in its extras. Holds only the members that the app calls.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

public class GoogleCloudMessaging {
    /** Type of an ordinary message, which carries no type extra. */
    private static final String MESSAGE_TYPE_MESSAGE = "gcm";
    private static final String EXTRA_MESSAGE_TYPE = "message_type";

    private static GoogleCloudMessaging instance;

    private GoogleCloudMessaging() {
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging();
        }
        return instance;
    }

    /** Returns the type of a received push intent. */
    public String getMessageType(Intent intent) {
        String type = intent.getStringExtra(EXTRA_MESSAGE_TYPE);
        return type != null ? type : MESSAGE_TYPE_MESSAGE;
    }
}
