/*
 * Provides one shared SQLiteOpenHelper whose database name is computed in the constructor by
 * passing text through decodeChars, then decryptString, then decryptText. The static fields these
 * methods read are set by the static initializer before any instance exists. Schema creation and
 * upgrades are delegated to a SchemaCallback, so setMigrations must run before the database is
 * first opened.
 */
package com.sylatix.mpsdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.core.ArrayMixer;
import app.core.ArrayScrambler;
import app.core.CipherUtil;
import com.sylatix.mpsdk.crypto.SchemaCallback;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Created lazily by getInstance and then reused for every later call.
     */
    private static DatabaseHelper instance;
    /**
     * Set only through setMigrations; onCreate and onUpgrade call it directly.
     */
    private SchemaCallback migrations;


    /**
     * Passed to CipherUtil.decryptBlock in the order 1, 3, 2, 4.
     */
    private static char charKey1 = 43597;
    private static char charKey2 = 10875;
    private static char charKey3 = 11760;
    private static char charKey4 = 55544;

    /**
     * XORed into every output char of decryptString; set by initKeyState.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;

    /**
     * Serves both as the ArrayScrambler seed and as the per-position factor in decryptText.
     */
    private static long keyMultiplier = -3842719023063140358L;
    private static byte[] byteTable = null;
    private static int byteTableSize;

    static {
        // Must run first, because the constructor's name computation reads these fields.
        initKeyState();
        initByteTable();
    }

    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    // The application context keeps the helper from holding on to the caller's
                    // context.
                    instance = new DatabaseHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private DatabaseHelper(Context context) {
        super(context, decryptText(decryptString(282405519, decodeChars(new char[]{}).intern(), '\0', decodeChars(new char[]{}).intern(), decodeChars(new char[]{}).intern()).intern()).intern(), null, 0x30000);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        migrations.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
        // Only the old version is forwarded; newVersion is not passed on.
        migrations.onUpgrade(db, oldVersion);
    }

    public final void setMigrations(SchemaCallback schemaCallback) {
        this.migrations = schemaCallback;
    }
    
    // Unscrambles the text; the first four chars act as the rolling key and are dropped.
    private static String decryptText(String s) {
        char[] chars = s.toCharArray();
        char[] decoded = ArrayScrambler.scramble(keyMultiplier, chars);
        int x = 4;
        while (x < decoded.length) {
            // For x=5 this XORs with decoded[1] and keyMultiplier*1; the long result is cut to its
            // low 16 bits.
            decoded[x] = (char) (decoded[x] ^ decoded[x % 4] ^ (keyMultiplier * (x - 4)));
            x++;
        }
        
        return new String(decoded, 4, decoded.length - 4);
    }

    private static String decryptString(int offset, String seed, char mask, String data, String key) {
        char[] keyChars = key == null ? null : key.toCharArray();
        char[] dataChars = data == null ? null : data.toCharArray();
        char[] seedChars = seed == null ? null : seed.toCharArray();
        char[] keyCopy = keyChars.clone();
        char[] seedCopy = seedChars.clone();
        keyCopy[0] = (char) (keyCopy[0] ^ mask);
        seedCopy[2] = (char) (seedCopy[2] + offset);
        char[] result = new char[dataChars.length];
        for (int x = 0; x < dataChars.length; x++) {
            // The copies are mixed again before each position; for x=0 the key index is 3 and for
            // x=1 it is 0.
            ArrayMixer.mix(keyCopy, seedCopy, x);
            result[x] = (char) (dataChars[x] ^ keyCopy[(x + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
        }
        return new String(result);
    }
    
    // Decrypts the data two chars at a time; the first decoded char holds the text length.
    private static String decodeChars(char[] encoded) {
        char[] dataDecoded = new char[encoded.length];
        char[] cA = new char[2];

        // Input is read in pairs, so its length must be even.
        for (int idx = 0; idx < encoded.length; idx += 2) {
	        cA[0] = encoded[idx];
            cA[1] = encoded[idx+1];
           	CipherUtil.decryptBlock(cA, charKey1, charKey3, charKey2, charKey4);
    	    dataDecoded[idx] = cA[0];
    	    dataDecoded[idx+1] = cA[1];
        }
        
        return new String(dataDecoded, 1, dataDecoded[0]);
    }
    
    static void initKeyState() {
        keyInt = 0;
        keyLong = 0L;
        keyChar = '\u4ec0';
    }

    private static void initByteTable() {
        byteTable = new byte[]{};
        byteTableSize = 15;
    }

    // Builds a string from a start value and the deltas stored in the byte table.
    private static String decodeLiteral(short base, short count, byte index) {
        // tableIndex is incremented before its first read, so the first delta comes from index+5.
        int tableIndex = index + 4;
        byte[] table = byteTable;
        int pos = 0;
        // For count=1 this gives 10 bytes.
        int length = count * 2 + 8;
        int value = 104 - base * 4;
        byte[] bytes = new byte[length];
        if (table == null) {
            value = value - length + 3;
        }
        while (true) {
            bytes[pos] = (byte) value;
            tableIndex++;
            pos++;
            if (pos == length) {
                // With a high byte of 0, each char equals its byte read as 0 to 255.
                return new String(bytes, 0);
            }
            // Each next byte is the previous value minus the table entry plus 3.
            value = value - table[tableIndex] + 3;
        }
    }
}
