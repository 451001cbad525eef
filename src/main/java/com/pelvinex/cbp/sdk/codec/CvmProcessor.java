package com.pelvinex.cbp.sdk.codec;

import com.pelvinex.cbp.external.common.DynParams;
import com.pelvinex.cbp.external.common.Hex;
import com.pelvinex.cbp.external.common.PaywaveData;
import com.pelvinex.cbp.external.common.StaticParams;
import com.pelvinex.cbp.sdk.emv.EmvTransactionEntry;
import com.pelvinex.cbp.sdk.facade.data.CVMPriority;
import com.pelvinex.cbp.sdk.facade.data.CvmMode;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.token.model.TokenRecord;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * The contactless card side of a payment for the selected token: answers SELECT, GET PROCESSING
 * OPTIONS, READ RECORD and GET DATA, and keeps the token's transaction counter and CVM state.
 * Each command method writes its response into the given buffer and answers its length, or a
 * negative code: -3 no usable token, -16 unknown application, -17 cardholder verification first,
 * -1 anything else.
 */
public class CvmProcessor {

    private static final int NO_TOKEN = -3;
    private static final int UNKNOWN_APPLICATION = -16;
    private static final int CVM_REQUIRED = -17;
    private static final int FAILED = -1;

    /** The payment application the tokens are personalised for. */
    private static final byte[] AID = Hex.decode("A0000000031010");
    private static final byte[] PPSE_NAME = "2PAY.SYS.DDF01".getBytes();
    private static final byte[] LABEL = "CREDIT".getBytes();
    /**
     * The terminal data the processing options ask for: qualifiers (9F66), amount (9F02), other
     * amount (9F03), country (9F1A), verification results (95), currency (5F2A), date (9A),
     * transaction type (9C) and unpredictable number (9F37).
     */
    private static final byte[] PDOL = Hex.decode("9F66049F02069F03069F1A0295055F2A029A039C019F3704");
    private static final int PDOL_DATA_LENGTH = 33;
    private static final byte[] AIP = {0x00, (byte) 0x80};
    private static final byte[] AFL = {0x08, 0x01, 0x01, 0x00};
    private static final byte GET_DATA_ATC_HIGH = (byte) 0x9F;
    private static final byte GET_DATA_ATC_LOW = 0x36;

    private static CvmProcessor instance;

    private TokenOperations tokenOperations;
    private TokenKey tokenKey;
    private String tokenType;
    private boolean serverSideCvms;
    private CVMPriority cvmPriority = CVMPriority.OCS;
    private boolean cvmVerified;
    private int status;

    private CvmProcessor(TokenOperations tokenOperations) {
        this.tokenOperations = tokenOperations;
    }

    public static synchronized CvmProcessor getInstance(TokenOperations tokenOperations) {
        if (instance == null) {
            instance = new CvmProcessor(tokenOperations);
        } else if (tokenOperations != null) {
            instance.tokenOperations = tokenOperations;
        }
        return instance;
    }

    /** Makes the token the one that pays, with a fresh CVM state. */
    public void initialize(TokenKey tokenKey, String tokenType, boolean enableServerSideCvms) {
        this.tokenKey = tokenKey;
        this.tokenType = tokenType;
        this.serverSideCvms = enableServerSideCvms;
        this.cvmVerified = false;
        this.status = 0;
    }

    public void setTokenKey(TokenKey tokenKey) {
        if (tokenKey == null || !tokenKey.equals(this.tokenKey)) {
            cvmVerified = false;
        }
        this.tokenKey = tokenKey;
    }

    public void setCvmPriority(CVMPriority priority) {
        if (priority != null) {
            this.cvmPriority = priority;
        }
    }

    /** Whether the wallet has to verify the cardholder on the device before the token pays. */
    public boolean isCvmAllowed(TokenKey tokenKey) {
        return cvmPriority == CVMPriority.CDCVM && !serverSideCvms
                && !(cvmVerified && tokenKey != null && tokenKey.equals(this.tokenKey));
    }

    /** Whether the terminal's payWave data can be served by the token with this CVM result. */
    public boolean validatePaywave(TokenKey tokenKey, PaywaveData data, int cvmResult) {
        if (data == null || tokenKey == null || !tokenKey.equals(this.tokenKey) || cvmResult < 0) {
            return false;
        }
        if (data.getAmount() == null || data.getCurrencyCode() == null || data.getTtq() == null) {
            return false;
        }
        return tokenOperations.isTokenUsable(tokenKey);
    }

    public boolean isLocked(TokenKey tokenKey) {
        return tokenOperations.isLocked(tokenKey);
    }

    /** The cardholder was verified on the device for the token, unless the verification timed out. */
    public void setActive(boolean onDeviceCvmTimedOut, TokenKey tokenKey) {
        this.tokenKey = tokenKey;
        this.cvmVerified = !onDeviceCvmTimedOut;
    }

    /** The result of the last command: 0, or its negative code. */
    public int getStatus() {
        return status;
    }

    /** The counter the next payment of the selected token uses, or -1 when there is none. */
    public int nextAtc() {
        if (tokenKey == null || !tokenOperations.isTokenUsable(tokenKey)) {
            return -1;
        }
        int atc = tokenOperations.getAtc(tokenKey) + 1;
        return atc > 0xFFFF ? -1 : atc;
    }

    /** After the server confirmed new keys, the payments are counted from zero again. */
    public void processReplenishAck(TokenKey tokenKey, String ackConfirm, boolean status) {
        if (status && ackConfirm != null) {
            tokenOperations.resetUsage(tokenKey);
        }
    }

    public int selectPpse(byte[] command, byte[] out) {
        if (tokenKey == null || !tokenOperations.isTokenUsable(tokenKey)) {
            return done(NO_TOKEN);
        }
        byte[] entry = tlv(0x61, concat(tlv(0x4F, AID), tlv(0x50, LABEL), tlv(0x87, new byte[]{0x01})));
        byte[] fci = tlv(0x6F, concat(tlv(0x84, PPSE_NAME), tlv(0xA5, tlv(0xBF0C, entry))));
        return respond(fci, out);
    }

    public int selectAid(byte[] command, byte[] out) {
        int length = command.length > 4 ? command[4] & 0xFF : 0;
        if (command.length < 5 + length || !Arrays.equals(AID, Arrays.copyOfRange(command, 5, 5 + length))) {
            return done(UNKNOWN_APPLICATION);
        }
        if (tokenKey == null || !tokenOperations.isTokenUsable(tokenKey)) {
            return done(NO_TOKEN);
        }
        byte[] fci = tlv(0x6F, concat(tlv(0x84, AID), tlv(0xA5, concat(tlv(0x50, LABEL), tlv(0x9F38, PDOL)))));
        return respond(fci, out);
    }

    public int getProcessingOptions(byte[] command, byte[] out, boolean prePrompt, CvmMode cvmMode) {
        if (tokenKey == null || !tokenOperations.isTokenUsable(tokenKey)) {
            return done(NO_TOKEN);
        }
        if (cvmMode == CvmMode.ON_TAP && !prePrompt && isCvmAllowed(tokenKey)) {
            return done(CVM_REQUIRED);
        }
        // 80 A8 00 00 Lc 83 L data: the terminal values in the order of the PDOL
        if (command.length < 7 + PDOL_DATA_LENGTH || command[5] != (byte) 0x83
                || (command[6] & 0xFF) < PDOL_DATA_LENGTH) {
            return done(FAILED);
        }
        byte[] terminal = Arrays.copyOfRange(command, 7, 7 + PDOL_DATA_LENGTH);
        TokenRecord record = tokenOperations.loadTokenRecord(tokenKey);
        StaticParams card = record == null ? null : record.getStaticParams();
        if (card == null || card.getTrack2DataDec() == null) {
            return done(FAILED);
        }
        int atc = nextAtc();
        if (atc < 0) {
            return done(NO_TOKEN);
        }
        byte[] atcBytes = {(byte) (atc >> 8), (byte) atc};
        DynParams keys = tokenOperations.getDynParams(tokenKey);
        byte[] iad = issuerApplicationData(keys);
        // amount, other amount, country, TVR, currency, date, type, unpredictable number
        byte[] input = concat(Arrays.copyOfRange(terminal, 4, PDOL_DATA_LENGTH), AIP, atcBytes, iad);
        byte[] cryptogram = tokenOperations.generateCryptogram(tokenKey, input, atcBytes);
        if (cryptogram == null || cryptogram.length < 8) {
            return done(FAILED);
        }
        cryptogram = Arrays.copyOf(cryptogram, 8);
        tokenOperations.updateAtc(tokenKey, atc);
        tokenOperations.saveTransaction(transaction(atc, cryptogram, terminal));
        // Card transaction qualifiers: online PIN is asked for unless the device verified the cardholder
        byte[] ctq = {cvmVerified || prePrompt ? (byte) 0x00 : (byte) 0x80, cvmVerified ? (byte) 0x80 : 0x00};
        cvmVerified = false;
        byte[] body = concat(tlv(0x82, AIP), tlv(0x94, AFL), tlv(0x57, track2(card.getTrack2DataDec())),
                tlv(0x5F34, new byte[]{0x00}), tlv(0x9F10, iad), tlv(0x9F26, cryptogram),
                tlv(0x9F27, new byte[]{(byte) 0x80}), tlv(0x9F36, atcBytes), tlv(0x9F6C, ctq));
        return respond(tlv(0x77, body), out);
    }

    /** READ RECORD of record 1 in file 1: the track 2 data and the issuer's country. */
    public int readRecord(byte[] command, byte[] out) {
        if (command.length < 4 || command[2] != 0x01 || command[3] != 0x0C || tokenKey == null) {
            return done(FAILED);
        }
        TokenRecord record = tokenOperations.loadTokenRecord(tokenKey);
        StaticParams card = record == null ? null : record.getStaticParams();
        if (card == null || card.getTrack2DataDec() == null) {
            return done(FAILED);
        }
        byte[] body = tlv(0x57, track2(card.getTrack2DataDec()));
        if (card.getCountryCode() != null) {
            body = concat(body, tlv(0x5F28, numeric(card.getCountryCode())));
        }
        return respond(tlv(0x70, body), out);
    }

    /** GET DATA: only the transaction counter (9F36) is served; the status word is the caller's. */
    public int getData(short p1p2, byte[] out) {
        if ((byte) (p1p2 >> 8) != GET_DATA_ATC_HIGH || (byte) p1p2 != GET_DATA_ATC_LOW || tokenKey == null) {
            return done(FAILED);
        }
        int atc = tokenOperations.getAtc(tokenKey);
        byte[] data = tlv(0x9F36, new byte[]{(byte) (atc >> 8), (byte) atc});
        System.arraycopy(data, 0, out, 0, data.length);
        status = 0;
        return data.length;
    }

    /** A data command after SELECT: accepted when its length byte matches the data it carries. */
    public int processCommandData(byte[] command, short offset, short length) {
        if (length < 5 || (command[offset + 4] & 0xFF) != length - 5) {
            return done(FAILED);
        }
        status = 0;
        return 0;
    }

    private EmvTransactionEntry transaction(int atc, byte[] cryptogram, byte[] terminal) {
        EmvTransactionEntry entry = new EmvTransactionEntry();
        entry.setTokenKey(tokenKey);
        entry.setAtc(atc);
        entry.setCryptogram(new String(Hex.encode(cryptogram)));
        entry.setUnpredictableNumber(new String(Hex.encode(Arrays.copyOfRange(terminal, 29, 33))));
        entry.setTransactionType(new String(Hex.encode(new byte[]{terminal[28]})));
        entry.setPayload(new String(Hex.encode(terminal)));
        entry.setTimeStamp(System.currentTimeMillis());
        return entry;
    }

    /** Format byte, the derivation key index (the token's sequence counter) and its API. */
    private static byte[] issuerApplicationData(DynParams keys) {
        byte[] iad = new byte[7];
        iad[0] = 0x06;
        iad[1] = (byte) (keys == null ? 0 : keys.getSc());
        if (keys != null && keys.getApi() != null) {
            byte[] api = keys.getApi().getBytes();
            System.arraycopy(api, 0, iad, 2, Math.min(api.length, 5));
        }
        return iad;
    }

    /** Track 2 digits packed two a byte, the separator as D and an odd end padded with F. */
    private static byte[] track2(String digits) {
        String packed = digits.replace('=', 'D').toUpperCase();
        return Hex.decode(packed.length() % 2 == 0 ? packed : packed + "F");
    }

    private static byte[] numeric(String digits) {
        String padded = digits.length() % 2 == 0 ? digits : "0" + digits;
        return Hex.decode(padded);
    }

    private int respond(byte[] data, byte[] out) {
        byte[] response = concat(data, ProtocolConstants.SW_SUCCESS);
        if (response.length > out.length) {
            return done(FAILED);
        }
        System.arraycopy(response, 0, out, 0, response.length);
        status = 0;
        return response.length;
    }

    private int done(int code) {
        status = code;
        return code;
    }

    private static byte[] tlv(int tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (tag > 0xFF) {
            out.write(tag >> 8);
        }
        out.write(tag);
        if (value.length > 0x7F) {
            out.write(0x81);
        }
        out.write(value.length);
        out.write(value, 0, value.length);
        return out.toByteArray();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
