/*
 * Sorts an incoming push message into a MessageType and acts on it. The message comes from an
 * Intent, from an explicit Bundle, or both, and its extras are copied into a JSONObject. A DELAYED
 * message starts a background fetch of mailbox messages, which are turned into TimedRecord objects
 * and handed to the listener. A CARD message parses one field into a LabeledRecord and may pass
 * its detail to the listener. The static keySeed and keyTable back every string constant through
 * decodeString, so initTables must run before anything else.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.norvato.lib.wallet.IllegalWalletStateException;

public class GcmMessageReceiver {
    /**
     * Sent as text to fetchMessages in requestCardList. The static initializer and every
     * constructor call set it to 0.
     */
    protected static int requestCode;
    static {
        // decodeString reads keySeed and keyTable, so the tables are filled here, before any
        // static method can run.
        initTables();
        requestCode = 0;
    }

    protected GcmMessageReceiver() {
        requestCode = 0;
    }

    protected static void dispatchNotification(final Context context, Intent intent, Bundle bundle, final LoadListener2 listener) {
        try {
            MessageType messageType = MessageType.NONE;
            Bundle messageBundle = null;
            if (intent != null) {
                messageType = resolveIntentType(context, intent);
                messageBundle = intent.getExtras();
            }
            // When both an intent and a bundle are given, the bundle replaces the intent's extras
            // and its type, so the intent's classification is discarded.
            if (bundle != null) {
                messageBundle = bundle;
                messageType = resolveBundleType(bundle);
            }

            if (messageType == MessageType.DELAYED) {
                // The caller returns at once. The listener is later called from the mailbox
                // callback, not on the caller's thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(3000L);
                        }
                        catch (InterruptedException e) {
                            // An interrupted sleep is only printed; the fetch still runs.
                            e.printStackTrace();
                        }
                        requestCardList(listener);
                    }
                }).start();
            }
            else if (messageType == MessageType.IGNORED) {
                return;
            }
            else if (messageType == MessageType.CARD){
                // Without a wallet, card messages are dropped and the listener is not called.
                if (Logger4.getWallet() == null) {
                    return;
                }
                String title = null;
                String nfcUrl = null;

                // Extras are copied into JSON so that optString can read them; a key whose value
                // put rejects is skipped.
                JSONObject parameters = new JSONObject();
                for (String key : messageBundle.keySet()) {
                    try {
                        parameters.put(key, messageBundle.get(key));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                String url = parameters.optString(decodeString(3, '\0', 0).intern());
                if (url == null) {
                    return;
                }
                LabeledRecord record = LabeledRecord.parse(url);
                if (record != null) {
                    // Concatenating with "" turns a null label or detail into the text "null"
                    // rather than null.
                    title = record.label + "";
                    nfcUrl = record.detail + "";
                }
                // The match ignores case. Only a message whose label matches reaches the listener,
                // which receives the detail through onError.
                if (!title.equalsIgnoreCase(decodeString(1, '\uc104', 3).intern())) {
                    return;
                }
                listener.onError(nfcUrl);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the type field from the extras and compares it, in order, with five constants: the
     * first two give DELAYED, the fourth gives CARD, and the third and fifth give IGNORED. An
     * unmatched value leaves NONE.
     */
    private static MessageType resolveBundleType(Bundle messageBundle) {
        String PARAMETER_TYPE = decodeString(12, '\u7c30', 17).intern();
        MessageType messageType = MessageType.NONE;
        JSONObject parameters = new JSONObject();
        for (String key : messageBundle.keySet()) {
            try {
                parameters.put(key, messageBundle.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // get type of extras
        if (decodeString(13, '\0', 4).intern().equals(parameters.optString(PARAMETER_TYPE))) {
            messageType = MessageType.DELAYED;
        }
        else if (decodeString(12, '\0', 29).intern().equals(parameters.optString(PARAMETER_TYPE))) {
            messageType = MessageType.DELAYED;
        }
        else if (decodeString(19, '\u578e', 41).intern().equals(parameters.optString(PARAMETER_TYPE))) {
            return MessageType.IGNORED;
        }
        else if (decodeString(19, '\0', 60).intern().equals(parameters.optString(PARAMETER_TYPE))) {
            messageType = MessageType.CARD;
        } else if (decodeString(17, '\0', 79).intern().equals(parameters.optString(PARAMETER_TYPE))) {
            return MessageType.IGNORED;
        }
        return messageType;
    }

    /**
     * Returns NONE unless the intent's action matches the expected constant. Only the third
     * GoogleCloudMessaging message type goes on to resolveBundleType; the other two stay NONE.
     */
    private static MessageType resolveIntentType(Context context, Intent intent) {
        MessageType messageType = MessageType.NONE;

        if (intent == null)
            return messageType;

        boolean isGcmIntent = decodeString(38, '\0', 96).intern().equals(intent.getAction());
        if (isGcmIntent == false)
            return messageType;

        GoogleCloudMessaging messager = GoogleCloudMessaging.getInstance(context);
        String gcmMessageType = messager.getMessageType(intent);
        Bundle messageBundle = intent.getExtras();
        // An empty extras bundle leaves the result NONE.
        if (!messageBundle.isEmpty()) {
            if (decodeString(10, '\u2ef7', 134).intern().equals(gcmMessageType)) {
                // nothing to do for this message type
            } else if (decodeString(16, '\0', 144).intern().equals(gcmMessageType)) {
                // nothing to do for this message type
            } else if (decodeString(3, '\0', 160).intern().equals(gcmMessageType)) {
                messageType = resolveBundleType(intent.getExtras());
            }
        }
        return messageType;
    }

    // always reports false, also after the fetch has been started
    private static boolean requestCardList(final LoadListener2 listener) {
        boolean status = false;
        // Without a wallet, the mailbox is never touched.
        if (Logger4.getWallet() == null)
            return false;

        try {
            Mailbox mailbox = Logger4.getMailbox();
            if (mailbox == null) {
                return status;
            }

            // The listener is installed before fetchMessages is called so the reply to this fetch
            // can reach it.
            mailbox.setListener(new MessageListener(){

                @Override
                public void onMessages(MailMessage[] inboxMessages, String senderSerial) {
                    // A null message array means the listener gets no call at all.
                    if(inboxMessages != null){
                        List<TimedRecord> cardList = new ArrayList<>();
                        for (int i = 0; i < inboxMessages.length; i++) {
                            try {
                                Date expiryDate = inboxMessages[i].getPeriodTo();
                                String brandName = inboxMessages[i].getSubject()+"";
                                String cardUrl = inboxMessages[i].getUrl()+"";
                                int messageType = inboxMessages[i].getPriority();
                                // The id is parsed as an int and widened to long. A non-numeric id
                                // throws NumberFormatException, which the catch below handles by
                                // skipping only that message.
                                long id = Integer.parseInt(inboxMessages[i].getId());
                                String imageUrl = inboxMessages[i].getType()+"";
                                String passcode = inboxMessages[i].getContent()+"";
                                String messageNo = inboxMessages[i].getTarget()+"";

                                // The mapping is: type becomes imageUrl, content becomes owner,
                                // url becomes tag, and target becomes label.
                                TimedRecord record = new TimedRecord(id, imageUrl, messageType, null, expiryDate, brandName);
                                record.setOwner(passcode);
                                record.setTag(cardUrl);
                                record.setLabel(messageNo);

                                cardList.add(record);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Expired records are removed before the list and the sender serial go to
                        // the listener.
                        cardList = RecordSorter.filterExpired(cardList);
                        listener.onSuccess(cardList, senderSerial);
                    }
                }
            });

            // With requestCode 0, the fetch argument is "0".
            mailbox.fetchMessages("" + requestCode);

            return status;
        } catch (IllegalWalletStateException e) {
            e.printStackTrace();
            return false;
        }
    }

    // decodes an obfuscated string stored in keyTable
    private static String decodeString(int length, char key, int offset) {
        char[] chars = new char[length];
        int i = 0;
        while (i < length) {
            // Each output char is table[offset+i] XOR (i*keySeed) XOR key. The long product is
            // truncated to its low 16 bits by the char cast, so at i = 0 the char is just
            // table[offset] XOR key. offset+length must stay within keyTable, or an
            // ArrayIndexOutOfBoundsException is thrown.
            chars[i] = (char) (keyTable[offset + i] ^ i * keySeed ^ key);
            i++;
        }
        return new String(chars);
    }
    private static long keySeed;
    private static char[] keyTable;
    /**
     * Package-visible. Calling it again restores the same seed and table.
     */
    static void initTables() {
        keySeed = 5401961973694071207L;
        keyTable = new char[]{'r', '\u01c6', '\u0339', '\uc132', 'W', '\u01c6', '\u0322', '\u0499', '\u06f9', '\u0837',
                '\u09a7', '\u0bf4', '\u0d4b', '\u0eac', '\u10e7', '\u124a', '\u13b1', '\u7c53', '\u7df8', '\u7f12',
                '\u78a9', '\u7acd', '\u7403', '\u75a9', '\u77c4', '\u7157', '\u7284', '\u6cd3', '\u6e64', 'W', '\u01c6',
                '\u0322', '\u0499', '\u06f9', '\u0837', '\u09a4', '\u0bfe', '\u0d4c', '\u0eb6', '\u10e5', '\u1248',
                '\u57c3', '\u5640', '\u54a6', '\u531a', '\u5160', '\u5fa8', '\u5e37', '\u5c6b', '\u5ad7', '\u5925',
                '\u477d', '\u45d0', '\u440a', '\u4294', '\u40cf', '\u4f2c', '\u4d9f', '\u4bfe', '\u4a55', 'W', '\u01ce',
                '\u032a', '\u0492', '\u06f9', '\u0837', '\u09b9', '\u0be5', '\u0d59', '\u0eab', '\u10f3', '\u125e',
                '\u1384', '\u151a', '\u1741', '\u18a2', '\u1a11', '\u1c70', '\u1ddb', 'G', '\u01e4', '\u0303', '\u04a1',
                '\u06f9', '\u0830', '\u099e', '\u0bf8', '\u0d56', '\u0eb8', '\u10d6', '\u124c', '\u13b7', '\u1510',
                '\u1743', '\u18ae', '\u1a15', 'c', '\u01c8', '\u0323', '\u04db', '\u06fb', '\u082c', '\u0985', '\u0bf6',
                '\u0d54', '\u0eba', '\u10a8', '\u124c', '\u13ba', '\u151f', '\u1750', '\u18a6', '\u1a19', '\u1c73',
                '\u1d90', '\u1f06', '\u213e', '\u22d7', '\u2437', '\u262f', '\u27c1', '\u2921', '\u2a82', '\u2cf8',
                '\u2e2a', '\u2f9f', '\u31bc', '\u336b', '\u34a5', '\u36c4', '\u386b', '\u399c', '\u3b2a', '\u3d66',
                '\u2e84', '\u2f35', '\u2dd7', '\u2a66', '\u2834', '\u26d1', '\u276f', '\u2514', '\u23a0', '\u205a', 'd',
                '\u01c2', '\u0322', '\u0490', '\u06e8', '\u0826', '\u098e', '\u0bce', '\u0d55', '\u0eba', '\u10f5',
                '\u125e', '\u13b5', '\u151c', '\u1747', '\u18ba', 'g', '\u01c4', '\u0323'};
    }

}
