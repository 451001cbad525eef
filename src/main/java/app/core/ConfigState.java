package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.smartpay_v2.SPayGridFragment;

/**
 * The smart pay service. Each request first takes the device's identifier from the TaskQueue (it
 * comes to the request's callback through onError), then sends the request with DeviceReporter or
 * the executor; the answer reaches the caller's StoreListener. It also holds the tiles of the smart
 * pay grid and the query type that the user chose.
 */
public class ConfigState {

    /** Sends the signed requests built by BundleLoader. */
    static final RequestExecutor executor = new RequestExecutor();

    private static ConfigState instance;

    /** The tag that each request and error report carries. */
    final String name = ConfigState.class.getSimpleName();

    private final List<ServiceFeeItem> serviceItems = new ArrayList<>();
    private SPayGridFragment fragment;
    private String queryType;

    private ConfigState() {
    }

    public static synchronized ConfigState getInstance() {
        if (instance == null) {
            instance = new ConfigState();
        }
        return instance;
    }

    /** Holds the shown grid; a shown grid reloads its tiles. */
    public void setFragment(SPayGridFragment fragment) {
        this.fragment = fragment;
        if (fragment != null) {
            TaskQueue.getInstance().submit(new RemoteCallback(this, null, new JsonArray(), new GridFragmentCallback(this)));
        }
    }

    public List<ServiceFeeItem> getServiceItems() {
        return serviceItems;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    /** Queries the bills that the read barcodes name. */
    public void queryBarcodes(String name, JsonArray request, StoreListener listener) {
        TaskQueue.getInstance().submit(new RemoteCallback(this, name, request, listener));
    }

    /** Replaces the stored account data with the form. */
    public void enqueueReplace(String name, String value, JsonObject form, StoreListener listener) {
        TaskQueue.getInstance().submit(new ResultCallback(this, name, value, form, listener));
    }

    /** Sends the pair of values, e.g. an account and the e-mail address for its bill. */
    public void dispatchByPair(String first, String second, StoreListener listener) {
        TaskQueue.getInstance().submit(new ResultHandler(this, first, second, listener));
    }

    /** Sends one value, keyed by the account. */
    public void dispatchByKey(String value, StoreListener listener) {
        TaskQueue.getInstance().submit(new ConfigState$3(this, value, listener));
    }

    /** Sends one value, named by the bank. */
    public void dispatchNamed(String value, StoreListener listener) {
        TaskQueue.getInstance().submit(new ConfigState$3(this, value, listener));
    }

    /** Loads the data of the chosen query type. */
    public void dispatchRefresh(StoreListener listener) {
        TaskQueue.getInstance().submit(new ConfigState$4(this, listener));
    }

    /** Sends a request without values. */
    public void dispatchAlt(StoreListener listener) {
        TaskQueue.getInstance().submit(new ConfigSessionCallback(this, listener));
    }

    static SPayGridFragment getFragment(ConfigState state) {
        return state.fragment;
    }

    /** Replaces the grid's tiles with the items of the array. */
    static void populate(ConfigState state, JsonArray array) {
        Gson gson = new Gson();
        List<ServiceFeeItem> items = new ArrayList<>();
        for (JsonElement element : array) {
            items.add(gson.fromJson(element, ServiceFeeItem.class));
        }
        synchronized (state.serviceItems) {
            state.serviceItems.clear();
            state.serviceItems.addAll(items);
        }
    }

    /** The grid's tiles when neither the server nor the cache has any. */
    static String fallbackText(ConfigState state) {
        return new JsonArray().toString();
    }

    static String getTag(ConfigState state) {
        return state.name;
    }

    static String getLabel(ConfigState state) {
        return state.name;
    }

    static String getSessionIdSafely(ConfigState state) {
        return state == null ? "" : state.name;
    }

    static String access$2300(ConfigState state) {
        return state.name;
    }

    /** The answer's JSON object, or null when the text is not one. */
    static JsonObject findItem(ConfigState state, String text) {
        try {
            JsonElement element = new JsonParser().parse(text);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static JsonObject access$3300(ConfigState state, String text) {
        return findItem(state, text);
    }

    /** The default message of an error code, or empty when the app has none for it. */
    static String resolveKey(ConfigState state, String code) {
        Context context = MainApplication.getInstance().getApplicationContext();
        int id = TextUtils.isEmpty(code) ? 0
                : context.getResources().getIdentifier("sp_error_" + code + "_default_message", "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    static String access$3500(ConfigState state, String code) {
        return resolveKey(state, code);
    }

    /** Formats the amount with the decimal pattern; a text that is no number stays as it is. */
    public static String formatAmount(String amount, String pattern) {
        try {
            return new DecimalFormat(pattern).format(Double.parseDouble(amount.trim()));
        } catch (RuntimeException e) {
            return amount;
        }
    }

    /** Groups the amount's thousands. */
    public static String format(String amount) {
        return formatAmount(amount, "#,##0.##");
    }

    /** The last five characters of an account number, by which the user tells accounts apart. */
    public static String extractKey(String account) {
        if (account == null || account.length() <= 5) {
            return account;
        }
        return account.substring(account.length() - 5);
    }

    /** Hands an answer to the listener: its JSON object as an event, else an error notice. */
    static void deliver(StoreListener listener, Response response) {
        Context context = MainApplication.getInstance().getApplicationContext();
        String code = String.valueOf(response.code());
        if (!response.isSuccessful() || response.body() == null) {
            listener.notifyChange(code, context.getString(R.string.sp_error_443_default_message), response.message());
            return;
        }
        String body = response.body().string();
        JsonObject entry = findItem(null, body);
        if (entry == null) {
            listener.notifyChange(code, context.getString(R.string.sp_error_443_default_message), body);
            return;
        }
        listener.notifyEvent("", entry);
    }

    /** Tells the listener that the request could not be sent. */
    static void deliverFailure(StoreListener listener, IOException error) {
        Context context = MainApplication.getInstance().getApplicationContext();
        listener.notifyChange("", context.getString(R.string.sp_error_444_default_message), error.getMessage());
    }

    /** Answers a request with the shared client, as the other requests of the app are sent. */
    static class RequestExecutor {
        private final HttpClient client = new HttpClient();

        void execute(Request request, Callback callback) {
            HttpClient.Builder builder = client.newBuilder();
            builder.connectTimeout(30L, TimeUnit.SECONDS);
            builder.readTimeout(30L, TimeUnit.SECONDS);
            builder.writeTimeout(30L, TimeUnit.SECONDS);
            builder.build().newCall(request).enqueue(callback);
        }
    }

    /**
     * Builds the bodies of the requests: the request's tag, the device's identifier and the values
     * of the call, under the names of the values.
     */
    static class BundleLoader {

        private static JsonObject base(String tag, String device) {
            JsonObject object = new JsonObject();
            object.addProperty("tag", tag);
            object.addProperty("device", device);
            return object;
        }

        static JsonObject addTaggedEntry(String tag, String device, String value) {
            JsonObject object = base(tag, device);
            object.addProperty("value", value);
            return object;
        }

        static JsonObject addLabeledEntry(String tag, String device) {
            return base(tag, device);
        }

        static JsonObject fillFields(String tag, String device, String name, JsonObject form) {
            JsonObject object = base(tag, device);
            object.addProperty("name", name);
            object.add("form", form);
            return object;
        }

        static JsonObject populate(String tag, String device, String name, String value, JsonObject form) {
            JsonObject object = fillFields(tag, device, name, form);
            object.addProperty("value", value);
            return object;
        }

        static JsonObject fillParams(String tag, String device, String name, JsonArray request) {
            JsonObject object = base(tag, device);
            object.addProperty("name", name);
            object.add("request", request);
            return object;
        }

        /** A request to DeviceReporter's server with the body and the device's identifier. */
        static Request buildSignedRequest(String tag, String device, String first, String second) {
            JsonObject object = base(tag, device);
            object.addProperty("first", first);
            object.addProperty("second", second);
            return DeviceReporter.getInstance().buildRequest(device, tag, tag, object);
        }
    }
}
