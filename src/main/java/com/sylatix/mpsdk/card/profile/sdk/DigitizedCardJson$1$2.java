/*
 * Presents one card's contactless payment data, held in a CardContactlessPaymentDataJson, through
 * the ContactlessPaymentData interface. Most getters read one field of that JSON object and return
 * it converted by ArrayUtils.toByteArray, returned as is, or wrapped in a sibling inner class that
 * receives this adapter. The CVM model and UMD generation getters map strings to enum constants.
 * They compare each string with names rebuilt at run time: decodeText reads the static tables, and
 * decryptString transforms the result. All methods advance the shared static counters cursor,
 * cursorAlt, stateA and stateB, and those counters' parity picks which branch runs. The static
 * initializer must call initTables before any decodeText call.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import com.sylatix.mpsdk.componentinterface.ApplicationInfo2;
import com.sylatix.mpsdk.componentinterface.FileRecord;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.CvmType;
import com.sylatix.mpsdk.componentinterface.TrackConstructionData;
import com.sylatix.mpsdk.componentinterface.UmdGenerationType;
import com.sylatix.mpsdk.componentinterface.rsakeys.SecretBytes;
import com.sylatix.mpsdk.dates.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

class DigitizedCardJson$1$2 implements ContactlessPaymentData {
	/**
	 * Seed for the first character that decodeText emits; decodeText adds eByteOffset to it. Set
	 * by initTables.
	 */
	private static int xorKey;
	/**
	 * Table that decodeText reads whenever encodedBytes is null; filled by initTables.
	 */
	private static short[] encodedShorts;
	/**
	 * Not assigned anywhere in this class, so it stays null, and decodeText takes its
	 * encodedShorts reads.
	 */
	private static byte[] encodedBytes;
	/**
	 * Added to decodeText's shift argument to test for -1, and added to a table entry to get the
	 * string length.
	 */
	private static int shortOffset;
	/**
	 * Base added to decodeText's eStartOffset to turn it into an index into encodedShorts.
	 */
	private static int byteIndexBase;
	// Rolling counters whose parity selects the branches taken in every method.
	private static int cursor;
	/**
	 * Partner of cursor; each update sets one of the pair from the other plus a constant, modulo
	 * 128.
	 */
	private static int cursorAlt;
	/**
	 * Second pair of rolling counters, updated from each other the same way as cursor and
	 * cursorAlt.
	 */
	private static int stateA;
	private static int stateB;
	/**
	 * Subtracted from every character in decryptString after keyShift has been added; fixed at 113
	 * by the static initializer.
	 */
	private static int charShift;
	/**
	 * The enclosing object that created this adapter.
	 */
	final DigitizedCardJson$1 outer;
	/**
	 * Source of every value returned here; the getters dereference it without a null check, so a
	 * null reference makes them throw NullPointerException.
	 */
	final CardContactlessPaymentDataJson contactlessPaymentData;

	static {
		// The counters get their starting values before initTables fills the tables that
		// decodeText reads later.
		cursor = 0;
		cursorAlt = 1;
		initTables();
		stateA = 0;
		stateB = 1;
		charShift = 113;
		// With cursorAlt just set to 1, guard is 58, which is even, so cursor becomes 58 and the
		// default branch ends initialization.
		int guard = cursorAlt + 57;
		cursor = guard % 128;
		switch (guard % 2 != 0 ? 1 : 0) {
		case 1:
			try {
				int nullLength = ((Object[]) null).length;
			} catch (Throwable localThrowable1) {
				throw localThrowable1;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Keeps both references as given; nothing is copied, so later changes to the JSON object show
	 * through the getters.
	 */
	DigitizedCardJson$1$2(DigitizedCardJson$1 outer, CardContactlessPaymentDataJson contactlessPaymentData) {
		this.outer = outer;
		this.contactlessPaymentData = contactlessPaymentData;
	}

	/**
	 * Returns the aid field converted by ArrayUtils.toByteArray. The parity of stateB + 5 picks m,
	 * and both cases convert the same field. If no other call has changed stateB since class
	 * initialization, stateB is 1, so k is 6. Because 6 is even, the else branch sets m to 1 and
	 * the case 1 conversion runs.
	 */
	@Override
	public byte[] getAid() {
		try {
			int i = 2 % 2;
			i = 2 % 2;
			int k = stateB + 5;
			stateA = k % 128;
			int m;
			if (k % 2 != 0) {
				m = 0;
			} else {
				k = cursorAlt + 37;
				cursor = k % 128;
				switch (k % 2 != 0 ? 1 : 0) {
				case 0:
					m = 1;
					break;
				default:
					m = 1;
					break;
				}
				i = 2 % 2;
			}
			byte[] result;
			switch (m) {
			case 1:
				result = ArrayUtils.toByteArray(this.contactlessPaymentData.aid);
				break;
			default: {
				CardContactlessPaymentDataJson json = this.contactlessPaymentData;
				result = ArrayUtils.toByteArray(json.aid);
				try {
					((DigitizedCardJson$1$2) null).superHashCode();
				} catch (Throwable e) {
					throw e;
				}
				k = cursorAlt + 97;
				cursor = k % 128;
				if (k % 2 != 0) {}
				i = 2 % 2;
				break;
			}
			}
			// After the conversion stateB is recomputed from stateA, so this call shifts the
			// branch choice of later calls.
			k = stateA + 15;
			stateB = k % 128;
			if (k % 2 == 0) {}
			return result;
		} catch (Throwable localThrowable) {
			throw localThrowable;
		}
	}

	/**
	 * Returns the ppseFci field converted by ArrayUtils.toByteArray. The counter checks before and
	 * after the conversion do not change which field is read.
	 */
	@Override
	public byte[] getPpseFci() {
		try {
			int i = 2 % 2;
			int k = cursor + 73;
			cursorAlt = k % 128;
			check: {
				switch (k % 2 == 0 ? 90 : 3) {
				case 90:
					k = stateB * 77;
					// For an int, a shift distance of -121 uses only its low five bits, so this is
					// k >>> 7.
					stateA = k >>> -121;
					if (k / 4 != 0) {
						break check;
					}
					break;
				default:
					k = stateB + 13;
					stateA = k % 128;
					if (k % 2 != 0) {
						break check;
					}
					break;
				}
				k = cursorAlt + 49;
				cursor = k % 128;
				i = k % 2;
				i = 2 % 2;
			}
			// The conversion runs after the labelled block whichever way the block was left.
			byte[] result = ArrayUtils.toByteArray(this.contactlessPaymentData.ppseFci);
			k = stateB + 121;
			stateA = k % 128;
			int m;
			if (k % 2 != 0) {
				k = cursorAlt + 5;
				cursor = k % 128;
				switch (k % 2 != 0 ? 41 : 1) {
				case 41:
					break;
				default:
					i = 2 % 2;
					break;
				}
				m = 1;
				i = 2 % 2;
			} else {
				k = cursor + 85;
				cursorAlt = k % 128;
				if (k % 2 == 0) {}
				m = 0;
			}
			switch (m) {
			case 1:
				try {
					((DigitizedCardJson$1$2) null).superHashCode();
					return result;
				} catch (Throwable e) {
					throw e;
				}
			default:
				return result;
			}
		} catch (Throwable localThrowable) {
			throw localThrowable;
		}
	}

	/**
	 * Returns the paymentFci field converted by ArrayUtils.toByteArray. The parity of stateA + 95
	 * chooses between two cases that read the same field.
	 */
	@Override
	public byte[] getPaymentFci() {
		try {
			int i = 2 % 2;
			int k = stateA + 95;
			stateB = k % 128;
			int m;
			if (k % 2 == 0) {
				i = 2 % 2;
				m = 1;
			} else {
				k = cursor + 35;
				cursorAlt = k % 128;
				if (k % 2 == 0) {}
				m = 0;
			}
			byte[] result;
			switch (m) {
			case 0:
				result = ArrayUtils.toByteArray(this.contactlessPaymentData.paymentFci);
				k = cursorAlt + 125;
				cursor = k % 128;
				switch (k % 2 != 0 ? 83 : 8) {
				case 8:
					i = 2 % 2;
					return result;
				default:
					return result;
				}
			default:
				result = ArrayUtils.toByteArray(this.contactlessPaymentData.paymentFci);
				k = cursor + 73;
				cursorAlt = k % 128;
				if (k % 2 == 0) {}
				i = 2 % 2;
				break;
			}
			return result;
		} catch (Throwable localThrowable) {
			throw localThrowable;
		}
	}

	/**
	 * Returns the gpoResponse field converted by ArrayUtils.toByteArray. The nested labels only
	 * choose the value of m, and both cases of the final switch convert the same field.
	 */
	@Override
	public byte[] getGpoResponse() {
		int i = 2 % 2;
		int k = cursor + 73;
		cursorAlt = k % 128;
		int m;
		// Leaving the inner switch with a plain break reaches the m = 54 assignment; break passed
		// skips it and sets m to 90.
		selected: {
			passed: {
				switch (k % 2 == 0 ? 18 : 78) {
				case 78:
					k = stateB + 83;
					stateA = k % 128;
					if (k % 2 != 0) {
						break;
					}
					break passed;
				default:
					// A shift distance of 44 uses only its low five bits, so this is stateB >>>
					// 12.
					k = stateB >>> 44;
					stateA = k * 6031;
					if (k % 2 != 0) {
						break;
					}
					break passed;
				}
				i = 2 % 2;
				k = cursor + 13;
				cursorAlt = k % 128;
				if (k % 2 == 0) {}
				m = 54;
				break selected;
			}
			m = 90;
			i = 2 % 2;
		}
		byte[] result;
		switch (m) {
		case 54:
			result = ArrayUtils.toByteArray(this.contactlessPaymentData.gpoResponse);
			i = 2 % 2;
			break;
		default:
			result = ArrayUtils.toByteArray(this.contactlessPaymentData.gpoResponse);
			break;
		}
		return result;
	}

	/**
	 * Returns the stored cdol1RelatedDataLength with no conversion; the counter updates around the
	 * read do not touch it.
	 */
	@Override
	public int getCdol1RelatedDataLength() {
		int i = 2 % 2;
		int k = cursorAlt + 89;
		cursor = k % 128;
		if (k % 2 != 0) {}
		i = 2 % 2;
		k = stateA + 71;
		stateB = k % 128;
		if (k % 2 != 0) {
			k = cursor + 39;
			cursorAlt = k % 128;
			switch (k % 2 == 0 ? 0 : 1) {
			case 0:
				break;
			default:
				i = 2 % 2;
				break;
			}
		}
		int cdol1RelatedDataLength = this.contactlessPaymentData.cdol1RelatedDataLength;
		k = cursorAlt + 23;
		cursor = k % 128;
		if (k % 2 != 0) {}
		k = stateA + 7;
		stateB = k % 128;
		if (k % 2 == 0) {
			i = 2 % 2;
		}
		return cdol1RelatedDataLength;
	}

	/**
	 * Returns the issuerApplicationData field converted by ArrayUtils.toByteArray. The value of n
	 * chosen afterwards selects between two return statements that return the same array.
	 */
	@Override
	public byte[] getIssuerApplicationData() {
		try {
			int i = 2 % 2;
			i = 2 % 2;
			int k = stateA + 11;
			stateB = k % 128;
			if (k % 2 == 0) {}
			byte[] result = ArrayUtils.toByteArray(this.contactlessPaymentData.issuerApplicationData);
			i = 2 % 2;
			k = cursor + 17;
			cursorAlt = k % 128;
			int m = k % 2 == 0 ? 0 : 1;
			int n;
			decided: {
				switch (m) {
				case 0:
					k = stateB + 106;
					stateA = k + 22846;
					// k * 2 is nonzero unless k is 0 or the product wraps to 0, so this path
					// almost always sets n to 10.
					if (k * 2 != 0) {
						n = 10;
						break decided;
					}
					break;
				default:
					k = stateB + 17;
					stateA = k % 128;
					if (k % 2 != 0) {
						n = 10;
						break decided;
					}
					break;
				}
				n = 88;
				k = cursorAlt + 35;
				cursor = k % 128;
				i = k % 2;
				i = 2 % 2;
			}
			switch (n) {
			case 88:
				return result;
			default:
				return result;
			}
		} catch (Throwable localThrowable) {
			throw localThrowable;
		}
	}

	/**
	 * A null cvmModel yields CvmType.DEFAULT. A value that matches none of the three decoded
	 * names yields CvmType.UNSUPPORTED.
	 */
	@Override
	public CvmType getCvmModel() {
		try {
			int i = 2 % 2;
			int k = cursor + 65;
			cursorAlt = k % 128;
			int m;
			switch (k % 2 == 0 ? 1 : 0) {
			case 0:
				if (this.contactlessPaymentData.cvmModel == null) {
					m = 0;
					break;
				}
				m = 1;
				i = 2 % 2;
				break;
			default: {
				String cvmModelValue = this.contactlessPaymentData.cvmModel;
				try {
					i = 24 / 0;
				} catch (Throwable localThrowable1) {
					throw localThrowable1;
				}
				if (cvmModelValue == null) {
					m = 0;
					break;
				}
				m = 1;
				i = 2 % 2;
				break;
			}
			}
			switch (m) {
			case 0:
				return CvmType.DEFAULT;
			default: {
				String cvmModel = this.contactlessPaymentData.cvmModel;
				int n = -1;
				switch (cvmModel.hashCode()) {
				case -1724098714:
					// The comparison name is produced on every call by decodeText followed by
					// decryptString; interning does not affect the result, because equals compares
					// contents.
					if (cvmModel.equals(decryptString(5, true, 9,
							decodeText((byte) -87, 94915730, (short) 37, -203918136, -17284).intern(), 187).intern())) {
						n = 2;
						k = cursorAlt + 53;
						cursor = k % 128;
						i = k % 2;
						i = 2 % 2;
					}
					break;
				case -1579111723: {
					int j;
					// A match sets j to 83, which reaches the default case below and sets n to 0;
					// a mismatch leaves j at 0 and n at -1.
					if (cvmModel.equals(decryptString(11, true, 12,
							decodeText((byte) -107, 94915721, (short) 105, -203918162, -17284).intern(), 190)
							.intern())) {
						j = 83;
					} else {
						k = cursor + 63;
						cursorAlt = k % 128;
						if (k % 2 == 0) {
							j = 0;
							try {
								i = 99 / 0;
							} catch (Throwable localThrowable2) {
								throw localThrowable2;
							}
						} else {
							j = 0;
						}
						k = cursor + 113;
						cursorAlt = k % 128;
						switch (k % 2 == 0 ? 1 : 0) {
						case 0:
							i = 2 % 2;
							break;
						default:
							i = 3 / 3;
							break;
						}
					}
					switch (j) {
					case 0:
						break;
					default:
						n = 0;
						break;
					}
					break;
				}
				case 1953740997:
					// On a match n becomes 1 regardless of which counter branch runs in between.
					if (cvmModel.equals(decryptString(8, true, 14,
							decodeText((byte) 117, 94981240, (short) -7, -203918150, -17284).intern(), 187).intern())) {
						k = cursor + 41;
						cursorAlt = k % 128;
						if (k % 2 == 0) {
							stateA = stateB % 78 >>> 88;
						} else {
							k = stateB + 49;
							stateA = k % 128;
							if (k % 2 != 0) {}
						}
						n = 1;
					}
					break;
				default:
					break;
				}
				// n holds the index chosen by the hash switch, or -1 when no name matched.
				switch (n) {
				case 0: {
					CvmType model = CvmType.DEFAULT;
					k = stateB + 21;
					stateA = k % 128;
					if (k % 2 != 0) {
						try {
							((DigitizedCardJson$1$2) null).superHashCode();
							return model;
						} catch (Throwable localThrowable3) {
							throw localThrowable3;
						}
					}
					return model;
				}
				case 1:
					return CvmType.ALTERNATIVE;
				case 2: {
					CvmType model = CvmType.EXTENDED;
					k = cursorAlt + 111;
					cursor = k % 128;
					if (k % 2 != 0) {}
					k = stateA + 59;
					stateB = k % 128;
					int j;
					if (k % 2 == 0) {
						i = 2 % 2;
						j = 73;
					} else {
						j = 38;
					}
					switch (j) {
					case 73:
						return model;
					default:
						return model;
					}
				}
				default:
					return CvmType.UNSUPPORTED;
				}
			}
			}
		} catch (Throwable localThrowable) {
			throw localThrowable;
		}
	}

	/**
	 * A null umdGeneration yields UmdGenerationType.DEFAULT. A value that reaches the name comparison
	 * without matching yields STANDARD, not DEFAULT.
	 */
	@Override
	public UmdGenerationType getUmdGeneration() {
		try {
			int i = 2 % 2;
			int k = cursor + 59;
			cursorAlt = k % 128;
			int m;
			checked: {
				switch (k % 2 == 0 ? 0 : 1) {
				case 0: {
					String umdGenerationValue = this.contactlessPaymentData.umdGeneration;
					try {
						int nullLength = ((Object[]) null).length;
					} catch (Throwable localThrowable1) {
						throw localThrowable1;
					}
					if (umdGenerationValue == null) {
						m = 0;
						break checked;
					}
					break;
				}
				default:
					if (this.contactlessPaymentData.umdGeneration == null) {
						m = 0;
						break checked;
					}
					break;
				}
				k = cursor + 95;
				cursorAlt = k % 128;
				// The parity check here decides whether a non-null value is mapped by name or
				// treated like null.
				m = k % 2 == 0 ? 0 : 1;
			}
			switch (m) {
			case 0: {
				k = stateA + 111;
				stateB = k % 128;
				if (k % 2 == 0) {}
				UmdGenerationType generation = UmdGenerationType.DEFAULT;
				k = stateB + 115;
				stateA = k % 128;
				if (k % 2 != 0) {}
				return generation;
			}
			default: {
				String umdGeneration = this.contactlessPaymentData.umdGeneration;
				int n = -1;
				switch (umdGeneration.hashCode()) {
				case 366664857:
					// A match at hash 366664857 sets n to 1 and gives STANDARD.
					if (umdGeneration.equals(decryptString(20, false, 27,
							decodeText((byte) -4, 94981237, (short) -102, -203918102, -17284).intern(), 190)
							.intern())) {
						k = cursorAlt + 7;
						cursor = k % 128;
						if (k % 2 != 0) {}
						n = 1;
					}
					break;
				case 1118204426: {
					int j;
					// At hash 1118204426, j becomes 1 on a match. It also becomes 1 on a mismatch
					// when cursor + 35 is even, so such a mismatch can still set n.
					if (umdGeneration.equals(decryptString(4, true, 26,
							decodeText((byte) 121, 94981233, (short) 42, -203918075, -17284).intern(), 190)
							.intern())) {
						j = 1;
					} else {
						i = 2 % 2;
						k = cursor + 35;
						cursorAlt = k % 128;
						switch (k % 2 == 0 ? 1 : 0) {
						case 1:
							j = 1;
							break;
						default:
							j = 0;
							break;
						}
					}
					switch (j) {
					case 1:
						k = stateB + 59;
						stateA = k % 128;
						// With j equal to 1, an even stateB + 59 sets n to 2 (ALTERNATIVE) and an
						// odd one sets n to 3, which reaches the default STANDARD return.
						switch (k % 2 != 0 ? 2 : 5) {
						case 5:
							n = 2;
							break;
						default:
							n = 3;
							i = 2 % 2;
							break;
						}
						break;
					default:
						break;
					}
					break;
				}
				case 1555809199: {
					int j;
					// At hash 1555809199 only a match sets j to 0, and that leads to n = 0 and
					// DEFAULT.
					if (umdGeneration.equals(decryptString(13, true, 25,
							decodeText((byte) 44, 94981233, (short) 124, -203918127, -17284).intern(), 190)
							.intern())) {
						i = 2 % 2;
						j = 0;
					} else {
						j = 1;
					}
					switch (j) {
					case 1:
						break;
					default:
						n = 0;
						break;
					}
					break;
				}
				default:
					break;
				}
				switch (n) {
				case 0:
					return UmdGenerationType.DEFAULT;
				case 1:
					return UmdGenerationType.STANDARD;
				case 2: {
					UmdGenerationType generation = UmdGenerationType.ALTERNATIVE;
					k = stateA + 41;
					stateB = k % 128;
					if (k % 2 == 0) {
						i = 2 % 2;
					}
					return generation;
				}
				default:
					return UmdGenerationType.STANDARD;
				}
			}
			}
		} catch (Throwable localThrowable) {
			throw localThrowable;
		}
	}

	/**
	 * Returns the pinIvCvc3Track2 field converted by ArrayUtils.toByteArray; the counter updates
	 * before and after do not change the field read.
	 */
	@Override
	public byte[] getPinIvCvc3Track2() {
		try {
			int i = 2 % 2;
			int k = cursorAlt + 43;
			cursor = k % 128;
			if (k % 2 != 0) {}
			i = 2 % 2;
			k = cursor + 61;
			cursorAlt = k % 128;
			if (k % 2 == 0) {}
			k = stateA + 23;
			stateB = k % 128;
			if (k % 2 == 0) {
				i = 2 % 2;
			}
			CardContactlessPaymentDataJson json = this.contactlessPaymentData;
			byte[] result = ArrayUtils.toByteArray(json.pinIvCvc3Track2);
			k = cursorAlt + 71;
			cursor = k % 128;
			if (k % 2 != 0) {}
			k = stateB + 55;
			stateA = k % 128;
			if (k % 2 == 0) {
				i = 2 % 2;
			}
			return result;
		} catch (Throwable localThrowable) {
			throw localThrowable;
		}
	}

	/**
	 * Returns the isTransitSupported flag exactly as stored. The value of m only selects which
	 * counter update follows the read.
	 */
	@Override
	public boolean isTransitSupported() {
		int i = 2 % 2;
		i = 2 % 2;
		int k = stateA + 89;
		stateB = k % 128;
		int m;
		if (k % 2 == 0) {
			k = cursor + 71;
			cursorAlt = k % 128;
			switch (k % 2 == 0 ? 0 : 1) {
			case 0:
				m = 1;
				break;
			default:
				m = 0;
				break;
			}
		} else {
			m = 1;
			i = 2 % 2;
		}
		boolean transitSupported;
		switch (m) {
		case 0:
			transitSupported = this.contactlessPaymentData.isTransitSupported;
			try {
				((DigitizedCardJson$1$2) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
			i = 2 % 2;
			break;
		default:
			transitSupported = this.contactlessPaymentData.isTransitSupported;
			k = cursorAlt + 49;
			cursor = k % 128;
			switch (k % 2 != 0 ? 1 : 0) {
			case 0:
				i = 2 % 2;
				return transitSupported;
			default:
				return transitSupported;
			}
		}
		return transitSupported;
	}

	/**
	 * Reads the isUsAipMaskingSupported flag once, before the counter checks that pick the return
	 * statement, and returns that value unchanged.
	 */
	@Override
	public boolean isUsAipMaskingSupported() {
		try {
			int i = 2 % 2;
			int k = cursorAlt + 99;
			cursor = k % 128;
			if (k % 2 != 0) {}
			i = 2 % 2;
			k = stateA + 13;
			stateB = k % 128;
			if (k % 2 == 0) {}
			boolean usAipMaskingSupported = this.contactlessPaymentData.isUsAipMaskingSupported;
			k = stateA + 101;
			stateB = k % 128;
			int m;
			if (k % 2 == 0) {
				k = cursorAlt + 55;
				cursor = k % 128;
				switch (k % 2 != 0 ? 1 : 0) {
				case 1:
					m = 1;
					break;
				default:
					m = 0;
					break;
				}
			} else {
				k = cursor + 1;
				cursorAlt = k % 128;
				if (k % 2 == 0) {}
				m = 1;
			}
			switch (m) {
			case 1:
				k = cursorAlt + 17;
				cursor = k % 128;
				switch (k % 2 != 0 ? 67 : 64) {
				case 64:
					return usAipMaskingSupported;
				default:
					break;
				}
				try {
					((DigitizedCardJson$1$2) null).superHashCode();
					return usAipMaskingSupported;
				} catch (Throwable e) {
					throw e;
				}
			default:
				k = cursor + 11;
				cursorAlt = k % 128;
				switch (k % 2 == 0 ? 68 : 41) {
				case 41:
					return usAipMaskingSupported;
				default:
					try {
						i = 40 / 0;
						return usAipMaskingSupported;
					} catch (Throwable e) {
						throw e;
					}
				}
			}
		} catch (Throwable localThrowable) {
			throw localThrowable;
		}
	}

	/**
	 * Wraps the converted iccPrivateKeyCrtComponents bytes in a new SecretBytes on every call.
	 * Every path returns that same object, so callers get a fresh wrapper each time.
	 */
	@Override
	public SecretBytes getIccPrivateKeyCrtComponents() {
		int i = 2 % 2;
		SecretBytes iccPrivateKeyCrtComponents = new SecretBytes(
				ArrayUtils.toByteArray(this.contactlessPaymentData.iccPrivateKeyCrtComponents));
		int k = cursorAlt + 47;
		cursor = k % 128;
		switch (k % 2 != 0 ? 1 : 0) {
		case 1:
			// If stateA is 0, k is 0 and k / 3 is 0, so control breaks to the cursor update before
			// returning; k / 3 is also 0 for any k from -2 to 2.
			k = stateA << 10;
			stateB = k * 30319;
			if (k / 3 == 0) {
				break;
			}
			return iccPrivateKeyCrtComponents;
		default:
			k = stateA + 25;
			stateB = k % 128;
			if (k % 2 == 0) {
				break;
			}
			return iccPrivateKeyCrtComponents;
		}
		k = cursor + 115;
		cursorAlt = k % 128;
		switch (k % 2 == 0 ? 1 : 0) {
		case 0:
			i = 2 % 2;
			break;
		default:
			break;
		}
		return iccPrivateKeyCrtComponents;
	}

	/**
	 * Returns null when the JSON object has no alternateContactlessPaymentData. Otherwise it
	 * returns a new DigitizedCardJson$1$2$1 built from this adapter and that field.
	 */
	@Override
	public ApplicationInfo2 getAlternateContactlessPaymentData() {
		int i = 2 % 2;
		int k = cursorAlt + 101;
		cursor = k % 128;
		if (k % 2 != 0) {}
		CardAlternateContactlessPaymentDataJson alternateContactlessPaymentData = this.contactlessPaymentData.alternateContactlessPaymentData;
		int m;
		// The null check runs before any wrapping, so the wrapper constructor never receives a
		// null field.
		if (alternateContactlessPaymentData == null) {
			m = 0;
		} else {
			k = cursor + 55;
			cursorAlt = k % 128;
			switch (k % 2 == 0 ? 59 : 76) {
			case 59:
				break;
			default:
				i = 2 % 2;
				break;
			}
			m = 1;
		}
		switch (m) {
		case 0:
			k = stateB + 91;
			stateA = k % 128;
			if (k % 2 != 0) {}
			return null;
		default: {
			DigitizedCardJson$1$2$1 alternateData = new DigitizedCardJson$1$2$1(this, alternateContactlessPaymentData);
			k = stateA + 63;
			stateB = k % 128;
			if (k % 2 != 0) {
				k = cursor + 67;
				cursorAlt = k % 128;
				switch (k % 2 == 0 ? 0 : 1) {
				case 1:
					i = 2 % 2;
					break;
				default:
					break;
				}
			}
			return alternateData;
		}
		}
	}

	/**
	 * Builds a new list holding one DigitizedCardJson$1$2$2 per entry of the records array, in
	 * array order. An empty array gives an empty list. A null array throws NullPointerException
	 * when its length is read.
	 */
	@Override
	public List<FileRecord> getRecords() {
		try {
			int i = 2 % 2;
			List<FileRecord> records = new ArrayList<>();
			CardRecordsJson[] recordsJson = this.contactlessPaymentData.records;
			int length = recordsJson.length;
			int index = 0;
			i = 2 % 2;
			int k = stateA + 59;
			stateB = k % 128;
			int m;
			if (k % 2 == 0) {
				i = 2 % 2;
				m = 1;
			} else {
				k = cursorAlt + 1;
				cursor = k % 128;
				switch (k % 2 != 0 ? 1 : 0) {
				case 0:
					i = 2 % 2;
					break;
				default:
					break;
				}
				m = 0;
			}
			// The switch has only a default case, so the value of m does not affect whether the
			// records are wrapped.
			switch (m) {
			default: {
				for (; index < length; index++) {
					CardRecordsJson json = recordsJson[index];
					records.add(new DigitizedCardJson$1$2$2(this, json));
				}
				k = cursor + 97;
				cursorAlt = k % 128;
				switch (k % 2 == 0 ? 0 : 1) {
				case 1:
					i = 2 % 2;
					break;
				default:
					break;
				}
				return records;
			}
			}
		} catch (Throwable localThrowable) {
			throw localThrowable;
		}
	}

	/**
	 * Returns null when track1ConstructionData is null. Otherwise it returns a new
	 * DigitizedCardJson$1$2$3 made from this adapter and that field.
	 */
	@Override
	public TrackConstructionData getTrack1ConstructionData() {
		try {
			int i = 2 % 2;
			int k = cursor + 105;
			cursorAlt = k % 128;
			switch (k % 2 == 0 ? 8 : 73) {
			case 8:
				break;
			default:
				i = 2 % 2;
				break;
			}
			k = cursorAlt + 39;
			cursor = k % 128;
			switch (k % 2 != 0 ? 0 : 1) {
			case 0:
				k = stateB >>> 6;
				// A shift distance of 37 uses only its low five bits, so this is k >>> 5.
				stateA = k >>> 37;
				if (k >> 2 != 0) {
					i = 2 % 2;
				}
				break;
			default:
				k = stateB + 5;
				stateA = k % 128;
				if (k % 2 != 0) {
					i = 2 % 2;
				}
				break;
			}
			CardTrackConstructionDataJson track1ConstructionData = this.contactlessPaymentData.track1ConstructionData;
			int m;
			if (track1ConstructionData == null) {
				m = 0;
			} else {
				k = cursorAlt + 77;
				cursor = k % 128;
				if (k % 2 != 0) {}
				m = 1;
			}
			switch (m) {
			case 0:
				k = stateA + 111;
				stateB = k % 128;
				if (k % 2 == 0) {
					i = 2 % 2;
				}
				return null;
			default: {
				DigitizedCardJson$1$2$3 track1Construct = new DigitizedCardJson$1$2$3(this, track1ConstructionData);
				k = stateA + 117;
				stateB = k % 128;
				int n;
				if (k % 2 == 0) {
					i = 2 % 2;
					n = 2;
				} else {
					k = cursorAlt + 63;
					cursor = k % 128;
					if (k % 2 != 0) {}
					n = 56;
				}
				// Both cases return the same wrapper; n only reflects which counter branch ran.
				switch (n) {
				case 56:
					return track1Construct;
				default:
					return track1Construct;
				}
			}
			}
		} catch (Throwable localThrowable1) {
			throw localThrowable1;
		}
	}

	/**
	 * Returns a new DigitizedCardJson$1$2$4 built from this adapter and track2ConstructionData, or
	 * null when that field is null.
	 */
	@Override
	public TrackConstructionData getTrack2ConstructionData() {
		try {
			int i = 2 % 2;
			int k = cursor + 31;
			cursorAlt = k % 128;
			CardTrackConstructionDataJson track2ConstructionData;
			int m;
			// A null field exits the inner switch with a plain break and sets m to 84, which leads
			// to a null return; a present field uses break present and sets m to 72, which leads
			// to the wrapper.
			selected: {
				present: {
					switch (k % 2 == 0 ? 0 : 1) {
					case 0:
						track2ConstructionData = this.contactlessPaymentData.track2ConstructionData;
						try {
							i = 6 / 0;
						} catch (Throwable localThrowable1) {
							throw localThrowable1;
						}
						if (track2ConstructionData == null) {
							break;
						}
						break present;
					default: {
						CardContactlessPaymentDataJson json = this.contactlessPaymentData;
						track2ConstructionData = json.track2ConstructionData;
						if (track2ConstructionData == null) {
							break;
						}
						break present;
					}
					}
					k = cursor + 73;
					cursorAlt = k % 128;
					if (k % 2 == 0) {}
					i = 2 % 2;
					m = 84;
					break selected;
				}
				m = 72;
			}
			switch (m) {
			case 72: {
				DigitizedCardJson$1$2$4 track2Construct = new DigitizedCardJson$1$2$4(this, track2ConstructionData);
				k = stateA + 99;
				stateB = k % 128;
				if (k % 2 == 0) {}
				return track2Construct;
			}
			default: {
				k = stateA + 61;
				stateB = k % 128;
				if (k % 2 == 0) {}
				k = stateB + 51;
				stateA = k % 128;
				int n;
				if (k % 2 != 0) {
					i = 2 % 2;
					n = 1;
					i = 2 % 2;
				} else {
					n = 0;
					k = cursorAlt + 11;
					cursor = k % 128;
					switch (k % 2 != 0 ? 0 : 1) {
					case 0:
						break;
					default:
						i = 2 % 2;
						break;
					}
				}
				switch (n) {
				case 1:
					return null;
				default:
					return null;
				}
			}
			}
		} catch (Throwable localThrowable) {
			throw localThrowable;
		}
	}

	/**
	 * Returns the ciacDecline field converted by ArrayUtils.toByteArray, or null when the field is
	 * null. Both branches chosen by stateB + 43 test for null before converting.
	 */
	@Override
	public byte[] getCiacDecline() {
		try {
			int i = 2 % 2;
			int k = stateB + 43;
			stateA = k % 128;
			if (k % 2 != 0) {
				k = cursorAlt + 119;
				cursor = k % 128;
				i = k % 2;
				// A null field selects 48 and leaves the if statement, which carries control to
				// the null return that follows.
				switch (this.contactlessPaymentData.ciacDecline == null ? 48 : 53) {
				case 48:
					break;
				default:
					return ArrayUtils.toByteArray(this.contactlessPaymentData.ciacDecline);
				}
			} else {
				k = cursor + 57;
				cursorAlt = k % 128;
				int m;
				// A null field reaches m = 50, which also leads to the null return; a present
				// field sets m to 34, and that returns the converted bytes.
				decided: {
					present: {
						switch (k % 2 == 0 ? 35 : 94) {
						case 35: {
							CardContactlessPaymentDataJson json = this.contactlessPaymentData;
							String ciacDecline = json.ciacDecline;
							try {
								int nullLength = ((Object[]) null).length;
							} catch (Throwable localThrowable1) {
								throw localThrowable1;
							}
							if (ciacDecline == null) {
								break;
							}
							break present;
						}
						default:
							if (this.contactlessPaymentData.ciacDecline == null) {
								break;
							}
							break present;
						}
						i = 2 % 2;
						k = cursorAlt + 97;
						cursor = k % 128;
						if (k % 2 != 0) {}
						m = 50;
						break decided;
					}
					i = 2 % 2;
					m = 34;
				}
				switch (m) {
				case 50:
					break;
				default:
					return ArrayUtils.toByteArray(this.contactlessPaymentData.ciacDecline);
				}
			}
			// Reached only when ciacDecline is null; each return from here on is null.
			k = stateB + 25;
			stateA = k % 128;
			if (k % 2 != 0) {
				k = cursor + 99;
				cursorAlt = k % 128;
				if (k % 2 == 0) {}
				try {
					((DigitizedCardJson$1$2) null).superHashCode();
				} catch (Throwable localThrowable2) {
					throw localThrowable2;
				}
				k = cursor + 41;
				cursorAlt = k % 128;
				if (k % 2 == 0) {}
				return null;
			}
			return null;
		} catch (Throwable localThrowable) {
			throw localThrowable;
		}
	}

	/**
	 * Returns the ciacDeclineOnPpms field converted by ArrayUtils.toByteArray, or null when it is
	 * null. A null field sets m to 100 or 88, and both values fall to the default case.
	 */
	@Override
	public byte[] getCiacDeclineOnPpms() {
		try {
			int i = 2 % 2;
			int k;
			int m;
			if (this.contactlessPaymentData.ciacDeclineOnPpms == null) {
				k = cursorAlt + 27;
				cursor = k % 128;
				m = k % 2 != 0 ? 100 : 88;
			} else {
				k = cursor + 75;
				cursorAlt = k % 128;
				if (k % 2 == 0) {}
				m = 57;
			}
			switch (m) {
			case 57: {
				// The conversion happens only in the case for m equal to 57, which is set only
				// when the field is non-null.
				byte[] result = ArrayUtils.toByteArray(this.contactlessPaymentData.ciacDeclineOnPpms);
				k = stateB + 81;
				stateA = k % 128;
				int n;
				if (k % 2 != 0) {
					n = 0;
					k = cursorAlt + 43;
					cursor = k % 128;
					if (k % 2 == 0) {
						i = 2 % 2;
					}
				} else {
					i = 2 % 2;
					n = 1;
				}
				switch (n) {
				case 0:
					try {
						((DigitizedCardJson$1$2) null).superHashCode();
					} catch (Throwable e) {
						throw e;
					}
					k = cursor + 75;
					cursorAlt = k % 128;
					if (k % 2 == 0) {
						try {
							int nullLength = ((Object[]) null).length;
							return result;
						} catch (Throwable e) {
							throw e;
						}
					}
					return result;
				default:
					return result;
				}
			}
			default: {
				k = cursorAlt + 103;
				cursor = k % 128;
				int n;
				decided: {
					switch (k % 2 != 0 ? 1 : 0) {
					case 0:
						k = stateA + 17;
						stateB = k % 128;
						if (k % 2 == 0) {
							n = 0;
							break decided;
						}
						break;
					default:
						k = stateA >>> 85;
						stateB = k - 13612;
						if (k >>> 2 == 0) {
							n = 0;
							break decided;
						}
						break;
					}
					k = cursor + 11;
					cursorAlt = k % 128;
					switch (k % 2 == 0 ? 0 : 1) {
					case 0:
						n = 1;
						break;
					default:
						n = 1;
						break;
					}
				}
				switch (n) {
				case 1:
					k = cursorAlt + 41;
					cursor = k % 128;
					switch (k % 2 != 0 ? 1 : 0) {
					case 0:
						return null;
					default:
						try {
							i = 21 / 0;
							return null;
						} catch (Throwable e) {
							throw e;
						}
					}
				default:
					return null;
				}
			}
			}
		} catch (Throwable localThrowable) {
			throw localThrowable;
		}
	}

	/**
	 * Returns the cvrMaskAnd field converted by ArrayUtils.toByteArray, or null when it is null.
	 * The parity of stateA + 113 chooses between two null checks.
	 */
	@Override
	public byte[] getCvrMaskAnd() {
		int i = 2 % 2;
		int k = stateA + 113;
		stateB = k % 128;
		int m;
		if (k % 2 == 0) {
			k = cursorAlt + 49;
			cursor = k % 128;
			switch (k % 2 != 0 ? 1 : 0) {
			case 1:
				m = 1;
				break;
			default:
				m = 1;
				break;
			}
		} else {
			i = 2 % 2;
			m = 0;
		}
		// break present jumps past the null return to the conversion. Leaving the switch with a
		// plain break falls to return null.
		present: {
			switch (m) {
			case 0:
				if (this.contactlessPaymentData.cvrMaskAnd == null) {
					break;
				}
				i = 2 % 2;
				break present;
			default: {
				String cvrMaskAnd = this.contactlessPaymentData.cvrMaskAnd;
				try {
					((DigitizedCardJson$1$2) null).superHashCode();
				} catch (Throwable e) {
					throw e;
				}
				int n;
				if (cvrMaskAnd == null) {
					n = 1;
				} else {
					k = cursorAlt + 117;
					cursor = k % 128;
					switch (k % 2 != 0 ? 1 : 0) {
					case 0:
						n = 0;
						break;
					default:
						n = 0;
						break;
					}
				}
				// n is 0 exactly when the field is non-null, and then the conversion path is
				// taken.
				switch (n) {
				case 0:
					break present;
				default:
					break;
				}
				break;
			}
			}
			k = cursorAlt + 61;
			cursor = k % 128;
			if (k % 2 != 0) {}
			return null;
		}
		byte[] result = ArrayUtils.toByteArray(this.contactlessPaymentData.cvrMaskAnd);
		k = stateB + 15;
		stateA = k % 128;
		if (k % 2 != 0) {}
		return result;
	}

	// Restores a hidden string: shifts every character, rotates by offset and optionally reverses it.
	private static String decryptString(int offset, boolean reverse, int length, String encrypted, int keyShift) {
		// A null input stays null here, so the loop below throws NullPointerException as soon as
		// length is above 0.
		Object chars = encrypted;
		int i = 2 % 2;
		if (encrypted != null) {
			int k = cursorAlt + 71;
			cursor = k % 128;
			switch (k % 2 != 0 ? 27 : 87) {
			case 87:
				i = 2 % 2;
				break;
			default:
				i = 4 / 3;
				break;
			}
			chars = encrypted.toCharArray();
		}
		char[] source = (char[]) chars;
		// length must not exceed the input's length, or reading source throws
		// ArrayIndexOutOfBoundsException.
		char[] result = new char[length];
		int index = 0;
		while (index < length) {
			// The character is raised by keyShift and then lowered by charShift, truncated to 16
			// bits. With keyShift 187 and charShift 113, each character rises by 74 modulo 65536.
			result[index] = (char) (keyShift + source[index]);
			char ch = result[index];
			result[index] = (char) (ch - charShift);
			index++;
		}
		int k;
		int m;
		// Only a positive offset rotates; 0 or a negative offset leaves the order unchanged.
		if (offset > 0) {
			k = cursor + 55;
			cursorAlt = k % 128;
			if (k % 2 == 0) {}
			m = 89;
			i = 2 % 2;
		} else {
			m = 19;
		}
		switch (m) {
		case 89: {
			k = stateA + 29;
			stateB = k % 128;
			if (k % 2 == 0) {
				k = cursorAlt + 79;
				cursor = k % 128;
				if (k % 2 != 0) {}
				i = 2 % 2;
			}
			char[] buffer = new char[length];
			// A left rotation by offset: the characters from offset onward move to the front, and
			// the first offset characters move to the end. With length 9 and offset 5, indices 5
			// to 8 come first, then 0 to 4. An offset above length makes arraycopy throw.
			System.arraycopy(result, 0, buffer, 0, length);
			System.arraycopy(buffer, 0, result, length - offset, offset);
			System.arraycopy(buffer, offset, result, 0, length - offset);
			break;
		}
		default:
			break;
		}
		switch (reverse ? 84 : 29) {
		case 29:
			break;
		default: {
			char[] buffer = new char[length];
			int position = 0;
			i = 2 % 2;
			while (position < length) {
				k = stateA + 23;
				stateB = k % 128;
				switch (k % 2 == 0 ? 81 : 36) {
				case 36:
					// On this branch, position p takes the character at length - p - 1, so a full
					// pass reverses the rotated text.
					buffer[position] = result[length - position - 1];
					position++;
					continue;
				default:
					buffer[position] = result[length / position + 1];
					position += 111;
					continue;
				}
			}
			k = cursorAlt + 125;
			cursor = k % 128;
			switch (k % 2 != 0 ? 0 : 1) {
			case 0:
				result = buffer;
				try {
					int nullLength = ((Object[]) null).length;
					break;
				} catch (Throwable e) {
					throw e;
				}
			default:
				result = buffer;
				break;
			}
			break;
		}
		}
		// The result has exactly length characters, whatever the length of the input.
		return new String(result);
	}

	// Reads a string from the encoded tables; each character is derived from the previous one.
	private static String decodeText(byte keyByte, int eByteOffset, short eShortOffset, int eStartOffset, int shift) {
		try {
			int guard = 2 % 2;
			StringBuilder tSBuilder = new StringBuilder();
			int sLength;
			int n;
			// When shortOffset + shift is -1, n becomes 1 and the length is read from the table
			// instead. Every caller here passes -17284, and with shortOffset 17283 the sum is -1.
			switch ((sLength = shortOffset + shift) == -1 ? 0 : 1) {
			case 1:
				n = 0;
				break;
			default:
				n = 1;
				guard = 2 % 2;
				break;
			}
			if (n != 0) {
				if (encodedBytes != null) {
					// The length entry sits at byteIndexBase + eStartOffset. For eStartOffset
					// -203918162 that index is 0, and for -203918136 it is 26.
					sLength = (byte) (encodedBytes[byteIndexBase + eStartOffset] + shortOffset);
				} else {
					sLength = (short) (encodedShorts[byteIndexBase + eStartOffset] + shortOffset);
				}
			}
			// A length of 0 or less skips decoding and returns an empty string.
			switch (sLength > 0 ? 30 : 25) {
			case 25:
				break;
			default: {
				// Characters after the first are read backwards, starting near the end of the
				// entry's run. adjust adds 0 or 1 depending on the parity of cursor + 9, so the
				// start index follows the counter state.
				int start = eStartOffset + sLength - 2 + byteIndexBase;
				int adjust;
				switch (n != 0 ? 37 : 2) {
				case 37: {
					int k = cursor + 9;
					cursorAlt = k % 128;
					adjust = k % 2 == 0 ? 0 : 1;
					break;
				}
				default:
					adjust = 0;
					guard = 2 % 2;
					break;
				}
				int sIndex = start + adjust;
				// The first character is the sum of xorKey and eByteOffset, truncated to 16 bits,
				// and it needs no table read.
				char curChar = (char) (xorKey + eByteOffset);
				tSBuilder.append(curChar);
				int position = 1;
				while (position < sLength) {
					int k = cursorAlt + 55;
					cursor = k % 128;
					read: {
						if (k % 2 != 0) {
							byte[] bytes = encodedBytes;
							try {
								((DigitizedCardJson$1$2) null).superHashCode();
							} catch (Throwable e) {
								throw e;
							}
							if (bytes == null) {
								curChar = (char) (((short) (encodedShorts[sIndex--] + eShortOffset) ^ keyByte) + curChar);
								break read;
							}
						} else if (encodedBytes == null) {
							// The next character is the previous one plus the table entry, after
							// that entry is raised by eShortOffset, cut to a short, and XORed with
							// keyByte. sIndex then moves one entry toward the start of the table.
							curChar = (char) (((short) (encodedShorts[sIndex--] + eShortOffset) ^ keyByte) + curChar);
							break read;
						}
						byte[] bytes = encodedBytes;
						curChar = (char) (((byte) (bytes[sIndex--] + eShortOffset) ^ keyByte) + curChar);
					}
					tSBuilder.append(curChar);
					position++;
					k = cursor + 113;
					cursorAlt = k % 128;
					if (k % 2 == 0) {}
					guard = 2 % 2;
				}
				break;
			}
			}
			// The result holds sLength characters when the length is positive, and is empty
			// otherwise.
			return tSBuilder.toString();
		} catch (Throwable localThrowable) {
			throw localThrowable;
		}
	}

	/**
	 * Sets the offsets, the table and the seed that decodeText reads. The static initializer calls
	 * it before any getter can run, and it leaves encodedBytes null.
	 */
	static void initTables() {
		byteIndexBase = 203918162;
		shortOffset = 17283;
		encodedShorts = new short[] { -17271, -228, 1, -213, 15, -205, 18, -222, -9, -9, -230, 20, -17269, 112, -111,
				123, -97, 131, 121, -106, 121, -97, 129, 121, -118, 121, -17274, -123, 50, -118, -122, -122, 33, -126,
				39, -17258, -89, -178, -87, -67, -163, -77, -83, -179, -86, -88, -87, -77, -163, -163, -66, -184, -82,
				-164, -72, -78, -161, -87, -157, -63, -17256, 85, 121, 87, 113, 91, 104, 108, 113, 85, 105, 99, 126,
				83, 105, 114, 77, 113, 106, 112, 77, 109, 103, 93, 125, 113, 76, -17257, 85, -157, 55, 81, -156, 70,
				-160, 62, -150, 76, -139, 74, 62, -160, 73, -158, 81, -147, 73, 71, 70, 80, -158, -158, 69 };
		xorKey = -94915709;
	}

	/**
	 * Returns the hash code from Object, the direct superclass, bypassing any override.
	 */
	private int superHashCode() {
		return super.hashCode();
	}
}
