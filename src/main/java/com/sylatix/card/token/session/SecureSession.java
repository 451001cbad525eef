package com.sylatix.card.token.session;

import com.sylatix.bytes.ByteSequence;
import com.sylatix.codec.CryptoContext;
import com.sylatix.payment.core.model.Attribute;
import com.sylatix.payment.core.model.ClientType;
import com.sylatix.crypto.EncodedPayload;
import com.sylatix.crypto.keys.CipherConfig;

import java.util.List;

public final class SecureSession extends AbstractTransactionHandler {

    private static CipherConfig instance;

    private ByteSequence key;

    private ByteSequence wrappedKey;

    private List<EncodedPayload> archive;
    
    private List<EncodedPayload> items;

    private Attribute state2 = Attribute.INITIAL;

    @Override
    public final ClientType getModel() {
        return ClientType.NATIVE;
    }

    public final void setItems(List<EncodedPayload> items) {
        this.items = items;
    }

    public final List<EncodedPayload> getItems() {
        return items;
    }

    public final void setArchive(List<EncodedPayload> pt) {
        this.archive = pt;
    }

    public static CipherConfig getInstance() {
        return instance;
    }

    public static void setInstance(CipherConfig instance) {
        CryptoContext.ensureInitialized();
        // An already set instance is kept
        if (SecureSession.instance == null) {
            SecureSession.instance = instance;
            decodeString((byte) 0, -23, (short) -60, -1775345550, -469915804).intern();
        } else {
            decodeString((byte) 0, -18, (short) -104, -1775345550, -469915772).intern();
        }
    }

    public static void clearInstance() {
        SecureSession.instance = null;
        CryptoContext.ensureInitialized();
        decodeString((byte) 0, -25, (short) 19, -1775345550, -469915735).intern();
    }

    public final ByteSequence getWrappedKey() {
        return wrappedKey;
    }

    public final void setWrappedKey(byte[] wrappedKey) {
        this.wrappedKey = ByteSequence.wrap(wrappedKey);
    }

    public final ByteSequence getKey() {
        return key;
    }

    public final void setKey(ByteSequence key) {
        this.key = key;
    }

    public final Attribute getState2() {
        return state2;
    }

    public final void activate() {
        this.state2 = Attribute.ACTIVE;
    }

    public final void deactivate() {
        this.state2 = Attribute.INACTIVE;
    }

	private static byte[] byteTable = {};
	private static short[] shortTable;
	private static int keySalt = 469915804;
	private static int charBase = 1775345612;
	private static int offsetBase = 56;

	// Decodes an obfuscated string from the byte table, or the short table when no byte table is set
	private static String decodeString(byte mask, int offset, short shift, int base, int index) {
		StringBuilder sb = new StringBuilder();
		int length = offsetBase + offset;
		boolean lengthFromTable = length == -1;
		if (lengthFromTable) {
			if (byteTable != null) {
				length = (byte) (byteTable[keySalt + index] + offsetBase);
			} else {
				length = (short) (shortTable[keySalt + index] + offsetBase);
			}
		}
		if (length > 0) {
			int i = index + length - 2 + keySalt + (lengthFromTable ? 1 : 0);
			char c = (char) (charBase + base);
			sb.append(c);
			for (int charCount = 1; charCount < length; charCount++) {
				if (byteTable != null) {
					c = (char) (((byte) (byteTable[i--] + shift) ^ mask) + c);
				} else {
					c = (char) (((short) (shortTable[i--] + shift) ^ mask) + c);
				}
				sb.append(c);
			}
		}
		return sb.toString();
  }

}
