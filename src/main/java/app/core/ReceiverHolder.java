/*
 * Broadcast receiver for a PointActivity that reacts to one action, matched against an embedded
 * string: it starts an activity from an intent with embedded action and category strings, closes
 * the activities of the current task affinity, then stops a service found by class name. Intents
 * with any other action, or with no action, do nothing.
 */
package app.core;

class ReceiverHolder extends android.content.BroadcastReceiver {
    final PointActivity activity;

    ReceiverHolder(PointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
        android.content.Intent intent2;
        // Checking getAction for null first keeps equals from failing on intents without an
        // action.
        if (intent.getAction() != null && intent.getAction().equals(decodeString(new char[0]).intern())) {
            intent2 = new android.content.Intent(decodeString(new char[0]).intern());
            intent2.addCategory(decodeString(new char[0]).intern());
            intent2.setFlags(67108864);
            activity.startActivity(intent2);
            activity.finishAffinity();
            Class<?> serviceClass;
            try {
                serviceClass = Class.forName("");
            } catch (ClassNotFoundException e) {
                throw sneakyThrow(e);
            }
            activity.stopService(new android.content.Intent(activity, serviceClass));
        }
    }

    private static long cipherKey = -2426348259317317565L;

    // Decodes an embedded string; the first four chars act as the XOR key for the rest.
    private static String decodeString(char[] encodedString) {
        char[] decodedChars = StringCipher.apply(cipherKey, encodedString);
        // From index 4 on, each char is XORed with key char i % 4 and with k times cipherKey cut
        // to a char; a 10-char input yields 6 chars.
        for (int i = 4; i < decodedChars.length; i++) {
            int k = i - 4;
            decodedChars[i] = (char) (decodedChars[i] ^ decodedChars[i % 4] ^ k * cipherKey);
        }
        return new String(decodedChars, 4, decodedChars.length - 4);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
