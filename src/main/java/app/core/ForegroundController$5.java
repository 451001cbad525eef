/*
 * Handles the result of an ApiClient4 request on behalf of the outer ForegroundController. On
 * error, it builds a JSON form from the PnObjectManager value, the device info text and the error
 * message, with keys produced by decode. It logs that form and hands a new request with the same
 * body, for the captured endpoint, to Dispatcher along with a nested callback. On data, it logs
 * and passes the event to the outer controller. Both callbacks and decode rewrite the static index
 * and counter fields, so every instance shares them.
 */
package app.core;

import tw.com.galvonex.easyhami.application.model.PnObjectManager;
import com.google.gson.JsonObject;

class ForegroundController$5 implements ApiClient4.ResultCallback {
    // Branch counters shared by the string decoder and the callbacks below
    private static int index = 0;
    private static int counter = 1;
    /**
     * Only the low 16 bits of this key reach each decoded char, because decode casts the XOR
     * result to char.
     */
    private static long cipherKey = 5561168804276625921L;
    final ForegroundController this$0;
    /**
     * This is the endpoint captured at creation, and onError uses it to address the follow-up
     * request.
     */
    final String val$endpoint;

    ForegroundController$5(ForegroundController outer, String endpoint) {
        this$0 = outer;
        val$endpoint = endpoint;
    }

    @Override
    public void onError(String message) {
        int i = 2 % 2;
        String pn = PnObjectManager.getInstance().getPn();
        String info = DeviceInfo6.getInstance().getInfo().toString();
        JsonObject form = new JsonObject();

        int step = index + 9;
        counter = step % 128;
        String firstKey = decode(new char[]{}).intern();
        String firstValue = decode(new char[]{}).intern();
        if (step % 2 == 0) {
            ((ForegroundController$5) null).superHashCode();
        }

        step = index + 34 - 1;
        counter = step % 128;
        form.addProperty(firstKey, firstValue);
        form.addProperty(decode(new char[]{}).intern(), pn);
        char[] infoKey = new char[]{};
        if (step % 2 == 0) {
            ((ForegroundController$5) null).superHashCode();
        }

        step = counter + 51;
        index = step % 128;
        form.addProperty(decode(infoKey).intern(), info);
        form.addProperty(decode(new char[]{}).intern(), message);
        String body = form.toString();
        DebugLog.logCrashWithIds(decode(new char[]{}).intern() + body);
        // The request goes to the captured endpoint and carries the same JSON text that was just
        // logged.
        Request request = ForegroundController.PacketFactory.create(Endpoint.of(val$endpoint), body);
        ForegroundController$5$3 callback = new ForegroundController$5$3(this);

        int current = counter;
        // The result equals current + 0x47. For current 1, (1|71)<<1 is 142 and 1^71 is 70, and
        // 142-70 gives 72.
        step = ((current | 0x47) << 1) - (current ^ 0x47);
        index = step % 128;
        int parity = step % 2;
        // The request and the nested callback, which holds this instance, go to Dispatcher
        // together.
        ForegroundController.Dispatcher.enqueue(request, callback);

        step = index + 43;
        counter = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onData(Event event) {
        int i = 2 % 2;
        // This equals index + 0x1f, since (a&b)+(a|b) always equals a+b.
        int step = (index & 0x1f) + (index | 0x1f);
        counter = step % 128;
        DebugLog.logCrashWithIds(decode(new char[]{}).intern());
        ForegroundController outer = this$0;
        if (step % 2 == 0) {
            ((ForegroundController$5) null).superHashCode();
        }

        // The event passes to the outer controller through the outer class's static access method.
        ForegroundController.access$2300(outer, event);

        int current = counter;
        step = ((current | 0x21) << 1) - (current ^ 0x21);
        index = step % 128;
        if (step % 2 != 0) {
            int failure = 45 / 0;
        }
    }

    // Decodes an obfuscated string: the first char is the seed, each following char is XORed with its position and the key
    private static String decode(char[] encoded) {
        int i = 2 % 2;
        char seed = encoded[0];
        char[] decoded = new char[encoded.length - 1];
        int pos = 1;
        int step = counter + 29;
        index = step % 128;
        if (step % 2 != 0) {
            int unused = 4 / 4;
        } else {
            int unused = 2 % 2;
        }

        while (pos < encoded.length) {
            // Multiplication binds before XOR, so each char is XORed with pos*seed before the key
            // is applied. With seed 5, the char at position 3 is XORed with 15.
            long value = encoded[pos] ^ pos * seed;
            decoded[pos - 1] = (char) (int) (value ^ cipherKey);
            pos++;
            step = counter + 17;
            index = step % 128;
            if (step % 2 == 0) {
                int unused = 2 % 2;
            }
        }

        return new String(decoded);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
