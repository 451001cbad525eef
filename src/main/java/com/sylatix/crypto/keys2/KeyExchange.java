package com.sylatix.crypto.keys2;

import android.util.Base64;

import com.sylatix.cardrecords.PaymentCardData;
import com.sylatix.sdk.Marker;
import com.sylatix.bytes.ByteSequence;
import com.sylatix.codec.CryptoContext;
import com.sylatix.faults.AuthException;
import com.sylatix.crypto.keys.SecureMessage;
import com.sylatix.payment.core.callback.CryptoOperations;
import com.sylatix.registry.Tlv;
import com.sylatix.crypto.session.SessionManager;

import java.util.AbstractMap;

import app.core.ArrayMixer;

public final class KeyExchange {

    private Marker provider;
    private boolean client;

    public KeyExchange(boolean isClient) {
        this.provider = CryptoContext.getInstance();
        this.client = isClient;
    }

    public final ByteSequence exchangeKeys(
        SessionManager session,
        CryptoOperations crypto,
        PaymentCardData cardData,
        PaymentCardData partnerCard,
        ByteSequence sendNonce,
        ByteSequence receiveNonce,
        ByteSequence nonceExtra,
        boolean needsConversion
    ) {
        if (client) {
            ByteSequence sendKey, receiveKey;
            try {
                AbstractMap tlvData = session.getPrimaryHandler().readRecord((byte) 1, (byte) 1).getTlvMap();
                sendKey = ((Tlv) tlvData.get(ByteSequence.fromHex(decodeString(0, decodeChars(4, (char) 0x0, 0).intern(), '\uc28b', decodeChars(2, (char) 0x0, 4).intern(), decodeChars(4, '\u18a2', 6).intern()).intern()))).getValue();
                receiveKey = ((Tlv) tlvData.get(ByteSequence.fromHex(decodeString(0, decodeChars(4, (char) 0x0, 0).intern(), '\u9569', decodeChars(4, '\u54aa', 10).intern(), decodeChars(4, '\ue3a9', 14).intern()).intern()))).getValue();
            } catch (AuthException e) {
                decodeString(-811912596, decodeChars(4, (char) 0x0, 0).intern(), '\u56c1', decodeChars(69, '\ue622', 18).intern(), decodeChars(4, '\u3844', 87).intern()).intern();
                return ByteSequence.allocate(0);
            }

            SecureMessage message;
            byte[] sendBytes, receiveBytes;
            try {
                message = new SecureMessage(sendKey, cardData, receiveKey, partnerCard, sendNonce, receiveNonce, nonceExtra, needsConversion);
                sendBytes = message.getSendData().toBytes();
                receiveBytes = message.getReceiveData().toBytes();
            } catch (RuntimeException e) {
                decodeString(0, decodeChars(4, (char) 0x0, 0).intern(), '\u8cdf', decodeChars(78, (char) 0x0, 91).intern(), decodeChars(4, '\u08c6', 169).intern()).intern();
                return ByteSequence.allocate(0);
            }

            byte[] sendHash = crypto.hash(sendBytes);
            byte[] receiveHash = crypto.hash(receiveBytes);

            byte[] combined = new byte[32];
            System.arraycopy(sendHash, sendHash.length - 16, combined, 0, 16);
            System.arraycopy(receiveHash, receiveHash.length - 16, combined, 16, 16);

            return ByteSequence.wrap(combined);
        } else {
            return ByteSequence.allocate(0);
        }
    }

    public final ByteSequence wrapPayload(CryptoOperations crypto, ByteSequence source, ByteSequence target, ByteSequence payload) {
        if (!client) {
            return ByteSequence.allocate(0);
        } else {
            try {
                byte[] input = ByteSequence.wrap(decodeHexBytes(source)).append(target).append(payload).toBytes();
                byte[] hash = crypto.hash(input);
                return ByteSequence.wrap(hash);
            } catch (RuntimeException e) {
                decodeString(1341283570, decodeChars(4, (char) 0x0, 0).intern(), '\ua575', decodeChars(55, '\u1430', 173).intern(), decodeChars(4, (char) 0x0, 228).intern()).intern();
                return ByteSequence.allocate(0);
            }
        }
    }

    public final ByteSequence wrapPayloadSafely(CryptoOperations crypto, ByteSequence source, ByteSequence target, ByteSequence payload) {
        if (client) {
            return wrapPayload(crypto, source, target, payload);
        } else {
            return ByteSequence.allocate(0);
        }
    }


    public final ByteSequence signAndEncode(CryptoOperations crypto, ByteSequence raw, ByteSequence encoded) {
        if (!this.client) {
            return ByteSequence.allocate(0);
        }

        ByteSequence result;
        try {
            // Decode raw hex to bytes
            byte[] rawBytes = decodeHexBytes(raw);

            // Decode Base64 encoded data to bytes
            byte[] decodedBytes = ByteSequence.fromHex(ByteSequence.wrap(Base64.decode(encoded.toBytes(), Base64.NO_WRAP)).toHex()).toBytes();

            // Combine both byte arrays
            byte[] combined = new byte[rawBytes.length + decodedBytes.length];
            System.arraycopy(rawBytes, 0, combined, 0, rawBytes.length);
            System.arraycopy(decodedBytes, 0, combined, rawBytes.length, decodedBytes.length);

            // Compute hash
            byte[] hash = crypto.hash(combined);
            result = ByteSequence.wrap(hash);
        } catch (RuntimeException e) {
            decodeString(1341283570, decodeChars(4, (char) 0x0, 0).intern(), '\ua575', decodeChars(55, '\u1430', 173).intern(), decodeChars(4, (char) 0x0, 228).intern()).intern();
            return ByteSequence.allocate(0);
        }

        return result;
    }


    private static byte[] decodeHexBytes(ByteSequence input) {
        String cleaned = input.toHex().replaceAll(decodeString(1345735844, decodeChars(4, (char) 0x0, 0).intern(), '\ub7d9', decodeChars(1, '\ufb52', 232).intern(), decodeChars(4, (char) 0x0, 233).intern()).intern(), "");
        if (cleaned.length() % 2 != 0) {
            cleaned += decodeString(1345735844, decodeChars(4, (char) 0x0, 0).intern(), '\ub7d9', decodeChars(1, '\ufb52', 232).intern(), decodeChars(4, (char) 0x0, 233).intern()).intern();
        }
        return ByteSequence.fromHex(cleaned).toBytes();
    }


    // === De-obfuscation Methods ===

    private static String decodeString(int adjust, String seedSource, char keyMask, String encodedData, String keySource) {
        char[] keyChars = (keySource != null) ? keySource.toCharArray() : null;
        char[] encoded = (encodedData != null) ? encodedData.toCharArray() : null;
        char[] seed = (seedSource != null) ? seedSource.toCharArray() : null;

        char[] keyWorking = keyChars.clone();
        char[] seedWorking = seed.clone();
        keyWorking[0] ^= keyMask;
        seedWorking[2] += (char) adjust;

        char[] output = new char[encoded.length];
        for (int i = 0; i < output.length; i++) {
            // Advances the key state before each character is decoded
            ArrayMixer.mix(keyWorking, seedWorking, i);
            output[i] = (char) (int) (encoded[i] ^ keyWorking[(i + 3) % 4] ^ multiplier ^ mask ^ xorKey);
        }
        return new String(output);
    }

    private static String decodeChars(int length, char mask, int offset) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (decodeTable[offset + i] ^ (i * decodeKey) ^ mask);
        }
        return new String(result);
    }

    // === Static Initialization (Obfuscation Keys) ===
    private static long decodeKey;
    private static char[] decodeTable;
    private static int mask = 0;
    private static long multiplier = 6554375686575911241L;
    private static char xorKey = 0;

    static {
        initDecodeTables();
    }

    static void initDecodeTables() {
        decodeKey = 6294784813466657971L;
        decodeTable = new char[] {
        };
    }

}
