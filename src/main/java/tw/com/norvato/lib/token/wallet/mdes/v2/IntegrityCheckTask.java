/*
 * Checks that the wallet seed still belongs to this device, and fails when it does not.
 * verifyEnvironment reads the seed from the owner's seed store, runs it through the owner's cipher
 * and compares the result with the device fingerprint, first with its suffix and then without.
 * call wraps this so the check can run as a Callable and returns null when it passes. The two
 * static helpers build strings from char arrays using the keys set in the static block.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1110000;

import java.util.concurrent.Callable;

import app.core.CharTransform;

import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.wallet.IllegalWalletByteStateException;
import tw.com.norvato.lib.token.wallet.utils.oshelper.android.DeviceFingerprint;

import tw.com.norvato.lib.token.wallet.mdes.v2.crypto.ByteUtils;
class IntegrityCheckTask implements Callable {
    private static int xorKey;
    private static long mulKey;
    static {
        // Runs first so xorKey is set before any helper subtracts it.
        initXorKey();
        mulKey = -8664534946697782737L;
    }

    final WalletContext owner;

    IntegrityCheckTask(WalletContext owner) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        Void r = verifyEnvironment();
        return r;
    }

    public Void verifyEnvironment() {
        byte[] K = this.owner.seedStore.getSeed();

        // Computed and discarded.
        decodeText(unscrambleChars(29, true, 38, new char[]{}, 37530).intern()).intern();
        (new Object[1])[0] = HexCodec.encodeHexDump(K);
        byte[] digest = owner.cryptoProvider.getCipher().process(new A1110000(K));

        // The empty branch makes a suffixed-fingerprint match pass at once. The exception is
        // thrown only when the digest matches neither fingerprint.
        if (ByteUtils.arraysEqual(DeviceFingerprint.getFingerprintWithSuffix(), digest));
        else if (!ByteUtils.arraysEqual(DeviceFingerprint.getFingerprint(), digest)) throw new IllegalWalletByteStateException((byte) 2, 10);
        return null;
    }

    private static String decodeText(String text) {
        int startIndex = 4;

        char[] enc = null;
        if (text != null) enc = text.toCharArray();

        char[] dec = CharTransform.transform(mulKey, enc);
        for (int i = startIndex; i < dec.length; i++) {
            // Each char from index 4 on is XORed with one of the first four chars, chosen by i %
            // 4, and with a long term, then cut back to 16 bits.
            dec[i] = (char) (dec[i] ^ dec[i % 4] ^ (i - startIndex) * mulKey);
        }

        // Drops the four leading key chars, so a 10-char result gives a 6-char string.
        return new String(dec, startIndex, dec.length - startIndex);
    }

    private static String unscrambleChars(int shift, boolean reversal, int len, char[] origin, int magicKey) {
        char[] mixed = new char[len];

        for (int i = 0; i < mixed.length; i++) {
            // Each char becomes magicKey plus the origin char, less xorKey, wrapped to 16 bits.
            mixed[i] = (char) (magicKey + origin[i]);
            mixed[i] -= xorKey;
        }

        if (shift > 0) {
            char[] tmp = new char[len];
            System.arraycopy(mixed, 0, tmp, 0, len);
            // Rotates left by shift, so "abcde" with shift 2 becomes "cdeab".
            System.arraycopy(tmp, 0, mixed, len - shift, shift);
            System.arraycopy(tmp, shift, mixed, 0, len - shift);
        }

        if (reversal) {
            char[] r = new char[mixed.length];

            for (int i = 0; i < mixed.length; i++)
                r[i] = mixed[mixed.length - i - 1];

            mixed = r;
        }

        return new String(mixed);
    }

    static void initXorKey() {
        xorKey = 191;
    }
}
