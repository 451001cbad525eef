/*
 * Runnable that, when run, calls submitResult on an InvoiceCallback with a key, a JSON object and
 * three strings captured at construction. The JSONObject is held by reference, so any change made
 * to it before run is what submitResult sees.
 */
package app.core;

import org.json.JSONObject;

class JsonUpdateTask implements Runnable {
    private final InvoiceCallback owner;
    private final String key;
    private final JSONObject json;
    private final String title;
    private final String subtitle;
    private final String date;

    public JsonUpdateTask(InvoiceCallback owner, String key, JSONObject json, String title, String subtitle, String date) {
        this.owner = owner;
        this.key = key;
        this.json = json;
        this.title = title;
        this.subtitle = subtitle;
        this.date = date;
    }

    @Override
    public void run() {
        owner.submitResult(key, json, title, subtitle, date);
    }
}
