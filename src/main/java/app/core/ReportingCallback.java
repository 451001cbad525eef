/*
 * Handles the outcome of an HTTP call, failure or response, by logging through CrashLogger and
 * publishing a StateHolder to the Dispatcher2 singleton. A network failure sends a holder with
 * count 9. A 200 response whose body parses, and any other status, send count 2 with index 1. The
 * enabled flag, label and title depend on the status code and the JSON body. Every log text and
 * JSON key comes from decodeString, which deciphers int arrays with BlockCipher under the static
 * key. Both callbacks route any throwable through sneakyThrow, so checked exceptions escape
 * without being declared.
 */
package app.core;

import java.io.IOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

class ReportingCallback implements Callback {
    // Key handed to BlockCipher when decoding the class's obfuscated strings
    private static int[] cipherKey = {1868346740, 983476844, -1935406207, -967079755, -1109944189, 199806904, -134359857,
            -201076291, 405237621, -1669639569, 490869759, -700147754, -112091119, -167981127, -1786668023, -1759418066,
            -1515996068, 781567406};

    final FeedbackSubmitTask outer;

    ReportingCallback(FeedbackSubmitTask feedbackTask)
    {
        this.outer = feedbackTask;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        try {
            // The decoded prefix is joined with the exception message, so a null message appears
            // as the text "null".
            CrashLogger.logError(new StringBuilder().append(decodeString(42, new int[]{1481309574, -212894687, 1853637680, 1618438201, 1797971973, 1272874890, 522683061, 1009650817, 1160058549, 1209883473, 709812693, 288063555, 1289587247, 576401467, 1815313994, -82470348, 960764552, -945635541, -1513398753, -424193412, 1894832325, -1124106279}).intern()).append(e.getMessage()).toString());
            StateHolder stateHolder = new StateHolder();
            // Count 9 marks the failure case, and no other field is set on this holder.
            stateHolder.setCount(9);
            Dispatcher2.getInstance().dispatch(stateHolder);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Only status 200 reaches the JSON parsing. Every other code drops to the error branch
            // below.
            if (response.statusCode() == 200) {
                CrashLogger.logCrashWithIds(decodeString(43, new int[]{1481309574, -212894687, 1853637680, 1618438201, 1797971973, 1272874890, 522683061, 1009650817, 1160058549, 1209883473, 709812693, 288063555, 1301691087, 832438033, -524098762, -217115801, -1480647952, -466876349, -218198098, -1753978216, 1806621813, 1624925160}).intern());
                JsonParser jsonParser = new JsonParser();
                // The body is read into a string once and reused both for parsing and for the
                // following log entry.
                String string = response.body().string();
                JsonElement parse = jsonParser.parse(string);
                JsonObject asJsonObject = parse.getAsJsonObject();
                String sb = decodeString(44, new int[]{1481309574, -212894687, 1853637680, 1618438201, 1797971973, 1272874890, 522683061, 1009650817, 1160058549, 1209883473, 709812693, 288063555, 1301691087, 832438033, -524098762, -217115801, -1480647952, -466876349, -218198098, -1753978216, -1488554533, 1753665664}).intern() + string;
                CrashLogger.logCrashWithIds(sb);
                if (asJsonObject != null) {
                    // The same six-char key is read here as an int and again below as a string for
                    // the title. If the key is absent, get returns null and getAsInt throws, which
                    // the catch rethrows.
                    JsonElement jsonElement = asJsonObject.get(decodeString(6, new int[]{-621798135, 840822532, 1513903741, 770585654}).intern());
                    // A value of 0 dispatches enabled=true with no label or title. Any other value
                    // dispatches enabled=false and copies two fields of the body.
                    if (jsonElement.getAsInt() == 0) {
                        Dispatcher2 dispatcher2 = Dispatcher2.getInstance();
                        StateHolder stateHolder = new StateHolder();
                        stateHolder.setCount(2);
                        stateHolder.setEnabled(true);
                        stateHolder.setIndex(1);
                        dispatcher2.dispatch(stateHolder);
                    } else {
                        Dispatcher2 dispatcher2 = Dispatcher2.getInstance();
                        StateHolder stateHolder = new StateHolder();
                        stateHolder.setCount(2);
                        stateHolder.setEnabled(false);
                        stateHolder.setIndex(1);
                        stateHolder.setLabel(asJsonObject.get(decodeString(3, new int[]{464494597, 1441775317}).intern()).getAsString());
                        stateHolder.setTitle(asJsonObject.get(decodeString(6, new int[]{-621798135, 840822532, 1513903741, 770585654}).intern()).getAsString());
                        dispatcher2.dispatch(stateHolder);
                    }
                }
                // Returning right after closing keeps the success path from also running the error
                // branch.
                response.body().close();
                return;
            }
            // Reached for any non-200 status, for example 500, which is logged and then placed as
            // "500" in the title.
            StringBuilder sb2 = new StringBuilder();
            CrashLogger.logError(sb2.append(decodeString(23, new int[]{-856144694, -1445079793, 1128073704, 1442497768, 671675408, 256052083, 1105571714, -1585849439, -1737623073, 1358038666, 1698431420, 2002113123}).intern()).append(response.statusCode()).toString());
            Dispatcher2 dispatcher22 = Dispatcher2.getInstance();
            StateHolder stateHolder2 = new StateHolder();
            stateHolder2.setCount(2);
            stateHolder2.setEnabled(false);
            stateHolder2.setIndex(1);
            stateHolder2.setLabel(decodeString(29, new int[]{-856144694, -1445079793, 1128073704, 1442497768, 671675408, 256052083, 1105571714, -1585849439, -1737623073, 1358038666, 1874951325, -2123477127, 1099444162, -537827691, -1654462923, -832381945}).intern());
            stateHolder2.setTitle(String.valueOf(response.statusCode()));
            dispatcher22.dispatch(stateHolder2);
            response.body().close();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Each pair of ints carries four chars, which are deciphered in place with a copy of the key
    private static String decodeString(int length, int[] encoded) {
        try {
            char[] block = new char[4];
            // Each int holds two 16-bit chars, so 22 ints give a 44-char buffer, and a length of
            // 42 drops the last two. The encoded array must have an even count, and length may not
            // exceed twice that count.
            char[] decoded = new char[encoded.length << 1];
            // Each call works on its own copy, so the array handed to the cipher is never the
            // shared static key.
            int[] key = (int[]) cipherKey.clone();
            int index = 0;
            while (index < encoded.length) {
                // The shift keeps the high 16 bits for the first char of each int, and the plain
                // cast on the next line keeps the low 16 bits.
                block[0] = (char) (encoded[index] >> 16);
                block[1] = (char) encoded[index];
                block[2] = (char) (encoded[index + 1] >> 16);
                block[3] = (char) encoded[index + 1];
                BlockCipher.process(block, key, false);
                decoded[index << 1] = block[0];
                decoded[(index << 1) + 1] = block[1];
                decoded[(index << 1) + 2] = block[2];
                decoded[(index << 1) + 3] = block[3];
                index += 2;
            }
            // The length trims padding from the last block; for the 4-int key array, 8 chars are
            // decoded and 6 kept.
            return new String(decoded, 0, length);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check is made and the original throwable
        // propagates. The RuntimeException return type lets callers write throw sneakyThrow(th) so
        // the compiler sees the branch end.
        throw (T) thrown;
    }
}
