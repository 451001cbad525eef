/*
 * Sends widget-update broadcasts from the application singleton. broadcastWithIntExtra and
 * broadcastAction build an Intent and pass it to broadcastToWidgets, which addresses that same
 * Intent in turn to five widget provider classes; broadcastEInvoiceUpdate addresses one further
 * provider. Each send carries a receiver permission made by invoking a no-argument method on the
 * application reflectively and appending a decoded suffix. Every string comes from decodeString,
 * so the static initializer calls initDecoder before its first decode. Two static counters are
 * advanced mod 128 by nearly every method, and their parity picks which arm of each branch runs.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

public class WidgetBroadcaster {
    public static String primaryAction;

    // 決定各分支走向的兩個計數器
    private static int stateIndex;
    /**
     * Like stateIndex, this is only ever assigned a non-negative sum reduced % 128, so both
     * counters stay in 0 to 127.
     */
    private static int shadowIndex;

    // 字串解碼用的表與金鑰
    private static char[] decodeTable;
    /**
     * Set only by initDecoder; decodeString multiplies it by the character index and XORs the
     * result into each table entry.
     */
    private static long decodeKey;
    public static String extraKeyName;
    public static String extraValueKey;
    public static String providerSuffix;
    public static String providerTag;
    public static String providerPrefix;
    public static String receiverAction;
    public static String receiverClassName;
    public static String receiverPackage;
    public static String eInvoiceAction;
    public static String widgetAction;
    public static String extraAction;
    public static String extraName;

    /**
     * Stores value under the decoded extraName key on an Intent with the decoded extraAction, then
     * reuses broadcastToWidgets so all five providers receive the same extra.
     */
    public static void broadcastWithIntExtra(int value) {
        Intent intent = new Intent();
        intent.setAction(extraAction);
        // stateIndex + 114 - 1 adds 113; with stateIndex 20 this gives 133 % 128 = 5.
        shadowIndex = (stateIndex + 114 - 1) % 128;
        intent.putExtra(extraName, value);
        broadcastToWidgets(intent);
        int nx = shadowIndex + 36 - 1;
        stateIndex = nx % 128;
        if (nx % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Both switch arms call broadcastToWidgets, so the counter parity only affects what happens
     * after the send.
     */
    public static void broadcastAction(String str) {
        Intent intent = new Intent();
        intent.setAction(str);
        // ((x | 61) << 1) - (x ^ 61) equals x + 61; with shadowIndex 1 it is 122 - 60 = 62.
        int nx = ((shadowIndex | 61) << 1) - (shadowIndex ^ 61);
        stateIndex = nx % 128;
        // Odd parity selects case 18; even selects the char '4' (value 52), which has no case and
        // falls to default.
        switch ((nx % 2 != 0) ? 18 : '4') {
            case 18:
                broadcastToWidgets(intent);
                int length = ((Object[]) null).length;
                break;
            default:
                broadcastToWidgets(intent);
                break;
        }
    }

    /**
     * Decodes two strings first: the name of a no-argument method and a permission suffix. Then
     * one block per provider sets the Intent's component to that provider class, calls the named
     * method on the application instance, appends the suffix and sends with the result as receiver
     * permission. Because setClass replaces the component each time, one Intent serves all five
     * sends in a fixed order.
     */
    public static void broadcastToWidgets(Intent intent) {
        try {
            // (x & 9) + (x | 9) equals x + 9; shadowIndex 4 gives 0 + 13 = 13, odd, so the
            // 37-character name at offset 1 is chosen.
            int nx = (shadowIndex & 9) + (shadowIndex | 9);
            stateIndex = nx % 128;
            String intern;
            int suffixLength;
            if (nx % 2 == 0) {
                intern = decodeString(14, '\0', 0).intern();
                // The length chosen alongside the method name is reused for the suffix decode
                // below: 26 characters on even parity, 25 on odd.
                suffixLength = 26;
            } else {
                intern = decodeString(37, '\0', 1).intern();
                suffixLength = 25;
            }
            // Adds 59; the parity of the sum picks table offset 124 or 14 for the suffix.
            int nx2 = stateIndex + 60 - 1;
            shadowIndex = nx2 % 128;
            String intern2;
            if (nx2 % 2 == 0) {
                intern2 = decodeString(suffixLength, '\0', 124).intern();
            } else {
                intern2 = decodeString(suffixLength, '\0', 14).intern();
            }

            // setClass makes the broadcast explicit, so only this provider receives it; a
            // ClassNotFoundException here reaches the outer catch.
            intent.setClass(MainApplication.getInstance().getApplicationContext(),
                    Class.forName("tw.com.galvonex.easyhami.widget.provider.ICashCardWidgetProvider"));
            MainApplication mainApplication = MainApplication.getInstance();
            StringBuilder sb = new StringBuilder();
            MainApplication mainApplicationTarget = MainApplication.getInstance();
            int nx3 = shadowIndex + 101;
            stateIndex = nx3 % 128;
            Object name1;
            try {
                name1 = Class.forName("").getMethod(intern, (Class<?>[]) null).invoke(mainApplicationTarget, (Object[]) null);
                if (nx3 % 2 != 0) {
                    int i = 18 / 0;
                }
            } catch (Throwable e) {
                // Method.invoke wraps a failure in the invoked method in
                // InvocationTargetException; rethrowing its cause makes that failure surface as
                // itself, and an exception with no cause is rethrown as caught.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            shadowIndex = (stateIndex + 77) % 128;
            // StringBuilder appends a null result as the text "null", so a null from the
            // reflective call still yields a permission string.
            mainApplication.sendBroadcast(intent, sb.append((String) name1).append(intern2).toString());

            // Second provider: same sequence, reusing intern and intern2 decoded once above.
            intent.setClass(MainApplication.getInstance().getApplicationContext(),
                    Class.forName("tw.com.galvonex.easyhami.widget.provider.CorporateCHTCardWidgetProvider"));
            MainApplication mainApplication2 = MainApplication.getInstance();
            StringBuilder sb3 = new StringBuilder();
            MainApplication mainApplication3 = MainApplication.getInstance();
            // (x & 77) + (x | 77) is x + 77.
            stateIndex = ((shadowIndex & 77) + (shadowIndex | 77)) % 128;
            Object name2;
            try {
                name2 = Class.forName("").getMethod(intern, (Class<?>[]) null).invoke(mainApplication3, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // (x ^ 73) + ((x & 73) << 1) is another form of x + 73.
            int nx4 = (stateIndex ^ 73) + ((stateIndex & 73) << 1);
            shadowIndex = nx4 % 128;
            String sb2 = sb3.append((String) name2).append(intern2).toString();
            if (nx4 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            stateIndex = ((shadowIndex & 37) + (shadowIndex | 37)) % 128;
            mainApplication2.sendBroadcast(intent, sb2);

            // Third provider, same steps.
            intent.setClass(MainApplication.getInstance().getApplicationContext(),
                    Class.forName("tw.com.galvonex.easyhami.widget.provider.EasyCardWidgetProvider"));
            MainApplication mainApplication4 = MainApplication.getInstance();
            StringBuilder sb5 = new StringBuilder();
            MainApplication mainApplication5 = MainApplication.getInstance();
            shadowIndex = (stateIndex + 78 - 1) % 128;
            Object name3;
            try {
                name3 = Class.forName("").getMethod(intern, (Class<?>[]) null).invoke(mainApplication5, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            stateIndex = (((shadowIndex | 1) << 1) - (shadowIndex ^ 1)) % 128;
            String sb4 = sb5.append((String) name3).append(intern2).toString();
            stateIndex = (shadowIndex + 105) % 128;
            mainApplication4.sendBroadcast(intent, sb4);

            // Fourth provider, same steps.
            intent.setClass(MainApplication.getInstance().getApplicationContext(),
                    Class.forName("tw.com.galvonex.easyhami.widget.provider.FPIdCardWidgetProvider"));
            MainApplication mainApplication6 = MainApplication.getInstance();
            StringBuilder sb7 = new StringBuilder();
            int nx7 = shadowIndex + 39;
            stateIndex = nx7 % 128;
            MainApplication mainApplication7 = MainApplication.getInstance();
            if (nx7 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            stateIndex = ((shadowIndex ^ 23) + ((shadowIndex & 23) << 1)) % 128;
            Object name4;
            try {
                name4 = Class.forName("").getMethod(intern, (Class<?>[]) null).invoke(mainApplication7, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int nx8 = stateIndex + 77;
            shadowIndex = nx8 % 128;
            mainApplication6.sendBroadcast(intent, sb7.append((String) name4).append(intern2).toString());
            if (nx8 % 2 == 0) {
                ((WidgetBroadcaster) null).superHashCode();
            }

            // Fifth and last provider in the fixed order.
            intent.setClass(MainApplication.getInstance().getApplicationContext(),
                    Class.forName("tw.com.galvonex.easyhami.widget.provider.IPassCardWidgetProvider"));
            MainApplication mainApplication8 = MainApplication.getInstance();
            StringBuilder sb9 = new StringBuilder();
            MainApplication mainApplication9 = MainApplication.getInstance();
            // Same identity as above, here giving shadowIndex + 1.
            int nx9 = (shadowIndex ^ 1) + ((shadowIndex & 1) << 1);
            stateIndex = nx9 % 128;
            Object name5;
            try {
                name5 = Class.forName("").getMethod(intern, (Class<?>[]) null).invoke(mainApplication9, (Object[]) null);
                if (nx9 % 2 != 0) {
                    int i = 0 / 0;
                }
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            mainApplication8.sendBroadcast(intent, sb9.append((String) name5).append(intern2).toString());
            int nx10 = stateIndex + 25;
            shadowIndex = nx10 % 128;
            if (nx10 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } catch (Throwable t) {
            // Checked exceptions from Class.forName and the reflective calls leave through
            // sneakyThrow, so no throws clause is needed; a failure skips the remaining sends
            // while earlier ones have already gone out.
            throw sneakyThrow(t);
        }
    }

    /**
     * One-provider form of the same pattern: eInvoiceAction as the action, one provider class, and
     * a permission made from the reflective result plus a 26-character suffix from offset 14.
     */
    public static void broadcastEInvoiceUpdate() {
        try {
            Intent intent = new Intent();
            intent.setAction(eInvoiceAction);
            stateIndex = (shadowIndex + 113) % 128;
            Context applicationContext = MainApplication.getInstance().getApplicationContext();
            intent.setClass(applicationContext, Class.forName("tw.com.galvonex.easyhami.einvoice.widget.EInvoiceWidgetProvider"));
            MainApplication mainApplication = MainApplication.getInstance();
            StringBuilder sb = new StringBuilder();
            MainApplication mainApplicationTarget = MainApplication.getInstance();
            stateIndex = ((shadowIndex & 119) + (shadowIndex | 119)) % 128;
            String packageName;
            try {
                // Decoded with the same arguments broadcastToWidgets uses when its first parity is
                // even, so both paths call the same method.
                packageName = (String) Class.forName("").getMethod(decodeString(14, '\0', 0).intern(), (Class<?>[]) null).invoke(mainApplicationTarget, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            StringBuilder sb1 = sb.append(packageName);
            stateIndex = (shadowIndex + 31) % 128;
            // Length 26 at offset 14 matches broadcastToWidgets' suffix when its first parity is
            // even and its second is odd.
            StringBuilder sb2 = sb1.append(decodeString(26, '\0', 14).intern());
            stateIndex = (((shadowIndex | 57) << 1) - (shadowIndex ^ 57)) % 128;
            mainApplication.sendBroadcast(intent, sb2.toString());
            int nx = stateIndex + 105;
            shadowIndex = nx % 128;
            if (nx % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds an i-character string from decodeTable starting at offset i2. In the XOR branch,
     * character k is table[i2 + k] XOR (k times decodeKey) XOR c, cut to 16 bits. stateIndex does
     * not change inside the loop, so nx2 and its parity stay the same on every pass and the branch
     * is fixed for the whole call.
     */
    private static String decodeString(int i, char c, int i2) {
        int nx = shadowIndex + 107;
        stateIndex = nx % 128;
        char[] cArr = new char[i];
        // An odd nx starts at index 1 and leaves cArr[0] as '\0'.
        int i3 = nx % 2 != 0 ? 1 : 0;
        while (i3 < i) {
            int nx2 = stateIndex + 117;
            shadowIndex = nx2 % 128;
            // This arm steps by 47, so for i of 47 or less it writes only the starting index.
            if (nx2 % 2 == 0) {
                cArr[i3] = (char) (int) (decodeTable[i2 - i3] % (i3 | decodeKey) | c);
                i3 += 47;
                continue;
            }
            // At k = 0 the key term is zero, so cArr[0] is table[i2] ^ c; with c '\0' the last XOR
            // changes nothing.
            cArr[i3] = (char) (int) (decodeTable[i2 + i3] ^ i3 * decodeKey ^ c);
            i3++;
        }
        return new String(cArr);
    }

    /**
     * decodeString reads both fields, so this must run before any decode; the static block calls
     * it straight after seeding the counters.
     */
    static void initDecoder() {
        decodeKey = -4573175101774153725L;
        decodeTable = new char[]{};
    }

    static {
        // Seeded before the first decode because decodeString reads shadowIndex to pick its
        // starting index and branch.
        stateIndex = 0;
        shadowIndex = 1;
        initDecoder();
        primaryAction = decodeString(58, '\0', 40).intern();
        stateIndex = (shadowIndex + 47) % 128;
        extraKeyName = decodeString(58, '\0', 98).intern();
        extraValueKey = decodeString(57, '\0', 156).intern();
        // ((x | 31) << 1) - (x ^ 31) is x + 31; its parity picks between two length/offset pairs
        // for providerSuffix and for the string that becomes providerTag.
        int nx = ((stateIndex | 31) << 1) - (stateIndex ^ 31);
        shadowIndex = nx % 128;
        String intern2;
        if (nx % 2 != 0) {
            providerSuffix = decodeString(66, '\0', 213).intern();
            intern2 = decodeString(57, '\u491e', 279).intern();
        } else {
            providerSuffix = decodeString(25, '\0', 11582).intern();
            intern2 = decodeString(47, '\u491e', 10597).intern();
        }
        // providerTag gets intern2 in both arms; only providerPrefix and the receiver action value
        // differ by parity.
        int nx2 = shadowIndex + 5;
        stateIndex = nx2 % 128;
        String receiverActionValue;
        if (nx2 % 2 != 0) {
            providerTag = intern2;
            providerPrefix = decodeString(52, '\0', 25247).intern();
            receiverActionValue = decodeString(110, '\0', 21027);
        } else {
            providerTag = intern2;
            providerPrefix = decodeString(65, '\0', 336).intern();
            receiverActionValue = decodeString(65, '\0', 401);
        }
        // Interned after the branch so both arms share one intern call.
        receiverAction = receiverActionValue.intern();
        receiverClassName = decodeString(64, '\ue3e1', 466).intern();
        shadowIndex = (((stateIndex | 21) << 1) - (stateIndex ^ 21)) % 128;
        receiverPackage = decodeString(46, '\u3723', 530).intern();
        eInvoiceAction = decodeString(50, '\0', 576).intern();
        shadowIndex = ((stateIndex & 119) + (stateIndex | 119)) % 128;
        widgetAction = decodeString(58, '\u4fa5', 626).intern();
        extraAction = decodeString(49, '\0', 684).intern();
        // Adds 123; its parity picks between two length/offset pairs for extraName.
        int nx3 = stateIndex + 124 - 1;
        shadowIndex = nx3 % 128;
        if (nx3 % 2 != 0) {
            extraName = decodeString(12, '\u6c3c', 733).intern();
        } else {
            extraName = decodeString(22, '\u6c3c', 18627).intern();
        }
        shadowIndex = (stateIndex + 99) % 128;
    }

    // 不宣告即拋出受檢例外
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so any Throwable, checked or not, leaves unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(t), so the compiler
        // sees that the catch block ends there.
        throw (T) thrown;
    }

    /**
     * Returns Object's identity hash, since the class declares no hashCode of its own.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
