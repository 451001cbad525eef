package app.core;

import java.io.IOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

class KeyFetchCallback implements Callback {
    final KeyFetcher owner;

    KeyFetchCallback(KeyFetcher cb) {
        this.owner = cb;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        CrashLogger.logError(decodeString(35, 'ᗤ', 0).intern() + e.getMessage());
        StateHolder s = new StateHolder();

        s.setCount(9);

        Dispatcher2.instance().enqueue(s);

    }

    @Override
    public void onResponse(Call call, Response response) {

        if (response.code() == 200) {
            CrashLogger.logCrashWithIds(decodeString(36,'\u0000',35).intern());

            JsonParser parser = new JsonParser();
            if (response.body() != null) {
                String resp = response.body().string();
                JsonElement element = parser.parse(resp);
                JsonObject jObj = element.getAsJsonObject();

                CrashLogger.logCrashWithIds(decodeString(37,'\u0000',71).intern() + resp);

                if (jObj != null) {

                    if (jObj.get(decodeString(6,'\u0000',108).intern()).ʻ() == 0) {

                        if (jObj.getAsJsonObject(decodeString(12,'\ub2d4',114).intern())
                                .get(decodeString(12,'\u90a7',126).intern())
                                .getAsString().equals(decodeString(2,'\ua286',138).intern())) {
                            StateHolder s = new StateHolder();
                            s.setCount(1);
                            s.setEnabled(true);
                            s.setLimit(owner.limitValue);
                            s.setIndex(1);

                            Dispatcher2.instance().enqueue(s);
                        } else {
                            StateHolder s = new StateHolder();
                            s.setCount(1);
                            s.setEnabled(true);
                            s.setLimit(owner.limitValue);
                            s.setIndex(2);

                            Dispatcher2.instance().enqueue(s);
                        }

                    } else {
                        StateHolder s = new StateHolder();
                        s.setCount(0);
                        s.setEnabled(false);
                        s.setLimit(owner.limitValue);
                        s.setValue(jObj.get(decodeString(3,'\ua503',140).intern()).getAsString());
                        s.setTitle(jObj.get(decodeString(6,'\u0000',108).intern()).getAsString());

                        Dispatcher2.instance().enqueue(s);
                    }
                }
                response.body().close();
            }
        } else {
            CrashLogger.logError(decodeString(23,'\u0000',143).intern() + response.code());
        }

    }
    private static long xorKey = 5295930137762463292L;
    
    private static char[] encodedChars = {};
    
    // Each character of the encoded table is XORed with its position times the key and with the given mask.
    private static String decodeString(int length, char mask, int offset)
    {
    char[] arrayOfChar = new char[length];
    for (int i = 0; i < length; i++)
    {
      arrayOfChar[i] = ((char)(encodedChars[(offset + i)] ^ 
        i * xorKey ^ mask));
    }
    return new String(arrayOfChar);
    }
}
