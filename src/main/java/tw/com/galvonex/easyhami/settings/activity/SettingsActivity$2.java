/*
 * Reacts to one local broadcast for SettingsActivity. When the intent's action equals a decoded
 * constant, it starts an activity built from a decoded action and category with
 * FLAG_ACTIVITY_CLEAR_TOP, closes the settings task with finishAffinity, and stops a service whose
 * class is looked up by name. SettingsActivity creates and registers this receiver and passes
 * itself in, so every start, finish and stop call runs against that activity.
 */
package tw.com.galvonex.easyhami.settings.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.BlockCipher;

class SettingsActivity$2 extends BroadcastReceiver {
    // Key for decoding the embedded strings.
    private static int[] stringKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Owning activity, set once in the constructor; all launch, finish and service calls go
     * through it.
     */
    final SettingsActivity activity;

    SettingsActivity$2(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The null check runs first, so intents that carry no action are ignored instead of
        // failing on equals.
        if (intent.getAction() != null && intent.getAction().equals(decode(43,
                new int[]{-1055387356, -1814709908, 1119133905, -956263179, 1777699644,
                -117894102, -1095692445, -1349246997, -1103343008, 154141728, -440549631,
                212240821, -661189633, -591481176, -1676271761, 1166877085, -801258382,
                -1209476875, -1066192406, 1855435935, 83078056, -740589996}).intern())) {
            Intent launchIntent = new Intent(decode(26,
                    new int[]{2128267816, 541890458, 295259174, 1705461062, -62807042, -910544888,
                    442306129, 1318952489, -435142773, 1199667673, 869038725, -544910049, 660093603,
                    613777588}).intern());
            launchIntent.addCategory(decode(28,
                    new int[]{2128267816, 541890458, 295259174, 1705461062, -62807042, -910544888,
                    -280266956, 531962513, -620024190, 1137099661, 1065956190, 1071326966,
                    -2091647084, -784121694}).intern());
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(launchIntent);
            // finishAffinity runs after startActivity, so the new activity is already requested
            // before the current task's activities close.
            activity.finishAffinity();
            try {
                // The service class is resolved at run time; if it is missing, the exception is
                // rethrown unchecked and crashes the receiver instead of being ignored.
                Class pushClass = Class.forName("o.aba");
                Intent serviceIntent = new Intent(activity, pushClass);
                activity.stopService(serviceIntent);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }

    // Decodes a string stored as enciphered int pairs; length is the number of characters kept.
    private static String decode(int length, int[] data) {
        char[] block = new char[4];
        // Each int holds two chars, so 22 ints give 44 chars, of which the call at the top of
        // onReceive keeps 43.
        char[] chars = new char[data.length << 1];
        // Each call gets a fresh copy of the key, so any change the cipher makes to it does not
        // carry over to the next string.
        int[] key = (int[]) stringKey.clone();
        // Reads data in pairs, so an odd-length array would overrun at i + 1.
        for (int i = 0; i < data.length; i += 2) {
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            block[2] = (char) (data[i + 1] >> 16);
            block[3] = (char) data[i + 1];
            BlockCipher.apply(block, key, false);
            chars[i << 1] = block[0];
            chars[(i << 1) + 1] = block[1];
            chars[(i << 1) + 2] = block[2];
            chars[(i << 1) + 3] = block[3];
        }
        // length must not exceed twice data.length, or the String constructor throws.
        return new String(chars, 0, length);
    }
}
