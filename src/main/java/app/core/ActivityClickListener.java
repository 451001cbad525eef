/*
 * Opens the stored url when a FunctionTileView is tapped. onClick builds an intent whose action
 * string comes from decodeText and checks, with a PackageManager obtained by reflection, that some
 * activity resolves it. If none does, the url is logged through CrashLogger; otherwise the card is
 * reported to CardTracker and the activity is started. decodeText rebuilds strings from static
 * tables and base values that all its calls share.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

class ActivityClickListener implements View.OnClickListener {
    private static short[] shortTable;
    private static int indexBase = -17336799;
    private static byte[] byteTable = {};
    private static int lengthBase = 57;
    private static int charBase = -1315779813;

    final String url;
    final Integer cardId;
    final int checkFeatureId;
    final FunctionTileView owner;

    ActivityClickListener(FunctionTileView owner, String url, Integer cardId, int checkFeatureId) {
        this.owner = owner;
        this.url = url;
        this.cardId = cardId;
        this.checkFeatureId = checkFeatureId;
    }

    @Override
    public void onClick(View v) {
        Intent internal = new Intent(decodeText((byte) 0, 1315779910, (short) -76, 17336799, -31).intern(), Uri.parse(url));
        // The new-task flag lets startActivity work from a context that is not an Activity.
        internal.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context ctx = owner.getContext();
        PackageManager packageManager;
        try {
            // A no-argument Context method is looked up by name and invoked by reflection, and its
            // result is cast to PackageManager.
            Object temp = Context.class.getMethod(decodeText((byte) 0, 1315779916, (short) -58, 17336824, -40).intern()).invoke(ctx);
            packageManager = (PackageManager) temp;
        } catch (Throwable throwable) {
            // Reflection wraps failures in InvocationTargetException, so the cause is rethrown
            // when present to surface the original error.
            Throwable cause = throwable.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(throwable);
        }
        // Without this check, startActivity would throw when nothing handles the intent; instead
        // the url is logged and the click is ignored.
        if (internal.resolveActivity(packageManager) == null) {
            StringBuilder builder = new StringBuilder();
            builder.append(decodeText((byte) 0, 1315779930, (short) -34, 17336840, -45).intern()).append(url);
            CrashLogger.logCrash(builder.toString());
            return;
        }
        if (cardId != null) {
            CardTracker.reportCardEvent(checkFeatureId, cardId.intValue());
        }
        owner.getContext().startActivity(internal);
    }

    // Decodes an obfuscated string constant from the lookup tables.
    private static String decodeText(byte xorKey, int firstChar, short delta, int index, int lengthOffset) {
        StringBuilder builder = new StringBuilder();
        int length = lengthBase + lengthOffset;
        // A computed length of -1 means the real length is read from the table at indexBase +
        // index.
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            if (byteTable != null) {
                length = (byte) (byteTable[indexBase + index] + lengthBase);
            } else {
                length = (short) (shortTable[indexBase + index] + lengthBase);
            }
        }
        if (length > 0) {
            // Reading walks backwards from this slot; the extra 1 steps past the slot that held
            // the length.
            int position = index + length - 2 + indexBase + (lengthFromTable ? 1 : 0);
            char c = (char) (charBase + firstChar);
            builder.append(c);
            // Each character is the previous one plus a table entry adjusted by delta and xorKey,
            // so changing one entry shifts every later character.
            for (int i = 1; i < length; i++) {
                if (byteTable != null) {
                    c = (char) (((byte) (byteTable[position--] + delta) ^ xorKey) + c);
                } else {
                    c = (char) (((short) (shortTable[position--] + delta) ^ xorKey) + c);
                }
                builder.append(c);
            }
        }
        return builder.toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the caller's throw statement T is inferred as RuntimeException, so no checked
        // declaration is needed; the method never returns normally.
        throw (T) thrown;
    }
}
