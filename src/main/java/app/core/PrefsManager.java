package app.core;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

/**
 * Presenter of the point screens: it keeps one listener group per kind of result, adds and removes
 * the screens' listeners and starts the group's request. Each screen names these calls in its own
 * words; the comments say which group each call serves.
 */
public class PrefsManager {
    /** Preference under which the last header that a point request returned is kept. */
    static final String KEY_HEADER = "point_header";
    /** Request modes of the groups that take a mode. */
    static final int MODE_STORE = 1;
    static final int MODE_ENTRY_LIST = 3;
    static final int MODE_ENTRY_SAVE = 5;
    static final int MODE_RECORDS = 0;

    private final ActionDispatcher valueGroup = new ActionDispatcher();
    private final ItemNotifier urlGroup = new ItemNotifier();
    private final ActionNotifier dataGroup = new ActionNotifier();
    private final PointItemGroup menuGroup = new PointItemGroup();
    private final EventDispatcher catalogGroup = new EventDispatcher();
    private final StoreRequestDispatcher storeGroup = new StoreRequestDispatcher(MODE_STORE);
    private final ListenerGroup entryListGroup = new ListenerGroup(MODE_ENTRY_LIST);
    private final ListenerGroup entrySaveGroup = new ListenerGroup(MODE_ENTRY_SAVE);
    private final ItemDispatcher recordGroup = new ItemDispatcher(MODE_RECORDS);

    public static void storePreference(String value) {
        Context context = MainApplication.getInstance();
        if (context != null) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_HEADER, value).apply();
        }
    }

    private static <T> void add(ItemListBase<T> group, T listener) {
        if (listener != null && !group.config.contains(listener)) {
            group.config.add(listener);
        }
    }

    private static <T> void remove(ItemListBase<T> group, T listener) {
        group.config.remove(listener);
    }

    // StringCallback3: the value group.

    public void submitRestore(StringCallback3 listener) {
        add(valueGroup, listener);
    }

    public void registerCallback(StringCallback3 listener) {
        add(valueGroup, listener);
    }

    public void addListener(StringCallback3 listener) {
        add(valueGroup, listener);
    }

    public void cancelRestore(StringCallback3 listener) {
        remove(valueGroup, listener);
    }

    public void removeListener(StringCallback3 listener) {
        remove(valueGroup, listener);
    }

    public void saveState() {
        valueGroup.start();
    }

    public void refresh() {
        valueGroup.start();
    }

    // UrlCallback: the url group.

    public void submitQuery(UrlCallback listener) {
        add(urlGroup, listener);
    }

    public void runQuery(UrlCallback listener) {
        remove(urlGroup, listener);
    }

    public void loadValues() {
        urlGroup.start();
    }

    // DataCallback: the profile data group.

    public void cancelMetric(DataCallback listener) {
        add(dataGroup, listener);
    }

    public void submitMetric(DataCallback listener) {
        remove(dataGroup, listener);
    }

    public void loadEvents() {
        dataGroup.start();
    }

    // MessageListCallback: the menu group.

    public void submitConfig(MessageListCallback listener) {
        add(menuGroup, listener);
    }

    public void runConfig(MessageListCallback listener) {
        remove(menuGroup, listener);
    }

    public void loadConfig() {
        menuGroup.start();
    }

    // RecordListCallback: the catalog group.

    public void submitError(RecordListCallback listener) {
        add(catalogGroup, listener);
    }

    public void retryError(RecordListCallback listener) {
        remove(catalogGroup, listener);
    }

    public void commitState() {
        catalogGroup.start();
    }

    // StoreWriter: the store group.

    public void submitState(StoreWriter listener) {
        add(storeGroup, listener);
    }

    public void putState(StoreWriter listener) {
        add(storeGroup, listener);
    }

    public void removeState(StoreWriter listener) {
        add(storeGroup, listener);
    }

    public void runState(StoreWriter listener) {
        remove(storeGroup, listener);
    }

    public void applyState(StoreWriter listener) {
        remove(storeGroup, listener);
    }

    public void syncState(StoreWriter listener) {
        remove(storeGroup, listener);
    }

    public void refreshState() {
        storeGroup.start();
    }

    public void finishState() {
        storeGroup.start();
    }

    public void dispatchBundle(Bundle extras) {
        storeGroup.restoreState(extras);
    }

    // EntryResultCallback: the entry list (mode 3) and entry save (mode 5) groups.

    public void submitRestore(EntryResultCallback listener) {
        add(entryListGroup, listener);
    }

    public void submitSave(EntryResultCallback listener) {
        add(entrySaveGroup, listener);
    }

    public void runConfig(EntryResultCallback listener) {
        add(entryListGroup, listener);
        entryListGroup.start();
    }

    public void dispatchLifecycle(EntryResultCallback listener) {
        add(entrySaveGroup, listener);
        entrySaveGroup.start();
    }

    // ItemSource: the settings record group.

    public void submitValue(ItemSource listener) {
        add(recordGroup, listener);
    }

    public void putValue(ItemSource listener) {
        add(recordGroup, listener);
    }

    public void applyValue(ItemSource listener) {
        add(recordGroup, listener);
    }

    public void cancelValue(ItemSource listener) {
        remove(recordGroup, listener);
    }

    public void startSync() {
        recordGroup.start();
    }

    /** Ends the loading state of the record listeners: each one gets onComplete. */
    public void flushState() {
        recordGroup.dispatch(false, null);
    }
}
