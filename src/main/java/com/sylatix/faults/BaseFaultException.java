/*
 * Common base for the package's checked fault exceptions. Each one holds an ErrorCode kind or a
 * CryptoResult source along with its message. Constructors that take no explicit message build one
 * by reflection: they invoke, on the kind or result, a no-argument Object method whose name is
 * assembled from a byte table, and any failure there is unwrapped and rethrown. getSource returns
 * the stored result or, when none was set, maps the kind onto one of three CryptoResult groups.
 * The onFailure and onRetry hooks have no effect here beyond stepping two static counters shared
 * by every instance, and subclasses override them to throw.
 */
package com.sylatix.faults;

import com.sylatix.payment.core.model.CryptoResult;
import java.lang.reflect.InvocationTargetException;

/**
 * Base class for fault exceptions that carry an error kind or a crypto result.
 */
public class BaseFaultException extends Exception {

    /**
     * Set only by the ErrorCode constructors, so it stays null for an exception built from a
     * CryptoResult.
     */
    private ErrorCode kind;
    /**
     * Set only by the CryptoResult constructors; when it is null, getSource derives a result from
     * kind instead.
     */
    private CryptoResult source;

    /**
     * Creates {@link BaseFaultException}
     *
     * @param kind Exception kind
     */
    @SuppressWarnings("unchecked")
	public BaseFaultException(final ErrorCode kind) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // messageOf must run before the field is assigned because the call to super has to come
        // first, and its reflection exceptions propagate out of this constructor.
        super(messageOf(kind));
        try {
            this.kind = kind;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Creates {@link BaseFaultException}
     *
     * @param kind    Exception kind
     * @param message Exception message
     */
    @SuppressWarnings("unchecked")
	public BaseFaultException(final ErrorCode kind, final String message) {
        super(message);
        this.kind = kind;
    }

    /**
     * Creates {@link BaseFaultException}
     *
     * @param result Crypto result to use
     */

    public BaseFaultException(final CryptoResult result) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(messageOf(result));
        try {
            this.source = result;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Creates {@link BaseFaultException}
     *
     * @param result  Crypto result to use
     * @param message Exception message
     */

    public BaseFaultException(final CryptoResult result, final String message) {
        super(message);
        this.source = result;
    }

    /**
     * Looks up a public no-argument method on Object, named by decodeMethodName(0, 0, 0), and
     * invokes it on kind; passing null for both the parameter types and the arguments means an
     * empty list, and a null kind makes invoke throw NullPointerException.
     */
    @SuppressWarnings("unchecked")
	private static String messageOf(final ErrorCode kind) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String str;
		try {
			str = (String) Object.class.getMethod(decodeMethodName(0, (short) 0, (short) 0), null).invoke(kind, null);
		} catch (Throwable e) {
            // Reflection wraps anything thrown by the invoked method in InvocationTargetException,
            // so the cause is rethrown when present; otherwise the lookup or access failure itself
            // is rethrown.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
		}
        return str;
    }

    /**
     * Performs the same lookup and call as the ErrorCode overload, applied to the crypto result.
     */
    private static String messageOf(final CryptoResult source) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String str;
		try {
			str = (String) Object.class.getMethod(decodeMethodName(0, (short) 0, (short) 0), null).invoke(source, null);
		} catch (Throwable e) {
			        Throwable cause = e.getCause();
			        if (cause != null) {
			            throw rethrow(cause);
			        }
			        throw rethrow(e);
		}
        return str;
    }

    /**
     * Gets exception error kind
     *
     * @return Exception error kind
     */
    public final ErrorCode getKind() {
        // Steps the shared counters: an even cursor plus 125 gives an odd lastCursor, so 0 becomes
        // 125.
        int l = cursor + 125;
        lastCursor = l % 128;
        return kind;
    }

    /**
     * Gets the crypto result, derived from the error kind when none was given
     *
     * @return Crypto result
     */
    @SuppressWarnings("deprecation")
	public final CryptoResult getSource() {
        int l = cursor + 51;
        lastCursor = l % 128;
        boolean value = source != null;
        switch ((!value)? '\u001E' : 'F') {
	        default: 
	        	return source;
	
	        case '\036': 
	        	// Switching on a null kind throws NullPointerException, which is what happens for
	        	// an object built by the (CryptoResult, String) constructor with a null result.
	        	switch (kind)
	        {
	            // The internal, state and argument kinds map to GENERAL, as do the input, lookup,
	            // expiry, storage and parsing kinds below and any kind not listed.
	            case INTERNAL_ERROR:
	            case INVALID_STATE:
	            case INVALID_ARGUMENT: {
	                int step = cursor + 123;
	                lastCursor = step % 128;
	        		return CryptoResult.GENERAL;
	            }
	
	            // CRYPTO_ERROR is the only kind mapped to SPECIFIC.
	            case CRYPTO_ERROR:
	            	return CryptoResult.SPECIFIC;
	            case INVALID_INPUT:
	            case INVALID_FORMAT:
	            case INVALID_LENGTH:
	            case INVALID_KEY:
	            case INVALID_SIGNATURE:
	            case INVALID_CERTIFICATE:
	            case INVALID_TOKEN:
	            case INVALID_CARD:
	            case INVALID_PIN:
	            case INVALID_AMOUNT:
	            case INVALID_CURRENCY:
	            case INVALID_DATE:
	            case INVALID_RESPONSE:
	            case INVALID_REQUEST:
	            case INVALID_SESSION:
	            case INVALID_PROFILE:
	            case INVALID_CONFIGURATION:
	            case MISSING_DATA:
	            case MISSING_KEY:
	            case MISSING_TOKEN:
	            case MISSING_PROFILE:
	            case EXPIRED_KEY:
	            case EXPIRED_TOKEN:
	            case EXPIRED_SESSION:
	            case EXPIRED_CARD:
	            case LIMIT_EXCEEDED:
	            case COUNTER_EXCEEDED:
	            case NOT_INITIALIZED:
	            case NOT_SUPPORTED:
	            case NOT_FOUND:
	            case ALREADY_EXISTS:
	            case OPERATION_CANCELLED:
	            case OPERATION_TIMEOUT:
	            case STORAGE_ERROR:
	            case DATABASE_ERROR:
	            case ENCODING_ERROR:
	            case PARSING_ERROR: {
	                // lastCursor is odd, so step is even; for example, 1 + 43 = 44 stores 44 in
	                // cursor and skips the branch.
	                int step = lastCursor + 43;
	                cursor = step % 128;
	                if (step % 2 != 0) {
	                    ((BaseFaultException) null).superHashCode();
	                }
	            	return CryptoResult.GENERAL;
	            }
	            // The server, network, authentication, device, lifecycle and transaction kinds map
	            // to EXTENDED.
	            case SERVER_ERROR:
	            case SERVER_BUSY:
	            case SERVER_UNAVAILABLE:
	            case CONNECTION_ERROR:
	            case CONNECTION_TIMEOUT:
	            case COMMUNICATION_ERROR:
	            case HTTP_ERROR:
	            case SSL_ERROR:
	            case AUTHENTICATION_FAILED:
	            case AUTHORIZATION_FAILED:
	            case ACCESS_DENIED:
	            case ACCOUNT_LOCKED:
	            case ACCOUNT_SUSPENDED:
	            case DEVICE_NOT_ELIGIBLE:
	            case DEVICE_ROOTED:
	            case DEVICE_LOCKED:
	            case APPLICATION_OUTDATED:
	            case REGISTRATION_FAILED:
	            case ENROLMENT_FAILED:
	            case PROVISIONING_FAILED:
	            case ACTIVATION_FAILED:
	            case REPLENISHMENT_FAILED:
	            case TRANSACTION_DECLINED:
	            case TRANSACTION_FAILED:
	        		return CryptoResult.EXTENDED;
	            default:
	        		return CryptoResult.GENERAL;
	        }	
        }
    }

    /**
     * Byte table read by decodeMethodName; with the arguments used in this class, only indices 4
     * through 10 feed the running value.
     */
    private static final byte[] encodedMethodName = new byte[] {124, -2, -33, -75, 7, 30, -31, 4, 11, -3, 9};
    private static int salt = 241;
    

    /**
     * Builds a string from a running value that starts at 116 + 2*dim0, where each following byte
     * is the previous value minus the next table entry plus 2. With all arguments zero the result
     * has 8 - 0*3 = 8 bytes, and the table is read from index 3 + 1 = 4 onward.
     */
    private static String decodeMethodName(int dim0, short dim1, short dim2) {
        byte[] aHash = encodedMethodName;
        int aHash_index = dim0;
        byte[] d = new byte[8 - dim1 * 3];
        int i = 0;
        int curr_aHash_index = 3 - dim2 * 2;
        int value = 116 + aHash_index * 2;
        if (aHash == null) {
            value = curr_aHash_index + -value + 2;
        }
        for(;;) {
            d[i] = (byte)value;
            curr_aHash_index ++;
            if (i++ != d.length - 1) {
                value = value + -aHash[curr_aHash_index] + 2;
            } else {
                // The String(byte[], int) constructor with high byte 0 turns each byte b into the
                // char b & 0xFF.
                return new String(d, 0);
            }
        }
    }

    // Parity counters: cursor always stays even and lastCursor odd,
    // so the null-receiver branches are never reached.
    private static int cursor = 0;

    /**
     * Failure hook; overridden by subclasses that raise a specific exception.
     */
    public void onFailure() {
        // An odd lastCursor plus 3 is even, so 1 + 3 = 4 selects 44 and only the empty default
        // runs; because 128 is even, the modulo keeps that parity.
        int l = lastCursor + 3;
        cursor = l % 128;
        switch (l % 2 != 0 ? 35 : 44) {
        case 35: 
        	((BaseFaultException) null).superHashCode();
        default:       	
        }
	}

    /**
     * Retry hook; overridden by subclasses that raise a specific exception.
     */
    public void onRetry() {
        // An even cursor plus 71 is odd, so 44 + 71 = 115 selects 43 and only the default runs,
        // while lastCursor stays odd.
        int l = cursor + 71;
        lastCursor = l % 128;
        switch (l % 2 == 0 ? 31 : 43) {
        case 31: 
        	((BaseFaultException) null).superHashCode();
            default:
        	
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so any throwable, checked or not, leaves without being
        // declared; the RuntimeException return type lets callers write throw rethrow(e) to end
        // control flow.
        throw (T) thrown;
    }

    /**
     * Calls Object.hashCode directly, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Starts odd as the counterpart to cursor, and the counter steps above depend on that parity.
     */
    private static int lastCursor = 1;

}
