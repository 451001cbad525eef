/*
 * Handles the result of an HTTP fetch. Each branch writes a line to the crash log, then sends an
 * Entry2 whose number marks the outcome. A transport failure sends 40. A 200 reply sends 43 with
 * position 200 and the parsed JSON object, or null for an empty body. Any other reply sends 41
 * with the status code. The log prefixes come from decode, which unmasks a char array with KEY
 * through CharCipher.
 */
package app.core;

import java.io.IOException;
import lombok.SneakyThrows;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class FetchResponseCallback implements Callback {

    private static final long KEY = -8478794152648655493L;

    final FetchTask fetchTask;

    FetchResponseCallback(FetchTask fetchTask) {
        this.fetchTask = fetchTask;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        StringBuilder buffer = new StringBuilder();
        String arg0 = decode(new char[]{});
        CrashLogger.logCrashWithIds(buffer.append(arg0.intern()).append(
                e.getMessage()
        ).toString());
        new Entry2(40).send();
    }

    @Override
    @SneakyThrows
    public void onResponse(Call call, Response response) {
        // Only exactly 200 counts as success; any other code, 2xx included, goes to the error
        // branch with its code.
        if (response.code() == 200) {
            ResponseBody body = response.body();
            JsonParser parser = new JsonParser();
            if (body != null) {
                // The body is read once into a string, which serves both the log line and the
                // parse.
                String responseBody = response.body().string();
                StringBuilder responseBuilder = new StringBuilder();
                responseBuilder.append(decode(new char[]{}).intern()).append(responseBody);
                CrashLogger.logCrashWithIds(responseBuilder.toString());
                // A reply that is not a JSON object makes getAsJsonObject throw before any Entry2
                // is sent. @SneakyThrows lets the checked IOException of string() leave without
                // being declared.
                JsonObject successJSON = parser.parse(responseBody).getAsJsonObject();
                new Entry2(43).setPosition(200).setHandler(successJSON).send();
            } else {
                CrashLogger.logCrashWithIds(decode(new char[]{}).intern());
                new Entry2(43).setPosition(200).setHandler((JsonObject) null).send();
            }
        } else {
            StringBuilder builder = new StringBuilder();
            String responseCode = decode(new char[]{}).intern();
            CrashLogger.logCrashWithIds(builder.append(responseCode).append(
                    response.code()
            ).toString());
            new Entry2(41).setPosition(response.code()).send();
        }
        // Runs after both branches so the body is closed whatever the status.
        if (response.body() != null) {
            response.body().close();
        }
    }

    // Decodes an embedded string; the first four chars of the unmasked data act as the rolling key.
    private static String decode(char[] encoded) {
        char[] chars = CharCipher.unmask(KEY, encoded);
        // Each char from index 4 on is XORed with chars[i % 4] and with (i - 4) * KEY, truncated
        // to a char. For example, index 6 uses chars[2] and 2 * KEY.
        for (int i = 4; i < chars.length; i++) {
            long mixed = chars[i] ^ chars[i % 4];
            long index = i - 4;
            chars[i] = (char) (int) (mixed ^ index * KEY);
        }
        // The four key chars are dropped, so the result is four chars shorter than the unmasked
        // data.
        return new String(chars, 4, chars.length - 4);
    }
}
