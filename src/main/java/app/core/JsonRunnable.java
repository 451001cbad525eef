/*
 * Packages a JSON object and three strings with a DispatchStep so that the static
 * DispatchStep.storeInvoice call can run later, on whatever thread executes this Runnable.
 */
package app.core;

import org.json.JSONObject;

class JsonRunnable implements Runnable {
    private final DispatchStep step;
    private final JSONObject json;
    private final String key;
    private final String name;
    private final String value;

    public JsonRunnable(DispatchStep step, JSONObject json, String key, String name, String value) {
        this.step = step;
        this.json = json;
        this.key = key;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        DispatchStep.storeInvoice(step, json, key, name, value);
    }
}
