/*
 * Defines what the payment SDK needs from the wallet's store. Entries are byte arrays, strings and
 * ints addressed by a name or an alias, along with item and record lists per key name, batches of
 * A1101001 transaction credentials, and A0001101 byte wrappers under two strings. Besides
 * A0111100(Context), four setters return the store: they take a crypto provider, an int, cipher
 * settings and an A1111001 tag mask.
 */
package com.sylatix.mpsdk.componentinterface.A0110100;

import android.content.Context;
import com.sylatix.mpsdk.componentinterface.A1001101.A0010001;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A0001101;
import com.sylatix.mpsdk.componentinterface.A1111001;
import java.util.List;

/**
 * The wallet's storage for the payment SDK: card profiles, transaction credentials, keys and
 * settings. The methods that configure it return the store itself.
 */
public interface A1111000 {
    A1111000 A0111100(Context context);
    void A1001011(String name, byte[] data, String signature);
    void A1001011(String name);
    void A1110011(String name, A1001011 info);
    A1001011 A0000010(String key);
    byte[] A0111100(String alias);
    String A0111011(String alias);
    List<String> A0111011();
    /**
     * This method and A1110011(String) match by signature, as an int write and an int read for one
     * alias.
     */
    void A0111100(String alias, int value);
    int A1110011(String alias);
    void A0000010(String alias, int paymentAppInstanceId, int dbVersion, String prefetchedRecord);
    String A0000010(String keyName, String itemName);
    List<String> A0011011(String keyName);
    String A0111011(String keyName, int recordId);
    byte[] A0111011(String keyName, String itemName);
    int A1001011(String keyName, String itemName);
    /**
     * Takes a whole batch of A1101001 credentials at once, together with column names and a
     * contents key, for a single key name.
     */
    void A1001011(String keyName, List<String> columnNames, String contentsKey, List<A1101001> cache);
    void A1100001(String keyName);
    void A0111011(String keyName, String itemName, String contentsKey, String cacheType, byte[] cache);
    List<Integer> A0100001(String str);
    byte[] A0000010(String str, int i);
    void A0110000(String str);
    void A1001011();
    void A0011100(String str);
    String A0111100();
    /**
     * The matching read by signature is A0111100(String, String), which returns an A0001101 for
     * the same two strings.
     */
    void A1001011(String str, String str2, A0001101 modulusBytes);
    A0001101 A0111100(String str, String str2);
    String A0000010();
    A1111000 A1001011(A0010001 cryptoProvider);
    A1111000 A1001011(int i);
    A1111000 A0111011(com.sylatix.mpsdk.componentinterface.A0110100.A0010001 cipherConfig);
    A1111000 A0111100(A1111001 tagMask);
}
