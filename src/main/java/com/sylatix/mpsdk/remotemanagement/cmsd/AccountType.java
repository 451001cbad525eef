/*
 * Builds and sends a replenish request for one card's transaction credentials and turns the reply
 * into credential records. consume sends the request. handleResponse takes the parsed reply,
 * decrypts each credential's keys through SessionKeyBundle and stores them as CredentialRecord
 * objects in buildCredentials, then logs the batch. Status code, result code and status message
 * are shared state that the error and reset paths update. All message text comes from decodeString
 * over a static character table, and exception classes and methods are looked up by names that
 * decodeName builds.
 */
package com.sylatix.mpsdk.remotemanagement.cmsd;

import com.sylatix.mpsdk.componentinterface.CardDataSource;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.model.KeyContext;
import com.sylatix.mpsdk.componentinterface.model.SessionState;
import com.sylatix.mpsdk.componentinterface.model.TokenManager;
import com.sylatix.mpsdk.componentinterface.rsakeys.ModulusBytes;
import com.sylatix.mpsdk.componentinterface.rsakeys.PrivateBytes;
import com.sylatix.mpsdk.componentinterface.session2.SessionException;
import com.sylatix.mpsdk.componentinterface.session2.SessionContext;
import com.sylatix.mpsdk.componentinterface.session2.SessionProvider;
import com.sylatix.mpsdk.componentinterface.session.CryptoException;
import com.sylatix.mpsdk.componentinterface.session.KeyCounters;
import com.sylatix.mpsdk.remotemanagement.api.KeyEventLogger;
import com.sylatix.mpsdk.remotemanagement.constants.ActionCode;
import com.sylatix.mpsdk.remotemanagement.constants.SessionFlags;
import com.sylatix.mpsdk.remotemanagement.constants.StateCode;
import com.sylatix.mpsdk.remotemanagement.json.credentials.TransactionCredentialData;
import com.sylatix.mpsdk.remotemanagement.json.encrypted.CmsDRequest;
import com.sylatix.mpsdk.remotemanagement.json.request.ReplenishRequest;
import com.sylatix.mpsdk.remotemanagement.json.response.CmsDBaseResponse;
import com.sylatix.mpsdk.remotemanagement.json.response.ReplenishResponse;
import com.sylatix.mpsdk.remotemanagement.session.RemoteSession;
import com.sylatix.mpsdk.session.store.SessionStore;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

/**
 * Remote management request that replenishes the transaction credentials of a card.
 */
public final class AccountType extends AbstractRemoteRequest {
    /**
     * A caller must call setKeys and then read the getters before calling setKeys again, because
     * an implementation keeps only the keys from the latest call.
     */
    public interface SessionKeys {
        // Processes and stores the given session keys
        void setKeys(byte[] mdSessionKey, byte[] singleUseKey, byte[] sessionKey) throws GeneralSecurityException;
        
        // Retrieve the processed keys
        byte[] getSessionKey();
        byte[] getSingleUseKey();
        byte[] getMdSessionKey();
    }

    // Table and key of the obfuscated strings
    private static char[] stringTable;
    /**
     * The table and the key are set by initStrings in the static block before any decodeString
     * call reads them.
     */
    private static long stringKey;
    /**
     * decodeName reads this as its byte source, and the error paths read single elements of it as
     * seeds.
     */
    private static final byte[] NAME_BYTES;

    static {
        initStrings();
        NAME_BYTES = new byte[]{};
    }
    
	/**
	 * This id makes instances equal, goes into the request body and tags every logged event.
	 */
	private final String cardId;
	/**
	 * These statuses are sent unchanged in the ReplenishRequest built by consume.
	 */
	private final SingleUseKeyStatus[] statuses;
	
	public AccountType(final String sessionId,
                       final SessionProvider sessionProvider,
                       final TokenManager tokenManager,
                       final RemoteSession remoteSession,
                       final KeyContext keyContext,
                       final KeyEventLogger keyEventLogger,
                       final SessionState sessionState,
                       final String cardId,
                       final SingleUseKeyStatus[] statuses,
                       final KeyCounters counters) {
		super(sessionId, sessionProvider, tokenManager, remoteSession, keyContext, keyEventLogger, sessionState, counters);
		this.cardId = cardId;
		this.statuses = statuses;
	}

	/**
	 * Two requests are equal when their card ids match with case ignored, so "ab12" equals "AB12".
	 * Null and any object that is not an AccountType give false.
	 */
	@Override
	public boolean equals(Object object) {
		if (object instanceof AccountType) {
			return ((AccountType)object).cardId.equalsIgnoreCase(cardId);
		} else {
			return false;
		}
	}

	/**
	 * The caller must pass a non-null array; handleResponse checks for null before it calls here.
	 */
	private ArrayList<CardDataSource> buildCredentials(
			TransactionCredentialData[] transactionCredentials,
			ModulusBytes modulusBytes) throws GeneralSecurityException {
		ArrayList<CardDataSource> credentials = new ArrayList<CardDataSource>(transactionCredentials.length);
        // One bundle is reused for every credential. Each setKeys call overwrites all three keys,
        // which is why each trio is read into locals right after its call.
        SessionKeys keyBundle = new SessionKeyBundle(this, modulusBytes);

		for (int i=0; i<transactionCredentials.length; i++) {
		    // The contactless keys are read first and the DSRP keys second. Swapping the reads
		    // with the second setKeys call would store DSRP keys in the contactless slots.
		    keyBundle.setKeys(transactionCredentials[i].getContactlessMdSessionKey(), 
	                          transactionCredentials[i].getContactlessUmdSingleUseKey(), 
	                          transactionCredentials[i].getContactlessUmdSessionKey());
		    
		    byte[] contactlessMdSessionKey = keyBundle.getMdSessionKey();
			byte[] contactlessUmdSingleUseKey = keyBundle.getSingleUseKey();
			byte[] contactlessUmdSessionKey = keyBundle.getSessionKey();
			
			keyBundle.setKeys(transactionCredentials[i].getDsrpMdSessionKey(), 
	                          transactionCredentials[i].getDsrpUmdSingleUseKey(), 
	                          transactionCredentials[i].getDsrpUmdSessionKey());
			
			byte[] dsrpMdSessionKey = keyBundle.getMdSessionKey();
			byte[] dsrpUmdSingleUseKey = keyBundle.getSingleUseKey();
			byte[] dsrpUmdSessionKey = keyBundle.getSessionKey();
			
			byte[] enc_idn = null;
			try{
				// The IDN is derived with the same modulus that the bundle uses to recover keys.
				enc_idn = cryptoProvider.derive(modulusBytes, new PrivateBytes(transactionCredentials[i].getIdn())).getData();
			} catch (GeneralSecurityException gse) {
				String message = decodeString('\u8884', 125, 11).intern();
				// Any Throwable raised here is caught below, including the exception built by
				// reflection. If it has a cause, as the wrapper from a reflective constructor
				// would, the cause is rethrown unchecked; otherwise the Throwable itself is
				// rethrown.
				try {
					byte first = (byte) (NAME_BYTES[42] - 1);
					byte second = (byte) NAME_BYTES[26];
					// The exception class is looked up by its obfuscated name
					throw (Throwable) Class.forName(decodeName(first, second, (byte) (second + 1)))
							.getDeclaredConstructor(String.class).newInstance(message);
				} catch (Throwable thrown) {
					Throwable cause = thrown.getCause();
					if (cause != null) {
						throw rethrow(cause);
					}
					throw rethrow(thrown);
				}
			}
			int atc = transactionCredentials[i].getAtc();
			
			CardDataSource pt = new CredentialRecord(
							this, 
							contactlessMdSessionKey,
							contactlessUmdSingleUseKey,
							contactlessUmdSessionKey,
							dsrpMdSessionKey,
							dsrpUmdSingleUseKey,
							dsrpUmdSessionKey,
							enc_idn,
							atc);
			
			credentials.add(pt);
			
		}

		return credentials;
	}

	/**
	 * The cast holds because decryptResponse always produces a ReplenishResponse.
	 */
	@Override
	final void handleResponse(final CmsDBaseResponse abstractResponse) {
		ReplenishResponse response = (ReplenishResponse) abstractResponse;
	    // Execution carries on into the checks below after this report.
	    if (!ComponentHolder.isInitialized()) {
            reportError(
                    StateCode.STATE_EXPIRED,
                    decodeString('\uc369', 294, 19).intern(),
                    decodeString('\ufc2d', 313, 36).intern(), null);
        }
	    
		try {
			// A null credential array and an empty one report the same error text.
			if (response.getTransactionCredentials() == null) {
				reportError(
				        StateCode.STATE_EXPIRED,
						decodeString('\u2860', 349, 31).intern(),
						decodeString('\ub5a6', 380, 46).intern(),
						null);		
			} else if (0 < response.getTransactionCredentials().length) {
				ArrayList<CardDataSource> credentials = buildCredentials(response.getTransactionCredentials(), ComponentHolder.getComponent().getModulusBytes());
				int deleteAction = ActionCode.ACTION_DELETE;
				// Success sets status code 3 and a pending flag before the batch is logged under
				// the card id and key value.
				super.setStatusCode(3);
				sessionFlag = SessionFlags.FLAG_PENDING;
				keyEventLogger.logBatch(cardId, super.getKeyValue(), credentials);
	        } else {
			    reportError(
			            StateCode.STATE_EXPIRED,
			            decodeString('\u2860', 349, 31).intern(),
			            decodeString('\ub5a6', 380, 46).intern(),
			            null);
	        }
		} catch (GeneralSecurityException gse) {
			reportError(
			        StateCode.STATE_EXPIRED,
					decodeString('\u2772', 0, 27).intern(),
					decodeString('\uaf91', 426, 52).intern(),
					gse);
		}
	}

	@Override
	final void reportError(final int resultCode, final String statusMsg, final String statusMsgDetail, final Exception e) {
		this.statusMessage = statusMsg;
		int activateAction = ActionCode.ACTION_ACTIVATE;
		super.setStatusCode(4);
		this.resultCode = resultCode;
		if (this.resultCode == StateCode.STATE_EXPIRED) {
			keyEventLogger.logKeyError(this, cardId, statusMsg, statusMsgDetail, e);
		}
	}

	@Override
	public final void consume() {
		try {
			// checkState runs after the request body is built but before anything is sent. The
			// JSON is wrapped by buildRequest and the wrapper is serialised again for sending.
			ReplenishRequest replenishRequest = new ReplenishRequest(super.getKeyValue(), cardId, statuses);
			SessionStore.checkState();
			super.sendRequest(super.buildRequest(replenishRequest.buildAsJson()).buildAsJson());
		} catch (GeneralSecurityException gse) {
			reportError(
			        StateCode.STATE_EXPIRED,
			            decodeString('\u2772', 0, 27).intern(),
					decodeString('\0', 27, 35).intern(),
					gse);
		} catch (SessionException se) {
			reportError(
			        StateCode.STATE_EXPIRED,
					decodeString('\0', 62, 23).intern(),
					decodeString('\0', 85, 40).intern(),
					se);
		} catch (CryptoException ce) {
            // For a CryptoException, its error code becomes the status message. The detail is the
            // String returned by a no-argument Throwable method found by name and invoked on the
            // exception.
            int code = StateCode.STATE_EXPIRED;
            String errorCode = ce.getErrorCode();
            String detail;
            try {
                byte seed = (byte) NAME_BYTES[26];
                // Throwable method looked up by its obfuscated name
                detail = (String) Throwable.class.getMethod(decodeName(seed, (byte) (seed + 1), (byte) NAME_BYTES[26]),
                        (Class<?>[]) null).invoke(ce, (Object[]) null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(thrown);
            }
            reportError(code, errorCode, detail, ce);
		}
	}

	@Override
	final String getSessionToken() {
		return decodeString('\u5024', 269, 25).intern();
	}

	@Override
	final CmsDBaseResponse decryptResponse(final byte[] encryptedResponse) {
		// ReplenishResponse.valueOf parses the bytes; handleResponse depends on this concrete
		// type.
		return ReplenishResponse.valueOf(encryptedResponse);
	}

	@Override
	public final SessionContext getKeyDetails() {
		return SessionContext.MODE_DEFAULT;
	}

	@Override
	public final void reset() {
		if (super.getStatusCode() == ActionCode.ACTION_RESET) {
            keyEventLogger.logKeyError(
                    this,
                    cardId,
                    decodeString('\0', 136, 8).intern(),
                    decodeString('\ud336', 144, 37).intern(),
                    null);

		} else if (super.getStatusCode() != ActionCode.ACTION_DISABLE) {
		    int suspendAction = ActionCode.ACTION_SUSPEND;
		    super.setStatusCode(5);
            keyEventLogger.logKeyError(
                    this,
                    cardId,
                    decodeString('\0', 136, 8).intern(),
                    decodeString('\u8862', 198, 71).intern(),
                    null);
            
            resultCode = StateCode.STATE_EXPIRED;
		} else {
            keyEventLogger.logKeyError(
                    this,
                    cardId,
                    decodeString('\0', 136, 8).intern(),
                    decodeString('\u1753', 181, 17).intern(),
                    null);
		    
		}
	}

	/**
	 * This override and the ones after it through isCompleted only forward to the superclass
	 * implementation.
	 */
	@Override
	public final int getResultCode() {
		return super.getResultCode();
	}

	@Override
	public final String getStatusMessage() {
		return super.getStatusMessage();
	}

	@Override
	public final int getRetryCount() {
		return super.getRetryCount();
	}

	@Override
	public final int getMaxRetries() {
		return super.getMaxRetries();
	}

	@Override
	public final void setRetryCount(int count) {
		super.setRetryCount(count);
	}

	@Override
	public final void sendRequest(String request) {
		super.sendRequest(request);
	}

	@Override
	public final CmsDRequest buildRequest(String json) {
		return super.buildRequest(json);
	}

	@Override
	public final void setStatusCode(int statusCode) {
		super.setStatusCode(statusCode);
	}

	@Override
	public final int getStatusCode() {
		return super.getStatusCode();
	}

	@Override
	public final String getRequestId() {
		return super.getRequestId();
	}

	@Override
	public final String getKeyValue() {
		return super.getKeyValue();
	}

	@Override
	public final boolean isCompleted() {
		return super.isCompleted();
	}

	// Decodes an obfuscated string from the string table
	private static String decodeString(char key, int offset, int length) {
		// Each output character is table[offset + i] XOR (i * stringKey) XOR key, cut to 16 bits.
		// For i = 0 the product is 0, so the first character is just table[offset] XOR key.
		char[] chars = new char[length];
		int index = 0;
		while (index < length) {
			chars[index] = (char) (int) (stringTable[offset + index] ^ index * stringKey ^ key);
			index++;
		}
		return new String(chars);
	}

	// Decodes an obfuscated name from the name bytes
	private static String decodeName(short lengthSeed, int offsetSeed, byte valueSeed) {
		int index = 0;
		// The length is lengthSeed * 24 + 10, so seed 0 gives 10 bytes and seed 1 gives 34. Each
		// byte after the first adds data[position] + 2 to the running value, with position
		// starting at 13 - offsetSeed * 9.
		int value = valueSeed * 3 + 103;
		int position = 13 - offsetSeed * 9;
		byte[] data = NAME_BYTES;
		int size = lengthSeed * 24 + 10;
		byte[] result = new byte[size];
		int last = size - 1;
		if (data == null) {
			int start = position;
			position++;
			value = start + last + 2;
		}
		while (true) {
			result[index] = (byte) value;
			if (index == last) {
				// This String constructor sets the high byte of each char to 0, so every char
				// equals its byte value masked to 0 to 255.
				return new String(result, 0);
			}
			byte next = data[position];
			index++;
			position++;
			value = value + next + 2;
		}
	}

	static void initStrings() {
		stringTable = new char[]{};
		stringKey = -7792853642985532006L;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
