package com.sylatix.mpsdk.remotemanagement.session;

import java.util.Arrays;

import app.core.BlockCipher;
import com.sylatix.mpsdk.session.store.EncodedLabel;

public class AccountType implements RemoteSession {

    // control-flow counters updated by every member
    private static int flowIndex = 0;
    private static int[] cipherKey = {};
    private static int flowSeed = 1;




    private SessionResult current;

    private final EncodedLabel label = EncodedLabel.getOrCreate(
            new StringBuilder(decodeText(new int[]{}, 20).intern()).append(AccountType.class.getName()).toString());

    @Override
    public final void setSession(SessionResult session) {
        int step = flowIndex + 109;
        flowSeed = step % 128;
        if (step % 2 == 0) {

        }
        if (current != null) {
            int check = flowIndex + 91;
            flowSeed = check % 128;
            if (check % 2 == 0) {

            }
            // keep the current session while it is valid and has the same session code
            if (current.getTokenInfo() != null && current.isValid()) {
                int compare = flowSeed + 105;
                flowIndex = compare % 128;
                if (compare % 2 != 0) {
                }
                if (Arrays.equals(current.getTokenInfo().getSessionCode(), session.getTokenInfo().getSessionCode())) {
                    return;
                }

            }
        }
        this.current = session;
        int next = flowSeed + 95;
        flowIndex = next % 128;

        int i=next % 2;
    }

    @Override
    public final SessionResult getSession() {
        int step = flowSeed + 83;
        flowIndex = step % 128;
        switch (step % 2 != 0 ? '=' : ':') {
        case '=':
            return current;
        default:
            return current;

        }

    }

    @Override
    public final void clearSession() {
        int step = flowIndex + 21;
        flowSeed = step % 128;
        if (step % 2 == 0) {

        }
        this.current = null;
        int next = flowSeed + 123;
        flowIndex = next % 128;
        switch (next % 2 != 0 ? 'F' : '\u0005') {
        case '\u0005':

        default:
        }
    }

    @SuppressWarnings("SameParameterValue")
    private static String decodeText(int[] input, int nbChars) {
        char[] block = new char[4];
        char[] output = new char[input.length << 1];
        int[] key = cipherKey.clone();
        int i = 0;
        while (i < input.length) {
            int step = flowIndex + 83;
            flowSeed = step % 128;
            if (step % 2 == 0) {
            }
            block[0] = (char) (input[i] >> 16);
            block[1] = (char) input[i];
            block[2] = (char) (input[i + 1] >> 16);
            block[3] = (char) input[i + 1];
            BlockCipher.transform(block, key, false);
            output[i << 1] = block[0];
            output[(i << 1) + 1] = block[1];
            output[(i << 1) + 2] = block[2];
            output[(i << 1) + 3] = block[3];
            i += 2;
            int next = flowIndex + 83;
            flowSeed = next % 128;
            switch (next % 2 == 0 ? 'R' : 'Q') {
            case 'R':
            case 'Q':
            default:
            }
        }
        return new String(output, 0, nbChars);

    }

}
