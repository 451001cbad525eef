package com.sylatix.cardrecords;

import com.sylatix.text.codec.StringCodec;
import com.sylatix.secure.keystore.KeyBundle;
import com.sylatix.mpsdk.componentinterface.CardDataSource;
import com.sylatix.mpsdk.componentinterface.model.Converter;

import java.security.GeneralSecurityException;
import java.util.List;

public final class CardRecordFactory {

	// Branch state: evenCounter always stays even and oddCounter always stays odd.
	private static int evenCounter = 0;
	private static int oddCounter = 1;
	private static final byte[] classNameData;
	private static int reservedValue;

	public static CardDataSource[] createRecords(final List<KeyBundle> keyBundles,
			final Converter converter) {
		try {
			CardDataSource[] dataSources = new CardDataSource[keyBundles.size()];
			int start = evenCounter + 125;
			oddCounter = start % 128;

			for (int index = 0; index < keyBundles.size(); index++) {
				byte[] iv = converter.toKeyContext(keyBundles.get(index).getIv()).getBytes();
				byte[] macKey = converter.toKeyContext(keyBundles.get(index).getMacKey()).getBytes();
				byte[] nonce = converter.toKeyContext(keyBundles.get(index).getNonce()).getBytes();
				byte[] sessionKey = converter.toKeyContext(keyBundles.get(index).getSessionKey()).getBytes();
				int sigCount = Integer.parseInt(StringCodec.toEncodedString(keyBundles.get(index).getSignature()).toUpperCase(), 16);
				String panLastFourDigits = keyBundles.get(index).getLabel();
				byte[] encKey = keyBundles.get(index).getEncKey();
				byte[] cdol1Related = keyBundles.get(index).getCertificate();

				byte[] cdol2Related;
				try {
					byte[] rawCdol2Related = keyBundles.get(index).getChecksum();
					byte[] shortenedCdol2Related;

					if (rawCdol2Related != null && rawCdol2Related.length == 16) {
						// 16-byte values are cut down to their last 8 bytes
						int slice = evenCounter + 117;
						oddCounter = slice % 128;
						if (slice % 2 == 0) {
							shortenedCdol2Related = new byte[14];
							System.arraycopy(rawCdol2Related, 102, shortenedCdol2Related, 0, 11);
						} else {
							shortenedCdol2Related = new byte[8];
							System.arraycopy(rawCdol2Related, 8, shortenedCdol2Related, 0, 8);
						}
					} else if (rawCdol2Related != null && rawCdol2Related.length == 8) {
						int passThrough = oddCounter + 93;
						evenCounter = passThrough % 128;
						shortenedCdol2Related = rawCdol2Related;
					} else {
						String message = CDECKEYS((byte) -69, -67, (short) -94, 62350021, -344505969).intern();
						int failure = evenCounter + 9;
						oddCounter = failure % 128;
						try {
							Object[] args = {message};
							byte keyIndex = classNameData[17];
							throw (Throwable) Class.forName(decodeClassName(keyIndex, (byte) (keyIndex - 1), classNameData[17]))
									.getDeclaredConstructor(String.class).newInstance(args);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
					}

					cdol2Related = converter.toKeyContext(shortenedCdol2Related).getBytes();
				} catch (final GeneralSecurityException exc) {
					String message = CDECKEYS((byte) -69, -67, (short) -94, 62350021, -344505969).intern();
					try {
						Object[] args = {message};
						byte keyIndex = classNameData[17];
						throw (Throwable) Class.forName(decodeClassName(keyIndex, (byte) (keyIndex - 1), classNameData[17]))
								.getDeclaredConstructor(String.class).newInstance(args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
				}

				int stored = evenCounter + 31;
				oddCounter = stored % 128;
				dataSources[index] = new CardRecord(panLastFourDigits, encKey, macKey, sessionKey, iv, nonce, cdol2Related, sigCount, cdol1Related);
			}

			return dataSources;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	static {
		initStatics();
		classNameData = new byte[] {};
		reservedValue = 193;
		int step = evenCounter + 3;
		oddCounter = step % 128;
	}

	static void initStatics() {
		indexBase = 344505969;
		charBase = -62349948;
		lengthBase = 78;
		keyBytes = new byte[] {};
	}

	private static int indexBase;
	private static int charBase;
	private static int lengthBase;
	private static short[] keyShorts;
	private static byte[] keyBytes;

	/**
	 * Decodes a string from the key table.
	 */
	private static String CDECKEYS(byte key1, int arg, short ADTemp, int key2, int keyA) {

		StringBuilder pra = new StringBuilder();
		int tempIndex = lengthBase + arg;

		boolean bbraFlag = (tempIndex == -1);

		if (bbraFlag) {
			if (keyBytes != null) {
				int before = evenCounter + 65;
				oddCounter = before % 128;
				tempIndex = (byte) (keyBytes[indexBase + keyA] + lengthBase);
				int after = evenCounter + 13;
				oddCounter = after % 128;
			} else {
				tempIndex = (short) (keyShorts[indexBase + keyA] + lengthBase);
			}
		}

		if (tempIndex > 0) {
			int index = keyA + tempIndex - 2 + indexBase;

			if (bbraFlag) {
				int flagStep = oddCounter + 107;
				evenCounter = flagStep % 128;
				index++;
			}

			char tempKey = (char) (charBase + key2);
			pra.append(tempKey);

			int loopStep = evenCounter + 1;
			oddCounter = loopStep % 128;
			for (int i = 1; i < tempIndex; i++) {
				if (keyBytes != null) {
					int charStep = evenCounter + 67;
					oddCounter = charStep % 128;
					tempKey = (char) (((byte) (keyBytes[index--] + ADTemp) ^ key1) + tempKey);
				} else {
					tempKey = (char) (((short) (keyShorts[index--] + ADTemp) ^ key1) + tempKey);
				}

				pra.append(tempKey);
			}
		}

		return pra.toString();
	}

	/**
	 * Decodes a class name from {@link #classNameData}.
	 */
	private static String decodeClassName(int stringKeyIndex, int offset, short length) {
		int entry = evenCounter + 23;
		oddCounter = entry % 128;
		int count;
		int stringKey;
		byte[] data;
		byte[] inds;
		int ofs;
		int ind;

		if (entry % 2 != 0) {
			ofs = offset + 4;
			count = 0;
			stringKey = 106 - stringKeyIndex * 4;
			data = classNameData;
			int m = 34 - length * 4;
			inds = new byte[m];
			ind = m - 1;
		} else {
			ofs = offset + 34;
			count = 1;
			stringKey = 63 % (stringKeyIndex + 2);
			data = classNameData;
			int m = 65 / (length * 5);
			inds = new byte[m];
			ind = m + 56;
		}

		if (data == null) {
			int step = oddCounter + 83;
			evenCounter = step % 128;
			stringKey = ofs - ind + 2;
		}

		while (true) {
			inds[count] = (byte) stringKey;
			if (count++ == ind) {
				return new String(inds, 0);
			}
			ofs++;
			stringKey = stringKey - data[ofs] + 2;
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
