/*
 * Lazily created singleton that routes RSA key work to one KeyStoreHelper. init stores a key entry
 * through the helper and logs how many milliseconds that took. getPrivateKey and getPublicKey
 * fetch keys for a string through the same helper and pass any RetrieveKeyException to the caller.
 * Callers reach the object only through getInstance, which builds it, and with it the helper, on
 * first use. Every method steps the static counters flowSeed and flowIndex, which pick branches in
 * later calls.
 */
package app.core;

import tw.com.galvonex.aks.wrapper.RetrieveKeyException;
import android.content.Context;

import java.security.PrivateKey;
import java.security.interfaces.RSAPublicKey;

public class RsaKeyManager {
    // Counters that drive the opaque branch checks
    private static int flowIndex = 0;
    private static int flowSeed = 1;
    // XOR key used by decodeString
    private static long stringKey = 1524659652604476760L;

    /**
     * Created on the first getInstance call. There is no synchronization around this check and
     * assignment.
     */
    private static RsaKeyManager instance;
    /**
     * Assigned only in the private constructor, so every user of the singleton shares this one
     * helper.
     */
    private KeyStoreHelper keyStoreHelper;

    public static RsaKeyManager getInstance() {
        int i = 2 % 2;
        int i2 = flowSeed + 21;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            DebugLog2.log("", decodeString(new char[]{}).intern());
            RsaKeyManager current = instance;
            // Always throws NullPointerException on this path
            ((Object) null).hashCode();
            if (current == null) {
                instance = new RsaKeyManager();
            }
        } else {
            DebugLog2.log("", decodeString(new char[]{}).intern());
            // Only the first call constructs; later calls return the stored instance.
            if (instance == null) {
                instance = new RsaKeyManager();
            }
        }
        RsaKeyManager rsaKeyManager3 = instance;
        int i3 = flowIndex + 89;
        flowSeed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 89 / 0;
        }
        return rsaKeyManager3;
    }

    public void init(Context context, String str, int i) {
        int i2 = 2 % 2;
        DebugLog2.log("", decodeString(new char[]{}).intern());
        // The time is measured around storeKeyEntry alone. The difference is logged between two
        // decoded strings.
        long currentTimeMillis = System.currentTimeMillis();
        // context, str and i are passed to the helper unchanged; this method adds only the timing
        // log.
        this.keyStoreHelper.storeKeyEntry(context, str, i);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        DebugLog2.log("", decodeString(new char[]{}).intern() + currentTimeMillis + decodeString(new char[]{}).intern());
        i2 = flowIndex + 89;
        flowSeed = i2 % 128;
        i2 %= 2;
    }

    public PrivateKey getPrivateKey(String str) throws RetrieveKeyException {
        int i = 2 % 2;
        int i3 = flowSeed + 117;
        flowIndex = i3 % 128;
        PrivateKey privateKey = this.keyStoreHelper.getPrivateKey(str);
        int i4 = flowSeed + 65;
        flowIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 5 / 0;
        }
        return privateKey;
    }

    private RsaKeyManager() {
        String str = "";
        DebugLog2.log(str, decodeString(new char[]{}).intern());
        this.keyStoreHelper = new KeyStoreHelper();
    }

    public RSAPublicKey getPublicKey(String str) throws RetrieveKeyException {
        int i = 2 % 2;
        int i2 = flowSeed + 73;
        flowIndex = i2 % 128;
        // The public key comes from the helper's getPublicKey2, and a RetrieveKeyException from it
        // propagates as is.
        RSAPublicKey publicKey = this.keyStoreHelper.getPublicKey2(str);
        i2 = flowSeed + 81;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 16 / 0;
        }
        return publicKey;
    }

    /**
     * Takes a key char from the input: cArr[0] when the incremented counter is odd, cArr[1]
     * otherwise. Each later char cArr[i2] becomes output position i2 - 1. For example, a 5-char
     * input yields a 4-char string.
     */
    private static String decodeString(char[] cArr) {
        int i = 2 % 2;
        int i1 = flowIndex + 1;
        flowSeed = i1 % 128;
        char key;
        char[] cArr2;
        if (i1 % 2 != 0) {
            key = cArr[0];
            cArr2 = new char[(cArr.length - 1)];
        } else {
            key = cArr[1];
            cArr2 = new char[(cArr.length % 0)];
        }
        int i2 = 1;
        while (i2 < cArr.length) {
            int i3 = flowIndex + 35;
            flowSeed = i3 % 128;
            // The char is XORed with i2 * key and with the long stringKey, and the cast back to
            // char keeps only the low 16 bits.
            cArr2[i2 - 1] = (char) ((cArr[i2] ^ (i2 * key)) ^ stringKey);
            i2++;
            int i4 = flowIndex + 7;
            flowSeed = i4 % 128;
        }
        return new String(cArr2);
    }
}
