/*
 * Handles intents on the IntentService worker thread and picks a branch by the intent's action.
 * One action stores a token extra in the Session3 singleton. Another saves a string-list extra of
 * cards through SessionManager2. Intents with no action, or with an action it does not know, are
 * ignored. decodeString produces the action names and extra keys at run time.
 */
package app.core;

import android.app.IntentService;
import android.content.Intent;

import java.util.ArrayList;

public class PaymentIntentService extends IntentService {
    public PaymentIntentService() {
        super(PaymentIntentService.class.getName());
    }
    
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }

        String action = intent.getAction();
        if (action.equals(decodeString(new char[]{}).intern())) {
            Session3.getInstance().setToken(intent.getStringExtra(decodeString(new char[]{}).intern()));
        } else if (action.equals(decodeString(new char[]{}).intern())) {
            ArrayList<String> cards = intent.getStringArrayListExtra(decodeString(new char[]{}).intern());
            SessionManager2.saveCards(cards, null);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    private static long cipherKey = -1103617000117262943L;
    
    /**
     * Decrypts with the class key, then unmasks each char after the first four using those four
     * chars and its offset. It returns only the chars after the first four.
     */
    private static String decodeString(char[] encoded) {
        char[] chars = StringCipher.decrypt(cipherKey, encoded);
        // The first four chars seed the mask; the text follows them
        for (int i = 4; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * cipherKey);
        }
        return new String(chars, 4, chars.length - 4);
    }
}
