package tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.provisioning;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import tw.com.norvato.lib.token.utils.clock.CertificateClock;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.ProtocolHeader;

/**
 * Provisioning request body, carrying the consumer's terms and conditions acceptance.
 */
public final class ProvisionRequest extends ProtocolHeader {

    static {
        scratchA = 0;
        scratchB = 1;
        initTables();
        counterA = 0;
        counterB = 1;
        reverseMode = true;
        xorKey = 245;
        useTable = true;
        table = new char[]{};
        scratchB = (ProvisionRequest.scratchA + 125) % 128;
    }

    /**
     * Presentation types of the token.
     */
    @FieldName(name = "presentationType")
    @NotNull
    private String[] presentationTypes;

    /**
     * The email address of the client wallet account.
     */
    @FieldName(name = "clientWalletAccountEmailAddress")
    @NotNull
    private String emailAddress;

    /**
     * Identifier of the eligibility receipt.
     */
    @FieldName(name = "eligibilityReceiptID")
    @NotNull
    public String eligibilityReceiptId;

    /**
     * The identifier of the provisioned token.
     */
    @FieldName(name = "provisionedTokenID")
    public String provisionedTokenId;

    /**
     * The cardholder's decision on the co-branded card.
     */
    @FieldName(name = "cobrandedCardDecision")
    @NotNull
    public String cobrandedCardDecision;

    /**
     * The card verification value.
     */
    @FieldName(name = "cvv2")
    @NotNull
    public String cvv2;

    /**
     * The type of protection the wallet has in place for credentials.
     */
    @FieldName(name = "protectionType")
    @NotNull
    private String protectionType;

    /**
     * The platform that the mobile wallet is operating on.
     */
    @FieldName(name = "platformType")
    @NotNull
    private String platformType;

    /**
     * The terms and conditions identifier and the time they were accepted.
     */
    @FieldName(name = "termsAndConditions")
    @NotNull
    private TermsAndConditions termsAndConditions;

    public ProvisionRequest(final String tAndCId) {
        protectionType = decodeString(null, null, 127, decodeMixed(127, new byte[]{}, null, null).intern()).intern();
        platformType = decodeString(null, null, 127, decodeMixed(127, new byte[]{}, null, null).intern()).intern();
        final Calendar now = CertificateClock.getCalendar();
        termsAndConditions = new TermsAndConditions();
        termsAndConditions.id = tAndCId;
        termsAndConditions.date = now.getTimeInMillis() / 1000L;
    }

    /**
     * Decodes an encoded string by reverse lookup in {@link #table}, from the bytes of s1,
     * the chars of s or the ints of ai.
     */
    private static String decodeString(final String s, final int[] ai, final int i, final String s1) {
        scratchB = (scratchA + 3) % 128;
        counterB = (counterA + 51) % 128;
        byte abyte0[] = null;
        if (s1 != null) {
            try {
                abyte0 = s1.getBytes(decodeMixed(127, new byte[]{}, null, null).intern());
            } catch (final UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
            counterA = (counterB + 121) % 128;
        }
        char ac[] = null;
        if (s != null) {
            scratchA = (scratchB + 93) % 128;
            counterB = (counterA + 47) % 128;
            ac = s.toCharArray();
        }
        final char ac1[] = table;
        final int l1 = xorKey;
        if (useTable) {
            final char ac2[] = new char[abyte0.length];
            for (int i2 = 0; i2 < abyte0.length; i2++) {
                counterB = (counterA + 61) % 128;
                ac2[i2] = (char) (ac1[abyte0[abyte0.length - 1 - i2] + i] - l1);
            }

            return new String(ac2);
        }
        if (reverseMode) {
            final char ac3[] = new char[ac.length];
            for (int j2 = 0; j2 < ac.length; j2++) {
                counterA = (counterB + 79) % 128;
                ac3[j2] = (char) (ac1[ac[ac.length - 1 - j2] - i] - l1);
            }

            return new String(ac3);
        }
        scratchA = (scratchB + 13) % 128;
        final char ac4[] = new char[ai.length];
        for (int k2 = 0; k2 < ai.length; k2++) {
            scratchB = (scratchA + 99) % 128;
            ac4[k2] = (char) (ac1[ai[ai.length - 1 - k2] - i] - l1);
        }
        scratchB = (scratchA + 101) % 128;
        final String result = new String(ac4);
        scratchA = (scratchB + 43) % 128;
        return result;
    }

    /**
     * Decodes an encoded string by reverse lookup in {@link #baseChars}, from the bytes of abyte0,
     * the chars of ac or the ints of ai.
     */
    private static String decodeMixed(final int i, final byte abyte0[], final char ac[], final int ai[]) {
        final char ac1[] = baseChars;
        final int j = tableSize;
        if (useFlagB) {
            scratchA = (scratchB + 85) % 128;
            final char ac2[] = new char[abyte0.length];
            for (int k = 0; k < abyte0.length; k++)
                ac2[k] = (char) (ac1[abyte0[abyte0.length - 1 - k] + i] - j);

            final String result = new String(ac2);
            scratchB = (scratchA + 19) % 128;
            return result;
        }
        if (useFlagA) {
            final char ac3[] = new char[ac.length];
            for (int l = 0; l < ac.length; l++) {
                scratchA = (scratchB + 109) % 128;
                ac3[l] = (char) (ac1[ac[ac.length - 1 - l] - i] - j);
            }

            return new String(ac3);
        }
        final char ac4[] = new char[ai.length];
        for (int i1 = 0; i1 < ai.length; i1++)
            ac4[i1] = (char) (ac1[ai[ai.length - 1 - i1] - i] - j);

        return new String(ac4);
    }

    static void initTables() {
        baseChars = new char[]{};
        useFlagA = true;
        useFlagB = true;
        tableSize = 4;
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static int scratchA;
    private static int scratchB;
    private static int counterA;
    private static int counterB;
    private static char baseChars[];
    private static int tableSize;
    private static boolean useFlagB;
    private static boolean useFlagA;
    private static boolean reverseMode;
    private static int xorKey;
    private static boolean useTable;
    private static char table[];

    static class TermsAndConditions {

        static {
            counterA = 0;
            counterB = 1;
        }

        /**
         * Identifier of the Terms and Conditions presented to the consumer and accepted
         */
        @FieldName(name = "id")
        @NotNull
        private String id;

        /**
         * The time this Terms and Conditions was accepted, in seconds from Epoch (Unix time).
         */
        @FieldName(name = "date")
        @NotNull
        private long date;

        private TermsAndConditions() {
        }

        private static int counterA;
        private static int counterB;
    }
}
