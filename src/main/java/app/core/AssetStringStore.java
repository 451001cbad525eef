package app.core;

import com.google.gson.reflect.TypeToken;
import android.content.Context;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import com.google.gson.Gson;

public class AssetStringStore {
    private static char[] cipherTable = {};
    private static char cipherKey = '\u0005';

    private AssetStringStore(Context context) {
        this.strings = new HashMap<>();
        this.context = context;
        loadStrings();
    }

    private HashMap<String, String> strings;
    private Context context;
    private static AssetStringStore instance;

    public static synchronized AssetStringStore getInstance(Context context) {
        if (instance == null) {
            instance = new AssetStringStore(context);
        }
        return instance;
    }

    // Reads the bundled mapping list from the assets and fills the lookup table.
    private void loadStrings() {
        String decodeLiteral2 = decodeLiteral((byte) 2, 19, new char[]{});
        String intern2 = decodeLiteral2.intern();
        CrashLogger.logCrashWithIds(intern2);
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open("")));
            Gson jsonDeserializer = new Gson();
            TypeToken<List<NamedMapping>> typeToken = new TypeToken<List<NamedMapping>>() {
            };
            List list = (List) jsonDeserializer.fromJson(bufferedReader, typeToken.getType());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                NamedMapping next = (NamedMapping) it.next();
                HashMap<String, String> map = strings;
                String str = next.mappingId;
                map.put(str, next.name);
            }
        } catch (Exception e2) {
            Exception exception = e2;
            Exception exception2 = new Exception(decodeLiteral((byte) 41, 14, new char[]{}).intern() + exception.getMessage());
            Crashlytics.logException(exception2);
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
        }
        CrashLogger.logCrashWithIds(decodeLiteral((byte) 47, 17, new char[]{}).intern());
    }

    public String getString(String name) {
        String value = null;
        if (!TextUtils.isEmpty(name)) {
            value = strings.get(name);
            StringBuilder append = new StringBuilder().append(decodeLiteral((byte) 37, 30, new char[]{}).intern()).append(name);
            String separator = decodeLiteral((byte) 89, 6, new char[]{}).intern();
            StringBuilder append2 = append.append(separator).append(value);
            CrashLogger.logCrashWithIds(append2.toString());
        }
        return value;
    }

    // Decodes a literal that was enciphered pairwise against the substitution table.
    private static String decodeLiteral(byte key, int length, char[] input) {
        char[] table = cipherTable;
        char keyChar = cipherKey;
        char[] ki = new char[length];
        if (length % 2 != 0) {
            // An odd trailing character is only shifted by the key.
            length--;
            ki[length] = (char) (input[length] - key);
        }
        if (length > 1) {
            int index = 0;
            while (index < length) {
                char c = input[index];
                char c2 = input[index + 1];
                if (c == c2) {
                    ki[index] = (char) (c - key);
                    ki[index + 1] = (char) (c2 - key);
                } else {
                    int firstHigh = CharCipher.takeHigh(c, keyChar);
                    int firstLow = CharCipher.takeLow(c, keyChar);
                    int secondHigh = CharCipher.takeHigh(c2, keyChar);
                    int secondLow = CharCipher.takeLow(c2, keyChar);
                    if (firstLow == secondLow) {
                        int previousFirst = CharCipher.previousIndex(firstHigh, keyChar);
                        int previousSecond = CharCipher.previousIndex(secondHigh, keyChar);
                        int multiplyAdd = CharCipher.multiplyAdd(previousFirst, firstLow, keyChar);
                        int multiplyAdd2 = CharCipher.multiplyAdd(previousSecond, secondLow, keyChar);
                        ki[index] = table[multiplyAdd];
                        ki[index + 1] = table[multiplyAdd2];
                    } else if (firstHigh == secondHigh) {
                        int previousFirst = CharCipher.previousIndex(firstLow, keyChar);
                        int previousSecond = CharCipher.previousIndex(secondLow, keyChar);
                        int multiplyAdd = CharCipher.multiplyAdd(firstHigh, previousFirst, keyChar);
                        int multiplyAdd2 = CharCipher.multiplyAdd(secondHigh, previousSecond, keyChar);
                        ki[index] = table[multiplyAdd];
                        ki[index + 1] = table[multiplyAdd2];
                    } else {
                        int multiplyAdd = CharCipher.multiplyAdd(firstHigh, secondLow, keyChar);
                        int multiplyAdd2 = CharCipher.multiplyAdd(secondHigh, firstLow, keyChar);
                        ki[index] = table[multiplyAdd];
                        ki[index + 1] = table[multiplyAdd2];
                    }
                }
                index += 2;
            }
        }
        return new String(ki);
    }
}
