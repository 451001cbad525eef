package app.core;

/** Loads the chosen query type's data: sends the request with the device's identifier. */
class ConfigState$4 implements ApiClient4.ResultCallback {
    final ConfigState this$0;
    final StoreListener val$listener;

    ConfigState$4(ConfigState outer, StoreListener listener) {
        this.this$0 = outer;
        this.val$listener = listener;
    }

    @Override
    public void onError(String device) {
        String tag = ConfigState.getTag(this$0);
        DeviceReporter.getInstance().report(device, tag, tag, ConfigState.BundleLoader.addLabeledEntry(tag, device),
                new ConfigState$4$2(this));
    }

    @Override
    public void onData(Event event) {
        val$listener.notifyChange(event.message, "", event.message);
    }
}
