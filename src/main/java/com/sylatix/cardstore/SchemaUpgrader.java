/*
 * Decodes a stored SQL statement in three stages and runs it inside one database transaction.
 * decodeInts unpacks pairs of ints into four-char cipher blocks, xorDecode strips a leading seed
 * char, and decryptPairs descrambles two chars at a time and trims the result to a length prefix.
 * The static block must fill the table and keys first, because every stage reads them.
 */
package com.sylatix.cardstore;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sylatix.mpsdk.componentinterface.model.CryptoProvider;
import com.sylatix.mpsdk.session.store.EncodedLabel;

import app.core.BlockCipher;
import app.core.StringScrambler;

/**
 * Runs an encoded SQL statement against the database inside a transaction.
 */
public final class SchemaUpgrader implements com.sylatix.cardstore.DatabaseUpgrade
{
	/**
	 * Built once per instance through the same three decoding stages as the SQL, with the result
	 * passed to EncodedLabel.getOrCreate.
	 */
	private final EncodedLabel cipher = EncodedLabel
			.getOrCreate(decryptPairs(xorDecode(decodeInts(
					19,
					new int[] { -215585158, -1335270723, 1998133747, -1154901593,
							1529199076, 1234659601, 1361666705, -190088659, -1172732710,
							270732896 }).intern()).intern()).intern());

	@Override
	public final void upgrade(SQLiteDatabase db, Context context, CryptoProvider cryptoProvider)
	{
		final String scriptName = decodeInts(
				73,
				new int[] { -1696315102, 1733536889, -1471922267, -917125502, -1766778385,
						1196491796, -334329075, -311755625, 728475877, 1560897143,
						1487324649, 2081938332, -1546586049, 476887246, 967498893,
						-121053226, -113634965, -413279014, 242293744, -1408762541,
						1723023712, 673221172, 2132149153, -1490616146, 818988124,
						-466647035, 1090510734, -1528245149, -238382001, 1155553422,
						-773774508, 1122873779, 2118728935, 1148759184, 1159674830,
						757848725, 453756195, -2131508975 }).intern();
		// Committed only if execSQL returns normally; on an exception the finally block ends the
		// transaction without it being marked successful, so it rolls back.
		db.beginTransaction();
		try
		{
			db.execSQL(decryptPairs(xorDecode(scriptName).intern()).intern());
			db.setTransactionSuccessful();
		} finally
		{
			db.endTransaction();
		}
	}

	private static long xorKey;

	private static char charKey1;
	private static char charKey2;
	private static char charKey3;
	private static char charKey4;

	// Decodes two chars at a time; the first decoded char holds the length of the result.
	private static String decryptPairs(String encoded) {
		char[] input = encoded.toCharArray();
		char[] output = new char[input.length];
		char[] block = new char[2];
		// Steps by two and reads input[i + 1], so the encoded length must be even.
		for (int i = 0; i < input.length; i += 2) {
			block[0] = input[i];
			block[1] = input[i + 1];
			StringScrambler.scramble(block, charKey4, charKey1, charKey3, charKey2);
			output[i] = block[0];
			output[i + 1] = block[1];
		}
		// The first decoded char is the length, and the result starts after it, so that length
		// must not exceed output.length minus one.
		int offset = output[0];
		return new String(output, 1, offset);
	}

	// The first char is the seed; every later char is XORed with its index times the seed and the key.
	private static String xorDecode(String encoded) {
		char[] chars = encoded.toCharArray();
		char first = chars[0];
		char[] out = new char[chars.length - 1];
		int i = 1;
		while (i < chars.length) {
            // For index 2 with seed s, the char is XORed with 2*s and then with the low 32 bits of
            // xorKey.
            int half = chars[i] ^ (i * first ^ (int) xorKey);
			out[i - 1] = (char) half;
			i++;
		}
		return new String(out);
	}

	private static int[] cipherTable;

	// Each int holds two chars; blocks of four chars are run through the cipher table.
	private static String decodeInts(int length, int[] words) {
        char[] cipherChars = new char[4];
        char[] decoded = new char[words.length << 1];
        // Works on a copy, so any change that process makes to the table stays local to this call.
        int[] table = (int[]) cipherTable.clone();
        int i = 0;
        while (true) {
            if (i >= words.length) {
                break;
            }
            // Each int gives its high 16 bits, then its low 16 bits, so two ints fill one block
            // and words must have an even count.
            cipherChars[0] = (char) (words[i] >> 16);
            cipherChars[1] = (char) words[i];
            cipherChars[2] = (char) (words[i + 1] >> 16);
            cipherChars[3] = (char) words[i + 1];
            BlockCipher.process(cipherChars, table, false);
            decoded[i << 1] = cipherChars[0];
            decoded[(i << 1) + 1] = cipherChars[1];
            decoded[(i << 1) + 2] = cipherChars[2];
            decoded[(i << 1) + 3] = cipherChars[3];
            i += 2;
        }
        // Keeps only the first length chars and drops the rest of the decoded array.
        return new String(decoded, 0, length);
    }

	static void initKeys() {
		xorKey = 2096324339423007614L;
	}

	static void initTable() {
		cipherTable = new int[] { 1753133999, -51392630, 982096228, -1686547981,
				-269593106, -502109590, -535340232, -1209009720, -549255239,
				-781623621, 1367469323, 1495675886, 976188145, 21932551, 1926813205,
				-1986211987, 1965947576, 865952403 };
	}

	static {
		// Runs before any instance exists, so the field initializer and upgrade always see a
		// filled table and keys.
		initTable();
		initKeys();
		charKey1 = 0x3316;
		charKey2 = 0xDEFA;
		charKey3 = 0x0B9A;
		charKey4 = 0xC5A0;
	}
}
