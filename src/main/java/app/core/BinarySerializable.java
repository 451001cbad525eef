/*
 * Turns an object into bytes by handing it to one of three writers over an in-memory byte stream,
 * and bases equality and hashing on the object returned by getRoot. serializeAs compares the
 * requested name against two strings rebuilt at run time by buildLiteral and then decodeLiteral.
 * On a match it picks ObjectWriter or ArrayWriter, and otherwise it falls back to serialize with
 * ApduWriter. The static initializer fills the tables and key chars those helpers read, so it runs
 * before any literal is rebuilt.
 */
package app.core;

import java.io.ByteArrayOutputStream;

public abstract class BinarySerializable implements BaseListener {
	static void initTables() {
		keyOffset = 181889557;
		baseOffset = 13470;
		shortTable = new short[] { -13466, -22022, -24152, -12119, -13466,
				-14822, -19800, -3508 };
		keyShift = -1970308911;
	}

	static {
		BinarySerializable.initTables();
		BinarySerializable.keyCharA = (char) 0xa3a2;
		BinarySerializable.keyCharB = (char) 0xd3d6;
		BinarySerializable.keyCharC = (char) 0xe03a;
		BinarySerializable.keyCharD = (char) 0x1023;
	}

	public byte[] serialize() {
		ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
		(new ApduWriter(bytearrayoutputstream)).write(this);
		byte[] array = bytearrayoutputstream.toByteArray();
		return array;
	}

	/**
	 * Decodes two chars at a time through CharPairCipher.mix with the four key chars, so the input
	 * length must be even or ac[i + 1] reads past the end.
	 */
	private static String decodeLiteral(String s) {
		char ac[] = s.toCharArray();
		char obj[] = new char[ac.length];

		char ac1[] = new char[2];
		for (int i = 0; i < ac.length; i += 2) {
			ac1[0] = ac[i];
			ac1[1] = ac[i + 1];
			CharPairCipher.mix(ac1, keyCharD, keyCharC, keyCharB, keyCharA);
			obj[i] = ac1[0];
			obj[i + 1] = ac1[1];
		}

		// the first decoded char holds the length of the result
		return new String(obj, 1, obj[0]);
	}

	/**
	 * Each char after the first is the previous char plus a table entry shifted by c and xored
	 * with byte0, with the entries read backwards from index i1.
	 */
	private static String buildLiteral(byte byte0, int length, int position,
			int k, short c) {
		StringBuilder stringbuilder = new StringBuilder();
		int l = baseOffset + length;
		// a length of -1 means the real length is read from the table
		boolean flag = l == -1;
		// Callers pass length -13471, and with baseOffset 13470 that gives l = -1. The real length
		// then comes from the table at keyOffset + position, and i1 starts one entry further on.
		if (flag) {
			if (byteTable != null) {
				l = (byte) (byteTable[keyOffset + position] + baseOffset);
			} else {
				l = (short) (shortTable[keyOffset + position] + baseOffset);
			}
		}
		// A zero or negative length yields an empty string.
		if (l > 0) {
			int i1 = position + l - 2 + keyOffset;
			if (flag)
				i1++;

			char c1 = (char) (keyShift + k);
			stringbuilder.append(c1);

			for (length = 1; length < l; length++) {
				if (byteTable == null) {
					c1 = (char) (((short) (shortTable[i1--] + c) ^ byte0) + c1);
				} else {
					c1 = (char) (((byte) (byteTable[i1--] + c) ^ byte0) + c1);
				}
				stringbuilder.append(c1);
			}
		}
		return stringbuilder.toString();
	}

	/**
	 * The first position plus keyOffset gives table index 0, and the second, -181889553, gives
	 * index 4.
	 */
	public byte[] serializeAs(String s) {
		if (!s.equals(decodeLiteral(
				(buildLiteral((byte) 0, -13471, -181889557, 1970372239,
						(short) -80)).intern()).intern())) {
			if (s.equals(decodeLiteral(
					(buildLiteral((byte) 0, -13471, -181889553, 1970324075,
							(short) -126)).intern()).intern())) {

				ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
				(new ArrayWriter(bytearrayoutputstream)).write(this);
				byte[] obj = bytearrayoutputstream.toByteArray();
				return obj;
			}
		} else {
			ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
			(new ObjectWriter(bytearrayoutputstream)).write(this);

			return bytearrayoutputstream.toByteArray();
		}
		// Any name that matches neither literal gets the default writer.
		byte[] abyte0 = serialize();
		return abyte0;
	}

	@Override
	public int hashCode() {
		// Delegating to getRoot keeps hashCode consistent with equals.
		int i = getRoot().hashCode();
		return i;
	}

	@Override
	public boolean equals(Object obj) {

		if (this == obj) {
			return true;
		} else if (obj instanceof BaseListener) {
			boolean flag = getRoot().equals(((BaseListener) obj).getRoot());
			return flag;

		} else {
			return false;
		}

	}

	@Override
	public abstract StringDecoder getRoot();

	private static char keyCharA;
	private static char keyCharB;
	private static char keyCharC;
	private static char keyCharD;
	private static int keyOffset;
	private static int baseOffset;

	private static short[] shortTable;
	private static byte[] byteTable;

	private static int keyShift;
}
