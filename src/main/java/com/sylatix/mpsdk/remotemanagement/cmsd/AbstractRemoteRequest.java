package com.sylatix.mpsdk.remotemanagement.cmsd;

import android.util.Base64;

import com.sylatix.mpsdk.componentinterface.session2.ResponseData;
import com.sylatix.mpsdk.componentinterface.session2.SessionProvider;
import com.sylatix.mpsdk.componentinterface.model.KeyContext;
import com.sylatix.mpsdk.componentinterface.model.SessionState;
import com.sylatix.mpsdk.componentinterface.model.TokenManager;
import com.sylatix.mpsdk.componentinterface.rsakeys.PublicBytes;
import com.sylatix.mpsdk.componentinterface.rsakeys.RsaKeyComponents;
import com.sylatix.mpsdk.componentinterface.session.CryptoException;
import com.sylatix.mpsdk.componentinterface.session.KeyCounters;
import com.sylatix.mpsdk.remotemanagement.api.KeyEventLogger;
import com.sylatix.mpsdk.remotemanagement.api.SingleUseKeyState;
import com.sylatix.mpsdk.remotemanagement.constants.ActionCode;
import com.sylatix.mpsdk.remotemanagement.json.encrypted.CmsDRequest;
import com.sylatix.mpsdk.remotemanagement.json.encrypted.CmsDResponse;
import com.sylatix.mpsdk.remotemanagement.json.response.CmsDBaseResponse;
import com.sylatix.mpsdk.remotemanagement.session.KeyState;
import com.sylatix.mpsdk.remotemanagement.session.RemoteSession;
import com.sylatix.mpsdk.dates.ArrayUtils;
import com.sylatix.mpsdk.session.store.EncodedLabel;
import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;

import app.core.ArrayMixer;

/**
 * This class is responsible for creating and sending a request and will be
 * extended by the concrete requests to handle their responses.
 */
abstract class AbstractRemoteRequest<T extends CmsDBaseResponse> implements SingleUseKeyState {
	// The message of the last request; cleared before each request.
	protected String responseMessage;
	// The result code of the request.
	protected int resultCode;
	// The number of retries.
	protected int retries;
	// The remote management session.
	protected final RemoteSession session;
	protected KeyEventLogger sessionKeys;
	// Key context passed to the cryptographic operations.
	protected final KeyContext keyStore;
	// The keyset to be used on the requests.
	protected SessionState keySource;
	// The cryptographic provider.
	protected TokenManager cryptoProvider;
	// The client used to send the request.
	private SessionProvider client;
	// The path for the request.
	private String requestPath;
	// The headers for the request.
	private HashMap<String, String> headers;
	private final EncodedLabel cipher;
	// Supplies the maximum attempts and the retry delays.
	private final KeyCounters secureStore;
	// The remaining retry attempts.
	private int remaining;
	// The maximum number of retry attempts.
	private final int maxAttempts;
	// The delay before the next retry.
	private int nextDelay;
	// The status code set through setCount.
	private int ready;

	// Holds the characters for creating an obfuscated string.
	private static char[] keyChars;
	// Holds the encoded bytes of obfuscated class names.
	private static final byte[] keyBytes;
	// An obfuscating constant.
	private static long xorKey;
	// An obfuscating constant.
	private static char xorChar;
	// An obfuscating constant.
	private static long xorLong;
	// An obfuscating constant.
	private static int flagA;

	/**
	 * Constructor that initializes the request path and its collaborators.
	 * 
	 * @param path
	 *            - The path of the request.
	 * @param client
	 *            - The client used to send the request.
	 * @param cryptoProvider
	 *            - The cryptographic provider.
	 * @param session
	 *            - The remote management session.
	 * @param keyStore
	 *            - The key context.
	 * @param sessionKeys
	 *            - The session keys.
	 * @param keySource
	 *            - The source of the keyset.
	 * @param secureStore
	 *            - The source of the attempt count and retry delays.
	 */
	AbstractRemoteRequest(String path, SessionProvider client, TokenManager cryptoProvider, RemoteSession session,
			KeyContext keyStore, KeyEventLogger sessionKeys, SessionState keySource, KeyCounters secureStore) {
		String keyString = decodeChars(4, '\u6fe5', 0).intern();
		cipher = EncodedLabel.getOrCreate(deobfuscate(0, keyString, '\0', decodeChars(20, '\u42b8', 4).intern(),
				decodeChars(4, '\u647a', 24).intern()).intern() + AbstractRemoteRequest.class.getName());
		this.maxAttempts = secureStore.getCount();
		this.remaining = maxAttempts;
		this.requestPath = path;
		this.client = client;
		this.cryptoProvider = cryptoProvider;
		this.session = session;
		this.keyStore = keyStore;
		this.keySource = keySource;
		this.secureStore = secureStore;
		this.sessionKeys = sessionKeys;

		setCount(ActionCode.ACTION_RESUME);
		headers = new HashMap<String, String>();
		headers.put(
				deobfuscate(0, keyString, '\0', decodeChars(12, '\0', 28).intern(),
						decodeChars(4, '\u0448', 40).intern()).intern(),
				deobfuscate(0, keyString, '\ue6df', decodeChars(16, '\0', 44).intern(),
						decodeChars(4, '\0', 60).intern()).intern());
		headers.put(
				deobfuscate(0, keyString, '\u5559', decodeChars(6, '\0', 64).intern(),
						decodeChars(4, '\ubdfe', 70).intern()).intern(),
				deobfuscate(0, keyString, '\ue6df', decodeChars(16, '\0', 44).intern(),
						decodeChars(4, '\0', 60).intern()).intern());
	}

	/**
	 * Returns the path of the request.
	 * 
	 * @return The path of the request.
	 */
	@Override
	public String getKeyValue() {
		return requestPath;
	}

	/**
	 * Build the parameters to be sent to the CMSD.
	 * 
	 * @param parameters
	 *            - List of parameters to be sent.
	 * @return {@code CmsDRequest} Object containing the encrypted parameters.
	 */
	public CmsDRequest buildRequest(String parameters) {
		if (!keySource.isActive()) {
			String errorMessage = deobfuscate(0, decodeChars(4, '\u6fe5', 0).intern(), '\0',
					decodeChars(64, '\u666d', 74).intern(), decodeChars(4, '\0', 138).intern()).intern();
			try {
				byte index = keyBytes[12];
				throw (Throwable) Class.forName(decryptBytes(index, index, index))
						.getDeclaredConstructor(String.class).newInstance(new Object[] { errorMessage });
			} catch (Throwable exception) {
				Throwable cause = exception.getCause();
				if (cause != null) {
					throw sneakyThrow(cause);
				}
				throw sneakyThrow(exception);
			}
		}

		RsaKeyComponents keySet = keySource.getMarker();
		session.getKeyState().getLabel();
		int remaining = session.getKeyState().getRemaining();
		String parametersEncoded = Base64.encodeToString(cryptoProvider
				.encrypt(keySet.getPrivateExponent(), keySet.getPublicExponent(), parameters.getBytes(), keyStore,
						session.getKeyState().getKeyDetails(), remaining)
				.getData(), Base64.NO_WRAP);
		String keysetId = keySet.getKeyType();

		byte[] authCode = cryptoProvider.authenticate(session.getKeyState().getKeyDetails(), keysetId.getBytes(),
				keyStore);

		session.getKeyState().consume();

		CmsDRequest request = new CmsDRequest();
		request.setAuthenticationCode(authCode);
		request.setEncryptedData(parametersEncoded);
		request.setMobileKeysetId(keysetId);

		return request;
	}

	/**
	 * Sends the request with the parameters and handles the response.
	 * 
	 * @param parameters
	 *            - The parameters for the request.
	 */
	public void sendRequest(String parameters) {
		String keyString = decodeChars(4, '\u6fe5', 0).intern();
		T responseHttp = null;
		String errorMessage = null;
		ResponseData result = null;

		responseMessage = null;
		resultCode = 0;
		retries = 0;

		getLabel();
		result = client.createSession(getKeyDetails(), getLabel(), parameters, headers);

		if ((result != null) && ((result.getLength() == 200) || (result.getLength() == 204))) {
			if ((result.getLength() == 200) && (result.getResponseData() != null)
					&& (result.getResponseData().length > 0)) {

				CmsDResponse response = CmsDResponse.valueOf(result.getResponseData());

				if (response.isSuccess()) {
					byte[] encryptedData = ArrayUtils.normalize(
							response.getEncryptedData().getBytes(Charset.defaultCharset()));

					// The first three bytes carry the counter of the response.
					byte[] packageKeyCounterBytes = Arrays.copyOfRange(encryptedData, 0, 3);
					int rcvdLimit = Integer.parseInt(ByteBuffer2.wrap(packageKeyCounterBytes).toHexString(), 16);

					if (session.getKeyState().getCount() >= rcvdLimit) {
						errorMessage = deobfuscate(764211328, keyString, '\u8a89',
								decodeChars(27, '\0', 142).intern(), decodeChars(4, '\0', 169).intern()).intern();
						String code = deobfuscate(0, keyString, '\u1730', decodeChars(16, '\ubb32', 173).intern(),
								decodeChars(4, '\u5dcc', 189).intern()).intern();
						throw sneakyThrow(new CryptoException(errorMessage, code));
					}
					session.getKeyState().setCount(rcvdLimit);
					if (!keySource.isActive()) {
						errorMessage = deobfuscate(0, keyString, '\0', decodeChars(64, '\u666d', 74).intern(),
								decodeChars(4, '\0', 138).intern()).intern();
						try {
							byte index = keyBytes[12];
							throw (Throwable) Class.forName(decryptBytes(index, index, index))
									.getDeclaredConstructor(String.class).newInstance(new Object[] { errorMessage });
						} catch (Throwable exception) {
							Throwable cause = exception.getCause();
							if (cause != null) {
								throw sneakyThrow(cause);
							}
							throw sneakyThrow(exception);
						}
					}
					RsaKeyComponents keySet = keySource.getMarker();
					byte[] packageData1 = cryptoProvider.decrypt(keySet.getPrivateExponent(),
							keySet.getPublicExponent(), new PublicBytes(encryptedData),
							session.getKeyState().getKeyDetails());

					ArrayUtils.wipe(packageData1);

					responseHttp = decryptResponse(packageData1);

					responseHttp.toJsonString();
					if ((responseHttp != null) && (responseHttp.getErrorCode() != null)) {
						reportError(ActionCode.ERROR, responseHttp.getErrorCode(),
								responseHttp.getErrorDescription(), null);
						return;
					}
				} else {
					throw sneakyThrow(new CryptoException(response.getErrorDescription(), response.getErrorCode()));
				}
			}
			handleResponse(responseHttp);
			return;
		} else {
			if ((result != null) && (result.getLength() == 401)) {
				resultCode = ActionCode.UNAUTHORIZED;
			} else if (remaining > 0) {
				switch (result.getLength()) {
				case 302:
				case 408:
				case 500:
				case 503:
				case 504:
				case 1107:
					if (result.getLength() == 503) {
						if (result.getStatusWord() != 0)
							nextDelay = result.getStatusWord() * 1000;
						else
							nextDelay = secureStore.getIndexes()[maxAttempts - remaining] * 1000;
					} else {
						nextDelay = secureStore.getIndexes()[maxAttempts - remaining] * 1000;
					}
					remaining--;
					resultCode = ActionCode.RETRY;
					break;
				default:
					resultCode = ActionCode.ERROR;
					break;
				}
			} else {
				resultCode = ActionCode.ERROR;
			}
			int possibleRequestCode = resultCode;
			String requestHttpCode;
			if (result != null) {
				requestHttpCode = Integer.toString(result.getLength());
			} else {
				requestHttpCode = deobfuscate(-1197769343, keyString, '\uab38', decodeChars(13, '\u611f', 193).intern(),
						decodeChars(4, '\0', 206).intern()).intern();
			}
			reportError(possibleRequestCode, requestHttpCode, deobfuscate(0, keyString, '\0',
					decodeChars(10, '\0', 210).intern(), decodeChars(4, '\u9fb7', 220).intern()).intern(), null);
			return;
		}
	}

	/**
	 * Returns the status code set through {@link #setCount(int)}.
	 * 
	 * @return {@code ready} The status code.
	 */
	@Override
	public int getStatusCode() {
		return ready;
	}

	/**
	 * Returns the result code of the last request.
	 * 
	 * @return {@code resultCode} The result code.
	 */
	@Override
	public int getRetryCount() {
		return resultCode;
	}

	/**
	 * Returns the number of retries.
	 * 
	 * @return {@code retries} The number of retries.
	 */
	@Override
	public int getLimit() {
		return retries;
	}

	/**
	 * Returns the message of the last request.
	 * 
	 * @return {@code responseMessage} The message.
	 */
	@Override
	public String getKeyId() {
		return responseMessage;
	}

	/**
	 * Sets the remaining retry attempts.
	 * 
	 * @param amount
	 *            - The remaining retry attempts.
	 */
	@Override
	public void markUsed(int amount) {
		remaining = amount;
	}

	/**
	 * Returns the delay before the next retry.
	 * 
	 * @return {@code nextDelay} The delay before the next retry.
	 */
	@Override
	public int getRemaining() {
		return nextDelay;
	}

	/**
	 * Sets the status code.
	 * 
	 * @param count
	 *            - The status code.
	 */
	@Override
	public void setCount(int count) {
		ready = count;
	}

	/**
	 * Builds the label of the current request from the base URL of the key
	 * state, or from the keyset when that is missing, and the session token.
	 * 
	 * @return The label of the request.
	 */
	@Override
	public String getLabel() {
		KeyState keyState = session.getKeyState();
		String label = "";
		if (keyState != null) {
			label = keyState.getBaseUrl();
			if ((label == null) || label.isEmpty()) {
				return new StringBuilder().append(keySource.getStatus()).append(getSessionToken()).toString();
			}
		}
		return new StringBuilder().append(label).append(getSessionToken()).toString();
	}

	/**
	 * This method verifies if the current process is "active".
	 * 
	 * @return always {@code true}.
	 */
	@Override
	public boolean isActive() {
		return true;
	}

	/** Same as {@link #setCount(int)}, under the name the requests use. */
	public void setState(int state) {
		setCount(state);
	}

	/** Same as {@link #sendRequest(String)}. */
	public void sendMessage(String parameters) {
		sendRequest(parameters);
	}

	/** Same as {@link #getRemaining()}. */
	public int getRemainingCount() {
		return getRemaining();
	}

	/** Same as {@link #getLimit()}. */
	public int getMaxCount() {
		return getLimit();
	}

	/**
	 * Gets the suffix appended to the label of the request.
	 * 
	 * @return {@code String} The value of the session token.
	 */
	abstract String getSessionToken();

	/**
	 * Handles the response received from the service.
	 * 
	 * @param response
	 *            - The response, or {@code null} when there is no body.
	 */
	abstract void handleResponse(T response);

	/**
	 * Builds the response object from the decrypted body.
	 * 
	 * @param responseBody
	 *            - The decrypted response body.
	 * @return {@code T} The response object.
	 */
	abstract T decryptResponse(byte[] responseBody);

	/**
	 * Reports a failed request.
	 * 
	 * @param errorCode
	 *            - The result code.
	 * @param status
	 *            - The HTTP status or the error code of the response.
	 * @param description
	 *            - The description of the error.
	 * @param exception
	 *            - The exception raised.
	 */
	abstract void reportError(int errorCode, String status, String description, Exception exception);

	/**
	 * Initializes the constants used to decode the obfuscated strings.
	 */
	static void initXorConstants() {
		flagA = 0;
		xorLong = 0L;
		xorChar = '\u163a';
	}

	static void initKeys() {
		xorKey = 4426626638990517851L;

		keyChars = new char[] {

		};
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
		throw (T) exception;
	}

	private static String decodeChars(int length, char mask, int offset) {
		char[] chars = new char[length];
		for (int i = 0; i < length; i++) {
			chars[i] = (char) (int) (keyChars[offset + i] ^ i * xorKey ^ mask);
		}
		return new String(chars);
	}

	private static String deobfuscate(int shift, String key, char mask, String data, String seed) {
		char[] seedArray = seed.toCharArray();
		char[] dataArray = data.toCharArray();
		char[] keyArray = key.toCharArray();
		char[] state = seedArray.clone();
		char[] counter = keyArray.clone();
		state[0] ^= mask;
		counter[2] += (char) shift;
		int length = dataArray.length;
		char[] result = new char[length];
		for (int i = 0; i < length; i++) {
			ArrayMixer.mix(state, counter, i);
			result[i] = (char) (int) (dataArray[i] ^ state[(i + 3) % 4] ^ xorLong ^ flagA ^ xorChar);
		}
		return new String(result);
	}

	private static String decryptBytes(int length, int start, int offset) {
		int value = start * 2 + 106;
		int outIndex = 0;
		int dataIndex = 4 - offset * 4;
		byte[] data = keyBytes;
		int size = length * 3 + 38;
		byte[] result = new byte[size];
		if (data == null) {
			value = value + -dataIndex - 3;
			dataIndex++;
		}
		while (true) {
			result[outIndex++] = (byte) value;
			if (outIndex == size) {
				return new String(result, 0);
			}
			byte next = data[dataIndex];
			value = value + -next - 3;
			dataIndex++;
		}
	}

	static {
		initKeys();
		initXorConstants();
		keyBytes = new byte[] {
		};
	}
}
