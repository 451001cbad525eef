/*
 * Handles a store call for the bill-history activity. On a response it reads one string from the
 * returned JSON object and posts a SpayBillItemTextRunnable carrying that string to the activity's
 * UI thread. On an error it logs, builds a message from the error detail, passes it to
 * ErrorReporter and changes the LL_EBill layout's visibility. setEBillVisibility compares a value
 * with a decoded string to set LL_EBill's visibility, and the static updateVisibility lets outside
 * code call that private method. Every method, decodeString included, reads and rewrites the
 * shared static counters branchSeed and branchState, so which branch runs depends on the order of
 * all earlier calls.
 */
package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.widget.LinearLayout;

import app.core.ConfigReader;
import app.core.CrashLogger;
import app.core.ErrorReporter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import app.core.SpayBillItemTextRunnable;
import app.core.StoreListener;

public class SpayBillHistoryItemActivity$5 implements StoreListener {
	// Counters that drive the opaque branch selection
	private static int branchSeed = 0;
	private static int branchState = 1;
	/**
	 * Table that decodeString reads at offset plus index; each call's offset and length must stay
	 * inside it, or an ArrayIndexOutOfBoundsException is thrown.
	 */
	private static char[] encodedChars = {};
	/**
	 * Multiplied by the character index and XORed into each decoded character, so changing it
	 * changes every decoded string in this class.
	 */
	private static long decodeKey = -694895947417211391L;
	/**
	 * The enclosing activity, set once by the constructor and used for runOnUiThread and for the
	 * LL_EBill layout.
	 */
	final SpayBillHistoryItemActivity this$0;

	/**
	 * Stores the activity; the catch rethrows the same exception, so it adds no handling.
	 */
	SpayBillHistoryItemActivity$5(SpayBillHistoryItemActivity paramSpayBillHistoryItemActivity) {
		try {
			this.this$0 = paramSpayBillHistoryItemActivity;
			return;
		} catch (IllegalStateException localIllegalStateException) {
			throw localIllegalStateException;
		}
	}

	/**
	 * Reads the value under a decoded key from the response object through ConfigReader.getString,
	 * then wraps it in a SpayBillItemTextRunnable posted with runOnUiThread, so that work runs on
	 * the activity's main thread.
	 */
	@Override
	public void onResponse(String paramString, JsonElement paramJsonElement) {
		int zero = 2 % 2;
		RuntimeException failure;
		flow: {
			int mixed;
			int nextState;
			try {
				int current = branchSeed;
				// (c & 0x45) + (c | 0x45) equals c + 69, since AND plus OR is the sum; with
				// branchSeed 0 this gives 69, so branchState becomes 69.
				mixed = (current & 0x45) + (current | 0x45);
				nextState = mixed % 128;
			} catch (IndexOutOfBoundsException caught) {
				failure = caught;
				break flow;
			}
			try {
				try {
					branchState = nextState;
					int parity = mixed % 2;
				} catch (IndexOutOfBoundsException caught) {
					failure = caught;
					break flow;
				}
			} catch (RuntimeException caught) {
				failure = caught;
				break flow;
			}
			JsonObject data = paramJsonElement.getJsonObject();
			String key = decodeString(6, '\uF3E9', 0).intern();
			int seed;
			UnsupportedOperationException unsupported;
			try {
				seed = branchSeed;
			} catch (UnsupportedOperationException caught) {
				unsupported = caught;
				throw unsupported;
			}
			// Again seed plus 117 (0x75); for example seed 69 gives 186, state 58, and the even
			// result selects branch 86, the default case.
			int mixedSeed = (seed & 0x75) + (seed | 0x75);
			int state = mixedSeed % 128;
			int branch;
			try {
				branchState = state;
				// Both branches read the same value with the same key and take the same activity,
				// so the parity only changes the path, not the data.
				branch = mixedSeed % 2 == 0 ? 86 : 90;
			} catch (UnsupportedOperationException caught) {
				unsupported = caught;
				throw unsupported;
			}
			SpayBillHistoryItemActivity activity;
			String value;
			switch (branch) {
				case 90:
					value = ConfigReader.getString(data, key);
					activity = this$0;
					break;
				default:
					try {
						value = ConfigReader.getString(data, key);
					} catch (IllegalStateException caught) {
						failure = caught;
						break flow;
					}
					try {
						activity = this$0;
					} catch (RuntimeException caught) {
						failure = caught;
						break flow;
					}
					try {
						((SpayBillHistoryItemActivity$5) null).super$hashCode();
						break;
					} catch (Throwable caught) {
						throw caught;
					}
			}
			// The runnable is built with this listener and the value read above.
			SpayBillItemTextRunnable task = new SpayBillItemTextRunnable(this, value);
			try {
				activity.runOnUiThread(task);
			} catch (IllegalStateException caught) {
				failure = caught;
				break flow;
			}
			// Advances branchSeed by 53 modulo 128; for example branchState 58 gives 111, which is
			// odd, so case 27 runs.
			int nextSeed = branchState + 53;
			branchSeed = nextSeed % 128;
			switch (nextSeed % 2 != 0 ? 27 : 48) {
				case 27:
					try {
						int length = ((Object[]) null).length;
						return;
					} catch (Throwable caught) {
						throw caught;
					}
				default:
					return;
			}
		}
		// Any exception stored by a break above is rethrown unchanged.
		throw failure;
	}

	// Shows the e-bill section when the value matches the decoded flag, hides it otherwise
	private void setEBillVisibility(String paramString) {
		// A match sets visibility to 0 (View.VISIBLE) or to 1, chosen by counter parity; any other
		// value sets 8 (View.GONE).
		int zero = 2 % 2;
		int state;
		RuntimeException failure;
		try {
			state = branchState;
		} catch (IndexOutOfBoundsException caught) {
			failure = caught;
			throw failure;
		}
		// The counter parity picks which string is compared: branchState 58 gives 139, seed 11,
		// odd, so the two-character string at offset 45 is used; an even result uses three
		// characters at offset 24.
		int mixed = state + 82 - 1;
		int seed = mixed % 128;
		int branch;
		try {
			branchSeed = seed;
			branch = mixed % 2 != 0 ? 0 : 1;
		} catch (ArrayStoreException caught) {
			failure = caught;
			throw failure;
		}
		String expected;
		switch (branch) {
			case 0:
				expected = decodeString(2, '\0', 45).intern();
				break;
			default:
				expected = decodeString(3, '\0', 24).intern();
				break;
		}
		// paramString must not be null, since equals is called on it directly.
		check: switch (paramString.equals(expected) ? 47 : 71) {
			case 47:
				{
					int current;
					try {
						current = branchSeed;
					} catch (ArrayStoreException caught) {
						failure = caught;
						break;
					}
					// ((c | 0x47) << 1) - (c ^ 0x47) equals c + 71; for example c = 11 gives 82,
					// which is even, so case 0 runs.
					int mixedState = ((current | 0x47) << 1) - (current ^ 0x47);
					int nextState = mixedState % 128;
					RuntimeException rethrown;
					try {
						branchState = nextState;
					} catch (NumberFormatException caught) {
						rethrown = caught;
						throw rethrown;
					}
					switch (mixedState % 2 == 0 ? 0 : 1) {
						case 0:
							{
								SpayBillHistoryItemActivity activity;
								try {
									activity = this$0;
								} catch (IllegalStateException caught) {
									failure = caught;
									break check;
								}
								LinearLayout layout;
								try {
									try {
										layout = activity.LL_EBill;
									} catch (IllegalStateException caught) {
										failure = caught;
										break check;
									}
								} catch (RuntimeException caught) {
									rethrown = caught;
									throw rethrown;
								}
								try {
									try {
										layout.setVisibility(1);
										break;
									} catch (IllegalStateException caught) {
										failure = caught;
										break check;
									}
								} catch (IndexOutOfBoundsException caught) {
									rethrown = caught;
									throw rethrown;
								}
							}
						default:
							{
								SpayBillHistoryItemActivity activity;
								try {
									activity = this$0;
								} catch (ClassCastException caught) {
									failure = caught;
									break check;
								}
								LinearLayout layout;
								try {
									layout = activity.LL_EBill;
								} catch (IllegalStateException caught) {
									rethrown = caught;
									throw rethrown;
								}
								try {
									layout.setVisibility(0);
									break;
								} catch (ClassCastException caught) {
									failure = caught;
									break check;
								}
							}
					}
					int alsoZero = 2 % 2;
					return;
				}
			default:
				// A value that does not match hides the section with View.GONE, so it takes no
				// layout space.
				this$0.LL_EBill.setVisibility(8);
				return;
		}
		throw failure;
	}

	/**
	 * Logs a decoded line, then appends the error detail to a decoded prefix and passes the text
	 * to ErrorReporter.getErrorMessage, whose result is not kept; afterwards it changes LL_EBill's
	 * visibility.
	 */
	@Override
	public void onError(String source, String code, String detail) {
		int zero = 2 % 2;
		CrashLogger.log(decodeString(15, '\u1b93', 6).intern());
		StringBuilder messageBuilder = new StringBuilder();
		RuntimeException failure;
		outer: {
			int mixed;
			int seed;
			try {
				int current = branchState;
				// Equals branchState + 79; for example branchState 1 gives 80, which is even, so
				// branch 37 uses the three-character prefix at offset 21, while an odd result uses
				// five characters at offset 108.
				mixed = ((current | 0x4f) << 1) - (current ^ 0x4f);
				seed = mixed % 128;
			} catch (UnsupportedOperationException caught) {
				failure = caught;
				break outer;
			}
			RuntimeException innerFailure;
			inner: {
				try {
					try {
						branchSeed = seed;
					} catch (UnsupportedOperationException caught) {
						failure = caught;
						break outer;
					}
				} catch (NullPointerException caught) {
					innerFailure = caught;
					break inner;
				}
				int branch;
				try {
					branch = mixed % 2 != 0 ? 54 : 37;
				} catch (UnsupportedOperationException caught) {
					failure = caught;
					break outer;
				}
				StringBuilder message;
				switch (branch) {
					case 37:
						{
							String prefix;
							try {
								prefix = decodeString(3, '\0', 21);
							} catch (NumberFormatException caught) {
								innerFailure = caught;
								break inner;
							}
							message = messageBuilder.append(prefix.intern()).append(detail);
							break;
						}
					default:
						message = messageBuilder.append(decodeString(5, '\0', 108).intern()).append(detail);
						break;
				}
				int nextState = branchState + 101;
				branchSeed = nextState % 128;
				if (nextState % 2 != 0) {}
				String text;
				try {
					text = message.toString();
				} catch (RuntimeException caught) {
					innerFailure = caught;
					break inner;
				}
				try {
					ErrorReporter.getErrorMessage(text);
				} catch (NullPointerException caught) {
					innerFailure = caught;
					break inner;
				}
				LinearLayout layout;
				try {
					try {
						layout = this$0.LL_EBill;
					} catch (NullPointerException caught) {
						innerFailure = caught;
						break inner;
					}
				} catch (UnsupportedOperationException caught) {
					innerFailure = caught;
					break inner;
				}
				int current;
				try {
					current = branchState;
				} catch (NumberFormatException caught) {
					failure = caught;
					break outer;
				}
				// (c ^ 0x79) + ((c & 0x79) << 1) equals c + 121; an odd result passes 34 to
				// setVisibility, and an even one passes 8 (View.GONE).
				int mixedState = (current ^ 0x79) + ((current & 0x79) << 1);
				int nextSeed = mixedState % 128;
				try {
					branchSeed = nextSeed;
				} catch (IllegalArgumentException caught) {
					innerFailure = caught;
					break inner;
				}
				switch (mixedState % 2 != 0 ? 0 : 1) {
					case 0:
						layout.setVisibility(34);
						break;
					default:
						layout.setVisibility(8);
						break;
				}
				int finalState = branchState + 37;
				branchSeed = finalState % 128;
				switch (finalState % 2 != 0 ? 0 : 1) {
					case 1:
						return;
					default:
						try {
							int quotient = 59 / 0;
							return;
						} catch (Throwable caught) {
							throw caught;
						}
				}
			}
			throw innerFailure;
		}
		throw failure;
	}

	// Decodes an obfuscated string from the encoded character table
	private static String decodeString(int length, char mask, int offset) {
		// Each output character is encodedChars[offset + i] XOR (i * decodeKey) XOR mask, narrowed
		// to its low 16 bits; for i = 0 this is just the table entry XOR mask. The counter updates
		// inside the loop do not affect the result.
		int zero = 2 % 2;
		char[] arrayOfChar = new char[length];
		int index = 0;
		int alsoZero = 2 % 2;
		while (true) {
			switch (index < length ? 81 : 17) {
				case 81:
					{
						int seed = branchSeed + 55;
						branchState = seed % 128;
						if (seed % 2 == 0) {}
						arrayOfChar[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ mask);
						index++;
						int state = branchState + 109;
						branchSeed = state % 128;
						if (state % 2 != 0) {}
						int loopZero = 2 % 2;
						continue;
					}
				default:
					return new String(arrayOfChar);
			}
		}
	}

	/**
	 * Gives outside code access to the private setEBillVisibility and calls it on either branch
	 * after advancing branchSeed by 13.
	 */
	public static void updateVisibility(SpayBillHistoryItemActivity$5 listener, String value) {
		int zero = 2 % 2;
		int state = branchState + 13;
		branchSeed = state % 128;
		switch (state % 2 != 0 ? 1 : 0) {
			case 1:
				listener.setEBillVisibility(value);
				try {
					int quotient = 16 / 0;
					break;
				} catch (Throwable caught) {
					throw caught;
				}
			default:
				listener.setEBillVisibility(value);
				break;
		}
	}

	/**
	 * Returns Object's identity hash code for this listener.
	 */
	private int super$hashCode() {
		return super.hashCode();
	}
}
