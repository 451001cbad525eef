/*
 * Declares a one-method byte transformation with an encrypt flag. The nested implementation
 * ignores both arguments and returns a new zero-length array on every call, whatever the input.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

public interface ByteTransform {
    byte[] transform(boolean encrypt, byte[] input);

    class EmptyByteTransform implements ByteTransform {
        private static int callStep = 0;
        private static int callState = 1;

        @Override
        public byte[] transform(boolean encrypt, byte[] input) {
            int step = callState + 73;
            callStep = step % 128;
            byte[] bytes = new byte[0];
            step = callStep + 7;
            callState = step % 128;
            return bytes;
        }
    }
}
