package tw.com.norvato.lib.token.wallet.mdes.v2.storage;

import com.sylatix.mpsdk.componentinterface.A1001101.A0010001;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1111000;

/**
 * The crypto of the card database's tables: row data is encrypted and every row carries a MAC of
 * its fields, both made by the payment SDK's crypto provider that {@link BaseDbTask#setProvider}
 * hands in.
 */
final class CardCipher {

    private static A0010001 provider;

    private CardCipher() {
    }

    static synchronized void setProvider(A0010001 cryptoProvider) {
        provider = cryptoProvider;
    }

    /** Whether a crypto provider was handed in. */
    static synchronized boolean hasProvider() {
        return provider != null;
    }

    static A1111000 encrypt(byte[] data) {
        return provider.A0000010(data);
    }

    static byte[] decrypt(A1111000 encrypted) {
        return provider.A0111100(encrypted);
    }

    /** The MAC of a row's fields. */
    static byte[] hash(String fields) {
        return provider.A1001011(fields.getBytes());
    }

    /** Whether mac is the MAC of data; the table name only tells which table is checked. */
    static boolean verify(String table, byte[] mac, byte[] data) {
        return provider.A0000010(data, mac);
    }
}
