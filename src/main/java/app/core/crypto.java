/*
 * Turns the outcome of a wallet library call, a Result or an Exception, into message strings.
 * Every message and every code or name it compares against is rebuilt by decryptString from the
 * shared encodedChars table, using a length, a char key and an offset. getResultMessage and
 * buildErrorMessage branch on the success flag, the error code and the concrete type of the
 * attached AdditionalErrorInfo. The three match helpers map known detail codes or entry names to
 * fixed messages. buildExceptionDetails chooses a message by exception type and, in debug mode,
 * appends the exception text and stack frames.
 */
package app.core;

import java.io.IOException;

import net.sqlcipher.database.SQLiteException;

import tw.com.norvato.lib.token.wallet.AdditionalErrorInfo;
import tw.com.norvato.lib.token.wallet.ExceptionErrorInfo;
import tw.com.norvato.lib.token.wallet.NetworkErrorInfo;
import tw.com.norvato.lib.token.wallet.Result;
import tw.com.norvato.lib.token.wallet.VISARootErrorInfo;
import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.mdes.v2.MdesCauseErrorInfo;
import tw.com.norvato.lib.token.wallet.mdes.v2.MdesDetailedErrorInfo;
import tw.com.norvato.lib.token.wallet.mdes.v2.MdesErrorInfo;
import tw.com.norvato.lib.token.wallet.mdes.v2.MdesItemsErrorInfo;
import tw.com.norvato.lib.token.wallet.mdes.v2.MdesPlainErrorInfo;
import tw.com.norvato.lib.token.wallet.mdes.v2.MdesTypedErrorInfo;

/**
 * Only static members and no state apart from the encoded table and key, so calls can come in any
 * order.
 */
public final class crypto {

	/**
	 * Works through a fixed chain of checks and returns at the first one that applies, so an
	 * earlier instanceof test wins over a later one.
	 */
	public static String getResultMessage( Result result) {
		AdditionalErrorInfo lErrInfo = result.getErrorInfo();

		// Success is checked before anything else, so any error info attached to a successful
		// result has no effect.
		if (result.isSuccess()) {
			return decryptString(1, '\u7eec', 0).intern();
		}

		// A missing info object gets the 3-char entry at offset 1, the same value used below
		// whenever the details or entries are null.
		if (lErrInfo == null) {
			return decryptString(3, '\u4bbd', 1).intern();
		}

		if (lErrInfo instanceof MdesTypedErrorInfo) {
			MdesTypedErrorInfo.Kind kind = ((MdesTypedErrorInfo) lErrInfo).getKind();

			// The five listed kinds all share the 1-char entry at offset 4, which is also the
			// value every match helper returns on a hit. Any other kind gets the default entry at
			// offset 5.
			switch (kind) {
				case REJECTED:
				case INVALID:
				case UNAVAILABLE:
				case DECLINED:
				case RETRY:
					return decryptString(1, '\0', 4).intern();
				default:
					return decryptString(1, '\u94fc', 5).intern();
			}
		}

		if (lErrInfo instanceof MdesErrorInfo) {
			return decryptString(1, '\0', 4).intern();
		}

		if (lErrInfo instanceof MdesItemsErrorInfo) {
			return decryptString(1, '\0', 4).intern();
		}

		// An ACTIVE status is decided by the entry names. Any other status is decided by the
		// single detail code.
		if (lErrInfo instanceof MdesDetailedErrorInfo) {
			if (((MdesDetailedErrorInfo)lErrInfo).getStatus() == MdesDetailedErrorInfo.Status.ACTIVE) {
				MdesDetailedErrorInfo.Entry[] lEntries = ((MdesDetailedErrorInfo)lErrInfo).getEntries();

				if (lEntries == null) {
					return decryptString(3, '\u4bbd', 1).intern();
				}
				// The first entry with a known name decides the message
				for (int i=0 ; i<lEntries.length ; i++) {
					// matchName calls equals on the name, so an entry whose getName() returns null
					// throws NullPointerException here.
					String name = matchName(lEntries[i].getName());
					if (name != null) {
						return name;
					}
				}
				// Also reached when the array is empty, because the loop body never runs.
				return decryptString(1, '\u94fc', 5).intern();
			}

			MdesDetailedErrorInfo.Detail lDetails = ((MdesDetailedErrorInfo)lErrInfo).getInfo();
			if (lDetails == null) {
				return decryptString(3, '\u4bbd', 1).intern();
			}
			// If the code is not known, control falls out of this branch to the default return at
			// the end of the method.
			String lResult = matchLabel(lDetails.getCode());
			if (lResult != null) {
				return lResult;
			}
		}

		// The default for every info type not handled above, and for a detail code that matchLabel
		// does not know.
		return decryptString(1, '\u94fc', 5).intern();
	}


	// Returns null when the code is not one of the known codes
	private static String matchLabel(String code) {
		// On a hit this always returns the offset-4 entry, whichever code matched. The caller only
		// learns whether the code is in the list. code must be non-null because equals is called
		// on it.
		String lResult = decryptString(1, '\0', 4).intern();

		if (code.equals(decryptString(15, '\0', 149).intern())) {
			return lResult;
		} else if (code.equals(decryptString(22, '\0', 164).intern())) {
			return lResult;
		} else if (code.equals(decryptString(14, '\0', 186).intern())) {
			return lResult;
		} else if (code.equals(decryptString(8, '\0', 200).intern())) {
			return lResult;
		} else if (code.equals(decryptString(8, '\0', 208).intern())) {
			return lResult;
		} else if (code.equals(decryptString(20, '\0', 216).intern())) {
			return lResult;
		} else if (code.equals(decryptString(22, '\0', 164).intern())) {
			return lResult;
		} else if (code.equals(decryptString(10, '\u1373', 236).intern())) {
			return lResult;
		} else if (code.equals(decryptString(15, '\ub4ba', 246).intern())) {
			return lResult;
		} else if (code.equals(decryptString(7, '\u7528', 261).intern())) {
			return lResult;
		} else if (code.equals(decryptString(18, '\u6fae', 268).intern())) {
			return lResult;
		} else if (code.equals(decryptString(21, '\u207a', 116).intern())) {
			return lResult;
		}

		return null;
	}

	// Returns null when the name is not one of the known names
	private static String matchName(String name) {
		// Works like matchLabel but compares entry names. A hit returns the offset-4 entry, so
		// getResultMessage gives the same text for any known name.
		String lResult = decryptString(1, '\0', 4).intern();

		if (name.equals(decryptString(14, '\0', 6).intern())) {
			return lResult;
		} else if (name.equals(decryptString(11, '\u4b74', 20).intern())) {
			return lResult;
		} else if (name.equals(decryptString(25, '\0', 31).intern())) {
			return lResult;
		} else if (name.equals(decryptString(17, '\0', 56).intern())) {
			return lResult;
		} else if (name.equals(decryptString(27, '\0', 73).intern())) {
			return lResult;
		} else if (name.equals(decryptString(16, '\0', 100).intern())) {
			return lResult;
		} else if (name.equals(decryptString(21, '\u207a', 116).intern())) {
			return lResult;
		} else if (name.equals(decryptString(12, '\0', 137).intern())) {
			return lResult;
		}
		return null;
	}

	/**
	 * Returns the offset-5 default whatever exception is passed.
	 */
	public static String getFallbackMessage( Exception e) {
		return decryptString(1, '\u94fc', 5).intern();
	}

	// Returns null when the code is not one of the known codes
	private static String matchCode(String code) {
		// Unlike matchLabel, each matched code can map to its own message. Several codes share the
		// offset-4 or offset-298 entries, and the chain returns at the first equal comparison.
		String lResult = decryptString(1, '\0', 4).intern();

		if (code.equals(decryptString(15, '\0', 149).intern())) {
			return lResult;
		} else if (code.equals(decryptString(12, '\ucc4d', 286).intern())) {
			return decryptString(2, '\u349d', 298).intern();
		} else if (code.equals(decryptString(8, '\uc739', 300).intern())) {
			return decryptString(2, '\u349d', 298).intern();
		} else if (code.equals(decryptString(22, '\0', 164).intern())) {
			return lResult;
		} else if (code.equals(decryptString(14, '\0', 186).intern())) {
			return lResult;
		} else if (code.equals(decryptString(8, '\0', 200).intern())) {
			return lResult;
		} else if (code.equals(decryptString(8, '\0', 208).intern())) {
			return lResult;
		} else if (code.equals(decryptString(20, '\0', 216).intern())) {
			return decryptString(1, '\0', 308).intern();
		} else if (code.equals(decryptString(22, '\0', 164).intern())) {
			return decryptString(1, '\u7eec', 0).intern();
		} else if (code.equals(decryptString(10, '\u1373', 236).intern())) {
			return decryptString(2, '\u439b', 309).intern();
		} else if (code.equals(decryptString(15, '\ub4ba', 246).intern())) {
			return decryptString(2, '\u56d1', 311).intern();
		} else if (code.equals(decryptString(7, '\u7528', 261).intern())) {
			return decryptString(1, '\0', 313).intern();
		} else if (code.equals(decryptString(18, '\u6fae', 268).intern())) {
			return decryptString(2, '\0', 314).intern();
		} else if (code.equals(decryptString(21, '\u207a', 116).intern())) {
			return decryptString(2, '\u7c34', 316).intern();
		} else if (code.equals(decryptString(18, '\u049c', 318).intern())) {
			return decryptString(2, '\uad11', 336).intern();
		} else if (code.equals(decryptString(26, '\0', 338).intern())) {
			return decryptString(2, '\ubb32', 364).intern();
		}
		return null;
	}

	/**
	 * Returns the same offset-366 entry for every result. getExceptionMessage returns the same
	 * entry for every exception.
	 */
	public static String getResultTitle( Result result) {
		return decryptString(2, '\uf484', 366).intern();
	}

	public static String getExceptionMessage( Exception e) {
		return decryptString(2, '\uf484', 366).intern();
	}

	/**
	 * cardCount is read only for the RETRY kind, and debug decides whether technical detail is
	 * appended after the summary.
	 */
	public static String buildErrorMessage( Result result, int cardCount, boolean debug) {
		// Separator placed between the summary text and the debug detail in the buffered branches.
		String lResult = decryptString(1, '\0', 371).intern();

		AdditionalErrorInfo lErrorInfo = result.getErrorInfo();

		// Branches that append here end at the final toString. The others return a fixed entry
		// straight away.
		StringBuffer lBFText = new StringBuffer();

		// The error code is checked before the info object, so EXCEPTION and NETWORK results are
		// handled whatever info type they carry.
		if (result.errorCode == WalletErrorCode.NONE) {
			return decryptString(1, '\0', 368).intern();
		} else if (result.errorCode == WalletErrorCode.EXCEPTION) {
			lBFText.append(decryptString(2, '\u668c', 369).intern());
			if (debug) {
				lBFText.append(lResult);
				lBFText.append(((ExceptionErrorInfo)lErrorInfo).getThrowable());
			}
		} else if (result.errorCode == WalletErrorCode.NETWORK) {
			lBFText.append(decryptString(2, '\u93a9', 372).intern());
			if (debug){
				lBFText.append(lResult);
				lBFText.append(((ExceptionErrorInfo)lErrorInfo).getThrowable());
			}
		} else if (lErrorInfo == null) {
			return decryptString(3, '\u4bbd', 1).intern();
		} else if (lErrorInfo instanceof MdesErrorInfo) {
			return decryptString(2, '\u439b', 309).intern();
		} else if (lErrorInfo instanceof MdesItemsErrorInfo) {
			MdesItemsErrorInfo.Item[] lItems = ((MdesItemsErrorInfo)lErrorInfo).getItems();
			lBFText.append(decryptString(2, '\u9924', 374).intern());
			if (debug){
				lBFText.append(lResult);
				// With debug on, each item is appended after the offset-376 entry, using string
				// concatenation and so the item's toString.
				for (int i=0 ; i<lItems.length ; i++) {
					lBFText.append(decryptString(1, '\0', 376).intern() + lItems[i]);
				}
			}
		} else if (lErrorInfo instanceof MdesTypedErrorInfo) {
			MdesTypedErrorInfo.Kind kind = ((MdesTypedErrorInfo)lErrorInfo).getKind();

			if (kind == null) {
				return decryptString(3, '\u4bbd', 1).intern();
			}

			// A kind that is not listed, or RETRY with a cardCount other than 1 or 2, breaks out
			// with an empty buffer. For example, RETRY with cardCount 3 returns "".
			switch (kind) {
				case REJECTED:
					return decryptString(1, '\0', 313).intern();
				case INVALID:
					if (debug) {
						return decryptString(16, '\0', 377).intern();
					}
					return decryptString(2, '\u52a7', 393).intern();
				case UNAVAILABLE:
					return decryptString(2, '\u3572', 395).intern();
				case DECLINED:
					return decryptString(2, '\uf484', 366).intern();
				case RETRY:
					// Only counts of exactly 2 or 1 have their own message. Any other value,
					// including 0, falls through to the break.
					if (cardCount == 2) {
						return decryptString(2, '\ue929', 397).intern();
					}
					if (cardCount == 1) {
						return decryptString(2, '\0', 399).intern();
					}
					break;
				default:
					break;
			}
		} else if (lErrorInfo instanceof MdesCauseErrorInfo) {
			lBFText.append(decryptString(2, '\ua846', 401).intern());
			if (debug){
				lBFText.append(lResult);
				lBFText.append(((MdesCauseErrorInfo)lErrorInfo).getCauseText());
			}
		} else if (lErrorInfo instanceof NetworkErrorInfo) {
			lBFText.append(decryptString(1, '\0', 368).intern());
			if (debug) {
				lBFText.append(lResult);
				lBFText.append(((NetworkErrorInfo)lErrorInfo).getDescription());
			}
		} else if (lErrorInfo instanceof MdesDetailedErrorInfo) {
			if (((MdesDetailedErrorInfo)lErrorInfo).getStatus() == MdesDetailedErrorInfo.Status.ACTIVE) {
				MdesDetailedErrorInfo.Entry[] lEntries = ((MdesDetailedErrorInfo)lErrorInfo).getEntries();
				// Built up across the loop and read only when no known name caused an early
				// return.
				String clientMessageReason = "";
				if (lEntries == null) {
					return decryptString(3, '\u4bbd', 1).intern();
				}
				// Known names return at once, so a known name in a later entry still wins over the
				// unknown ones before it, for example entries [unknown, known] give the known
				// name's message.
				for (int i=0 ; i<lEntries.length ; i++) {
					String lName = lEntries[i].getName();
					if (lName.equals(decryptString(14, '\0', 6).intern())) {
						return decryptString(1, '\0', 4).intern();
					}
					if (lName.equals(decryptString(11, '\u4b74', 20).intern())) {
						return decryptString(1, '\u7eec', 0).intern();
					}
					if (lName.equals(decryptString(25, '\0', 31).intern())) {
						return decryptString(1, '\u9c94', 403).intern();
					}
					if (lName.equals(decryptString(17, '\0', 56).intern())) {
						return decryptString(1, '\0', 404).intern();
					}
					if (lName.equals(decryptString(27, '\0', 73).intern())) {
						return decryptString(1, '\ufc33', 405).intern();
					}
					if (lName.equals(decryptString(16, '\0', 100).intern())) {
						return decryptString(1, '\0', 308).intern();
					}
					if (lName.equals(decryptString(31, '\0', 406).intern())) {
						return decryptString(2, '\0', 437).intern();
					}
					if (lName.equals(decryptString(18, '\u6fae', 268).intern())) {
						return decryptString(2, '\0', 314).intern();
					}
					if (lName.equals(decryptString(21, '\u207a', 116).intern())) {
						return decryptString(2, '\u7c34', 316).intern();
					}
					if (lName.equals(decryptString(12, '\0', 137).intern())) {
						return decryptString(1, '\0', 313).intern();
					}
					// Unknown entries are collected for the debug output
					clientMessageReason = clientMessageReason + decryptString(1, '\0', 439).intern() + i
							+ decryptString(1, '\u9c68', 440).intern() + lName
							+ decryptString(2, '\uc9ca', 441).intern() + lEntries[i].getValue()
							+ decryptString(1, '\0', 443).intern();
				}

				// Without debug, an array with no known names gives the offset-393 entry. With
				// debug, the collected index, name and value text is returned after the offset-444
				// prefix.
				if (debug) {
					lBFText.append(decryptString(3, '\0', 444).intern() + clientMessageReason);
				} else {
					return decryptString(2, '\u52a7', 393).intern();
				}
			} else {
				MdesDetailedErrorInfo.Detail lDetails = ((MdesDetailedErrorInfo)lErrorInfo).getInfo();
				if (lDetails == null) {
					return decryptString(3, '\u4bbd', 1).intern();
				}
				// A known detail code returns its mapped message before any detail text is built.
				String lCodeText = matchCode(lDetails.getCode());
				if (lCodeText != null) {
					return lCodeText;
				}
				// Combines the result's error code with the detail name and code, placed between
				// fixed table pieces, for debug output only.
				String lDetailText = decryptString(2, '\0', 447).intern() + result.errorCode
						+ decryptString(3, '\0', 449).intern() + lDetails.getName()
						+ decryptString(3, '\u2534', 452).intern() + lDetails.getCode()
						+ decryptString(1, '\0', 455).intern();
				// The detail text is only shown in debug mode. Otherwise the same offset-393 entry
				// used for other unrecognised cases is returned.
				if (debug) {
					return decryptString(3, '\0', 444).intern() + lDetailText;
				}
				return decryptString(2, '\u52a7', 393).intern();
			}
		} else if (lErrorInfo instanceof MdesPlainErrorInfo) {
			return decryptString(2, '\0', 456).intern();
		} else if (lErrorInfo instanceof VISARootErrorInfo) {
			lBFText.append(decryptString(2, '\0', 458).intern());
			if (debug) {
				lBFText.append(lResult);
				lBFText.append(((VISARootErrorInfo)lErrorInfo).getReason());
			}
		} else {
			// Fallback for info types not listed above. getMessage must be non-null, because
			// equals is called on it.
			String lMessage = result.getMessage();
			if (lMessage.equals(decryptString(10, '\0', 460).intern())) {
				return decryptString(2, '\u69fd', 470).intern();
			}
			if (lMessage.equals(decryptString(10, '\0', 472).intern())) {
				return decryptString(2, '\u97fd', 482).intern();
			}
			if (lMessage.equals(decryptString(10, '\0', 484).intern())) {
				return decryptString(2, '\u9b1f', 494).intern();
			}
			// A SQLite failure wrapped in ExceptionErrorInfo gets its own message, but only after
			// the three message comparisons have failed.
			if (lErrorInfo instanceof ExceptionErrorInfo
					&& ((ExceptionErrorInfo)lErrorInfo).getThrowable() instanceof SQLiteException) {
				return decryptString(2, '\0', 496).intern();
			}
			lBFText.append(decryptString(3, '\0', 444).intern());
			lBFText.append(result.getMessage());
		}
		// Returns whatever the branch appended, which is empty if nothing was appended.
		return lBFText.toString();
	}

	public static String buildExceptionDetails( Exception e, boolean debug) {
		StringBuffer lBFText = new StringBuffer();
		// The exception type picks one of three summaries. IOException and SQLiteException reuse
		// entries that buildErrorMessage also returns.
		if (e instanceof IOException) {
			lBFText.append(decryptString(2, '\u97fd', 482).intern());
		} else if(e instanceof SQLiteException){
			lBFText.append(decryptString(2, '\0', 496).intern());
		} else {
			lBFText.append(decryptString(2, '\u52a7', 393).intern());
		}

		if (debug) {
			// String concatenation writes a null exception message as the text null rather than
			// throwing.
			lBFText.append(decryptString(5, '\0', 498).intern() + e.getMessage());
			lBFText.append(decryptString(1, '\u66b8', 503).intern());

			// The first two stack frames are skipped
			StackTraceElement[] stackTraces = e.getStackTrace();
			// Frames 0 and 1 are skipped. With 5 frames, rows are written for indices 2, 3 and 4.
			// With 2 or fewer frames, no rows are written.
			if (stackTraces.length > 2) {
				for (int i=2 ; i<stackTraces.length ; i++) {
					String lRow = decryptString(3, '\u9861', 504).intern()  +
							stackTraces[i].getClassName() + decryptString(1, '\0', 507).intern() +
							stackTraces[i].getMethodName() + decryptString(2, '\u95d4', 508).intern() +
							stackTraces[i].getLineNumber() + decryptString(2, '\uc18c', 510).intern();
					lBFText.append(lRow);
				}
			}
		}

		return lBFText.toString();
	}

	/**
	 * Shared source for every string in the class. Each call reads the range from offset to offset
	 * + length - 1, so that range must lie inside the array or an ArrayIndexOutOfBoundsException
	 * is thrown.
	 */
	private static char[] encodedChars = {};

	/**
	 * Combined with the char index, so each position in a string is XORed with a different value.
	 */
	private static long decryptKey = 3942375161974723611L;

	// Decodes length chars of the table starting at offset
	private static String decryptString(int length, char key, int offset) {
		
		// Builds exactly length chars, for example length 3 and offset 1 read table entries 1, 2
		// and 3.
		char[] plainChars = new char[length];

		for (int i=0 ; i<length ; i++) {
				// The char is widened to long for the XOR with i * decryptKey, then XORed with
				// key. The cast keeps only the low 16 bits. At i = 0 the product is zero, so the
				// first char is just the table char XORed with key, and a key of '\0' leaves that
				// char unchanged.
				plainChars[i] = (char)(
										(encodedChars[offset + i] ^ (i * decryptKey)) ^ key
				);
		}
		// A new String is made on each call. Callers intern the result so that repeated lookups
		// share one instance.
		return new String(plainChars);
	}
}
