/*
 * Turns exceptions from wallet and I/O code into a checked exception that carries an ApiError. The
 * main constructor inspects the given exception, then its direct cause, and builds the ApiError
 * from the first case that matches, falling back to a generic 400 error. toCreditCardException and
 * wrap pass existing instances through unchanged. buildMessage and isVisaRootSource read what that
 * inspection stored.
 */
package tw.com.galvonex.easyhami.cards.credit_card_lib;

import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;

import app.core.ApiError;

import tw.com.norvato.lib.token.wallet.IllegalWalletStateException;
import tw.com.norvato.lib.token.wallet.InvalidWalletParameterException;
import tw.com.norvato.lib.token.wallet.Result;
import tw.com.norvato.lib.token.wallet.VISARootException;

public class CreditCardException extends Exception {

	private ApiError detail = null;
	
	/**
	 * The exception the constructor last inspected, either the argument or its direct cause; null
	 * when built from an ApiError alone.
	 */
	private Exception visaIssue = null;
	
	public CreditCardException(Exception exception, ApiError.ErrorDetail detailType, String name) {

		visaIssue = exception;
		Throwable t = exception;

		// Runs at most twice: once for the argument and, if its cause is a different Exception,
		// once for that cause; every other path ends in break.
		do {

			// Both wallet exception types carry a Result, which goes straight into the ApiError
			// with no status code or message.
			if (visaIssue instanceof InvalidWalletParameterException) {

				InvalidWalletParameterException iwpe = (InvalidWalletParameterException) visaIssue;
				Result result = iwpe.getResult();
				detail = new ApiError(detailType, result);
				break;
			}

			if (visaIssue instanceof IllegalWalletStateException) {

				IllegalWalletStateException iwse = (IllegalWalletStateException) visaIssue;
				Result result = iwse.getResult();
				detail = new ApiError(detailType, result);
				break;
			}

			// Reported as 403, with a decoded prefix joined to the exception's own message.
			if (visaIssue instanceof VISARootException) {

				VISARootException visaRootException = (VISARootException) visaIssue;
				String detailString = CreditCardException.decode(127, new byte[]{}, null, null).intern() 
									+ visaRootException.getMessage();
				StackTraceElement[] stackTraceElements
					= visaRootException.getStackTrace();
				detail = new ApiError(detailType, HttpURLConnection.HTTP_FORBIDDEN,
						detailString, null, name, stackTraceElements);
				break;
			}

			// An I/O failure gets its own 409 error only when name matches the decoded value,
			// ignoring case.
			if (visaIssue instanceof IOException) {

				String matchName = CreditCardException.decode(127, new byte[]{}, null, null).intern();
				if (matchName.equalsIgnoreCase(name)) {

					String detailString = String.format(CreditCardException.decode(127, new byte[]{}, null, null).intern(), 
									visaIssue.getClass().getName(), visaIssue.getMessage());
					StackTraceElement[] stackTraceElements 
						= visaIssue.getStackTrace();
					detail = new ApiError(detailType, HttpURLConnection.HTTP_CONFLICT,
						detailString, null, name, stackTraceElements);
					break;
				}
			}

			// Reads the cause of the original argument, not of visaIssue, so on the second pass t
			// equals visaIssue and control drops through instead of looping.
			t = exception.getCause();
			if (t != null) {

				/* Update the VISA Root Exception */
				if (t != visaIssue) {

					if (t instanceof Exception) {

						visaIssue = (Exception) t;
						continue;
					}
				}
			}

			// For these names, ApiError.fromException is tried on the original argument; a null
			// result falls through to the generic error.
			if (CreditCardException.decode(127, new byte[]{}, null, null).intern().equals(name)
					|| CreditCardException.decode(127, new byte[]{}, null, null).intern().equals(name)) {

				detail = ApiError.fromException(detailType, exception);
				if (detail != null) {

					break;
				}
			}

			// Fallback 400 error, built from visaIssue, which after a second pass is the cause
			// rather than the argument.
			String detailString = 
				String.format(CreditCardException.decode(127, new byte[]{}, null, null).intern(), 
								visaIssue.getClass().getName(), visaIssue.getMessage());
			StackTraceElement[] stackTraceElements = 
					visaIssue.getStackTrace();
			detail = new ApiError(detailType, HttpURLConnection.HTTP_BAD_REQUEST,
					detailString, null, name, stackTraceElements);
			break;

		} while (true);
	}

	/**
	 * Leaves visaIssue null, so buildMessage prints this exception's own stack trace and
	 * isVisaRootSource returns false.
	 */
	public CreditCardException(ApiError detail) {

		this.visaIssue = null;
		this.detail = detail;
	}
	
	/**
	 * With a null name, the name-based I/O and fromException cases never match, because equals and
	 * equalsIgnoreCase return false for null.
	 */
	public static CreditCardException wrap(Exception exception, 
			ApiError.ErrorDetail detailType) {

		CreditCardException e = CreditCardException.toCreditCardException(exception, 
				detailType, null);

		return e;
	}

	public static CreditCardException toCreditCardException(Exception exception, 
			ApiError.ErrorDetail detailType, String name) {

		CreditCardException e;
		
		// Returns an existing instance as is, ignoring detailType and name.
		if (exception instanceof CreditCardException) {
			
			e = (CreditCardException) exception;
		} else {

			e = new CreditCardException(exception, detailType, name);
		}

		return e;
	}
	
	public ApiError getDetail() {

		return this.detail;
	}
	
	public String buildMessage() {

		String template = CreditCardException.decode(127, new byte[]{}, null, null).intern();

		String msg;

		// buildMessage needs detail to be non-null.
		if (this.visaIssue == null) {

			msg = String.format(template, this.detail.getDescription(),
					Log.getStackTraceString(this));
		} else {

			msg = String.format(template, this.detail.getDescription(),
					Log.getStackTraceString(this.visaIssue));
		}

		return msg;
	}

	public boolean isVisaRootSource() {

		boolean v = false;

		if (this.visaIssue != null) {

			if ((this.visaIssue instanceof VISARootException)) {

				v = true;
			}
		}

		return v;
	}

	private static char[] charTable = {};

	private static boolean useCharKeys = true;

	private static boolean useByteKeys = true;

	/**
	 * decode subtracts this from each table character it reads.
	 */
	private static int decodeKey = 257;

	/* Rebuilds a string from the table, reading the given indices in reverse order */
	private static String decode(int header, byte[] passcode, char[] salt, int[] ids)
	{
		char[] table = charTable;
		int regionId = decodeKey;
		char[] termsInfo;
		int CodeID;
		String message;

		// With useByteKeys set, only passcode is read, so the null salt and ids passed by callers
		// are never touched.
		if (useByteKeys) {

			termsInfo = new char[passcode.length];

			for (CodeID = 0; CodeID < termsInfo.length; CodeID++)
			{
				// Indices are read from the end of the array backwards and offset by header before
				// the table lookup.
				int idChar = passcode[(passcode.length - 1 - CodeID)];

				termsInfo[CodeID] = ((char)(table[(idChar + header)] - regionId));
			}

			message = new String(termsInfo);
		} else if (useCharKeys) {

			termsInfo = new char[salt.length];

			for (CodeID = 0; CodeID < termsInfo.length; CodeID++)
			{
				int idChar = salt[(salt.length - 1 - CodeID)];

				termsInfo[CodeID] = ((char)(table[(idChar - header)] - regionId));
			}

			message = new String(termsInfo);
		} else {

			termsInfo = new char[ids.length];

			for (CodeID = 0; CodeID < termsInfo.length; CodeID++)
			{
				int idChar = ids[(ids.length - 1 - CodeID)];

				termsInfo[CodeID] = ((char)(table[(idChar - header)] - regionId));
			}

			message = new String(termsInfo);
		}

		return message;
	}
}
