package app.core;

import android.util.Log;

/**
 * One report line of the token library's {@code ReportUtils}: sent to the Android log under its
 * type, with the three prefixes and the extra around the text.
 */
public final class arB {

    private final String first;
    private final String second;
    private final String third;
    private final String type;
    private final String text;
    private final String extra;

    public arB(String first, String second, String third, String type, String text, String extra) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.type = type;
        this.text = text;
        this.extra = extra;
    }

    public void send() {
        Log.d(type, first + second + third + text + extra);
    }
}
