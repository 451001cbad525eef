package app.core;
import com.google.gson.JsonObject;

@SuppressWarnings("ALL")
class ResultCallback
implements ApiClient4.ApiCallback {
    // Rotating counters that pick the branch taken at each step
    private static int branchState = 0;
    private static int branchCounter = 1;
    private static long xorKey = -4205824401829024806L;
    private static char[] encoded = new char[]{'e', '\uabbb', '\u57c7', '\u03f7', '\uaf18', '\u5b23', '\u0765', '\u820c', '\u29d9',
            '\ud5ad', '\u8187', '\u2d52', '\ud949', '\u850f', '\uc608', '\u3e70', '\uc205', '\u963b', '\u3ad3',
            '\ucef2', '\ue4be', '\u5237', '\u5821', '\u15d0'};

    final ConfigState config;
    final String name;
    final String value;
    final JsonObject form;
    final StoreListener callback;

    ResultCallback(ConfigState config, String name, String value, JsonObject form, StoreListener callback) {
        try {
            this.config = config;
            this.name = name;
            this.value = value;
            this.form = form;
            this.callback = callback;
        } catch (RuntimeException e) {
            throw e;
        }
    }

    @Override
    public void onError(String message) {
        int step = branchCounter + 77;
        branchState = step % 128;
        DeviceReporter reporter = DeviceReporter.getInstance();
        String first = decode(7, '\u0000', 0);
        step = branchState + 0x75;
        branchCounter = step % 128;
        String firstKey = first.intern();
        String second;
        if (step % 2 == 0) {
            second = decode(62, '\u826a', 11);
        } else {
            second = decode(7, '\u826a', 7);
        }
        step = branchState + 93;
        branchCounter = step % 128;
        String secondKey = second.intern();
        String label = ConfigState.getLabel(this.config);
        step = branchCounter + 25;
        branchState = step % 128;
        JsonObject bundle = ConfigState.BundleLoader.populate(label, message, this.name, this.value, this.form);
        if (step % 2 != 0) {
            // throws ArithmeticException on this branch
            int trap = 66 / 0;
        }
        ResultReportHandler handler = new ResultReportHandler(this);
        reporter.report(message, firstKey, secondKey, bundle, handler);
        step = branchCounter + 43;
        branchState = step % 128;
        if (step % 2 != 0) {
            // throws NullPointerException on this branch
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onData(Event event) {
        int step = branchCounter + 65;
        branchState = step % 128;
        StoreListener target = this.callback;
        String finished = event.finished;
        step = branchState + 79;
        branchCounter = step % 128;
        String key;
        if (step % 2 == 0) {
            key = decode(10, '\u95de', 30).intern();
        } else {
            key = decode(10, '\u95de', 14).intern();
        }
        target.notifyChange(finished, key, event.finished);
        step = branchCounter + 0x6b;
        branchState = step % 128;
        if (step % 2 != 0) {
            // throws ArithmeticException on this branch
            int trap = 41 / 0;
        }
    }

    // Builds a string from the encoded table, starting at offset, xor-masked with the key and mask
    private static String decode(int length, char mask, int offset) {
        int step = branchCounter + 25;
        branchState = step % 128;
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            step = branchState + 31;
            branchCounter = step % 128;
            if (step % 2 == 0) {
                chars[index] = (char) (int) (encoded[offset - index] + index / xorKey ^ mask);
                index += 57;
            } else {
                chars[index] = (char) (int) (encoded[offset + index] ^ index * xorKey ^ mask);
                index++;
            }
        }
        return new String(chars);
    }
}
