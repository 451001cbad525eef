package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.card.profile.sdk.DigitizedCardJson;

import java.util.List;

import com.sylatix.mpsdk.api.Authorizer;
import com.sylatix.mpsdk.api.Endpoint;
import com.sylatix.mpsdk.api.Listener;
import com.sylatix.mpsdk.api.Status2;
import com.sylatix.mpsdk.componentinterface.CardSession;
import com.sylatix.mpsdk.componentinterface.MchipCardProfile;
import com.sylatix.mpsdk.componentinterface.ProfileStore;
import com.sylatix.mpsdk.componentinterface.session.SingleUseKeyManager;
import com.sylatix.mpsdk.componentinterface.model.Channel2;
import com.sylatix.mpsdk.componentinterface.model.CryptoService;
import com.sylatix.mpsdk.componentinterface.service.CardService;
import com.sylatix.mpsdk.session.store.EncodedLabel;
import com.sylatix.crypto.EncodedPayload;
import com.sylatix.payment.core.callback.CardProcessor;
import com.sylatix.payment.core.callback.Validator2;

import app.core.CharIndex;
import app.core.CipherUtil;

public class CardProfileBuilder
{

    private static final byte[] byteTable;
    private static char[] cipherAlphabet;
    private static char gridSize;
    private static char pairKey0;
    private static char pairKey1;
    private static char pairKey2;
    private static char pairKey3;
    private String cardId = null;
    private Status2 authData;
    private Authorizer accountInfo;
    private SingleUseKeyManager walletDetails;
    private CardService tokenInfo;
    private boolean enabled;
    private MchipCardProfile digitizedCard;
    private CryptoService deviceInfo;
    private ProfileStore cardInfo;
    private Channel2 paymentDetails;
    private boolean active;
    private Validator2 cardDetails;
    private CardProcessor tokenRequest;
    private Listener cardState;
    private List<EncodedPayload> history = null;
    private List<EncodedPayload> transactions = null;
    private Endpoint cryptoKeys;
    private EncodedLabel logger = EncodedLabel.getOrCreate(new StringBuilder(decodeString(6,
            decodeChars(new char[]{}).intern(),
            (byte) 108).intern()).append(CardProfileBuilder.class.getName()).toString());

    static
    {
        initKeys();
        initialize();
        byteTable = new byte[]{};
    }

    public final CardProfileBuilder setTokenInfo(CardService info) {
        tokenInfo = info;
        return this;
    }

    public final CardProfileBuilder setCardInfo(SingleUseKeyManager manager) {
        walletDetails = manager;
        return this;
    }

    public final CardProfileBuilder setCryptoKeys0(CryptoService service)
    {
        deviceInfo = service;
        return this;
    }

    public final CardProfileBuilder setDeviceInfo(ProfileStore store)
    {
        cardInfo = store;
        return this;
    }

    public final CardProfileBuilder setActiveInfo(Status2 status)
    {
        authData = status;
        return this;
    }

    public final CardProfileBuilder setTokenInfoBytes(byte[] bytes)
    {
        digitizedCard = new DigitizedCardJson().getCard(bytes);
        return this;
    }

    public final CardProfileBuilder setCardDetails(Validator2 validator) {
        cardDetails = validator;
        return this;
    }

    public final CardProfileBuilder setTokenRequest(CardProcessor processor)
    {
        tokenRequest = processor;
        return this;
    }

    public final CardProfileBuilder setCardId(String id)
    {
        cardId = id;
        return this;
    }

    public final CardProfileBuilder setCardState(Listener listener)
    {
        cardState = listener;
        return this;
    }

    public final CardProfileBuilder setActive(boolean value)
    {
        active = value;
        return this;
    }

    public final CardProfileBuilder setCryptoKeys(Endpoint endpoint)
    {
        endpoint.prepare();
        endpoint.validate();
        endpoint.verify();
        cryptoKeys = endpoint;
        return this;
    }

    public final CardProfileBuilder setTransactions(List<EncodedPayload> list)
    {
        transactions = list;
        return this;
    }

    public final CardProfileBuilder setHistory(List<EncodedPayload> list)
    {
        history = list;
        return this;
    }

    public final CardProfileBuilder setPaymentDetails(Channel2 channel)
    {
        paymentDetails = channel;
        return this;
    }

    public final CardProfileBuilder setAccountInfo(Authorizer authorizer)
    {
        accountInfo = authorizer;
        return this;
    }

    public final CardProfileBuilder setEnabled(boolean value)
    {
        enabled = value;
        return this;
    }

    public final CardSession build()
    {
        if (digitizedCard != null && tokenInfo != null && deviceInfo != null && cardInfo != null
                && cardDetails != null && tokenRequest != null && cardId != null && authData != null
                && walletDetails != null && cardState != null && cryptoKeys != null)
        {
            return new DsrpDataProvider(cardId, cardInfo, tokenInfo, digitizedCard, deviceInfo, walletDetails, active,
                    cardState, authData, tokenRequest, cardDetails, transactions, history, paymentDetails, cryptoKeys,
                    accountInfo, enabled);
        }

        // A required component is missing: throw the exception whose class name is encoded in byteTable
        try
        {
            byte seed = (byte) byteTable[17];
            throw (Throwable) Class.forName(decodeBytes(seed, (byte) (seed - 1), (byte) byteTable[17]))
                    .getDeclaredConstructor((Class<?>[]) null).newInstance((Object[]) null);
        }
        catch (Throwable e)
        {
            Throwable cause = e.getCause();
            if (cause != null)
            {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Pairwise grid substitution over cipherAlphabet; equal pairs and an odd trailing char are only shifted by offset
    private static String decodeString(int length, String name, byte offset)
    {
        char[] encoded = name != null ? name.toCharArray() : null;
        char[] alphabet = cipherAlphabet;
        char size = gridSize;
        char[] dest = new char[length];

        if (length % 2 != 0)
        {
            length--;
            dest[length] = (char) (encoded[length] - offset);
        }
        if (length > 1)
        {
            for (int i = 0; i < length; i += 2)
            {
                char first = encoded[i];
                char second = encoded[i + 1];

                if (first == second)
                {
                    dest[i] = (char) (first - offset);
                    dest[i + 1] = (char) (second - offset);
                }
                else
                {
                    int row1 = CharIndex.rowOf(first, size);
                    int column1 = CharIndex.columnOf(first, size);
                    int row2 = CharIndex.rowOf(second, size);
                    int column2 = CharIndex.columnOf(second, size);

                    if (column1 == column2)
                    {
                        int nextRow1 = CharIndex.next(row1, size);
                        int nextRow2 = CharIndex.next(row2, size);
                        dest[i] = alphabet[CharIndex.indexAt(nextRow1, column1, size)];
                        dest[i + 1] = alphabet[CharIndex.indexAt(nextRow2, column2, size)];
                    }
                    else if (row1 == row2)
                    {
                        int nextColumn1 = CharIndex.next(column1, size);
                        int nextColumn2 = CharIndex.next(column2, size);
                        dest[i] = alphabet[CharIndex.indexAt(row1, nextColumn1, size)];
                        dest[i + 1] = alphabet[CharIndex.indexAt(row2, nextColumn2, size)];
                    }
                    else
                    {
                        dest[i] = alphabet[CharIndex.indexAt(row1, column2, size)];
                        dest[i + 1] = alphabet[CharIndex.indexAt(row2, column1, size)];
                    }
                }
            }
        }
        return new String(dest);
    }

    // Decodes two chars at a time; the first decoded char holds the length of the result
    private static String decodeChars(char[] encoded)
    {
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        for (int i = 0; i < encoded.length; i += 2)
        {
            pair[0] = encoded[i];
            pair[1] = encoded[i + 1];
            CipherUtil.decode(pair, pairKey0, pairKey1, pairKey2, pairKey3);
            decoded[i] = pair[0];
            decoded[i + 1] = pair[1];
        }
        return new String(decoded, 1, decoded[0]);
    }

    static void initialize() {
        gridSize = '\u0003';
        cipherAlphabet = new char[]{};
    }

    // Each output byte is the running sum of the table bytes read so far
    private static String decodeBytes(int seed, int start, short size)
    {
        int index = 0;
        int position = start + 4;
        int value = seed * 3 + 106;
        int length = size * 3 + 34;
        byte[] table = byteTable;
        byte[] out = new byte[length];
        int last = length - 1;
        if (table == null)
        {
            value = last + value + 2;
        }
        while (true)
        {
            position++;
            out[index] = (byte) value;
            if (index == last)
            {
                return new String(out, 0);
            }
            byte next = table[position];
            index++;
            value = value + next + 2;
        }
    }

    static void initKeys() {
        pairKey1 = '\ud9d3';
        pairKey3 = '\uf1c1';
        pairKey2 = '\u83db';
        pairKey0 = '\ueceb';
    }
}
