/*
 * Adapts an MchipCardProfile to the SessionContainer interface, so callers get transaction,
 * reader, profile and card-state views of one digitized card. Each getter first checks whether the
 * profile version is ENDPOINT_MANAGED: if so, part of the answer comes from the Endpoint (enabled
 * flag, callback, options, cryptogram mode); otherwise it comes from the profile's own payment,
 * DSRP and wallet data. getCardState returns a live anonymous view that reads through this
 * provider on each call. Static counters are rewritten on most calls, but each switch on their
 * parity has arms that return the same value, so results depend only on the profile and endpoint.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;
import com.sylatix.mpsdk.api.Endpoint;
import com.sylatix.mpsdk.componentinterface.MchipCardProfile;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.session.store.EncodedLabel;
import com.sylatix.payment.core.model.CardProfile;
import com.sylatix.payment.core.model.ResponseData;
import com.sylatix.payment.core.model.SessionContainer;
import com.sylatix.payment.core.model.TransactionRecord;
import com.sylatix.payment.core.model.TransactionState;
import com.sylatix.payment.core.model.CardInfo;
import com.sylatix.payment.core.model.CryptogramMode;
import com.sylatix.payment.core.model.DataFormatType;
import com.sylatix.payment.core.model.RequestType;

public class PaymentCardDataProvider implements SessionContainer {
    /**
     * Source characters for decodeString; a call reads indexes offset through offset + length - 1,
     * so those must stay within these six entries.
     */
    private static char[] encodedChars = {'S', '\uedf1', '\udb21', '\uc93f', '\ub6a8', '\ua4a9'};
    /**
     * Shared by every instance and by decodeString, not per object; each update is taken modulo
     * 128, so both counters stay in 0..127.
     */
    private static int stateIndex = 1;
    private static int stateCounter = 0;
    /**
     * Multiplied by the character position in decodeString; only the low 16 bits of each result
     * survive the char cast.
     */
    private static long decodeKey = 997765243141942709L;
    /**
     * The label is a decoded six-character prefix followed by the fully qualified class name, so
     * every instance passes the same key to getOrCreate.
     */
    private EncodedLabel logger = EncodedLabel.getOrCreate(new StringBuilder(decodeString((char) 0, 0, 6).intern()).append(PaymentCardDataProvider.class.getName()).toString());
    private MchipCardProfile cardData;
    private Endpoint paymentDataFactory;
    private boolean dsrpMode;

    /**
     * References are stored as given, with no null checks; the profile's version later decides,
     * per getter, whether the endpoint is consulted at all.
     */
    public PaymentCardDataProvider(MchipCardProfile profile, Endpoint factory, boolean dsrp) {
        this.cardData = profile;
        this.paymentDataFactory = factory;
        this.dsrpMode = dsrp;
    }

    @Override // com.sylatix.payment.core.model.SessionContainer
    public TransactionRecord getDeviceInfo() {
        stateCounter = (stateIndex + 37) % 128;
        // ENDPOINT_MANAGED selects 'P'; every other version falls to the default arm, which uses
        // only the contactless payment data and the DSRP flag.
        switch (this.cardData.getVersion() == ProfileVersion.ENDPOINT_MANAGED ? 'P' : 7) {
            default:
                TransactionRecord createPaymentData = ContactlessPaymentHelper.createPaymentData(this.cardData.getContactlessPaymentData(), this.dsrpMode);
                stateCounter = (stateIndex + 105) % 128;
                return createPaymentData;
            case 'P':
                stateIndex = (stateCounter + 5) % 128;
                // The endpoint-managed path adds default request type and card info plus the
                // endpoint's current isEnabled value.
                return ContactlessPaymentHelper.createPaymentDataFromParts(this.cardData.getContactlessPaymentData(), RequestType.DEFAULT, CardInfo.DEFAULT, this.paymentDataFactory.isEnabled(), this.dsrpMode);
        }
    }

    @Override // com.sylatix.payment.core.model.SessionContainer
    public ResponseData getReader() {
        ResponseData response;
        stateIndex = (stateCounter + 99) % 128;
        // Endpoint-managed profiles combine DSRP data with the endpoint callback; other versions
        // build from the DSRP data alone.
        if (this.cardData.getVersion() == ProfileVersion.ENDPOINT_MANAGED) {
            stateCounter = (stateIndex + 91) % 128;
            switch ((stateIndex + 91) % 128 % 2 != 0 ? (byte) 1 : 0) {
                case 1:
                    response = CardDataFactory.fromComponents(this.cardData.getDsrpData(), RequestType.DEFAULT, CardInfo.DEFAULT, this.paymentDataFactory.getCallback());
                    break;
                default:
                    response = CardDataFactory.fromComponents(this.cardData.getDsrpData(), RequestType.DEFAULT, CardInfo.DEFAULT, this.paymentDataFactory.getCallback());
                    break;
            }
            return response;
        } else {
            // This path does not return here; it falls through to the final switch, whose arms
            // both return this response.
            response = CardDataFactory.fromDataSource(this.cardData.getDsrpData());
        }
        stateIndex = (stateCounter + 99) % 128;
        switch ((stateCounter + 99) % 128 % 2 == 0 ? '\'' : 'F') {
            case '\'':
                return response;
            default:
                return response;
        }
    }

    @Override // com.sylatix.payment.core.model.SessionContainer
    public CardProfile getProfile() {
        CardProfile source;
        stateCounter = (stateIndex + 9) % 128;
        switch ((stateIndex + 9) % 128 % 2 != 0 ? 1 : 0) {
            case 0:
                // The digitized card id bytes are passed as hex text, together with the profile
                // version and CardInfo.DEFAULT.
                source = EmvCardDataFactory.createCardDataSource(ByteBuffer2.wrap(this.cardData.getDigitizedCardId()).toHexString(), this.cardData.getContactlessPaymentData(), this.cardData.getVersion(), CardInfo.DEFAULT);
                break;
            default:
                source = EmvCardDataFactory.createCardDataSource(ByteBuffer2.wrap(this.cardData.getDigitizedCardId()).toHexString(), this.cardData.getContactlessPaymentData(), this.cardData.getVersion(), CardInfo.DEFAULT);
                break;
        }
        stateIndex = (stateCounter + 81) % 128;
        switch ((stateCounter + 81) % 128 % 2 == 0 ? 1 : 0) {
            case 0:
                return source;
            default:
                return source;
        }
    }

    @Override // com.sylatix.payment.core.model.SessionContainer
    public TransactionState getCardState() {
        // Captured so the anonymous state reads cardData and the endpoint through this provider
        // each time a method is called.
        final PaymentCardDataProvider provider = this;
        TransactionState state = new TransactionState() {
            // These statics belong to the anonymous class and shadow the outer pair, so its
            // methods never touch the provider's counters.
            private static int stateIndex = 1;
            private static int stateCounter = 0;

            @Override // com.sylatix.payment.core.model.TransactionState
            public final byte[] getResponse() {
                stateIndex = (stateCounter + 77) % 128;
                // Returned as the profile gives it; no length or null check is made here.
                byte[] bArr = provider.cardData.getCardCountryCode();
                stateIndex = (stateCounter + 65) % 128;
                return bArr;
            }

            @Override // com.sylatix.payment.core.model.TransactionState
            public final byte[] getHash() {
                byte[] bArr;
                stateCounter = (stateIndex + 63) % 128;
                switch ((stateIndex + 63) % 128 % 2 != 0 ? 'A' : '5') {
                    case '5':
                        bArr = provider.cardData.getPan();
                        break;
                    default:
                        bArr = provider.cardData.getPan();
                        break;
                }
                return bArr;
            }

            @Override // com.sylatix.payment.core.model.TransactionState
            public final DataFormatType getCardData() {
                stateIndex = (stateCounter + 7) % 128;
                // Endpoint-managed profiles take the format straight from the endpoint options and
                // never read wallet data.
                if (provider.cardData.getVersion() == ProfileVersion.ENDPOINT_MANAGED) {
                    stateCounter = (stateIndex + 13) % 128;
                    DataFormatType format = provider.paymentDataFactory.getOptions();
                    stateCounter = (stateIndex + 9) % 128;
                    switch ((stateIndex + 9) % 128 % 2 != 0 ? '\b' : 'I') {
                        case 'I':
                            return format;
                        default:
                            return format;
                    }
                }
                // Account type PRIMARY maps to PRIMARY, SECONDARY to SECONDARY, and any other
                // value to OTHER.
                switch (provider.cardData.getWalletData().getAccountType()) {
                    case PRIMARY:
                        DataFormatType dataFormatType = DataFormatType.PRIMARY;
                        stateIndex = (stateCounter + 101) % 128;
                        return dataFormatType;
                    case SECONDARY:
                        return DataFormatType.SECONDARY;
                    default:
                        return DataFormatType.OTHER;
                }
            }

            @Override // com.sylatix.payment.core.model.TransactionState
            public final CryptogramMode getConfig() {
                stateCounter = (stateIndex + 75) % 128;
                switch ((stateIndex + 75) % 128 % 2 != 0 ? 'c' : '[') {
                    case '[':
                        // Both outer arms make the same version test, so for ENDPOINT_MANAGED the
                        // endpoint's mode is returned and every other version continues to the
                        // product-type mapping.
                        switch (provider.cardData.getVersion() == ProfileVersion.ENDPOINT_MANAGED ? 2 : 1) {
                            case 1:
                                break;
                            default:
                                return provider.paymentDataFactory.getCryptogramMode();
                        }
                        break;
                    default:
                        switch (provider.cardData.getVersion() == ProfileVersion.ENDPOINT_MANAGED ? 2 : 1) {
                            case 2:
                                return provider.paymentDataFactory.getCryptogramMode();
                            default:
                                break;
                        }
                        break;
                }
                // Product types PRIMARY to QUATERNARY map one to one; any unmatched value yields
                // OTHER.
                switch (provider.cardData.getWalletData().getProductType()) {
                    case PRIMARY:
                        return CryptogramMode.PRIMARY;
                    case SECONDARY:
                        return CryptogramMode.SECONDARY;
                    case TERTIARY:
                        return CryptogramMode.TERTIARY;
                    case QUATERNARY:
                        CryptogramMode cryptogramMode = CryptogramMode.QUATERNARY;
                        stateIndex = (stateCounter + 101) % 128;
                        return cryptogramMode;
                    default:
                        CryptogramMode cryptogramMode2 = CryptogramMode.OTHER;
                        stateCounter = (stateIndex + 91) % 128;
                        return cryptogramMode2;
                }
            }

            @Override // com.sylatix.payment.core.model.TransactionState
            public final boolean isOnline() {
                stateIndex = (stateCounter + 69) % 128;
                switch ((stateCounter + 69) % 128 % 2 == 0 ? (char) 6 : '0') {
                    case 6:
                        // Endpoint-managed profiles always report true; other versions report the
                        // profile's transaction-id flag.
                        if (provider.cardData.getVersion() == ProfileVersion.ENDPOINT_MANAGED) {
                            return true;
                        }
                        boolean isTransactionIdRequired = provider.cardData.isTransactionIdRequired();
                        stateIndex = (stateCounter + 33) % 128;
                        return isTransactionIdRequired;
                    default:
                        if (provider.cardData.getVersion() == ProfileVersion.ENDPOINT_MANAGED) {
                            return true;
                        }
                        boolean isTransactionIdRequired2 = provider.cardData.isTransactionIdRequired();
                        stateIndex = (stateCounter + 33) % 128;
                        return isTransactionIdRequired2;
                }
            }
        };
        // Refers to the outer class's counters, since this line is outside the anonymous class.
        stateIndex = (stateCounter + 11) % 128;
        return state;
    }

    // Decodes a string from encodedChars, xoring each char with its position times decodeKey and the given key.
    private static String decodeString(char initialKey, int offset, int length) {
        // Produces exactly length characters, so length 0 returns an empty string, and it needs
        // offset + length to be at most 6.
        stateIndex = (stateCounter + 33) % 128;
        char[] resultChars = new char[length];
        int i = 0;
        while (true) {
            switch (i < length ? (byte) 1 : (byte) 0) {
                case 0:
                    String result = new String(resultChars);
                    stateCounter = (stateIndex + 91) % 128;
                    switch ((stateIndex + 91) % 128 % 2 != 0 ? '0' : 'H') {
                        case 'H':
                            return result;
                        default:
                            return result;
                    }
                case 1:
                    // Java precedence makes this encodedChars[i + offset] ^ (i * decodeKey) ^
                    // initialKey, computed as a long and then cut to 16 bits, so position 0 takes
                    // no part of decodeKey.
                    resultChars[i] = (char) (encodedChars[i + offset] ^ i * decodeKey ^ initialKey);
                    stateIndex = (stateCounter + 123) % 128;
                    i++;
            }
        }
    }
}
