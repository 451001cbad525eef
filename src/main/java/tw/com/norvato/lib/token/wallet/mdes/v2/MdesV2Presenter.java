/*
 * Builds the ScriptPresenter for a wallet host when the package type is MDES. createPresenter
 * picks MdesCardV2 or MdesEventPresenter from the host's class, and only when the host's engine or
 * context equals the manager. createFallbackPresenter and isSupported ask the host for a model
 * keyed by three strings decoded at call time: decodeSequence reads the static table and
 * decodeString then shifts its output. The static initializer must fill the table and charShift
 * before either decoder runs. All methods share the static counters, whose parity also picks some
 * branches that change results.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.PackageInfo;
import tw.com.norvato.lib.token.wallet.WalletManager;
import tw.com.norvato.lib.token.wallet.presenter.PresenterFactory;
import tw.com.norvato.lib.token.wallet.presenter.PresenterHost;
import tw.com.norvato.lib.token.wallet.presenter.PresenterHost2;
import tw.com.norvato.lib.token.wallet.presenter.ScriptPresenter;
import tw.com.norvato.lib.token.wallet.presenter.WalletRequestKeys;

/**
 * Holds no per-instance state; callers use the single INSTANCE.
 */
final class MdesV2Presenter implements PresenterFactory {
    // Encoded string table and its decoding parameters.
    private static short[] shortTable;
    /**
     * Added to decodeSequence's offset argument to form the first character of each sequence.
     */
    private static int charOffset;
    /**
     * When non-null, decodeSequence reads entries and the run length from here instead of
     * shortTable.
     */
    private static byte[] byteTable;
    /**
     * Subtracted from every character in decodeString; initFlags sets it to 62 or 79.
     */
    private static int charShift;
    /**
     * Added to the seed to index the table; with seed -788825377 the index is 0.
     */
    private static int valueOffset;
    /**
     * Added to the requested length; a length of -3398 gives -1, which makes decodeSequence read
     * the real length from the table.
     */
    private static int indexBase;
    // Counters that drive the branch predicates throughout this class.
    private static int flowCounter = 0;
    private static int flowState;
    private static int flowMarker;
    private static int flowIndex;
    static final MdesV2Presenter INSTANCE;

    static {
        flowState = 1;
        // The table and offsets must exist before INSTANCE is published, since every decode reads
        // them.
        initConstants();
        flowMarker = 0;
        flowIndex = 1;
        // flowCounter is still 0 here, so initFlags computes 19, which is odd, and charShift
        // becomes 62.
        initFlags();
        INSTANCE = new MdesV2Presenter();
        int i = flowCounter + 39;
        flowState = i % 128;
        int i3 = flowIndex + 89;
        flowMarker = i3 % 128;
        if (i3 % 2 != 0) {
            int i6 = flowCounter + 95;
            flowState = i6 % 128;
        } else {
            int i7 = flowCounter + 57;
            flowState = i7 % 128;
        }
    }

    /**
     * Returns null unless the host is a CallbackResult or an ErrorEvent and the manager and type
     * checks for that host type both pass.
     */
    @Override
    public ScriptPresenter createPresenter(WalletManager manager, PresenterHost host, PackageInfo.PackageType type, WalletRequestKeys keys) {
        int i2 = flowMarker + 41;
        flowIndex = i2 % 128;
        if (host instanceof CallbackResult) {
            // The presenter is built only when the host's engine equals the manager and the type
            // is MDES. A mismatch on either gives null.
            if (manager.equals(((CallbackResult) host).engine) && type == PackageInfo.PackageType.MDES) {
                return new MdesCardV2(((CallbackResult) host).engine, host, keys);
            }
            return null;
        }
        if (host instanceof ErrorEvent) {
            int i3 = flowIndex + 75;
            flowMarker = i3 % 128;
            if (i3 % 2 != 0) {
                int i = flowCounter + 39;
                flowState = i % 128;
            }
            // An ErrorEvent host must carry a context equal to the manager. The type check
            // comes after this, so both must hold.
            if (!manager.equals(((ErrorEvent) host).context)) {
                return null;
            }
            int i4 = flowMarker + 123;
            flowIndex = i4 % 128;
            if (i4 % 2 == 0) {
                int i5 = flowCounter + 89;
                flowState = i5 % 128;
            }
            if (type != PackageInfo.PackageType.MDES) {
                return null;
            }
            // The ErrorEvent's context serves as the manager for the new presenter.
            return new MdesEventPresenter(((ErrorEvent) host).context, host, keys);
        }
        // Hosts of any other class are not served.
        return null;
    }

    /**
     * Returns null for non-MDES types before the host is queried. Otherwise it builds a model from
     * the host and hands that model to the supplied PresenterHost2.
     */
    @Override
    public ScriptPresenter createFallbackPresenter(PresenterHost2 from, PresenterHost host, PackageInfo.PackageType type) {
        int i2 = flowIndex + 49;
        flowMarker = i2 % 128;
        boolean counted = false;
        if (i2 % 2 == 0) {
            int i = flowState + 65;
            flowCounter = i % 128;
            counted = i % 2 == 0;
        }
        if (type != PackageInfo.PackageType.MDES) {
            return null;
        }
        if (counted) {
            int i = flowState + 3;
            flowCounter = i % 128;
        }
        // Each of the three keys is decoded in two stages: decodeSequence yields text that
        // decodeString shifts by its offset and rotates. The same triple is used in isSupported,
        // so both methods query the same model.
        WalletRequestKeys walletRequestKeys = host.createModel(decodeString(18, false, 18, decodeSequence((byte) 0, -623206927, (short) 109, -788825377, -3398).intern(), 162).intern(), decodeString(8, false, 12, decodeSequence((byte) 0, -623272418, (short) -61, -788825359, -3398).intern(), 155).intern(), decodeString(17, false, 17, decodeSequence((byte) 0, -623206924, (short) -21, -788825347, -3398).intern(), 159).intern());
        // A null model means the host cannot serve these keys, so the method falls through to
        // null.
        if (walletRequestKeys != null) {
            int i3 = flowMarker + 9;
            flowIndex = i3 % 128;
            boolean callback;
            if (i3 % 2 == 0) {
                int i4 = flowCounter + 11;
                flowState = i4 % 128;
                callback = host instanceof CallbackResult;
                ((MdesV2Presenter) null).superHashCode();
                if (i4 % 2 == 0) {
                    int i5 = 44 / 0;
                }
            } else {
                int i4 = flowState + 39;
                flowCounter = i4 % 128;
                callback = host instanceof CallbackResult;
                if (i4 % 2 != 0) {
                    int i5 = 0 / 0;
                }
            }
            // Delegates to the supplied PresenterHost2, using the engine or context chosen
            // by host type. A host of any other type falls through to null.
            if (callback) {
                int i4 = flowIndex + 29;
                flowMarker = i4 % 128;
                // The object returned by providePresenter is cast to ScriptPresenter, so it must
                // implement that interface.
                return (ScriptPresenter) from.providePresenter(((CallbackResult) host).engine, host, type, walletRequestKeys);
            }
            if (host instanceof ErrorEvent) {
                int i4 = flowState + 113;
                flowCounter = i4 % 128;
                ScriptPresenter scriptPresenter = (ScriptPresenter) from.providePresenter(((ErrorEvent) host).context, host, type, walletRequestKeys);
                int i5 = flowCounter + 27;
                flowState = i5 % 128;
                int i6 = flowIndex + 69;
                flowMarker = i6 % 128;
                return scriptPresenter;
            }
        }
        return null;
    }

    /**
     * Returns true only when the host yields a non-null model for the decoded key triple. MDES
     * always reaches that check. Other types reach it only when flowState + 5 is even: for
     * example, flowState 3 gives 8, so the host is queried.
     */
    @Override
    public boolean isSupported(PresenterHost host, PackageInfo.PackageType type) {
        boolean check;
        if (type == PackageInfo.PackageType.MDES) {
            int i = flowCounter + 53;
            flowState = i % 128;
            check = true;
        } else {
            int i = flowState + 5;
            flowCounter = i % 128;
            check = i % 2 == 0;
        }
        if (check) {
            int i = flowIndex + 125;
            flowMarker = i % 128;
            // Same key triple as createFallbackPresenter.
            if (host.createModel(decodeString(18, false, 18, decodeSequence((byte) 0, -623206927, (short) 109, -788825377, -3398).intern(), 162).intern(), decodeString(8, false, 12, decodeSequence((byte) 0, -623272418, (short) -61, -788825359, -3398).intern(), 155).intern(), decodeString(17, false, 17, decodeSequence((byte) 0, -623206924, (short) -21, -788825347, -3398).intern(), 159).intern()) != null) {
                int i2 = flowMarker + 31;
                flowIndex = i2 % 128;
                if (i2 % 2 == 0) {
                    int i3 = flowState + 63;
                    flowCounter = i3 % 128;
                }
                return true;
            }
            int i2 = flowState + 95;
            flowCounter = i2 % 128;
        }
        // This is reached when the host has no model or a non-MDES type skipped the check.
        int i = flowState + 31;
        flowCounter = i % 128;
        return false;
    }

    /**
     * Sets charShift from the parity of flowCounter + 19: an odd sum gives 62 and an even sum
     * gives 79.
     */
    static void initFlags() {
        int i = flowCounter + 19;
        flowState = i % 128;
        if (i % 2 != 0) {
            charShift = 62;
        } else {
            charShift = 79;
        }
        int i3 = flowCounter + 53;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 65 / 0;
        }
    }

    // Shifts each character, then optionally rotates and reverses the result.
    private static String decodeString(int rotation, boolean reverse, int length, String source, int offset) {
        int i5 = flowState + 99;
        flowCounter = i5 % 128;
        int i6 = flowIndex + 83;
        flowMarker = i6 % 128;
        if (i6 % 2 != 0) {
            ((MdesV2Presenter) null).superHashCode();
        }
        // With a null source, chars stays null and any positive length throws
        // NullPointerException. The length must not exceed the source's length.
        char[] chars = source != null ? source.toCharArray() : null;
        char[] result = new char[length];
        for (int k = 0; k < length; k++) {
            int i9 = flowIndex + 121;
            flowMarker = i9 % 128;
            // The result is the source char plus offset minus charShift, truncated to 16 bits. For
            // example, with offset 162 and charShift 62, a char of 65 becomes 165.
            result[k] = (char) (offset + chars[k]);
            result[k] -= charShift;
        }
        int i9 = flowState + 69;
        flowCounter = i9 % 128;
        // Rotates left by rotation places, so the first rotation chars move to the end. For
        // example, "abcde" with rotation 2 becomes "cdeab". A rotation equal to the length, as in
        // the 18/18 and 17/17 calls, leaves the text unchanged. A rotation above the length makes
        // arraycopy throw.
        if (rotation > 0) {
            int i11 = flowState + 51;
            flowCounter = i11 % 128;
            int i12 = flowMarker + 21;
            flowIndex = i12 % 128;
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            System.arraycopy(copy, 0, result, length - rotation, rotation);
            System.arraycopy(copy, rotation, result, 0, length - rotation);
        }
        if (reverse) {
            int i12 = flowCounter + 37;
            flowState = i12 % 128;
            int i14 = flowIndex + 73;
            flowMarker = i14 % 128;
            char[] reversed = new char[length];
            int k = 0;
            while (k < length) {
                int i16 = flowIndex + 101;
                flowMarker = i16 % 128;
                if (i16 % 2 != 0) {
                    reversed[k] = result[length * k % 0];
                    k += 102;
                } else {
                    // Fills reversed from the end of result, so the last char comes first.
                    reversed[k] = result[length - k - 1];
                    k++;
                }
            }
            result = reversed;
        }
        return new String(result);
    }

    /**
     * Must run before any decodeSequence call, because that method indexes shortTable through
     * valueOffset and indexBase.
     */
    static void initConstants() {
        valueOffset = 788825377;
        indexBase = 3397;
        shortTable = new short[]{(short) -3379, (short) -98, (short) -117, (short) -103, (short) -120, (short) -96, (short) -122, (short) -104, (short) -74, (short) -155, (short) -94, (short) -116, (short) -109, (short) -98, (short) -99, (short) -138, (short) -97, (short) -72, (short) -3385, (short) 60, (short) 48, (short) 108, (short) 60, (short) 56, (short) 34, (short) 47, (short) 78, (short) 91, (short) 12, (short) 72, (short) -3380, (short) 6, (short) 40, (short) 50, (short) -23, (short) 13, (short) 72, (short) -10, (short) 7, (short) 38, (short) 51, (short) -28, (short) 32, (short) 26, (short) 20, (short) 8, (short) 68};
        charOffset = 623272430;
    }

    // Builds a string by walking the encoded table backwards, each character relative to the previous one.
    private static String decodeSequence(byte force, int offset, short tableOffset, int seed, int length) {
        // Characters are appended in order, but the table is read backwards from index i2.
        StringBuilder builder = new StringBuilder();
        int shift = indexBase + length;
        boolean lookup = shift == -1;
        // Every call in this class passes length -3398, so shift is -1 and the run length comes
        // from the table entry at valueOffset + seed.
        if (lookup) {
            if (byteTable == null) {
                shift = (short) (shortTable[valueOffset + seed] + indexBase);
            } else {
                shift = (byte) (byteTable[valueOffset + seed] + indexBase);
            }
        }
        // A non-positive length yields an empty string.
        if (shift > 0) {
            // Points at the last table entry of the run. When lookup is set, one is added if
            // flowState + 111 is even, which moves the run by one entry.
            int i2 = seed + shift - 2 + valueOffset;
            int f = 0;
            if (lookup) {
                int i10 = flowState + 111;
                flowCounter = i10 % 128;
                f = i10 % 2 != 0 ? 0 : 1;
            }
            i2 += f;
            // Only the first character comes from charOffset + offset. Each later one adds (entry
            // + tableOffset) XOR force to the previous character. With force 0, as in every call
            // here, the XOR changes nothing.
            char aChar = (char) (charOffset + offset);
            builder.append(aChar);
            // Produces shift characters in total, counting the first one.
            for (int i = 1; i < shift; i++) {
                int i13 = flowState + 33;
                flowCounter = i13 % 128;
                if (byteTable != null) {
                    aChar = (char) (((byte) (byteTable[i2--] + tableOffset) ^ force) + aChar);
                } else {
                    aChar = (char) (((short) (shortTable[i2--] + tableOffset) ^ force) + aChar);
                }
                builder.append(aChar);
            }
        }
        return builder.toString();
    }

    /**
     * Returns the identity-based hash from Object, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
