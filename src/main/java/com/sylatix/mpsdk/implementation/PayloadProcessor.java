/*
 * Forwards command payloads to a lazily created single-use card component and, when a crypto
 * handler is present, reworks the card's reply based on the command's instruction byte. transform
 * builds the card on first use or after reset, which drops it, so the two share the session field.
 * A missing card or a card failure yields a fixed error reply instead of an exception.
 * unwrapPayload then chooses deriveKey, encrypt or pass-through, and static helpers build the
 * logger name from char arrays using static key chars and a seed set at class load.
 */
package com.sylatix.mpsdk.implementation;

import app.core.CharPairCipher;
import com.sylatix.common.apdu.ApduOffsets;
import com.sylatix.A0000101.A0010011.tlv.ByteReader;
import com.sylatix.A0000101.A0010011.tlv.KeyedByteBlock;
import com.sylatix.mpsdk.api.Crypto;
import com.sylatix.mpsdk.api.Transformer;
import com.sylatix.mpsdk.componentinterface.CardComponentException;
import com.sylatix.mpsdk.componentinterface.ComponentFactory;
import com.sylatix.mpsdk.componentinterface.ComponentType;
import com.sylatix.mpsdk.componentinterface.ProfileStore;
import com.sylatix.mpsdk.dates.ArrayUtils;
import com.sylatix.mpsdk.session.store.EncodedLabel;
import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;

/**
 * Passes command payloads to a single use card component and post-processes
 * the response with the crypto handler, if one is set.
 */
public class PayloadProcessor implements Transformer {

    private final ComponentFactory provider;
    private final Crypto handler;
    private final ProfileStore settings;
    private EncodedLabel logger = EncodedLabel.getOrCreate(decodePairs(s(new char[]{}).intern()).intern().concat(PayloadProcessor.class.getName()));
    private SingleUseKeyService session = null;

    public PayloadProcessor(ComponentFactory componentProvider, Crypto cryptoHandler, ProfileStore profileStore) {
        this.provider = componentProvider;
        this.handler = cryptoHandler;
        this.settings = profileStore;
    }

    
    /**
     * The first call after construction or reset pays the card setup cost; a null payload is
     * rejected before any card is made.
     */
    @Override
    public byte[] transform(byte[] payload) {

        ArrayUtils.checkNotNull(payload);

        final long startTime = System.currentTimeMillis();

        if (session == null) {
            // Create single use card
            if (handler != null) {
                // The handler is closed only when a new card is about to be created, so this
                // happens once per session rather than once per command.
                handler.close();
            }
            // A null result leaves session null, so the check below returns the error reply and
            // the next call tries again.
            session = (SingleUseKeyService) provider.createCard(ComponentType.SINGLE_USE_CARD, settings);
            if (session != null) {
                // clear runs before start so the new card begins from an emptied state.
                session.clear();
                session.start();
            }
        }
        if (session == null) {
            return ByteBuffer2.of('\u6985').getBytes();
        }

        byte[] resultPayload;
        try {
            resultPayload = session.process(payload);
        } catch (CardComponentException e) {
            // A failed process leaves session set, so later calls reuse the same card until reset.
            return ByteBuffer2.of('\u6985').getBytes();
        }

        byte[] output = this.unwrapPayload(payload, resultPayload);
        Object[] arrayOfObj = new Object[1];
        long endTime = System.currentTimeMillis() - startTime;
        arrayOfObj[0] = endTime;

        return output;
    }

    
    @Override
    public void reset() {
        // Clearing before dropping the reference lets the next transform build and start a fresh
        // card.
        if (session != null) {
            session.clear();
        }
        session = null;
    }

    private byte[] unwrapPayload(byte[] receivedPayload, byte[] resultPayload) {
        ArrayUtils.checkNotNull(receivedPayload);
        ArrayUtils.checkNotNull(resultPayload);

        byte[] decryptedPayload = resultPayload;
        if (handler != null) {
            ArrayUtils.checkNotNull(receivedPayload);
            // the instruction byte of the received command selects the handling
            final StatusCode messageType;
            // A payload shorter than ApduOffsets.INS + 1 throws ArrayIndexOutOfBoundsException
            // here. Bytes are signed, so -92, -78 and -54 match 0xA4, 0xB2 and 0xCA.
            switch (receivedPayload[ApduOffsets.INS]) {
                case -92:
                    messageType = StatusCode.FLAG_THREE;
                    break;
                case -78:
                    messageType = StatusCode.FLAG_TWO;
                    break;
                case -54:
                    messageType = StatusCode.FLAG_ONE;
                    break;
                default:
                    messageType = StatusCode.FLAG_DEFAULT;
                    break;
            }

            // FLAG_ONE and FLAG_DEFAULT both reach the empty default, which returns the card
            // response unchanged.
            switch (messageType) {
                case FLAG_TWO:
                    final ByteReader reader = new ByteReader(receivedPayload);
                    // Two bytes read in sequence from the command go to deriveKey together with
                    // the card's response, and its result replaces that response.
                    final byte labelSize = reader.readShiftedByte();
                    final byte genericInteger = reader.readByte();
                    decryptedPayload = handler.deriveKey(labelSize, genericInteger, resultPayload);
                    break;
                case FLAG_THREE:

                    // The key carried in the received command is used to encrypt the card's
                    // response.
                    final KeyedByteBlock kPayload = new KeyedByteBlock(receivedPayload);
                    decryptedPayload = handler.encrypt(resultPayload, kPayload.getKey().getValue());
                    break;
                default:
            }
        }
        ArrayUtils.checkNotNull(decryptedPayload);
        return decryptedPayload;
    }


    private static char keyCharA = '\ua5bd';
    private static char keyCharB = '\u2b33';
    private static char keyCharC = '\u2215';
    private static char keyCharD = '\u5a2d';
    private static long seedKey;

    static {
        // The static block sets seedKey at class load, before any instance field such as logger is
        // initialized, so s always sees the seed.
        initSeed();
    }

    private static String decodePairs(String encoded) {
        char[] enc = encoded.toCharArray();
        char[] output = new char[enc.length];
        int i = 0;
        char[] seg = new char[2];

        // Chars are taken two at a time, and each pair is deciphered in place with the key chars
        // in the order D, C, B, A.
        while (i < enc.length) {
            seg[0] = enc[i];
            seg[1] = enc[(i + 1)];
            CharPairCipher.decipher(seg, keyCharD, keyCharC, keyCharB, keyCharA);
            output[i] = seg[0];
            output[(i + 1)] = seg[1];
            i += 2;
        }

        // the first decoded char holds the length of the text
        int length = output[0];
        return new String(output, 1, length);
    }

    private static String s(char[] st) {
        char x = st[0];
        char[] output = new char[st.length - 1];
        int i = 1;

        while (i < st.length) {
            // Each char after the first is XORed with its index times the first char and with
            // seedKey, and the cast keeps only the low 16 bits.
            output[(i - 1)] = (char) (st[i] ^ i * x ^ seedKey);
            i++;
        }

        return new String(output);
    }

    static void initSeed() {
        seedKey = 6957662291268321204L;
    }

}
