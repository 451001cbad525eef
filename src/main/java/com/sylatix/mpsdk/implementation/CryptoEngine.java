package com.sylatix.mpsdk.implementation;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import com.sylatix.mpsdk.session.store.EncodedLabel;
import com.sylatix.mpsdk.utils.bytes.RandomUtils;
import com.sylatix.mpsdk.dates.ArrayUtils;

import com.sylatix.mpsdk.api.OptionsProvider;
import com.sylatix.mpsdk.componentinterface.model.CryptoService;
import com.sylatix.mpsdk.componentinterface.rsakeys.SecretBytes;
import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;
import com.sylatix.payment.core.callback.CryptoOperations;
import com.sylatix.crypto.PayloadProvider;
import com.sylatix.payment.core.model.ClientType;
import com.sylatix.payment.core.model.CryptoRequest;
import com.sylatix.payment.core.model.ProfileConfig;
import com.sylatix.faults.DecodeException;
import com.sylatix.faults.ValidationException;
import app.core.CipherUtil;

/**
 * Implementation of the cryptoOperations interface.
 */
public class CryptoEngine implements CryptoOperations {

	/**
	 * Source of the key bundles.
	 */
	private OptionsProvider optionsProvider;

	/**
	 * Key bundle selected by the last openChannel call.
	 */
	KeyBundle keyBundle;

	/**
	 * Key pair created from the current key bundle.
	 */
	private CryptoService.KeyPair2 keyPair;

	/**
	 * Selects the char decoding of obfuscated strings.
	 */
	private static boolean useCharMode;

	/**
	 * Value subtracted from each decoded char.
	 */
	private static int keyOffset;

	/**
	 * Selects the byte decoding of obfuscated strings.
	 */
	private static boolean useByteMode;

	/**
	 * Lookup table for decoded strings.
	 */
	private static char[] keyTable;

	/**
	 * Cryptography engine to perform all operations.
	 */
	private CryptoService cryptoService;

	/**
	 * Part of the char key used to decode strings.
	 */
	private static char keyCharA;

	/**
	 * Part of the char key used to decode strings.
	 */
	private static char keyCharB;

	/**
	 * Part of the char key used to decode strings.
	 */
	private static char keyCharC;

	/**
	 * Part of the char key used to decode strings.
	 */
	private static char keyCharD;

	/**
	 * Key passed to the engine to get the data block length.
	 */
	private SecretBytes secretBytes;

	static {
		initKeyChars();
		useCharMode = true;
		keyOffset = 167;
		useByteMode = true;
		keyTable = new char[] {};
	}

	/**
	 * Initializes the encryption configuration.
	 * 
	 * @param engine       the {@link CryptoService} used for all operations.
	 * @param options      the optionsProvider providing the key bundles.
	 * @param storedBytes  the key used to get the data block length.
	 */
	public CryptoEngine(final CryptoService engine,
			final OptionsProvider options,
			final SecretBytes storedBytes) {
		EncodedLabel.getOrCreate(decode(null, null, 127,
				decodeString(new char[] {}).intern()).intern()
				+ CryptoEngine.class.getName());
		cryptoService = engine;
		optionsProvider = options;
		secretBytes = storedBytes;

	}

	@Override
	public PayloadProvider openChannel(final CryptoRequest request,
			final ClientType clientType) {
		// clear the key pair once an
		// openChannel is done.
		keyPair = null;
		keyBundle = null;
		if (request == CryptoRequest.FOR_CLIENT) {
			keyBundle = optionsProvider.getOptionsFor(clientType);

		} else {
			keyBundle = optionsProvider.getOptions();

		}
		if (keyBundle == null) {
			throw new ValidationException();
		}
		final PayloadProvider dataSource = new EncodedDataSource(this);
		ArrayUtils.toHexString(dataSource.getAlternate());
		ArrayUtils.toHexString(dataSource.getSource());
		return dataSource;
	}

	@Override
	public byte[] encrypt(final byte[] data,
			final ProfileConfig config) {
		if (keyPair == null) {
			final byte[] f1 = keyBundle.getFourthBytes();
			final byte[] f2 = keyBundle.getThirdBytes();
			try {
				ByteBuffer2.wrap(f1);
				ByteBuffer2.wrap(f2);
				ByteBuffer2.wrap(data);
				keyPair = cryptoService.generateKeyPair(data,
						new SecretBytes(f1),
						new SecretBytes(f2));
			} catch (final GeneralSecurityException e) {
				return null;
			}
		}
		if (config == ProfileConfig.PUBLIC_KEY) {
			final byte[] publicKey = keyPair.getPublicKey();
			ArrayUtils.toHexString(publicKey);
			return publicKey;
		}
		if (config == ProfileConfig.PRIVATE_KEY) {
			final byte[] privateKey = keyPair.getPrivateKey();
			ArrayUtils.toHexString(privateKey);
			return privateKey;
		}
		final byte[] randomData = RandomUtils.randomBytes(8);
		ArrayUtils.toHexString(randomData);
		return randomData;
	}

	@Override
	public byte[] hash(final byte[] data) {
		return cryptoService.signData(data);
	}

	@Override
	public byte[] decrypt(final byte[] data, final ProfileConfig type) {
		ArrayUtils.toHexString(data);
		if (keyPair == null) {

			final byte[] f1 = keyBundle.getFourthBytes();
			final byte[] f2 = keyBundle.getThirdBytes();

			try {
				ArrayUtils.toHexString(f1);
				ArrayUtils.toHexString(f2);
				ArrayUtils.toHexString(data);
				keyPair = cryptoService.deriveKeyPair(data,
						new SecretBytes(f1),
						new SecretBytes(f2));
			} catch (final GeneralSecurityException e) {
				return null;
			}

		}
		switch (type) {
		case PUBLIC_KEY: {
			final byte[] publicKey = keyPair.getPublicKey();
			ArrayUtils.toHexString(publicKey);
			return publicKey;
		}
		case PRIVATE_KEY: {
			final byte[] privateKey = keyPair.getPrivateKey();
			ArrayUtils.toHexString(privateKey);
			return privateKey;
		}
		case RANDOM: {
			final byte[] randomData = RandomUtils.randomBytes(8);
			ArrayUtils.toHexString(randomData);
			return randomData;
		}
		default:
			return null;
		}
	}

	@Override
	public byte[] computeMac(final byte[] token,
			final byte expireMonth,
			final byte[] expireYear,
			final byte[] aid,
			final byte[] mac,
			final byte[] panSequenceNumber,
			final byte[] appCryptogram) {
		byte[] cryptoBytes;

		ArrayUtils.toHexString(new byte[] {});
		ArrayUtils.toHexString(expireYear);
		ArrayUtils.toHexString(aid);
		ArrayUtils.toHexString(mac);
		ArrayUtils.toHexString(panSequenceNumber);
		ArrayUtils.toHexString(appCryptogram);

		final int dataBlockLength;
		try {
			dataBlockLength = cryptoService.keyLength(secretBytes);
		} catch (final GeneralSecurityException e) {
			return null;
		} catch (final RuntimeException e) {
			throw new DecodeException();
		}

		ArrayUtils.toHexString(aid);
		ArrayUtils.toHexString(mac);
		if (aid != null && aid.length > 0) {
			cryptoBytes = new byte[aid.length + mac.length];
			System.arraycopy(aid, 0, cryptoBytes, 0, aid.length);
			System.arraycopy(mac, 0, cryptoBytes, aid.length, mac.length);

		} else {
			cryptoBytes = new byte[mac.length];
			System.arraycopy(mac, 0, cryptoBytes, 0, mac.length);
		}
		final byte[] encryptedTransportKey = encryptBytes(cryptoBytes);

		final ByteBuffer2 transportKey = ByteBuffer2.wrap(encryptedTransportKey);

		ByteUtils.clear(cryptoBytes);
		ByteUtils.clear(encryptedTransportKey);

		transportKey.toHexString();
		transportKey.toHexString();

		final ByteBuffer2 expirationMonthItem = ByteBuffer2.ofByte(expireMonth);
		final ByteBuffer2 expireYearItem = ByteBuffer2.wrap(expireYear);
		final ByteBuffer2 appCryptogramItem = ByteBuffer2.wrap(appCryptogram);

		expirationMonthItem.toHexString();
		expireYearItem.toHexString();
		transportKey.toHexString();
		appCryptogramItem.toHexString();

		final ByteBuffer2 paddingBlock = ByteBuffer2.ofSize(dataBlockLength - 63);
		paddingBlock.fill((byte) 0xbb);

		List<ByteBuffer2> Items = new ArrayList<>();
		Items.add(expirationMonthItem);
		Items.add(expireYearItem);
		Items.add(transportKey);
		Items.add(paddingBlock);
		Items.add(appCryptogramItem);

		final ByteBuffer2 dataBlock = mergeItems(Items);

		dataBlock.toHexString();
		dataBlock.toHexString();

		final ByteBuffer2 derivedKey = combineTags(dataBlock, ByteBuffer2.wrap(token));
		if (derivedKey != null) {
			derivedKey.toHexString();
		} else {
			return null;
		}

		return derivedKey.getBytes();
	}

	/**
	 * Passes the payload and the key to the engine and wraps the result.
	 */
	private ByteBuffer2 combineTags(final ByteBuffer2 payload,
			final ByteBuffer2 key) {
		payload.toHexString();
		key.toHexString();
		ByteBuffer2 tt;

		try {

			tt = ByteBuffer2.wrap(cryptoService.computeSecret(new byte[] {}, new byte[] {},
					new byte[] {},
					payload.getBytes(), new SecretBytes(key.getBytes())));
		} catch (final GeneralSecurityException e) {
			return null;
		}

		return tt;
	}

	/**
	 * Hashes the given bytes with the crypto service.
	 * 
	 * @param bytesIn byte[]
	 * @return byte[]
	 */
	public byte[] encryptBytes(final byte[] bytesIn) {
		byte[] hashData;

		hashData = cryptoService.hashData(bytesIn);

		return hashData;

	}

	/**
	 * Decodes an obfuscated string through the key table, either from the
	 * bytes of {@code encoded}, from the chars of {@code chars} or from
	 * {@code codes}.
	 */
	private static String decode(final String chars, final int[] codes,
			final int offset, final String encoded) {
		byte[] bytes = null;
		if (encoded != null) {
			try {
				bytes = encoded.getBytes(decodeString(new char[] {}).intern());
			} catch (final UnsupportedEncodingException e) {
				throw rethrow(e);
			}
		}
		char[] charCodes = null;
		if (chars != null) {
			charCodes = chars.toCharArray();
		}
		final char[] table = keyTable;
		final int shift = keyOffset;
		if (useByteMode) {
			final int length = bytes.length;
			final char[] result = new char[length];
			for (int i = 0; i < length; i++) {
				result[i] = (char) (table[bytes[length - 1 - i] + offset] - shift);
			}
			return new String(result);
		}
		if (useCharMode) {
			final int length = charCodes.length;
			final char[] result = new char[length];
			for (int i = 0; i < length; i++) {
				result[i] = (char) (table[charCodes[length - 1 - i] - offset] - shift);
			}
			return new String(result);
		}
		final int length = codes.length;
		final char[] result = new char[length];
		for (int i = 0; i < length; i++) {
			result[i] = (char) (table[codes[length - 1 - i] - offset] - shift);
		}
		return new String(result);
	}

	/**
	 * Decodes a System String.
	 * 
	 * @param strIn char[]
	 * @return String
	 */
	private static String decodeString(final char[] strIn) {
		final char[] chars = new char[strIn.length];
		final char[] pair = new char[2];
		for (int i = 0; i < strIn.length; i += 2) {
			pair[0] = strIn[i];
			pair[1] = strIn[i + 1];

			CipherUtil.transform(pair, keyCharC, keyCharD, keyCharA, keyCharB);
			chars[i] = pair[0];
			chars[i + 1] = pair[1];
		}

		// the first decoded char holds the length
		final String s = new String(chars, 1, chars[0]);
		return s;
	}

	/**
	 * Sets the char key used to decode strings.
	 */
	static void initKeyChars() {
		keyCharD = '\ue4b7';
		keyCharB = '\ue588';
		keyCharA = '\ub91c';
		keyCharC = '\uca96';
	}

	/**
	 * Merge byte arrays inside other bytes.
	 * 
	 * @param items Iterable<ByteBuffer2>
	 * @return ByteBuffer2
	 */
	private static ByteBuffer2 mergeItems(
			final Iterable<ByteBuffer2> items) {
		int totalLength = 0;
		for (final ByteBuffer2 cItem : items) {
			totalLength += cItem.getLength();
		}

		final ByteBuffer2 mergedItem = ByteBuffer2.ofSize(totalLength);
		int i = 0;
		for (final ByteBuffer2 cItem : items) {
			mergedItem.putBytes(i, cItem.getBytes());

			// move array position based on the item length
			i += cItem.getLength();
		}

		return mergedItem;
	}

	/**
	 * Throws the given throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}

}
