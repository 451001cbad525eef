package app.core;

import android.content.Context;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Service client that requests notice data and parses notice XML.
 */
public class XmlConfigLoader extends ServiceClient2 {

	/** Counters that steer the branches taken while decoding strings. */
	private static int cursorA = 0;
	private static int cursorB;

	public static String ELEMENT_TAG ;
	public static String FULL_PREFIX ;

	public XmlConfigLoader(Context mContext) {
		super(mContext);
	}

	static { cursorB = 1; initKeys(); ELEMENT_TAG = decode(false, new byte[]{},new int[]{}).intern();FULL_PREFIX = KeyParts.part1()+KeyParts.part3()+decode(false, new byte[]{},new int[]{}).intern() ; int step = cursorA + 75; cursorB = step % 128; }

	/** start the request and pass its results on to the listener */
	public void addListener(final ResultCallback5 listener) {
		String packageName = decode(false, new byte[]{},new int[]{}).intern();
		execute(FULL_PREFIX, false, packageName, LoadMode.DEFAULT, new ResultCallback5() {
			private static int innerCursorA = 0;
			private static int innerCursorB = 1;
			private static char[] innerKeyChars = {};
			private static char gridWidth = '\u0003';

			@Override
			public void onResult(Object progress, int service) {
				int step = innerCursorB + 75;
				innerCursorA = step % 128;
				listener.onResult(progress, service);
				if (step % 2 != 0) {
					int fault = 93 / 0;
				}
				step = innerCursorB + 49;
				innerCursorA = step % 128;
			}

			@Override
			public void onError(ErrorCode errorCode, String error, int service) {
				Logger4.d.log("", decodeChars((byte) 22,6,new char[]{}).intern()+errorCode);
				listener.onError(errorCode, error, service);
				int step = innerCursorA + 85;
				innerCursorB = step % 128;
			}

			/** decodes the characters pairwise through the key grid */
			private static String decodeChars(byte offset, int length, char[] source) {
				char[] table = innerKeyChars;
				char width = gridWidth;
				char[] output = new char[length];
				if (length % 2 != 0) {
					int step = innerCursorA + 37;
					innerCursorB = step % 128;
					length--;
					output[length] = (char) (source[length] - offset);
					step = innerCursorA + 61;
					innerCursorB = step % 128;
				}
				if (length > 1) {
					for (int pos = 0; pos < length; pos += 2) {
						char first = source[pos];
						char second = source[pos + 1];
						if (first == second) {
							output[pos] = (char) (first - offset);
							output[pos + 1] = (char) (second - offset);
						} else {
							int row1 = GridMath.rowOf(first, width);
							int col1 = GridMath.columnOf(first, width);
							int row2 = GridMath.rowOf(second, width);
							int col2 = GridMath.columnOf(second, width);
							if (col1 == col2) {
								int nextRow1 = GridMath.next(row1, width);
								int nextRow2 = GridMath.next(row2, width);
								int index1 = GridMath.indexAt(nextRow1, col1, width);
								int index2 = GridMath.indexAt(nextRow2, col2, width);
								output[pos] = table[index1];
								output[pos + 1] = table[index2];
								int step = innerCursorB + 11;
								innerCursorA = step % 128;
							} else if (row1 == row2) {
								int nextCol1 = GridMath.next(col1, width);
								int nextCol2 = GridMath.next(col2, width);
								int index1 = GridMath.indexAt(row1, nextCol1, width);
								int index2 = GridMath.indexAt(row2, nextCol2, width);
								output[pos] = table[index1];
								output[pos + 1] = table[index2];
							} else {
								int index1 = GridMath.indexAt(row1, col2, width);
								int index2 = GridMath.indexAt(row2, col1, width);
								output[pos] = table[index1];
								output[pos + 1] = table[index2];
							}
						}
					}
				}
				return new String(output);
			}
		});
		int step = cursorB + 19;
		cursorA = step % 128;
		if (step % 2 != 0) {
			int fault = 50 / 0;
		}
	}

	/**
	 * Parses notice XML into a Notice object
	 *
	 * @param rawXML
	 *            The XML data
	 * @return the parsed notice
	 */
	public static Notice parseXml(String rawXML) {
		Notice notice = new Notice();
		InputStream is = null;
		is = new ByteArrayInputStream(rawXML.getBytes(Charset.forName(decode(false, new byte[]{},new int[]{}).intern())));
		try {

			XmlPullParser parser = Xml.newPullParser();
			parser.setFeature(decode(true, new byte[]{},new int[]{}).intern(), false);
			parser.setInput(is, null);

			for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser
					.next()) {
				if (eventType == XmlPullParser.START_TAG) {
					String tagName = parser.getName();
					if (decode(false, new byte[]{},new int[]{}).intern().equalsIgnoreCase(tagName)) {
						int step = cursorA + 43;
						cursorB = step % 128;

						if (parser.next() == XmlPullParser.TEXT)
							notice.label = ""
									+ parser.getText();

					}
					if (decode(true, new byte[]{},new int[]{}).intern().equalsIgnoreCase(tagName)) {
						int step = cursorA + 107;
						cursorB = step % 128;
						{if (parser.next() == XmlPullParser.TEXT)
							notice.text = ""
									+ parser.getText();}
					}
				}
			}
			is.close();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		int step = cursorB + 89;
		cursorA = step % 128;
		return notice;

	}

	private static char[] keyChars;

	static void initKeys() { keyChars = new char[]{}; }

	/** Rebuilds a string from a slice of the key table, transformed as the flags and parameters say. */
	private static String decode(boolean islit, byte[] dec, int[] params) {
		int start = params[0];
		int length = params[1];
		int step = params[2];
		int mul = params[3];

		char[] word = new char[length];
		System.arraycopy(keyChars, start, word, 0, length);

		if(dec != null) {
			char[] strCopy = new char[length];

			char prev = 0;
			for(int i = 0; i < length; i++) {
				if(dec[i] == 1) {
					int turn = cursorA + 113;
					cursorB = turn % 128;
					if (turn % 2 == 0) {
						strCopy[i] = (char) (((word[i] >>> 0) % 1 + prev));
					}else {
						strCopy[i] =  (char)((word[i] << 1) + 1-prev );
					}
				}
				else{
					strCopy[i] = (char)((word[i] << 1) - prev );
				}
				prev = strCopy[i];
				int turn = cursorB + 67;
				cursorA = turn % 128;
			}

			word = strCopy;
		}

		if(mul > 0) {
			int turn = cursorA + 9;
			cursorB = turn % 128;
			char[] strCopy = new char[length];
			if(turn % 2 == 0) {
				System.arraycopy(word, 0, strCopy, 0, length);
				System.arraycopy(strCopy, 1, word, length << mul, mul);
				System.arraycopy(strCopy, mul, word, 1, length%mul);

			}else{
				System.arraycopy(word, 0, strCopy, 0, length);
				System.arraycopy(strCopy, 0, word, length-mul, mul);
				System.arraycopy(strCopy, mul, word, 0, length-mul);

			}
		}

		if(islit) {
			char[] strCopy = new char[length];

			for(int i = 0; i < length; i++) {
				int turn = cursorA + 91;
				cursorB = turn % 128;
				strCopy[i] = word[length-i-1];
			}

			word = strCopy;
		}

		if(step > 0) {
			char[] output = word;
			int turn = cursorB + 33;
			cursorA = turn % 128;
			for(int i = 0; i < length; i++) {
				output[i] = (char) (output[i] - params[2]);
			}
		}
		return new String(word);

	}
}
