/*
 * Keeps a per-card key session and runs its block operations. create reads a hex record from a
 * PrefStore named after a digest of the card id, keyed by the stage ordinal minus one. It either
 * restores the kind and key bytes from that record or starts from a fresh 40-byte buffer. It then
 * derives a hex label from the identifier and payload and asks the SessionService for the
 * ByteTransform that encryptBlock and decryptBlock receive. wrap and unwrap pass the payload
 * through storeBlock, the cipher hook and releaseBuffer. Between setActive(true) and
 * setActive(false), stored blocks are kept in usedBlobs instead. SecretHolder lazily builds a
 * second secret and transform.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import android.util.Log;

import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.device.ErrorReporter;
import tw.com.norvato.lib.token.utils.apkintegrity.PrefStore;
import tw.com.norvato.lib.token.utils.signature.SignatureVerifier;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class SecureSession {
	private static int tableOffset;
	/**
	 * Source characters for decodeChars; each output char is XORed with its index times
	 * keyMultiplier and with a per-call key.
	 */
	private static char[] charKeys;
	private static long keyMultiplier;
	private static final byte[] byteTable;
	/**
	 * Transform obtained from the service in create; it is handed to every encryptBlock and
	 * decryptBlock call as the key.
	 */
	private ByteTransform decodedResult;
	/**
	 * Chooses the PrefStore key (ordinal minus one) and is passed to beginSession and endSession.
	 */
	private ChannelMode stage;
	/**
	 * Non-null only between setActive(true) and setActive(false). contains on byte arrays compares
	 * references, so a block is skipped only when the very same array is passed again.
	 */
	private List<byte[]> usedBlobs;
	/**
	 * Returned by resolveValue instead of a fresh derivation, but only when the holder reports
	 * ready and the data equals the payload.
	 */
	String cachedLabel;
	/**
	 * Key bytes: 40 from an 82-character record, 16 from a 32-character record, or a fresh 40-byte
	 * buffer otherwise.
	 */
	private byte[] payload;
	private PrefStore sessionStore;
	SessionService cipherEngine;
	/**
	 * First byte of an 82-character record, otherwise 0; passed as keyAlgo to every hook.
	 */
	private int kind;
	private boolean active = false;
	final SecretHolder keyHolder = new SecretHolder();

	static {
		initCharKeys();
		byteTable = new byte[] {};
		tableOffset = 90;
	}

	protected final String unwrapString(String label, byte[] data) {
		String result = resolveValue(label, data, 0);
		return result;
	}

	/**
	 * Prepends a decoded prefix plus baseName to data, digests the result, and passes the digest
	 * with mode to transformBytes. The output is returned as hex. On a RuntimeException the method
	 * reports the stack trace and returns null.
	 */
	private String resolveValue(String baseName, byte[] data, int mode) {
		// The cached label is only reused while the holder is ready and the data is the current payload.
		if (keyHolder.isReady() && 
				ByteUtils.arraysEqual(data, this.payload) && 
				cachedLabel != null) {
			return cachedLabel;
		}
		// getBytes without a charset uses the platform default, so the digest depends on it for
		// non-ASCII names.
		byte[] prefix = (decodeChars('\0', 0, 4).intern()
				+ baseName).getBytes();
		byte[] combined = ByteUtils.concatArrays(prefix, data);
		ByteUtils.clearArray(prefix);
		byte[] digest = SignatureVerifier.transformAll(combined);
		ByteUtils.clearArray(combined);
		byte[] transformed = null;
		String keyHex;
		try {
			// mode is 0 for the first derivation and 1 to 10 for retries in fetchWithRetry, so
			// each attempt yields a different label.
			transformed = this.cipherEngine.transformBytes(mode, 
					digest);
			keyHex = HexCodec.encodeHex(transformed);
			decodeChars('\u837c', 4, 25).intern();
			Object[] logArgs = { keyHex, 
					HexCodec.encodeHexDump(data) };
		} catch (RuntimeException eu) {
			// Invokes a no-arg method on the caught exception by reflection. If that call fails,
			// getCause unwraps the invocation wrapper and the cause is rethrown unchecked, which
			// skips the report.
			try {
				Class.forName(decodeTable((byte) byteTable[12], 
						(byte) -byteTable[10], (byte) byteTable[12]))
						.getMethod(decodeTable((byte) byteTable[10], 
								(byte) byteTable[46], (byte) byteTable[10]), 
								(Class<?>[]) null)
						.invoke(eu, (Object[]) null);
			} catch (Throwable reflectError) {
				Throwable cause = reflectError.getCause();
				if (cause != null) {
					throw sneakyThrow(cause);
				}
				throw sneakyThrow(reflectError);
			}
			ReportUtils.reportEvent(
					decodeChars('\0', 29, 3).intern(), 
					Log.getStackTraceString(eu));
			return null;
		} finally {
			// Runs on both paths, so the raw transform bytes are wiped after the hex string has
			// been built.
			ByteUtils.clearArray(transformed);
		}
		return keyHex;
	}

	String describe() {
		return unwrapString(getIdentifier(), this.payload);
	}

	private ByteTransform findResponse(String label) {
		// endSession serves sessions with no stored record and the SecretHolder secret, while
		// beginSession serves restored ones.
		ByteTransform response = cipherEngine.endSession(stage, label);
		return response;
	}

	/**
	 * Example: if beginSession keeps answering empty, labels for modes 0 through 10 are tried (11
	 * calls). When attempt reaches 11 the method reports and returns null.
	 */
	private ByteTransform fetchWithRetry(String baseName) {
		ByteTransform response = cipherEngine.beginSession(stage, baseName);
		int attempt = 1;
		// Retries with a freshly derived label while the engine answers with an empty transform.
		while (response instanceof ByteTransform.EmptyByteTransform) {
			if (attempt > 10) {
				ErrorReporter.report(decodeChars('\u2f6b', 32, 16).intern());
				return null;
			}
			decodeChars('\u1fac', 48, 20).intern();
			response = cipherEngine.beginSession(stage, 
					resolveValue(getIdentifier(), this.payload, attempt++));
		}
		return response;
	}

	/**
	 * Only a record of exactly 82 or 32 characters is restored. A missing record or any other
	 * length falls through to a new random session. Nothing is persisted here; reportStage writes
	 * the record.
	 */
	static SecureSession create(String cardId, ChannelMode sessionStage, 
			SessionService cipherService, CompletionListener completionListener) {
		PrefStore prefStore = new PrefStore(decodeChars('\u8b32', 68, 4).intern() +
				HexCodec.encodeHex(SignatureVerifier.transformAll(
						cardId.getBytes())));
		String encodedData = stageToString(prefStore, sessionStage);
		if (encodedData != null) {
			decodeChars('\0', 72, 8).intern();
			Object[] logArgs = { encodedData };
			// 82 hex characters decode to 41 bytes: one kind byte followed by 40 key bytes.
			if (encodedData.length() == 82) {
				// The first byte holds the kind, the rest is the stored key data.
				byte kindByte = HexCodec.parseHex(
						encodedData.substring(0, 2))[0];
				decodeChars('\u1989', 80, 14).intern();
				Object[] kindLogArgs = { kindByte };
				// A kind byte with its top bit set notifies the listener, but the session is still
				// restored with that kind.
				if (kindByte < 0) {
					completionListener.onComplete();
				}
				byte[] keyData = HexCodec.parseHex(
						encodedData.substring(2));
				SecureSession newSession = ComponentFactory.getInstance()
						.createSession(cardId);
				newSession.kind = kindByte;
				newSession.stage = sessionStage;
				newSession.payload = keyData;
				newSession.sessionStore = prefStore;
				newSession.cipherEngine = cipherService;
				String variantField = newSession.describe();
				newSession.decodedResult = 
						newSession.fetchWithRetry(variantField);
				return newSession;
			}
			// 32 hex characters give 16 key bytes with no kind byte, so kind is 0 and the listener
			// is notified.
			if (encodedData.length() == 32) {
				completionListener.onComplete();
				byte[] keyData = HexCodec.parseHex(encodedData);
				SecureSession newSession = ComponentFactory.getInstance()
						.createSession(cardId);
				newSession.kind = 0;
				newSession.stage = sessionStage;
				newSession.payload = keyData;
				newSession.sessionStore = prefStore;
				newSession.cipherEngine = cipherService;
				String variantField = newSession.describe();
				newSession.decodedResult = 
						newSession.fetchWithRetry(variantField);
				return newSession;
			}
		}
		// The fresh buffer goes through wipeBuffer and releaseBuffer before the label is derived
		// from it.
		byte[] blob = SignatureVerifier.loadBuffer(40);
		SecureSession newSession = ComponentFactory.getInstance().createSession(
				cardId);
		newSession.kind = 0;
		newSession.stage = sessionStage;
		newSession.payload = blob;
		newSession.sessionStore = prefStore;
		newSession.cipherEngine = cipherService;
		newSession.clearPayload(newSession.payload);
		newSession.releaseBuffer(newSession.payload);
		String variantField = newSession.describe();
		newSession.decodedResult = newSession.findResponse(variantField);
		return newSession;
	}

	/**
	 * Writes under the same key that stageToString reads. It passes a kind value of 0 regardless
	 * of the kind field, followed by the hex payload.
	 */
	final void reportStage() {
		sessionStore.putString(String.valueOf(this.stage.ordinal() - 1), 
				String.format(Locale.ENGLISH, decodeChars('\u8339', 94, 6).intern(),
						Byte.valueOf((byte) 0), HexCodec.encodeHex(payload)));
	}

	/**
	 * Returns null when nothing is stored, which sends create down the fresh-buffer path.
	 */
	private static String stageToString(PrefStore store, ChannelMode stage) {
		String result = store.getString(String.valueOf(stage.ordinal() - 1));
		return result;
	}

	protected SecureSession() {}

	private void clearPayload(byte[] keyData) {
		wipeBuffer(keyData);
		releaseBuffer(keyData);
	}

	/**
	 * A null input throws a reflectively built exception with an empty message instead of reaching
	 * the hooks.
	 */
	final byte[] transform(byte[] input, byte[] auxiliary) {
		if (input == null) {
			try {
				Object[] arrayOfObject = { "" };
				throw (Throwable) Class.forName(decodeTable((byte) 
						byteTable[12], (byte) -byteTable[10], (byte) 
						byteTable[12]))
						.getDeclaredConstructor(String.class)
						.newInstance(arrayOfObject);
			} catch (Throwable error) {
				Throwable cause = error.getCause();
				if (cause != null) {
					throw sneakyThrow(cause);
				}
				throw sneakyThrow(error);
			}
		}
		decodeChars('\0', 100, 11).intern();
		Object[] logArgs = { this.stage };
		// While active each block is stored once and kept; otherwise it is stored and released per call.
		if (!this.active) {
			storeBlock(this.kind, input);
		} else if (!this.usedBlobs.contains(input)) {
			decodeChars('\ua4d1', 111, 36).intern();
			storeBlock(this.kind, input);
			this.usedBlobs.add(input);
		}
		byte[] result = encryptBlock(this.kind, this.decodedResult, 
				input, auxiliary);
		// When inactive, the input is released right after use. wrap passes the payload itself, so
		// the payload is stored and released on every call.
		if (!this.active) {
			releaseBuffer(input);
		}
		return result;
	}

	final byte[] wrap(byte[] data) {
		byte[] result = transform(this.payload, data);
		return result;
	}

	/**
	 * Mirrors transform but calls decryptBlock; unwrap feeds it the payload.
	 */
	private byte[] handleTransform(byte[] input, byte[] auxiliary) {
		if (input == null) {
			try {
				Object[] arrayOfObject = { "" };
				throw (Throwable) Class.forName(decodeTable((byte) 
						byteTable[12], (byte) -byteTable[10], (byte) 
						byteTable[12]))
						.getDeclaredConstructor(String.class)
						.newInstance(arrayOfObject);
			} catch (Throwable error) {
				Throwable cause = error.getCause();
				if (cause != null) {
					throw sneakyThrow(cause);
				}
				throw sneakyThrow(error);
			}
		}
		if (!this.active) {
			storeBlock(this.kind, input);
		} else if (!this.usedBlobs.contains(input)) {
			decodeChars('\ua4d1', 111, 36).intern();
			storeBlock(this.kind, input);
			this.usedBlobs.add(input);
		}
		byte[] result = decryptBlock(this.kind, this.decodedResult, 
				input, auxiliary);
		if (!this.active) {
			releaseBuffer(input);
		}
		return result;
	}

	final byte[] unwrap(byte[] auxiliary) {
		byte[] result = handleTransform(this.payload, auxiliary);
		return result;
	}

	protected final boolean isActive() {
		boolean bool = active;
		return bool;
	}

	/**
	 * true replaces the list without releasing earlier entries. false releases each kept block and
	 * needs a prior setActive(true), since it iterates usedBlobs.
	 */
	final void setActive(boolean active) {
		this.active = active;
		if (active) {
			this.usedBlobs = new ArrayList<>();
			return;
		}
		Iterator<byte[]> loopIterator = this.usedBlobs.iterator();
		while (loopIterator.hasNext()) {
			releaseBuffer(loopIterator.next());
		}
		this.usedBlobs = null;
	}

	/**
	 * Requires an active session because usedBlobs must exist; it stores the payload once ahead of
	 * later wrap and unwrap calls.
	 */
	final void recordPayload() {
		boolean alreadyStored = this.usedBlobs.contains(this.payload);
		if (!alreadyStored) {
			decodeChars('\ua4d1', 111, 36).intern();
			storeBlock(this.kind, this.payload);
			this.usedBlobs.add(this.payload);
		}
	}

	private static String decodeChars(char xorKey, int offset, int length) {
		char[] chars = new char[length];
		for (int idx = 0; idx < length; idx++) {
			chars[idx] = ((char)(charKeys[offset + idx] ^ idx * keyMultiplier ^ 
					xorKey));
		}
		return new String(chars);
	}

	static void initCharKeys() {
		charKeys = new char[] {  };
		keyMultiplier = -7217432860099129243L;
	}

	/**
	 * Output length is 38 minus lengthSeed times 23, so lengthSeed 1 gives 15 bytes. The first
	 * byte is valueSeed times 6 plus 106, and each later byte adds the next table entry minus 3.
	 * Reading starts after offsetSeed plus 4.
	 */
	private static String decodeTable(short valueSeed, short offsetSeed, int lengthSeed) {
		byte[] tableRef = byteTable;
		int index = 0;
		int length = 38 - lengthSeed * 23;
		int tablePos = offsetSeed + 4;
		int value = valueSeed * 6 + 106;
		byte[] decodedBuffer = new byte[length];
		if (tableRef == null) {
			value = tablePos + length - 3;
		}
		while (true) {
			tablePos++;
			decodedBuffer[index] = ((byte) value);
			if (++index == length) {
				return new String(decodedBuffer, 0);
			}
			value = value + tableRef[tablePos] - 3;
		}
	}

	/**
	 * Encrypts data with the service transform; kind selects the algorithm in the implementing
	 * class.
	 */
	protected abstract byte[] encryptBlock(int keyAlgo, 
			ByteTransform key, byte[] data, byte[] auxiliary);

	protected abstract byte[] decryptBlock(int keyAlgo, 
			ByteTransform key, byte[] data, byte[] auxiliary);

	/**
	 * Called before a block is used, once per block while active or on every call otherwise.
	 */
	protected abstract void storeBlock(int keyAlgo, byte[] keyBytes);

	protected abstract void releaseBuffer(byte[] data);

	protected abstract void wipeBuffer(byte[] data);

	protected abstract String getIdentifier();

	/**
	 * Generic erasure lets a checked Throwable escape without a throws clause. The
	 * RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler sees
	 * the path end.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Inner class that uses the enclosing session's clearPayload, findResponse, unwrapString and
	 * getIdentifier.
	 */
	class SecretHolder {
		private static char[] charTable;
		private static int charOffset;
		private static final byte[] spanTable;
		private static int spanSeed;
		private byte[] secret;
		Boolean ready;
		private ByteTransform source;
		/**
		 * Set before loading begins, so it stays true even if the load throws; isReady reports
		 * this flag.
		 */
		private boolean loaded = false;

		static {
			initCharOffset();
			initCharTable();
			spanTable = new byte[] {};
			spanSeed = 172;
		}

		/**
		 * The first call builds a 40-byte buffer, wipes and releases it, derives its label, and
		 * obtains source through endSession. Later calls return the same array without repeating
		 * the work.
		 */
		public byte[] getSecret() {
			if (loaded) {
				return secret;
			}
			try {
				ready = null;
				loaded = true;
				secret = SignatureVerifier.loadBuffer(40);
				clearPayload(secret);
				source = findResponse(unwrapString(getIdentifier(), secret));
				decodeText(decodeSlice(3, true, 23, new char[] {  }, 120)
						.intern(), new int[] { }, true).intern();
				Object[] logArgs = { stage, 
						HexCodec.encodeHexDump(payload), 
						HexCodec.encodeHexDump(
								secret) };
				return secret;
			} catch (Exception eu) {
				try {
					byte lengthSeed = (byte) spanTable[4];
					byte startSeed = (byte) (lengthSeed + 1);
					Exception.class.getMethod(decodeSpan(lengthSeed, startSeed, 
							(byte) startSeed), (Class<?>[]) null)
							.invoke(eu, (Object[]) null);
				} catch (Throwable reflectError) {
					Throwable cause = reflectError.getCause();
					if (cause != null) {
						throw sneakyThrow(cause);
					}
					throw sneakyThrow(reflectError);
				}
				ReportUtils.reportEvent(decodeText(
						decodeSlice(2, false, 3, new char[] {  }, 120)
							.intern(), new int[] { }, false).intern(), 
						Log.getStackTraceString(eu));
				try {
					Object[] arrayOfObject = { "" };
					byte lengthSeed = (byte) (spanTable[32] - 1);
					byte startSeed = (byte) spanTable[4];
					throw (Throwable) Class.forName(decodeSpan(lengthSeed, 
							startSeed, (byte) startSeed))
							.getDeclaredConstructor(String.class)
							.newInstance(arrayOfObject);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					if (cause != null) {
						throw sneakyThrow(cause);
					}
					throw sneakyThrow(error);
				}
			}
		}

		public boolean isReady() {
			boolean isLoaded;
			try {
				isLoaded = this.loaded;
			} catch (RuntimeException eu) {
				try {
					byte classLengthSeed = (byte) (spanTable[32] - 1);
					byte classStartSeed = (byte) spanTable[4];
					Class<?> clazz = Class.forName(decodeSpan(classLengthSeed, 
							classStartSeed, (byte) classStartSeed));
					byte lengthSeed = (byte) spanTable[4];
					byte startSeed = (byte) (lengthSeed + 1);
					clazz.getMethod(decodeSpan(lengthSeed, startSeed, 
							(byte) startSeed), (Class<?>[]) null)
							.invoke(eu, (Object[]) null);
				} catch (Throwable reflectError) {
					Throwable cause = reflectError.getCause();
					if (cause != null) {
						throw sneakyThrow(cause);
					}
					throw sneakyThrow(reflectError);
				}
				ReportUtils.reportEvent(decodeText(
						decodeSlice(2, false, 3, new char[] {  }, 120)
							.intern(), new int[] { }, 
								false).intern(), 
						Log.getStackTraceString(eu));
				throw eu;
			}
			return isLoaded;
		}

		/**
		 * coords holds offset, length, shift and rotation in that order, and length chars are
		 * copied from charTable. When text is given, each char becomes twice itself plus the text
		 * byte (if 1) minus the previous result; for example 5 with byte 1 and previous 0 gives
		 * 11. The result is then rotated, optionally reversed, and shifted down.
		 */
		private static String decodeText(String s, int[] coords, boolean reverse) {
			byte[] textBytes;
			try {
				textBytes = (s == null) ? null : 
						s.getBytes(decodeSlice(6, false, 10, new char[] {  }, 179)
						.intern());
			} catch (UnsupportedEncodingException encodingError) {
				throw sneakyThrow(encodingError);
			}
			int offset = coords[0];
			int length = coords[1];
			int shift = coords[2];
			int key = coords[3];
			char[] sourceChars = charTable;
			char[] destChars = new char[length];
			System.arraycopy(sourceChars, offset, destChars, 0, length);
			if (textBytes != null) {
				char previous = '\0';
				char[] processedChars = new char[length];
				for (int i = 0; i < length; i++) {
					if (textBytes[i] == 1) {
						processedChars[i] = ((char)((destChars[i] << 1) + 
								1 - previous));
					} else {
						processedChars[i] = ((char)((destChars[i] << 1) - 
								previous));
					}
					previous = processedChars[i];
				}
				destChars = processedChars;
			}
			if (key > 0) {
				char[] rotated = new char[length];
				System.arraycopy(destChars, 0, rotated, 0, length);
				// Rotates left by key: with length 5 and key 2, abcde becomes cdeab.
				System.arraycopy(rotated, 0, destChars, length - key, key);
				System.arraycopy(rotated, key, destChars, 0, length - key);
			}
			if (reverse) {
				char[] reversedChars = new char[length];
				for (int j = 0; j < length; j++) {
					reversedChars[j] = destChars[length - j - 1];
				}
				destChars = reversedChars;
			}
			if (shift > 0) {
				for (int z = 0; z < length; z++) {
					destChars[z] -= coords[2];
				}
			}
			return new String(destChars);
		}

		/**
		 * Each char gets baseChar added and charOffset subtracted; with baseChar 120 and
		 * charOffset 120 they cancel. The sequence is then rotated left by primary and optionally
		 * reversed.
		 */
		private static String decodeSlice(int primary, boolean reverse, int length, char[] chars, int baseChar) {
			char[] sequence = new char[length];
			for (int index = 0; index < length; index++) {
				sequence[index] = ((char)(baseChar + chars[index]));
				sequence[index] -= charOffset;
			}
			if (primary > 0) {
				char[] rotated = new char[length];
				System.arraycopy(sequence, 0, rotated, 0, length);
				System.arraycopy(rotated, 0, sequence, length - primary, 
						primary);
				System.arraycopy(rotated, primary, sequence, 0, length - 
						primary);
			}
			if (reverse) {
				char[] reversed = new char[length];
				for (int j = 0; j < length; j++) {
					reversed[j] = sequence[length - j - 1];
				}
				sequence = reversed;
			}
			return new String(sequence);
		}

		static void initCharTable() {
			charTable = new char[] {  };
		}

		/**
		 * Output length is lengthSeed times 11 plus 15, and the first byte is valueSeed times 6
		 * plus 106. Each later byte adds the next table entry plus 2, reading from 18 minus
		 * startSeed times 14.
		 */
		private static String decodeSpan(short lengthSeed, byte startSeed, int valueSeed) {
			int keyOffset = lengthSeed * 11 + 15;
			int value = valueSeed * 6 + 106;
			int base = 18 - startSeed * 14;
			byte[] arr = spanTable;
			int index = 0;
			byte[] outArr = new byte[keyOffset];
			int last = keyOffset - 1;
			if (arr == null) {
				int start = base;
				base++;
				value = start + last + 2;
			}
			while (true) {
				outArr[index] = ((byte) value);
				if (index == last) {
					return new String(outArr, 0);
				}
				byte next = arr[base];
				index++;
				base++;
				value = value + next + 2;
			}
		}

		/**
		 * Runs first in the static block, so decodeSlice sees the offset before any call.
		 */
		static void initCharOffset() {
			charOffset = 120;
		}
	}
}
