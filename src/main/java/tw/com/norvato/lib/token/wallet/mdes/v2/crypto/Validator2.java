/*
 * Declares a single string check. The nested stream returns 0 from every read and never signals
 * end of stream, so readers get endless zero bytes.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import java.io.InputStream;

public interface Validator2 {
    boolean validate(String input);

    class ZeroInputStream extends InputStream {
        private static int readStep = 0;
        private static int readState = 1;

        @Override
        public int read() {
            int step = readStep + 101;
            readState = step % 128;
            step = readStep + 39;
            readState = step % 128;
            return 0;
        }
    }
}
