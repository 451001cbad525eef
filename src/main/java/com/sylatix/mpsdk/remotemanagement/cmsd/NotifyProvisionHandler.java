package com.sylatix.mpsdk.remotemanagement.cmsd;

import com.sylatix.mpsdk.componentinterface.session2.SessionContext;
import com.sylatix.mpsdk.componentinterface.session2.SessionException;
import com.sylatix.mpsdk.componentinterface.session2.SessionProvider;
import com.sylatix.mpsdk.componentinterface.model.TokenManager;
import com.sylatix.mpsdk.componentinterface.session.CryptoException;
import com.sylatix.mpsdk.componentinterface.session.KeyCounters;
import com.sylatix.mpsdk.componentinterface.model.KeyContext;
import com.sylatix.mpsdk.componentinterface.model.SessionState;
import com.sylatix.mpsdk.remotemanagement.api.KeyEventLogger;
import com.sylatix.mpsdk.remotemanagement.constants.StateCode;
import com.sylatix.mpsdk.remotemanagement.constants.SessionFlags;
import com.sylatix.mpsdk.remotemanagement.json.encrypted.CmsDRequest;
import com.sylatix.mpsdk.remotemanagement.json.request.NotifyProvisionRequest;
import com.sylatix.mpsdk.remotemanagement.json.response.CmsDBaseResponse;
import com.sylatix.mpsdk.remotemanagement.session.RemoteSession;
import com.sylatix.mpsdk.session.store.ComponentHolder;

import java.security.GeneralSecurityException;

import app.core.CharTransform;

public final class NotifyProvisionHandler extends AbstractRemoteRequest {

	private String referenceId, secondaryRef, pendingToken, provisionData;
	private static long decodeKey0;
	private static int xorMask1;
	private static final byte[] encodedData0;
	private static int blockSize0;
	static {
		initCharShift();
		initDecodeKey();

		encodedData0 = new byte[] {};

		blockSize0 = 16;
	}


	/**
	 * Constructor.
	 *
	 * @param token
	 *            .............. passed to the base request.
	 * @param keys
	 *            ............... passed to the base request.
	 * @param tokenData
	 *            ....... passed to the base request.
	 * @param session
	 *            ............ passed to the base request.
	 * @param key
	 *            .............. passed to the base request.
	 * @param data
	 *            ............. passed to the base request.
	 * @param state
	 *            ............ passed to the base request.
	 * @param refId
	 *            ......... reference id sent with the notification.
	 * @param pendingToken
	 *            ........ additional value sent with the notification.
	 * @param counters
	 *            ......... passed to the base request.
	 */
	public NotifyProvisionHandler(final String token, final SessionProvider keys, final TokenManager tokenData, RemoteSession session, final KeyContext key, final KeyEventLogger data, final SessionState state, final String refId, final String pendingToken, final KeyCounters counters) {
		super(token, keys, tokenData, session, key, data, state, counters);

		referenceId = refId;
		secondaryRef = null;
		this.pendingToken = null;
		this.provisionData = pendingToken;
	}

	/**
	 * @return (int)
	 */
	@Override
	public final int getRetryCount() {
		return super.getRetryCount();
	}

	/**
	 * @return String.
	 */
	@Override
	public final String getLabel() {
		return super.getLabel();
	}

	/**
	 * @return (int)
	 */
	@Override
	public final int getLimit() {
		return super.getLimit();
	}

	/**
	 * @return (int)
	 */
	@Override
	public final int getRemaining() {
		return super.getRemaining();
	}

	/**
	 * @param used
	 *            ....... value passed to the base request.
	 */
	@Override
	public final void markUsed(final int used) {
		super.markUsed(used);
	}

	/**
	 * Send a service request.
	 *
	 * @param data
	 */
	@Override
	public final void sendRequest(final String data) {
		super.sendRequest(data);
	}

	/**
	 * Creates a new outgoing CMS-D request.
	 *
	 * @param rdata
	 *            ......... request content.
	 * @return CmsDRequest object.
	 */
	@Override
	public final CmsDRequest buildRequest(final String rdata) {
		return super.buildRequest(rdata);
	}

	/**
	 * @param count
	 */
	@Override
	public final void setCount(final int count) {
		super.setCount(count);
	}

	/**
	 * @return (int)
	 */
	@Override
	public final int getStatusCode() {
		return super.getStatusCode();
	}

	/**
	 * @return (String) the identifier.
	 */
	@Override
	public final String getKeyId() {
		return super.getKeyId();
	}

	/**
	 * @return (String) the value.
	 */
	@Override
	public final String getKeyValue() {
		return super.getKeyValue();
	}

	/**
	 * @return the base request's result.
	 */
	@Override
	public final boolean isActive() {
		final boolean result = super.isActive();
		return result;
	}

	/**
	 * Builds and sends the notify provision request.
	 */
	@Override
	public final void consume() {
		try {
			final NotifyProvisionRequest request = new NotifyProvisionRequest(referenceId, super.getKeyValue(), null, null, provisionData);

			ComponentHolder.getComponent();
			super.sendRequest(super.buildRequest(request.buildAsJson()).buildAsJson());

		} catch (SessionException e) {
			reportError(StateCode.STATE_EXPIRED, decodeString(scrambleChars(26,true,27,new char[] {},37414).intern()).intern(), decodeString(scrambleChars(43,true,58,new char[] {},32070).intern()).intern(), e);
		} catch (GeneralSecurityException e) {
			reportError(StateCode.STATE_EXPIRED, decodeString(scrambleChars(8,true,31,new char[] {},35712).intern()).intern(), decodeString(scrambleChars(8,false,53,new char[] {},29998).intern()).intern(), e);
		} catch (CryptoException e) {
			final String context = e.getContext();
			final String message;
			try {
				// Throwable accessor looked up by its encoded name.
				message = (String) Throwable.class.getMethod(decodeBytes((short) -1, (byte) 0, (short) 0), (Class<?>[]) null).invoke(e, (Object[]) null);
			} catch (Throwable t) {
				final Throwable cause = t.getCause();
				if (cause != null) {
					throw rethrow(cause);
				}
				throw rethrow(t);
			}
			reportError(StateCode.STATE_EXPIRED, context, message, e);
		}
	}

	/**
	 * Logs the reset and marks the request as expired.
	 */
	@Override
	public final void reset() {
		super.setCount(5);
		sessionKeys.logError(referenceId, decodeString(scrambleChars(6,true,12,new char[] {},42092).intern()).intern(), decodeString(scrambleChars(32,true,92,new char[] {},32662).intern()).intern(), null);
		resultCode = StateCode.STATE_EXPIRED;
	}

	/**
	 * @return the default key details.
	 */
	@Override
	public final SessionContext getKeyDetails() {
		return SessionContext.DEFAULT_DETAILS;
	}

	/**
	 * @return {@code String} the identifier.
	 */
	@Override
	final String getSessionToken() {
		return decodeString(scrambleChars(22,false,44,new char[] {},31299).intern()).intern();
	}

	/**
	 * Parses the response bytes into a CmsDBaseResponse object.
	 *
	 * @param encrypted
	 *            - response bytes.
	 *
	 * @return CmsDBaseResponse - the parsed object.
	 */
	@Override
	final CmsDBaseResponse decryptResponse(final byte[] encrypted) {
		final CmsDBaseResponse result = CmsDBaseResponse.valueOf(encrypted);
		return result;
	}

	/**
	 * Completes the request; the response content itself is not inspected.
	 *
	 * @param response
	 *            ..... parsed response.
	 */
	@Override
	final void handleResponse(final CmsDBaseResponse response) {
		super.setCount(3);
		sessionFlag = SessionFlags.FLAG_PENDING;
		sessionKeys.clear();
	}

	/**
	 * Records an error and logs it when the status is expired.
	 *
	 * @param status
	 * @param reason
	 * @param detail
	 * @param exception
	 */
	@Override
	final void reportError(final int status, final String reason, final String detail, final Exception exception) {
		responseMessage = reason;
		super.setCount(4);
		resultCode = status;

		if (resultCode == StateCode.STATE_EXPIRED) {
			sessionKeys.logMessage(referenceId, reason, detail);
		}
	}

	@Override
	public final boolean equals(final Object other)
	{
		// Instances never compare equal.
		return false;
	}

	/* Decodes an obfuscated string. */
	private static String decodeString(String str)
	{
		char[] message = str != null ? str.toCharArray() : null;
		char[] decrypted = CharTransform.transform(decodeKey0, message);

		for(int a = 4; a < decrypted.length; a++) {
			decrypted[a] = (char)(decrypted[a] ^ decrypted[a % 4] ^ (a - 4) * decodeKey0);
		}

		str=new String(decrypted, 4, decrypted.length-4);

		return str;
	}
private static String scrambleChars(int shift, boolean flip, int size, char[] chars,int base) {
		char[] result=new char[size];
		for(int a=0;a!=result.length;a++) {
			result[a] = (char)(base+chars[a]); result[a] -= xorMask1;
		}

		if(!(shift<=0)) {
			char[] temp=new char[size];

			System.arraycopy(result, 0, temp, 0, temp.length);
			System.arraycopy(temp, 0, result, result.length-(shift),shift);
			System.arraycopy(temp, shift, result, 0, result.length-shift);
		}
		if(flip) {
			/* Flip */
			char[] temp=new char[size];
			for(int a=0;a<temp.length;a++) {
				temp[a]=result[result.length-a-1];
			}
			result=temp;
		}
		return new String(result);
	}

	private static String decodeBytes(short seed,byte shift,short len) {
		byte[] buffer=encodedData0;

		int targetValue = shift*3+103;
		int length = len*3+10;
		int position = seed+4;

		byte[] newBuffer = new byte[length];
		int endPointer = length-1;
		int pointer = 0;
		int step;

		if(buffer==null) {
			targetValue = position;
			step = endPointer;
		} else {
			newBuffer[pointer] = (byte)targetValue;
			position++;
			if(pointer==endPointer) return new String(newBuffer,0);
			pointer++;
			step = buffer[position];
		}
		while(true) {
			targetValue=((targetValue+step-7));
			newBuffer[pointer] = (byte)targetValue;
			position++;

			if(pointer==endPointer) break;
			pointer++;
			step = buffer[position];
		}
		return new String(newBuffer,0);
	}

	static void initDecodeKey() {
		decodeKey0 = 4360297360387911355L;
	}

	static void initCharShift() {
		xorMask1 = 31;
	}

	// Throws the given throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
