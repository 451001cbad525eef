/*
 * Holds the dispatcher, sender, provider, transformer and gateway store handed to the constructor
 * and returns them through the ComponentSource getters. The constructor also builds an
 * EncodedLabel key from a string assembled at runtime by two static helpers. decodeChars cuts a
 * slice from the static lookup table and reshapes it. decodeString turns a key string's bytes into
 * characters through the alphabet table. The static initializer must fill both tables before
 * either helper runs.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.session.store.EncodedLabel;

import java.io.UnsupportedEncodingException;

import com.sylatix.mpsdk.componentinterface.Dispatcher;
import com.sylatix.mpsdk.componentinterface.messaging.Sender;
import com.sylatix.mpsdk.api.Provider;
import com.sylatix.mpsdk.core.ComponentSource;
import com.sylatix.mpsdk.api.Gateway;
import com.sylatix.mpsdk.core.GatewayStore;
import com.sylatix.mpsdk.api.Transformer;

public class SessionConfig implements ComponentSource {

    static {
        // lookupTable is filled first because decodeChars copies from it; the later field
        // declarations have no initializers, so they do not reset the values set here.
        initTable();
        useReverse = true;
        shiftKey = 92;
        flagEnabled = true;
        alphabet = new char[] { 175, 0xA0, 0xA7, 0x7C, 0xD8 };
    }

    private static boolean flagEnabled;
    private static char[] lookupTable;
    private static char[] alphabet;
    private static boolean useReverse;
    private static int shiftKey;

    private EncodedLabel cipherKey;
    private final Dispatcher context;
    private final Sender config;
    private final Provider provider;
    private final Transformer handler;
    private GatewayStore store;

    public SessionConfig(Dispatcher context, Sender config, Provider provider,
            Transformer handler, GatewayStore store) {

        // The result of decodeChars is the key whose bytes decodeString maps, with offset 127
        // added to each byte before indexing the alphabet.
        String name = decodeString(null, null, 127,
                decodeChars(false, new byte[] { 0, 1, 1, 1, 1, 1 },
                        new int[] { 0, 6, 62, 6 }).intern());

        // The label key joins the decoded name with the fully qualified class name.
        cipherKey = EncodedLabel.getOrCreate(name.intern() +
                SessionConfig.class.getName());
        this.context = context;
        this.handler = handler;
        this.config = config;
        this.provider = provider;
        this.store = store;
    }

    @Override
    public Transformer getTransformer() {
        return handler;
    }

    @Override
    public Dispatcher getDispatcher() {
        return context;
    }

    @Override
    public Gateway getGateway() {
        // GatewayStore is returned as a Gateway, so the store doubles as this source's gateway.
        return store;
    }

    @Override
    public Sender getSender() {
        return config;
    }

    // Maps each element of the chosen source, last element first, through the
    // alphabet table and subtracts the shift key.
    private static String decodeString(String str, int[] offsets, int offset,
            String key) {

        byte[] keyBytes;
        try {
            // The charset name passed to getBytes is itself built by decodeChars; an unsupported
            // name is rethrown unchecked.
            keyBytes = key != null
                    ? key.getBytes(decodeChars(true,
                            new byte[] { 1, 0, 0, 0, 1, 0, 1, 0, 0, 0 },
                            new int[] { 6, 10, 112, 0 })
                            .intern())
                    : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }

        char[] chars = str != null ? str.toCharArray() : null;
        char[] table = alphabet;
        int constant = shiftKey;

        // flagEnabled is set true only in the static initializer and nothing here changes it, so
        // this branch runs. Each keyBytes[j] + offset must fall in 0..4, the bounds of the
        // alphabet, or indexing throws.
        if (flagEnabled) {
            int len = keyBytes.length;
            char[] result = new char[len];

            for (int i = 0; i < len; i++) {
                result[i] = (char) (table[keyBytes[len - 1 - i] + offset]
                        - constant);
            }
            return new String(result);
        }

        // Unlike the key branch, the offset is subtracted here.
        if (useReverse) {
            int len = chars.length;
            char[] result = new char[len];

            for (int i = 0; i < len; i++) {
                result[i] = (char) (table[chars[len - 1 - i] - offset]
                        - constant);
            }
            return new String(result);
        }

        int len = offsets.length;
        char[] result = new char[len];

        for (int i = 0; i < len; i++) {
            result[i] = (char) (table[offsets[len - 1 - i] - offset]
                    - constant);
        }

        return new String(result);
    }

    // params holds: start in the lookup table, length, value to subtract, rotation.
    private static String decodeChars(boolean useRotation, byte[] flags,
            int[] params) {

        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotate = params[3];

        char[] raw = new char[length];
        System.arraycopy(lookupTable, offset, raw, 0, length);

        char[] stage1 = raw;
        if (flags != null) {
            char[] transformed = new char[length];
            char prev = 0;

            // Each output char is twice the input, plus one when its flag is 1, minus the previous
            // output. For example, raw {3,5} with flags {1,0} gives 7, then 10 - 7 = 3.
            for (int i = 0; i < length; i++) {
                if (flags[i] == 1) {
                    // flags must be at least length long, or this indexing throws.
                    transformed[i] = (char) (((raw[i] << 1) + 1) - prev);
                } else {
                    transformed[i] = (char) ((raw[i] << 1) - prev);
                }

                prev = transformed[i];
            }
            stage1 = transformed;
        }

        // Rotates left by rotate places: with length 4 and rotate 1, [a,b,c,d] becomes [b,c,d,a].
        if (rotate > 0) {
            char[] tmp = new char[length];
            System.arraycopy(stage1, 0, tmp, 0, length);
            System.arraycopy(tmp, 0, stage1, length - rotate, rotate);
            System.arraycopy(tmp, rotate, stage1, 0, length - rotate);
        }

        char[] stage3 = stage1;
        if (useRotation) {
            char[] reversed = new char[length];

            for (int i = 0; i < length; i++) {
                reversed[i] = stage1[length - i - 1];
            }
            stage3 = reversed;
        }

        // Subtraction is skipped when the third parameter is zero or negative.
        if (shift > 0) {
            for (int i = 0; i < length; i++) {
                stage3[i] -= params[2];
            }
        }

        return new String(stage3);
    }

    static void initTable() {
        lookupTable = new char[] { 97, 194, 194, 193, 192, 191, 80, 159, 163,
                167, 166, 168, 162, 174, 193, 190 };
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast is not checked, so the original exception object
        // propagates. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e); the method never returns.
        throw (T) thrown;
    }

}
