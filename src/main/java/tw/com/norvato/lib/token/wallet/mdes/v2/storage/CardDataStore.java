/*
 * Stores a wallet's card record, keys, cached entries and token data in an SQLCipher database, and
 * on first use moves rows over from an older database file opened with a device-fingerprint
 * password. The constructor loads the native libraries, runs that move when the preference marker
 * is missing, then builds five table-group objects and a DatabaseHelper for the database named
 * after cardId. The store's own public methods are synchronized. Most of them first call
 * ensureRecord to load or create the in-memory EnrollmentData, then read or write its fields or
 * pass a handle from openDatabase or openWritableDatabase to one table group. Both open methods
 * share cachedKey1, so whichever first finds a working key fixes it for later opens. Two small
 * lookup caches, currentKey with dbVersion and cachedKey with tableIndexes, are cleared by the
 * writes that change the data behind them.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.storage;

import android.content.Context;
import com.sylatix.mpsdk.componentinterface.A1001101.A0010001;
import java.io.File;
import java.util.Map;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;
import net.sqlcipher.database.SQLiteOpenHelper;
import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.device.ContextHolder;
import tw.com.norvato.lib.token.utils.apkintegrity.PrefStore;
import tw.com.norvato.lib.token.wallet.utils.oshelper.android.DeviceFingerprint;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;
import net.sqlcipher.database.SQLiteDatabaseHook;
import app.core.BlockCipher;
import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.TextUtils2;
import tw.com.norvato.lib.token.wallet.IllegalWalletByteStateException;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1111000;
import java.security.GeneralSecurityException;
import com.sylatix.mpsdk.componentinterface.A0110100.A1001011;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1110000;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.List;
import com.sylatix.mpsdk.componentinterface.A0110100.A1101001;
import java.util.ArrayList;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A0001101;
import com.sylatix.mpsdk.componentinterface.A1111001;
import tw.com.norvato.lib.token.utils.signature.SignatureVerifier;
import java.nio.ByteBuffer;

import tw.com.norvato.lib.token.utils.device.ErrorReporter;
/**
 * Keeps wallet data in an encrypted SQLCipher database and moves data over from an older
 * database when needed.
 */
final class CardDataStore extends BaseStore {

  /**
   * Seed that decodeChars mixes into each character. initStaticTables sets it before
   * initStaticSeeds needs it.
   */
  private static long staticCounter;
  /**
   * Source characters for decodeChars. initStaticSeeds reads its first 1306 chars as data and the
   * 10 chars that follow as a charset name.
   */
  private static char[] charTable;
  /**
   * Set by initStaticSeeds to a 653-char array. decodeString indexes it at offset plus position,
   * so every decodeString call depends on initStaticSeeds having run.
   */
  private static char[] keyTable;
  /**
   * Multiplier combined with each position in decodeString. It is assigned in initStaticSeeds
   * right after keyTable.
   */
  private static long staticSeed;

  /**
     * These counters only choose between branches that end in the same store call. No returned
     * value depends on them.
     */
  // Branch counters, advanced on each pass through the methods below
  // state counters updated throughout the class
  // Branch state counters shared across the class.
  static int staticCounterA;
  static int staticCounterB;
  static int staticCounterC;
  static int staticCounterD;

  // table the string decoders read from
  private static final byte[] encodedBytes;
  /**
   * Cast to byte and passed as the length key whenever decodeName builds a class name for the
   * reflective calls in the exception handlers. The static initializer sets it to 30.
   */
  private static int byteTableSeed;

  /**
   * Counter last read by A1110011 for the alias in currentKey. A repeat call for the same alias
   * returns this value without reading the database.
   */
  private int dbVersion;
  /**
   * Alias whose counter dbVersion holds. A1110011 sets it. It is set to null by the counter write,
   * by the single-name delete and by the full wipe, so the next read goes back to keyHolder.
   */
  private String currentKey;
  /**
   * Map from item name to entry id for the key in cachedKey. A0011011 fills it and
   * A1001011(String, String) reads it. It is not cleared when cachedKey is, so its contents matter
   * only while cachedKey names its key.
   */
  private Map<String, Integer> tableIndexes;
  private String cachedValue;
  /**
   * Crypto provider installed once by A1001011(A0010001). getWrappedKey, getEncryptedData,
   * storeEncryptedData, storeToken and the record field transforms call methods on it, so those
   * calls fail with a NullPointerException if they run before it is installed.
   */
  private A0010001 mpsdkComponent;
  private String storedValue;
  /**
   * In-memory card record. ensureRecord fills it from the first config record or with a new
   * EnrollmentData. The getters and setters below read and change its fields directly.
   */
  private EnrollmentData cardData;
  /**
   * Key string that last opened the database successfully. It stays null until openDatabase or
   * openWritableDatabase succeeds, and from then on both methods pass it to the helper without
   * searching again.
   */
  private String cachedKey1;
  /**
   * The five table groups are created in the constructor after any migration. Every call to them
   * takes an SQLiteDatabase obtained from this class as its first argument, so they share one open
   * helper and one key.
   */
  CardDatabaseHelper cardStore;
  TokenStore2 keyHolder;
  TokenDatabase config;
  SingleUseKeyDao cache;
  TokenStore listener;
  /**
   * Helper for the database named cardId plus a decoded suffix, at schema version 2, with the
   * DatabaseHook only when the migration failed inside SQLCipher.
   */
  private SQLiteOpenHelper openHelper;

  static {
    staticCounterA = 0;
    staticCounterB = 1;
    // initStaticTables must run before initStaticSeeds, because initStaticSeeds builds keyTable
    // through decodeChars, which reads charTable and staticCounter.
    initStaticTables();
    staticCounterC = 0;
    staticCounterD = 1;
    initStaticSeeds();
    encodedBytes =
        new byte[] {
          120, 3, 62, -38, -6, 24, -18, -48, 72, -11, 1, 21, 0, -6, 14, 8, -72, 28, 33, 12, -6, 16,
          -14, 14, -22, 21, 1, 21, 0, -6, 14, 8, -49, 54, -18, 5, 14, 7, -8, 9, 2, 5, -6, 8, 9, -30,
          36, -16, 5, 11, -20, 33, -14, 5, 5, -2, -25, 36, 1, -6, 8, -4
        };
    byteTableSeed = 30;
    int branch = staticCounterC + 55;
    staticCounterD = branch % 128;
    if (branch % 2 == 0) {
      int first = staticCounterA + 115;
      staticCounterB = first % 128;
      int second = staticCounterB + 79;
      staticCounterA = second % 128;
    }
  }

  /**
   * Static bridge that runs initialiseTables on the given store, so code outside the instance can
   * create the tables of all five groups. The counter steps before and after do not change what
   * gets created.
   */
  static void runInitialiseTables(CardDataStore store) {
    int branch = staticCounterC + 63;
    staticCounterD = branch % 128;
    if (branch % 2 != 0) {
      int inner = staticCounterA + 53;
      staticCounterB = inner % 128;
    }
    store.initialiseTables();
    int after = staticCounterC + 101;
    staticCounterD = after % 128;
    if (after % 2 == 0) {
      int inner = staticCounterA + 29;
      staticCounterB = inner % 128;
      ((CardDataStore) null).superHashCode();
      return;
    }
    int inner = staticCounterB + 5;
    staticCounterA = inner % 128;
    if (inner % 2 != 0) {
      ((CardDataStore) null).superHashCode();
    }
  }

  /**
   * Static bridge returning the config table group of the given store. The counter arithmetic
   * around the read changes shared counters but not the returned reference.
   */
  static TokenDatabase accessConfig(CardDataStore store) {
    int first = staticCounterA + 31;
    staticCounterB = first % 128;
    int second = staticCounterA + 91;
    staticCounterB = second % 128;
    int branch = staticCounterD + 23;
    staticCounterC = branch % 128;
    if (branch % 2 != 0) {
      int inner = staticCounterB + 31;
      staticCounterA = inner % 128;
    } else {
      int inner = staticCounterA + 69;
      staticCounterB = inner % 128;
    }
    TokenDatabase result = store.config;
    int after = staticCounterD + 57;
    staticCounterC = after % 128;
    return result;
  }

  /**
   * Static bridge returning the store's SingleUseKeyDao. The branch work after the read decides
   * only counter values before the reference is returned.
   */
  static SingleUseKeyDao accessCache(CardDataStore store) {
    int first = staticCounterB + 63;
    staticCounterA = first % 128;
    int second = staticCounterC + 7;
    staticCounterD = second % 128;
    SingleUseKeyDao result = store.cache;
    int branch = staticCounterA + 65;
    staticCounterB = branch % 128;
    boolean trap;
    if (branch % 2 != 0) {
      int inner = staticCounterC + 95;
      staticCounterD = inner % 128;
      trap = inner % 2 == 0;
    } else {
      int inner = staticCounterC + 116;
      staticCounterD = inner + 1731;
      trap = inner / 3 == 0;
    }
    if (trap) {
      int inner = staticCounterA + 119;
      staticCounterB = inner % 128;
      ((CardDataStore) null).superHashCode();
    } else {
      int inner = staticCounterA + 17;
      staticCounterB = inner % 128;
    }
    return result;
  }

  /**
   * Static bridge returning the store's CardDatabaseHelper table group. The field is read before
   * any counter branch, so the value returned is the one present at entry.
   */
  static CardDatabaseHelper accessCardStore(CardDataStore store) {
    int first = staticCounterC + 13;
    staticCounterD = first % 128;
    CardDatabaseHelper result = store.cardStore;
    int branch = staticCounterD + 111;
    staticCounterC = branch % 128;
    boolean trap;
    if (branch % 2 != 0) {
      int inner = staticCounterA + 57;
      staticCounterB = inner % 128;
      trap = inner % 2 != 0;
    } else {
      int inner = staticCounterA + 5;
      staticCounterB = inner % 128;
      trap = false;
    }
    if (trap) {
      ((CardDataStore) null).superHashCode();
    }
    return result;
  }

  /**
   * Static bridge returning the keyHolder table group. The branches on staticCounterD parity
   * update staticCounterA only.
   */
  static TokenStore2 accessKeyHolder(CardDataStore store) {
    int first = staticCounterA + 41;
    staticCounterB = first % 128;
    int branch = staticCounterD + 3;
    staticCounterC = branch % 128;
    if (branch % 2 != 0) {
      int inner = staticCounterB + 109;
      staticCounterA = inner % 128;
    } else {
      int inner = staticCounterB + 3;
      staticCounterA = inner % 128;
    }
    TokenStore2 result = store.keyHolder;
    int after = staticCounterD + 101;
    staticCounterC = after % 128;
    return result;
  }

  /**
   * Static bridge returning the listener table group (a TokenStore) of the given store.
   */
  static TokenStore accessListener(CardDataStore store) {
    int branch = staticCounterD + 91;
    staticCounterC = branch % 128;
    if (branch % 2 != 0) {
      int inner = staticCounterA + 91;
      staticCounterB = inner % 128;
    } else {
      int inner = staticCounterB + 77;
      staticCounterA = inner % 128;
    }
    TokenStore result = store.listener;
    int after = staticCounterD + 77;
    staticCounterC = after % 128;
    if (after % 2 != 0) {
      int inner = staticCounterA + 29;
      staticCounterB = inner % 128;
    }
    return result;
  }

  /**
   * Static bridge that runs checkTables on the given store. The returns after the call differ only
   * in whether staticCounterA gets one more update.
   */
  static void runCheckTables(CardDataStore store) {
    int first = staticCounterA + 99;
    staticCounterB = first % 128;
    int second = staticCounterC + 57;
    staticCounterD = second % 128;
    store.checkTables();
    int branch = staticCounterB + 107;
    staticCounterA = branch % 128;
    if (branch % 2 == 0) {
      int inner = staticCounterD + 53;
      staticCounterC = inner % 128;
      if (inner % 2 != 0) {
        return;
      }
    } else {
      int inner = staticCounterD / 8;
      staticCounterC = inner >>> 17;
      if (inner % 3 != 0) {
        return;
      }
    }
    int after = staticCounterB + 13;
    staticCounterA = after % 128;
  }

  /** Creates the tables of every table group in the store's database. */
  private void initialiseTables() {
    // A writable handle is needed so the helper can create the database file if it is missing. All
    // five groups then create their tables on that same handle.
    SQLiteDatabase database = openWritableDatabase();
    cardStore.createTable(database);
    keyHolder.createTable(database);
    config.createTable(database);
    cache.createTable(database);
    listener.createTable(database);
  }

  /** Checks the rows of every table group against their MACs. */
  private void checkTables() {
    // A readable handle is enough for checking. config is prepared first here, unlike the creation
    // order in initialiseTables.
    SQLiteDatabase database = openDatabase();
    config.prepare(database);
    cardStore.prepare(database);
    keyHolder.prepare(database);
    cache.prepare(database);
    listener.prepare(database);
  }

  /**
   * Static bridge returning store.cardData as it is, without calling ensureRecord. Before any
   * accessor has loaded the record it returns null.
   */
  static EnrollmentData accessCardData(CardDataStore store) {
    int first = staticCounterA + 49;
    staticCounterB = first % 128;
    int second = staticCounterB + 29;
    staticCounterA = second % 128;
    int branch = staticCounterC + 45;
    staticCounterD = branch % 128;
    EnrollmentData result;
    if (branch % 2 == 0) {
      int inner = staticCounterB + 33;
      staticCounterA = inner % 128;
      result = store.cardData;
      int next = staticCounterB + 45;
      staticCounterA = next % 128;
    } else {
      result = store.cardData;
      int inner = staticCounterB + 67;
      staticCounterA = inner % 128;
    }
    int after = staticCounterD + 11;
    staticCounterC = after % 128;
    if (after % 2 != 0) {
      int inner = staticCounterA + 109;
      staticCounterB = inner % 128;
      ((CardDataStore) null).superHashCode();
    }
    return result;
  }

  /**
   * @param cardId prefix of the database name
   */
  CardDataStore(String cardId) {
    try {
      cardData = null;
      cachedKey1 = null;
      // SQLCipher needs its native libraries loaded before any SQLiteDatabase is opened, and the
      // old database is opened a few lines below.
      SQLiteDatabase.loadLibs((Context) ContextHolder.getContext());
      decodeString('\0', 0, 15).intern();
      // Preference store that holds the marker saying the old database has already been moved.
      PrefStore pref = new PrefStore(decodeString('\0', 15, 6).intern());
      DatabaseHook hook = null;
      // The stored marker, or null when none has been written. A null marker sends the constructor
      // into the migration block.
      String key = pref.getString(decodeString('\u4d14', 21, 7).intern());
      boolean upgraded = false;
      if (key != null) {
        int branch = staticCounterA + 15;
        staticCounterB = branch % 128;
        // The marker is compared case-insensitively. On the odd-parity branch it is compared with
        // the same five-char value that is written after a successful move, so a later
        // construction skips migration.
        if (branch % 2 == 0) {
          upgraded = key.equalsIgnoreCase(decodeString('\u93a0', 67, 4).intern());
        } else {
          upgraded = key.equalsIgnoreCase(decodeString('\u93a0', 28, 5).intern());
        }
      }
      // Without a matching marker, the old database file is opened with a password built from the
      // doubled fingerprint, its data are moved into the new database, and the old file is
      // removed.
      if (!upgraded) {
        // Move the data of the old database over, then remove that database file.
        decodeString('\u381f', 33, 10).intern();
        File oldDatabaseFile =
            ((Context) ContextHolder.getContext())
                .getDatabasePath(decodeString('\0', 43, 7).intern());
        try {
          // If SQLCipher cannot open the old file, the outer catch reports the failure and
          // construction goes on with hook left null.
          SQLiteDatabase oldDatabase =
              SQLiteDatabase.openOrCreateDatabase(
                  oldDatabaseFile,
                  HexCodec.bytesToText(DeviceFingerprint.getDoubledFingerprint()),
                  null);
          try {
            // migrateDatabase closes oldDatabase before anything else, so the file can be deleted
            // as soon as it returns.
            boolean migrated = migrateDatabase(oldDatabase, cardId);
            decodeString('\0', 50, 15).intern();
            // The old file is deleted whatever migrateDatabase returned. Only a true result stores
            // the marker, so after a false result the next construction runs this block again
            // against a new empty old database.
            oldDatabaseFile.delete();
            decodeString('\u9a18', 65, 19).intern();
            if (migrated) {
              pref.putString(
                  decodeString('\u4d14', 21, 7).intern(), decodeString('\u93a0', 28, 5).intern());
            }
          } catch (SQLiteException e) {
            // When the move fails inside SQLCipher, the old file is still deleted, no marker is
            // stored, and a DatabaseHook is created so the open helper below gets it.
            oldDatabaseFile.delete();
            decodeString('\u9a18', 65, 19).intern();
            hook = new DatabaseHook(this);
          }
        } catch (SQLiteException e) {
          // The report text is a decoded prefix followed by the string returned from a method on
          // the exception. That method is looked up by a name built with decodeName from
          // encodedBytes, and the text is sent through ErrorReporter.
          StringBuilder builder = new StringBuilder().append(decodeString('\0', 84, 25).intern());
          String message;
          try {
            Class<?> exceptionClass = SQLiteException.class;
            byte first = encodedBytes[12];
            message =
                (String)
                    exceptionClass
                        .getMethod(
                            decodeName(first, (byte) (first | 0x32), encodedBytes[12]), null)
                        .invoke(e, null);
          } catch (Throwable failure) {
            // Method.invoke wraps a failure of the called method in another throwable. Its cause,
            // when present, is rethrown so the caller sees the original problem.
            Throwable cause = failure.getCause();
            if (cause != null) {
              throw cause;
            }
            int branch = staticCounterB + 55;
            staticCounterA = branch % 128;
            throw failure;
          }
          ErrorReporter.report(builder.append(message).toString());
          int branch = staticCounterB + 55;
          staticCounterA = branch % 128;
        }
      }
      // The table groups are created only after the move, so the move itself works on raw database
      // files and not through them.
      cardStore = new CardDatabaseHelper();
      keyHolder = new TokenStore2();
      config = new TokenDatabase();
      cache = new SingleUseKeyDao();
      listener = new TokenStore();
      // The database name is cardId followed by the same decoded three-char suffix that
      // migrateDatabase uses for its target file, so both refer to the same database.
      openHelper =
          new DatabaseHelper(
              this,
              (Context) ContextHolder.getContext(),
              cardId + decodeString('\udbb7', 109, 3).intern(),
              null,
              2,
              hook);
    } catch (Throwable undeclared) {
      // Checked throwables rethrown from the reflective handlers leave the constructor through
      // sneakyThrow with their own class, even though the constructor declares none.
      throw sneakyThrow(undeclared);
    }
  }


    /**
     * Card identifier set by setCardId. When it is non-empty, getCardData returns it without
     * opening the database, and ensureOpen saves its bytes as the config record data.
     */
    private String cardId;

    private String storeName;

    private String storeTag;

    /**
     * Closes the old database, then checks for the target file. If the target exists, it opens it
     * with the fingerprint key and a hook that counts rows, closes it, renames it onto the target
     * path, and returns the hook's zero-count flag, or false when the rename fails. A
     * SQLiteException from the open is reported and rethrown to the constructor's inner handler.
     */
    private boolean migrateDatabase(SQLiteDatabase source, String cardId) {
        try {
            int i = 2 % 2;
            // The source handle is closed first because the constructor deletes its file right
            // after this method returns.
            source.close();
            // Target path built from cardId and the decoded suffix, the same name the constructor
            // later gives to the open helper.
            File dbFile = ((Context) ContextHolder.getContext()).getDatabasePath(cardId + decodeString('\udbb7', 109, 3).intern());
            decodeString('\0', 112, 22).intern();
            dbFile.exists();
            if (!dbFile.exists()) {
                i = staticCounterC + 75;
                staticCounterD = i % 128;
                if (i % 2 == 0) {
                    i = staticCounterA + 3;
                    staticCounterB = i % 128;
                    return false;
                }
                i = staticCounterB + 85;
                staticCounterA = i % 128;
                return true;
            }
            i = 2 % 2;
            // filled in by the hook once the key has been applied
            boolean[] array = {false};
            // The hook's only effect outside itself is array[0]. postKey stores there whether the
            // count query run right after keying returned zero.
            SQLiteDatabaseHook hook = new SQLiteDatabaseHook() {
                private static int[] keyTable = new int[]{-1803048789, 1102520928, 2047840562, -970434980, -1587779851, 1907201185, 1811455493, 1504142072, 1900514501, -618128100, -298118687, 1726949089, -414626724, 2094277782, 1811813304, 1565968671, 1612536890, 726413907};
                private static int hookCounterA;
                private static int hookCounterB = 1;

                // Splits each int into its high and low 16-bit halves, so two ints form one
                // four-char block. Each block goes through BlockCipher.transform with a copy of
                // keyTable, and only the first length chars are kept. Example: 12 ints give 24
                // chars, of which a length of 21 keeps 21.
                private static String decodeIntArray(int[] encoded, int length) {
                    int step = hookCounterB + 43;
                    hookCounterA = step % 128;
                    char[] block = new char[4];
                    char[] decoded = new char[encoded.length << 1];
                    // A fresh copy of keyTable is made on each call, so any change transform makes
                    // to the key array stays within this call.
                    int[] keys = (int[]) keyTable.clone();
                    int index = 0;

                    // Each pass reads encoded[index] and encoded[index + 1], so the array length
                    // has to be even or the last pass reads past the end.
                    while (index < encoded.length) {
                        step = hookCounterB + 95;
                        hookCounterA = step % 128;
                        block[0] = (char) (encoded[index] >> 16);
                        block[1] = (char) encoded[index];
                        block[2] = (char) (encoded[index + 1] >> 16);
                        block[3] = (char) encoded[index + 1];
                        BlockCipher.transform(block, keys, false);
                        decoded[index << 1] = block[0];
                        decoded[(index << 1) + 1] = block[1];
                        decoded[(index << 1) + 2] = block[2];
                        decoded[(index << 1) + 3] = block[3];
                        index += 2;
                    }

                    String result = new String(decoded, 0, length);
                    step = hookCounterA + 125;
                    hookCounterB = step % 128;
                    return result;
                }

                // Nothing is done before the key is applied apart from a counter step.
                @Override
                public void preKey(SQLiteDatabase database) {
                    int step = hookCounterA + 93;
                    hookCounterB = step % 128;
                }

                // Runs the decoded query right after the key is applied, reads column 0 of the
                // first row as text, and records in the shared array whether it parses to zero.
                @Override
                public void postKey(SQLiteDatabase database) {
                    // The 12 ints decode to 24 chars, and 21 of them form the SQL text.
                    Cursor cursor = database.rawQuery(decodeIntArray(new int[]{-1352886778, -316527704, -1763832024, 1447550437, -901570490, 1587335241, 1046803665, 465896633, 1227917909, -1818542591, 1977490455, 182300946}, 21).intern(), new String[0]);
                    String count = "";
                    if (cursor != null) {
                        cursor.moveToFirst();
                        count = cursor.getString(0);
                        cursor.close();
                    }

                    boolean[] flags = array;
                    boolean isZero;
                    if (Integer.valueOf(count).intValue() == 0) {
                        isZero = true;
                    } else {
                        isZero = false;
                        int step = hookCounterB + 121;
                        hookCounterA = step % 128;
                    }
                    flags[0] = isZero;
                    int step = hookCounterB + 7;
                    hookCounterA = step % 128;
                }
            };

            SQLiteDatabase database;
            try {
                // SQLiteDatabase.openOrCreateDatabase calls the hook's preKey and postKey around
                // keying, so array[0] is already set when this call returns.
                database = SQLiteDatabase.openOrCreateDatabase(dbFile, HexCodec.parseHex(DeviceFingerprint.getDoubledFingerprint()), null, hook);
            } catch (SQLiteException e) {
                // Failure path: the decoded text is computed, a reflective call is made on the
                // exception, and the failure is sent through ReportUtils.sendReport with its stack
                // trace. The exception is then rethrown so the constructor's inner catch deletes
                // the old file and installs a DatabaseHook.
                decodeString('\ua17e', 134, 35).intern();

                try {
                    Class<SQLiteException> exceptionClass = SQLiteException.class;
                    byte keyByte = encodedBytes[12];
                    // The value returned by this reflective call is not kept. The surrounding
                    // catch only turns a failure of the call itself into its cause.
                    exceptionClass.getMethod(decodeName(keyByte, (byte) (keyByte | 0x32), encodedBytes[12]), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }

                    i = staticCounterA + 71;
                    staticCounterB = i % 128;
                    throw t;
                }

                ReportUtils.sendReport(decodeString('\0', 169, 1).intern(), decodeString('\0', 170, 1).intern(), decodeString('\0', 171, 2).intern(), decodeString('\u4d9c', 173, 3).intern(), decodeString('\u4ea3', 176, 27).intern() + Log.getStackTraceString(e), decodeString('\0', 203, 5).intern());
                throw e;
            }

            i = staticCounterA + 123;
            staticCounterB = i % 128;
            if (i % 2 == 0) {
                // always throws NullPointerException
                ((CardDataStore) null).superHashCode();
            }
            // A null handle counts as a failed move, so no marker is stored.
            if (database == null) {
                return false;
            }

            decodeString('\ufc1c', 208, 15).intern();
            // The handle is closed before the rename so the file is not held open while it moves.
            database.close();
            // The file at the handle's path is renamed onto dbFile. A failed rename returns false,
            // and the marker is not stored.
            boolean renamed = (new File(database.getPath())).renameTo(dbFile);
            decodeString('\u4ba6', 223, 15).intern();
            // Example: postKey sees a count of 0, array[0] becomes true, and a successful rename
            // returns true, so the constructor stores the marker.
            if (!renamed) {
                i = staticCounterB + 69;
                staticCounterA = i % 128;
                i = staticCounterC + 53;
                staticCounterD = i % 128;
                return false;
            } else {
                return array[0];
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Runs the one-argument constructor first, then binds keyStoreId as the record's user id
     * through setKeyId. That throws when a different non-empty id is already stored.
     */
    CardDataStore(String keyStoreId, String cardId) {
        this(cardId);

        try {
            // The exception is rethrown unchanged. The wrapper adds nothing beyond the call.
            this.setKeyId(keyStoreId);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * ensureRecord runs first, so a first call loads the stored record or creates an empty one
     * before userId is read.
     */
    @Override
    public synchronized String getKeyId() {
        int i = 2 % 2;
        i = staticCounterC + 119;
        staticCounterD = i % 128;
        this.ensureRecord();
        String value = this.cardData.userId;
        i = staticCounterD + 59;
        staticCounterC = i % 128;
        if (i % 2 != 0) {
            i = staticCounterA + 53;
            staticCounterB = i % 128;
            if (i % 2 != 0) {
                // always throws NullPointerException
                ((CardDataStore) null).superHashCode();
                i = staticCounterB + 51;
                staticCounterA = i % 128;
                return value;
            }
        }
        i = staticCounterB + 101;
        staticCounterA = i % 128;
        return value;
    }

    /**
     * The user id is write-once: a non-empty stored id must equal value exactly, and an empty or
     * null stored id is replaced by value.
     */
    @Override
    public synchronized void setKeyId(String value) {
        try {
            int i = 2 % 2;
            i = staticCounterB + 95;
            staticCounterA = i % 128;
            if (i % 2 != 0) {
                staticCounterD = staticCounterC - 31 >> 111;
            } else {
                i = staticCounterC + 11;
                staticCounterD = i % 128;
            }
            this.ensureRecord();
            // Example: stored "a" with value "a" changes nothing, stored "a" with "b" throws, and
            // stored null with "b" sets "b".
            if (!TextUtils.isEmpty(this.cardData.userId)) {
                i = staticCounterD + 35;
                staticCounterC = i % 128;
                if (!this.cardData.userId.equals(value)) {
                    // The byte and int arguments 2 and 20 are the codes this class attaches to a
                    // user id mismatch.
                    throw new IllegalWalletByteStateException((byte) 2, 20);
                }
            } else {
                decodeString('\0', 238, 11).intern();
                Object[] logArgs = new Object[1];
                logArgs[0] = value;
                // The new id is changed in memory first. It is saved through ensureOpen only when
                // isTokenReady finds providerId, the card name, fingerprint and remoteUrl all
                // non-empty, and otherwise it waits for a later save.
                this.cardData.userId = value;
                if (this.isTokenReady()) {
                    this.ensureOpen();
                    i = staticCounterB + 97;
                    staticCounterA = i % 128;
                } else {
                    i = staticCounterA + 73;
                    staticCounterB = i % 128;
                }
            }

            i = staticCounterB + 19;
            staticCounterA = i % 128;
            boolean trap;
            if (i % 2 == 0) {
                i = staticCounterC + 11;
                staticCounterD = i % 128;
                trap = i % 2 == 0;
            } else {
                i = staticCounterC << 8;
                staticCounterD = i - 16626;
                trap = i >> 5 == 0;
            }
            if (trap) {
                // always throws NullPointerException
                ((CardDataStore) null).superHashCode();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns pasSenderId from the record that ensureRecord has loaded or created. Nothing here
     * reads the database directly.
     */
    @Override
    public synchronized String getToken() {
        int i = 2 % 2;
        i = staticCounterA + 113;
        staticCounterB = i % 128;
        i = staticCounterB + 77;
        staticCounterA = i % 128;
        if (i % 2 == 0) {
            i = staticCounterD + 79;
            staticCounterC = i % 128;
        } else {
            i = staticCounterD >> 36;
            staticCounterC = i - 27793;
        }

        this.ensureRecord();
        String value = this.cardData.pasSenderId;
        i = staticCounterC + 13;
        staticCounterD = i % 128;
        if (i % 2 == 0) {
            i = staticCounterB + 89;
            staticCounterA = i % 128;
            // always throws NullPointerException
            ((CardDataStore) null).superHashCode();
        }
        return value;
    }

    /**
     * Changes pasSenderId in memory only. No database write happens here, so the value lasts only
     * until a later save writes the record.
     */
    @Override
    public synchronized void setToken(String value) {
        try {
            int i = 2 % 2;
            i = staticCounterD + 33;
            staticCounterC = i % 128;
            this.ensureRecord();
            this.cardData.pasSenderId = value;
            i = staticCounterB + 43;
            staticCounterA = i % 128;
            i = staticCounterC + 35;
            staticCounterD = i % 128;
            if (i % 2 == 0) {
                i = staticCounterA + 53;
                staticCounterB = i % 128;
            } else {
                i = staticCounterB + 125;
                staticCounterA = i % 128;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns cmsSenderId from the loaded record. The counter steps after the read do not affect
     * the value.
     */
    @Override
    public synchronized String getAlias() {
        int i = 2 % 2;
        i = staticCounterB + 57;
        staticCounterA = i % 128;
        i = staticCounterD + 11;
        staticCounterC = i % 128;

        this.ensureRecord();
        String value = this.cardData.cmsSenderId;
        i = staticCounterC + 69;
        staticCounterD = i % 128;
        if (i % 2 == 0) {
            i = staticCounterB + 41;
            staticCounterA = i % 128;
            i = staticCounterA + 79;
            staticCounterB = i % 128;
        }
        return value;
    }

    /**
     * Sets cmsSenderId on the in-memory record after ensureRecord. Like setToken, it does not
     * write to the database.
     */
    @Override
    public synchronized void setAlias(String value) {
        int i = 2 % 2;
        i = staticCounterA + 55;
        staticCounterB = i % 128;
        boolean skip;
        if (i % 2 != 0) {
            i = staticCounterD + 51;
            staticCounterC = i % 128;
            skip = i % 2 != 0;
        } else {
            i = staticCounterD >>> 87;
            staticCounterC = i / 5850;
            skip = i / 5 != 0;
        }
        if (!skip) {
            i = staticCounterB + 15;
            staticCounterA = i % 128;
        }

        this.ensureRecord();
        this.cardData.cmsSenderId = value;
    }

    /**
     * Prefers the in-memory cardId. Only when TextUtils2 reports it empty does it open the
     * database and return the stored name from config.
     */
    @Override
    public synchronized String getCardData() {
        try {
            int i = 2 % 2;
            i = staticCounterB + 83;
            staticCounterA = i % 128;
            if (!TextUtils2.isEmpty(this.cardId)) {
                i = staticCounterD + 111;
                staticCounterC = i % 128;
                boolean extraStep;
                if (i % 2 == 0) {
                    i = staticCounterA + 113;
                    staticCounterB = i % 128;
                    extraStep = i % 2 != 0;
                } else {
                    i = staticCounterB + 85;
                    staticCounterA = i % 128;
                    extraStep = false;
                }
                String value = this.cardId;
                if (extraStep) {
                    i = staticCounterB + 31;
                    staticCounterA = i % 128;
                }
                i = staticCounterD + 83;
                staticCounterC = i % 128;
                return value;
            }
            // Example: after setCardId("abc") the database is not opened, and after
            // setCardId(null) the name comes from config.
            SQLiteDatabase database = this.openDatabase();
            return this.config.getStoredName(database);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
/**
 * Card record store that reads and writes one EnrollmentData; every public method is synchronized
 * and calls ensureRecord() before touching cardData.
 */

    private String cachedKey;

    /**
     * Returns providerId. storeToken sets it, and the full wipe in A1001011() clears it.
     */
    @Override
    public synchronized String getAccessToken() {
        ensureRecord();
        return this.cardData.providerId;
    }

    /**
     * fingerprint holds the hex that storeToken wrote from the IV's bytes. This parses it back to
     * bytes on each call.
     */
    @Override
    public synchronized byte[] getSessionBytes() {
        ensureRecord();
        return HexCodec.parseHex(this.cardData.fingerprint);
    }

    @Override
    public synchronized byte[] getWrappedKey() {
        ensureRecord();
        // clientKey is stored as hex and passed through mpsdkComponent before being returned.
        return this.mpsdkComponent.A0111100(new A1111000(HexCodec.parseHex(this.cardData.clientKey)));
    }

    /**
     * Passes buf through the provider's A0000010, stores the resulting bytes as hex in
     * surrogatePin, then calls persist. After a GeneralSecurityException, surrogatePin keeps its
     * previous value, the failure is reported, and persist still runs.
     */
    @Override
    public synchronized void storeEncryptedData(byte[] buf) {
        try {
            ensureRecord();
            try {
                // lets the catch below compile; the provider may throw it undeclared
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                this.cardData.surrogatePin = HexCodec.encodeHex(this.mpsdkComponent.A0000010(buf).A1001011());
            } catch (GeneralSecurityException e) {
                try {
                    // The class and method names for this reflective call are decoded from
                    // encodedBytes. Only a failure of the call changes the flow: its cause, or the
                    // failure itself, is rethrown.
                    Class.forName(decodeName((byte) byteTableSeed, (byte) -encodedBytes[10], (byte) encodedBytes[35])).getMethod(decodeName((byte) encodedBytes[37], (byte) encodedBytes[46], (byte) encodedBytes[40]), new Class[0]).invoke(e, new Object[0]);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                ReportUtils.reportEvent(decodeString('\u524a', 249, 3).intern(), Log.getStackTraceString(e));
            }
            persist();
        } catch (Throwable undeclared) {
            // Checked throwables from the block pass through sneakyThrow unchanged in kind, without
            // being declared here.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Reads surrogatePin back: parses its hex, wraps the bytes in A1111000 and passes them to the
     * provider's A0111100. A GeneralSecurityException is reported and the method returns null.
     */
    @Override
    public synchronized byte[] getEncryptedData() {
        try {
            ensureRecord();
            try {
                // lets the catch below compile; the provider may throw it undeclared
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                return this.mpsdkComponent.A0111100(new A1111000(HexCodec.parseHex(this.cardData.surrogatePin)));
            } catch (GeneralSecurityException e) {
                try {
                    Class.forName(decodeName((byte) byteTableSeed, (byte) -encodedBytes[10], (byte) encodedBytes[35])).getMethod(decodeName((byte) encodedBytes[37], (byte) encodedBytes[46], (byte) encodedBytes[40]), new Class[0]).invoke(e, new Object[0]);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                ReportUtils.reportEvent(decodeString('\u524a', 249, 3).intern(), Log.getStackTraceString(e));
                return null;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Sorts contactlessCardId into a KeySource. A null value gives NONE with a null key. A fifth
     * char different from a decoded one-char string gives DEFAULT and rewrites the field.
     * Otherwise the two five-char prefixes written by applyStateChange give ALTERNATE or DEFAULT
     * with the prefix removed, and anything else gives INVALID.
     */
    @Override
    public synchronized BaseStore.KeySource createStateHandler() {
        ensureRecord();
        if (this.cardData.contactlessCardId == null) {
            return new BaseStore.KeySource() {
                @Override
                public BaseStore.Action getAction() {
                    return BaseStore.Action.NONE;
                }

                @Override
                public String getKey() {
                    return null;
                }
            };
        }
        // substring(4, 5) needs at least five chars, so a shorter stored value throws
        // StringIndexOutOfBoundsException here before any classification.
        if (!decodeString('\uac91', 272, 1).intern().equals(this.cardData.contactlessCardId.substring(4, 5))) {
            // The raw value is captured before applyStateChange rewrites the field as the DEFAULT
            // prefix plus that value. Example: a stored K becomes prefix + K in the record, while
            // this KeySource still returns K.
            final String storedKey = this.cardData.contactlessCardId;
            applyStateChange(BaseStore.Action.DEFAULT, this.cardData.contactlessCardId);
            return new BaseStore.KeySource() {
                @Override
                public String getKey() {
                    return storedKey;
                }

                @Override
                public BaseStore.Action getAction() {
                    return BaseStore.Action.DEFAULT;
                }
            };
        }
        // A value reaches these prefix checks only when its fifth char matched above. getKey
        // strips exactly five chars and reads the live field when called, so a stored prefix + K
        // gives back K.
        if (this.cardData.contactlessCardId.startsWith(decodeString('\u2f7b', 273, 5).intern())) {
            return new BaseStore.KeySource() {
                @Override
                public String getKey() {
                    return CardDataStore.this.cardData.contactlessCardId.substring(5);
                }

                @Override
                public BaseStore.Action getAction() {
                    return BaseStore.Action.ALTERNATE;
                }
            };
        }
        if (this.cardData.contactlessCardId.startsWith(decodeString('\0', 278, 5).intern())) {
            return new BaseStore.KeySource() {
                @Override
                public BaseStore.Action getAction() {
                    return BaseStore.Action.DEFAULT;
                }

                @Override
                public String getKey() {
                    return CardDataStore.this.cardData.contactlessCardId.substring(5);
                }
            };
        }
        // Fallback for a value with neither prefix. getKey returns the first five chars instead of
        // a stripped key.
        return new BaseStore.KeySource() {
            @Override
            public BaseStore.Action getAction() {
                return BaseStore.Action.INVALID;
            }

            @Override
            public String getKey() {
                return CardDataStore.this.cardData.contactlessCardId.substring(0, 5);
            }
        };
    }

    /**
     * Equivalent to applyStateChange(NONE, null): clears contactlessCardId and then persists.
     */
    @Override
    public synchronized void resetState() {
        applyStateChange(BaseStore.Action.NONE, null);
    }

    /**
     * NONE and INVALID clear contactlessCardId. ALTERNATE and DEFAULT store their five-char prefix
     * plus key, and a null key is joined as the text "null". persist runs for every action, the
     * default case included.
     */
    @Override
    public synchronized void applyStateChange(BaseStore.Action to, String key) {
        ensureRecord();
        switch (to) {
            case NONE:
            case INVALID:
                this.cardData.contactlessCardId = null;
                break;
            case ALTERNATE:
                this.cardData.contactlessCardId = decodeString('\u2f7b', 273, 5).intern() + key;
                break;
            case DEFAULT:
                this.cardData.contactlessCardId = decodeString('\0', 278, 5).intern() + key;
                break;
            default:
                break;
        }
        persist();
    }

    /**
     * Changes the in-memory cardId only and reports true. Nothing is written, though getCardData
     * and ensureOpen read the new value from then on.
     */
    @Override
    public synchronized boolean setCardId(String id) {

        this.cardId = id;

        return true;

    }

    /**
     * Writes providerId, the IV as hex and the provider-transformed data into the record. It then
     * saves the record through ensureOpen and adds an empty config entry for name on a writable
     * handle.
     */
    @Override
    public synchronized boolean storeToken(String providerId, String name, A1110000 iv, byte[] data) {
        try {

            this.ensureRecord();
            this.cardData.providerId = providerId;
            // The IV bytes kept here are what getSessionBytes later parses back from hex.
            this.cardData.fingerprint = HexCodec.encodeHex(iv.A1001011());

            try {
                // keeps the checked catch below legal
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                // If the provider throws, clientKey keeps its previous value, and the method
                // reports the failure and carries on with the save.
                this.cardData.clientKey = HexCodec.encodeHex(this.mpsdkComponent.A0000010(data).A1001011());
            } catch (GeneralSecurityException error) {
                // calls a method on the exception, class and method names decoded at run time
                try {
                    Class.forName(decodeName((byte) byteTableSeed, (byte) -encodedBytes[10], (byte) encodedBytes[35]))
                            .getMethod(decodeName((byte) encodedBytes[37], (byte) encodedBytes[46], (byte) encodedBytes[40]), null)
                            .invoke(error, null);
                } catch (Throwable invokeError) {
                    Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
                ReportUtils.reportEvent(decodeString('\u524a', 249, 3).intern(), Log.getStackTraceString(error));
            }

            // ensureOpen saves the config record before putEmpty adds the entry for name. A
            // failure in ensureOpen leaves through sneakyThrow without adding that entry.
            this.ensureOpen();

            SQLiteDatabase database = this.openWritableDatabase();
            try {
                // keeps the checked catch below legal
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                // Only a failure at this step makes the method return false; everything else
                // either succeeds or escapes through sneakyThrow.
                this.config.putEmpty(database, name);
            } catch (GeneralSecurityException error) {
                // calls a method on the exception, class and method names decoded at run time
                try {
                    Class.forName(decodeName((byte) byteTableSeed, (byte) -encodedBytes[10], (byte) encodedBytes[35]))
                            .getMethod(decodeName((byte) encodedBytes[37], (byte) encodedBytes[46], (byte) encodedBytes[40]), null)
                            .invoke(error, null);
                } catch (Throwable invokeError) {
                    Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
                ReportUtils.reportEvent(decodeString('\u524a', 249, 3).intern(), Log.getStackTraceString(error));
                return false;
            }

            return true;

        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * True only when providerId, the card name from getCardData, fingerprint and remoteUrl are all
     * non-empty. Checking the card name can open the database when cardId is empty.
     */
    @Override
    public synchronized boolean isTokenReady() {

        this.ensureRecord();
        return (!TextUtils.isEmpty(this.cardData.providerId) && !TextUtils.isEmpty(this.getCardData()) && !TextUtils.isEmpty(this.cardData.fingerprint) && !TextUtils.isEmpty(this.cardData.remoteUrl));

    }

    /**
     * Checks every table group on a readable handle in the same order as checkTables, then loads
     * the record, and returns this store as the storage interface.
     */
    @Override
    public synchronized com.sylatix.mpsdk.componentinterface.A0110100.A1111000 A0111100(Context context) {

        SQLiteDatabase database = this.openDatabase();
        this.config.prepare(database);
        this.cardStore.prepare(database);
        this.keyHolder.prepare(database);
        this.cache.prepare(database);
        this.listener.prepare(database);

        decodeString('\0', 325, 19).intern();
        ensureRecord();

        return this;
    }

    /**
     * Saves data and its signature under name in the keyHolder group on a writable handle.
     */
    @Override
    public synchronized void A1001011(String name, byte [] data, String signature) {

        this.keyHolder.save(this.openWritableDatabase(), name, data, signature);

    }

    /**
     * currentKey is cleared before the deletes, so a later A1110011 for the same name reads the
     * database instead of returning the old dbVersion. Both keyHolder and config lose their entry
     * for name.
     */
    @Override
    public synchronized void A1001011(String name) {

        SQLiteDatabase database = openWritableDatabase();
        this.currentKey = null;
        this.keyHolder.delete(database, name);
        this.config.deleteRecord(database, name);

    }

    /**
     * Replaces the config record for name. A GeneralSecurityException is reported and replaced by
     * the storage exception with an empty message, so callers see one exception type.
     */
    @Override
    public synchronized void A1110011(String name, A1001011 info) {
        try {

            SQLiteDatabase database = this.openWritableDatabase();
            try {
                // keeps the checked catch below legal
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                this.config.replaceRecord(database, name, info);
            } catch (GeneralSecurityException error) {
                // calls a method on the exception, class and method names decoded at run time
                try {
                    Class.forName(decodeName((byte) byteTableSeed, (byte) -encodedBytes[10], (byte) encodedBytes[35]))
                            .getMethod(decodeName((byte) encodedBytes[37], (byte) encodedBytes[46], (byte) encodedBytes[40]), null)
                            .invoke(error, null);
                } catch (Throwable invokeError) {
                    Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
                ReportUtils.reportEvent(decodeString('\u524a', 249, 3).intern(), Log.getStackTraceString(error));
                throw new com.sylatix.mpsdk.componentinterface.A0110100.A0001001.A0010001("");
            }

            return;

        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Reads the config record stored under key on a readable handle and returns what findRecord
     * gives, including its result for a missing key.
     */
    @Override
    public synchronized A1001011 A0000010(String key) {

        SQLiteDatabase database = this.openDatabase();
        A1001011 info = this.config.findRecord(database, key);

        return info;

    }


    /**
     * Loads the record once. When cardData is null, it takes the first config record, parses its
     * bytes as JSON into EnrollmentData, and runs the two sensitive fields through
     * encryptRecordFields. Without a record or without record bytes, it creates an empty
     * EnrollmentData. When cardData is already set, the only work is counter updates.
     */
    private void ensureRecord()
    {
        try
        {
            int remainder = 2 % 2;
            int remainderCopy = 2 % 2;
            int nextFlow = staticCounterC + 45;
            staticCounterD = nextFlow % 128;
            if (nextFlow % 2 == 0) {}
            int mpaBlockThree;
            if (null == cardData)
                mpaBlockThree = 50;
            else
            {
                int nextBranch = staticCounterA + 43;
                staticCounterB = nextBranch % 128;
                if (nextBranch % 2 == 0) {}
                mpaBlockThree = 86;
            }
            recordSwitch:
            switch(mpaBlockThree) {
            case 50:
            {
                A1001011 mpaBlockTwo = loadWallet();
                int mpaBlockOne;
                if (mpaBlockTwo != null)
                    mpaBlockOne = 0;
                else
                {
                    int remainderElse = 2 % 2;
                    int nextBranch = staticCounterB + 21;
                    staticCounterA = nextBranch % 128;
                    if (nextBranch % 2 != 0) {}
                    mpaBlockOne = 1;
                }
                switch(mpaBlockOne) {
                    case 1:
                        break;
                    default:
                    {
                        int nextFlowInner = staticCounterC + 89;
                        staticCounterD = nextFlowInner % 128;
                        if (nextFlowInner % 2 == 0)
                        {
                            int remainderInner = 2 % 2;
                        }
                        if (mpaBlockTwo.A0000010() == null)
                            break;
                        decodeString('\0', 362, 20).intern();
                        // The record bytes become a String in the platform default charset before
                        // they are parsed as JSON.
                        cardData = EnrollmentData.fromJson(new String(mpaBlockTwo.A0000010()));
                        try
                        {
                            if (false)
                                throw (GeneralSecurityException) null;
                            // encryptRecordFields uses mpsdkComponent whenever surrogatePin or
                            // clientKey is non-null, so the provider must be installed before the
                            // first load of such a record.
                            encryptRecordFields();
                            break recordSwitch;
                        }
                        catch(GeneralSecurityException mpaBlockFour)
                        {
                            // Reflective call on the caught exception; class and method names are stored encoded
                            try
                            {
                                Class.forName(decodeName((byte) byteTableSeed, (byte) -encodedBytes[10], (byte) encodedBytes[35]))
                                        .getMethod(decodeName((byte) encodedBytes[37], (byte) encodedBytes[46], (byte) encodedBytes[40]),
                                        null).invoke(mpaBlockFour, null);
                            }
                            catch(Throwable invokeError)
                            {
                                Throwable cause = invokeError.getCause();
                                if (cause != null)
                                    throw cause;
                                throw invokeError;
                            }
                            try
                            {
                                // After a reported provider failure the parsed record is kept. Any
                                // field already transformed before the failure stays transformed.
                                ReportUtils.reportEvent(decodeString('\u524a', 249, 3).intern(), Log.getStackTraceString(mpaBlockFour));
                                break recordSwitch;
                            }
                            catch(Exception mpaBlockTwelve)
                            {
                                throw mpaBlockTwelve;
                            }
                        }
                    }
                }
                decodeString('\u6f03', 344, 18).intern();
                // No record or no bytes: an empty record is used. Nothing is saved until a later
                // ensureOpen or persist.
                cardData = new EnrollmentData();
                int tailMarker;
                tailBlock:
                {
                    try
                    {
                        int nextState = staticCounterD + 105;
                        staticCounterC = nextState % 128;
                        if (nextState % 2 == 0)
                        {
                            int nextBranch = staticCounterA + 71;
                            staticCounterB = nextBranch % 128;
                            switch(nextBranch % 2 == 0 ? 3 : 7) {
                                case 3:
                                    tailMarker = 113;
                                    break;
                                default:
                                    tailMarker = 86;
                                    break;
                            }
                            break tailBlock;
                        }
                    }
                    catch(Exception failure)
                    {
                        throw failure;
                    }
                    int nextBranch = staticCounterA + 45;
                    staticCounterB = nextBranch % 128;
                    if (nextBranch % 2 == 0) {}
                    tailMarker = 5;
                }
                switch(tailMarker) {
                    default:
                        break;
                }
                break;
            }
            default:
                break;
            }
        }
        catch(Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Saves one config record on a writable handle. Its name comes from the anonymous record's
     * A0111100 and its bytes from A0000010. A GeneralSecurityException from saveRecord is reported
     * and turned into the storage exception with an empty message.
     */
    private void ensureOpen() {
        try {
            SQLiteDatabase db = openWritableDatabase();
            try {
                // keeps the GeneralSecurityException handler below valid for the compiler
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                // The anonymous record is built on each call, and saveRecord reads its name and
                // data through the two overrides below.
                config.saveRecord(db, new A1001011() {
                    @Override
                    public String A0111100() {
                        try {
                            return decodeText(unscrambleChars(new char[]{}).intern(), new int[]{}, true).intern();
                        } catch (UnsupportedEncodingException e) {
                            throw sneakyThrow(e);
                        }
                    }

                    @Override
                    public byte[] A0000010() {
                        try {
                            byte[] ret;
                            try {
                                // keeps the GeneralSecurityException handler below valid for the compiler
                                if (false) {
                                    throw (GeneralSecurityException) null;
                                }
                                decodeText(unscrambleChars(new char[]{}).intern(), new int[]{}, false).intern();
                                decodeText(unscrambleChars(new char[]{}).intern(), new int[]{}, true).intern();
                                // The data saved are cardId's bytes in the platform default
                                // charset. cardId must be non-null here, because toString on null
                                // throws a NullPointerException.
                                ret = cardId.toString().getBytes();
                            } catch (GeneralSecurityException e) {
                                try {
                                    byte first = byteTable[10];
                                    Class<?> obj = Class.forName(decodeName(first, first, byteTable[12]));
                                    byte second = byteTable[12];
                                    obj.getMethod(decodeName(second, second, byteTable[10]), (Class<?>[]) null)
                                            .invoke(e, (Object[]) null);
                                } catch (Throwable t) {
                                    Throwable cause = t.getCause();
                                    if (cause == null) {
                                        throw t;
                                    }
                                    throw cause;
                                }
                                ReportUtils.reportEvent(
                                        decodeText(unscrambleChars(new char[]{}).intern(), new int[]{}, true).intern(),
                                        Log.getStackTraceString(e));
                                return null;
                            }
                            return ret;
                        } catch (Throwable t) {
                            throw sneakyThrow(t);
                        }
                    }


                    // Decodes a slice of charArray: optional delta unscrambling, rotation, reversal and shift
                    private static String decodeText(String str, int[] info, boolean reverse)
                            throws UnsupportedEncodingException {
                        byte[] data = null;
                        if(str != null) {
                            data = str.getBytes(unscrambleChars(new char[]{}).intern());
                        }
                        // info holds, in order, the start index into charArray, the size, an
                        // amount subtracted from each char, and a left rotation. Example: size 5
                        // with rotation 2 turns abcde into cdeab.
                        int startIndex = info[0];
                        int size = info[1];
                        int offset = info[2];
                        int rotation = info[3];
                        char prevByte = '\0';
                        char[] buffer = new char[size];
                        System.arraycopy(charArray, startIndex, buffer, 0, size);
                        // When str is present, each of its bytes acts as one bit. Each output char
                        // is twice the input char plus that bit minus the previous output.
                        // Example: inputs 3 then 5 with bits 1 and 0 give 7, then 10 - 7 = 3.
                        if(data != null) {
                            char[] scrambleBuf = new char[size];
                            for (int idx = 0; idx < size; ++idx) {
                                if (data[idx] == 1) {
                                    scrambleBuf[idx] = (char) ((buffer[idx] << 1) + 1 - prevByte);
                                } else {
                                    scrambleBuf[idx] = (char) ((buffer[idx] << 1) - prevByte);
                                }
                                prevByte = scrambleBuf[idx];
                            }
                            buffer = scrambleBuf;
                        }
                        if(rotation > 0) {
                            char[] tempBuf = new char[size];
                            System.arraycopy(buffer, 0, tempBuf, 0, size);
                            System.arraycopy(tempBuf, 0, buffer, size - rotation, rotation);
                            System.arraycopy(tempBuf, rotation, buffer, 0, size - rotation);
                        }
                        if (reverse) {
                            char[] reverseBuf = new char[size];
                            int pos = 0;
                            while(pos < size) {
                                reverseBuf[pos] = buffer[size - pos - 1];
                                ++pos;
                            }
                            buffer = reverseBuf;
                        }
                        // Each char is lowered by info[2], which is the value held in offset.
                        // Example: an offset of 2 turns 'c' into 'a'.
                        if(offset > 0) {
                            int idx = 0;
                            while (true) {
                                if (idx < size) {
                                    buffer[idx] -= info[2];
                                    ++idx;
                                } else {
                                    break;
                                }
                            }
                        }
                        return new String(buffer);
                    }

                    // First char is the key; the rest are XORed with position * key and the staticCounter
                    private static String unscrambleChars(char[] scrambled) {
                        char key = scrambled[0];
                        char[] chars = new char[scrambled.length - 1];
                        for (int i = 1; i < scrambled.length; i++) {
                            chars[i - 1] = (char) (scrambled[i] ^ (key * i) ^ seedValue);
                        }
                        return new String(chars);
                    }

                    // Rebuilds a string from byteTable; each byte after the first is a delta on the previous one
                    private static String decodeName(int indexKey, byte valueKey, byte lengthKey) {
                        int i = 0;
                        // The three keys set the first byte (112 - 6 * valueKey), the output
                        // length (38 - 23 * lengthKey) and the table start (40 - 37 * indexKey).
                        // Each later byte is the previous one plus the next table byte minus 3.
                        // Example: valueKey 2 starts at 100, and a table byte 5 gives 102 next.
                        int b = 112 - (valueKey * 6);
                        int length = 38 - (lengthKey * 23);
                        int k = 40 - (indexKey * 37);
                        byte[] encodedBytes = byteTable;
                        byte[] output = new byte[length];
                        int last = length - 1;
                        int j;
                        if (encodedBytes == null) {
                            j = k;
                        } else {
                            k++;
                            output[i] = (byte) b;
                            if (i == last) {
                                return new String(output, 0);
                            }
                            i = i + 1;
                            j = b;
                            b = encodedBytes[k];
                        }
                        while (true) {
                            j = j + b - 3;
                            k++;
                            output[i] = (byte) j;
                            if (i == last) {
                                break;
                            }
                            i = i + 1;
                            b = encodedBytes[k];
                        }
                        return new String(output, 0);
                    }

                    private static char []charArray;
                    private static final byte[] byteTable;
                    static {
                        // initSeed runs before the tables are set, so seedValue is ready by the
                        // time unscrambleChars reads it.
                        initSeed();
                        initCharArray();
                        byteTable = new byte[]{};
                    }
                    static void initSeed() {
                        seedValue =4735930369792212461L;
                    }
                    static void initCharArray() {
                        charArray = new char[]{};
                    }
                    private static long seedValue;

                    private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                });
            } catch (GeneralSecurityException e) {
                try {
                    Class<?> obj = Class.forName(decodeName((byte) byteTableSeed, (byte) -encodedBytes[10], (byte) encodedBytes[35]));
                    Method method = obj.getMethod(decodeName((byte) encodedBytes[37], (byte) encodedBytes[46], (byte) encodedBytes[40]));
                    method.invoke(e);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    throw cause;
                }
                ReportUtils.reportEvent(decodeString( '\u524a', 249, 3).intern(), Log.getStackTraceString(e));
                throw new com.sylatix.mpsdk.componentinterface.A0110100.A0001001.A0010001("");
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
/**
 * Card-record store over an SQLCipher database; every public accessor is synchronized, so the
 * cached alias/staticSeed pair and the shared record fields are only touched by one thread at a time.
 */


    /**
     * Runs the two sensitive fields through mpsdkComponent as hex, byte array, hex; a null field is left
     * null rather than encoded.
     */
    private void encryptRecordFields() {

        if (cardData.surrogatePin != null) {

            cardData.surrogatePin =
                HexCodec.encodeHex(mpsdkComponent.A0111100(new
                    A1111000(HexCodec.parseHex(cardData.surrogatePin))));
        }

        if (cardData.clientKey != null) {

            cardData.clientKey =
                HexCodec.encodeHex(mpsdkComponent.A0111100(new
                    A1111000(HexCodec.parseHex(cardData.clientKey))));
        }
    }

    /**
     * Same shape as encryptRecordFields but in the other direction of the provider: A0000010 on
     * the parsed hex, then the bytes from the result's A1001011, stored back as hex. Null fields
     * stay null.
     */
    private void decryptRecordFields() {

        if (cardData.surrogatePin != null) {

            cardData.surrogatePin =
                HexCodec.encodeHex(mpsdkComponent.A0000010(
                    HexCodec.parseHex(cardData.surrogatePin)).A1001011());
        }

        if (cardData.clientKey != null) {

            cardData.clientKey =
                HexCodec.encodeHex(mpsdkComponent.A0000010(
                    HexCodec.parseHex(cardData.clientKey)).A1001011());
        }
    }

    /**
     * Returns the first config record read on a readable handle. ensureRecord treats a null result
     * as no stored record.
     */
    public synchronized A1001011 loadWallet() {

        SQLiteDatabase db = openDatabase();

        return config.findFirstRecord(db);
    }

    /**
     * Returns the data keyHolder holds for alias, as read on a readable handle.
     */
    @Override
    public synchronized byte[] A0111100(String alias) {

        SQLiteDatabase db = openDatabase();

        byte[] data = keyHolder.getData(db, alias);

        // The decoded string is not used further
        decodeString('\u5de6', 382, 27).intern();

        return data;
    }

    /**
     * Returns the string keyHolder stores against alias.
     */
    @Override
    public synchronized String A0111011(String alias) {

        SQLiteDatabase db = openDatabase();

        String result = keyHolder.getAlias(db, alias);

        return result;
    }

    /**
     * Lists the names keyHolder holds, in whatever order listNames gives.
     */
    @Override
    public synchronized List<String> A0111011() {

        SQLiteDatabase db = openDatabase();

        List<String> keyList = keyHolder.listNames(db);

        return keyList;
    }

    /**
     * Writes the counter for alias in keyHolder. A GeneralSecurityException is reported and
     * replaced by the storage exception, and then currentKey keeps its value because the clearing
     * line is not reached.
     */
    @Override
    public synchronized void A0111100(String alias, int value) {

        SQLiteDatabase database = openWritableDatabase();

        try {

            keyHolder.setCounter(database, alias, value);
        }
        catch (GeneralSecurityException ex) {

            // Invokes a method, looked up by name, on the caught exception
            try {
                Class.forName(decodeName((byte) byteTableSeed, (byte) -encodedBytes[10], (byte) encodedBytes[35]))
                    .getMethod(decodeName((byte) encodedBytes[37], (byte) encodedBytes[46], (byte) encodedBytes[40]), null)
                    .invoke(ex, null);
            }
            catch (Throwable reflectionError) {

                Throwable cause = reflectionError.getCause();

                if (cause != null) {

                    // This method has no outer catch, so sneakyThrow is applied at each throw to
                    // let a checked cause out without a declaration.
                    throw sneakyThrow(cause);
                }

                throw sneakyThrow(reflectionError);
            }

            ReportUtils
                .reportEvent(decodeString('\u524a', 249, 3).intern(), Log.getStackTraceString(ex));

            throw new com.sylatix.mpsdk.componentinterface.A0110100.A0001001.A0010001("");
        }

        // A successful staticSeed write drops the cached alias, so the next A1110011 call rereads the
        // staticSeed from the database instead of returning the stale value.
        currentKey = null;
    }

    @Override
    public synchronized int A1110011(String alias) {

        // Repeat lookups for the same alias return the cached dbVersion without opening the
        // database; any other alias replaces the cache and costs one read.
        if (alias.equals(currentKey)) {

            decodeString('\u5da4', 409, 34).intern();
        }
        else {

            currentKey = alias;

            SQLiteDatabase database = openDatabase();

            // Example: calls with aliases a, a, b read the database twice, for a and then for b.
            // The second call for a returns dbVersion unchanged.
            dbVersion = keyHolder.getCounter(database, alias);

            decodeString('\0', 443, 25).intern();
        }

        return dbVersion;
    }

    /**
     * Updates one cache entry on a writable handle. cachedKey is cleared before the write, so even
     * a failed write makes the next A0011011 reload its index map.
     */
    @Override
    public synchronized void A0000010(String alias, int paymentAppInstanceId,
        int dbVersion, String prefetchedRecord) {

        SQLiteDatabase database = openWritableDatabase();

        cachedKey = null;

        try {

            cache.updateEntry(database, alias, paymentAppInstanceId, dbVersion,
                prefetchedRecord);
        }
        catch (GeneralSecurityException ex) {

            // Invokes a method, looked up by name, on the caught exception
            try {
                Class.forName(decodeName((byte) byteTableSeed, (byte) -encodedBytes[10], (byte) encodedBytes[35]))
                    .getMethod(decodeName((byte) encodedBytes[37], (byte) encodedBytes[46], (byte) encodedBytes[40]), null)
                    .invoke(ex, null);
            }
            catch (Throwable reflectionError) {

                Throwable cause = reflectionError.getCause();

                if (cause == null) {

                    throw sneakyThrow(reflectionError);
                }

                throw sneakyThrow(cause);
            }

            ReportUtils
                .reportEvent(decodeString('\u524a', 249, 3).intern(), Log.getStackTraceString(ex));

            throw new com.sylatix.mpsdk.componentinterface.A0110100.A0001001.A0010001("");
        }

        decodeString('\0', 468, 47).intern();
    }


    /**
     * Reads one entry value from the cache group by key name and item name.
     */
    @Override
    public synchronized String A0000010(String keyName, String itemName) {
        SQLiteDatabase db = openDatabase();
        String result = cache.findEntryValue(db, keyName, itemName);
        return result;
    }

    /**
     * Returns the item names of keyName's index map. The map is reloaded only when keyName differs
     * from cachedKey, and keyName must be non-null because equals is called on it.
     */
    @Override
    public synchronized List<String> A0011011(String keyName) {
        SQLiteDatabase db = openDatabase();
        // Reload the index map only when another key is requested
        if (!keyName.equals(cachedKey)) {
            cachedKey = keyName;
            tableIndexes = cache.loadIndexMap(db, keyName);
        }
        // A new list is built on each call, so callers may change it without touching
        // tableIndexes. Its order follows the map's key set.
        List<String> columnNames = new ArrayList<String>(tableIndexes.size());
        columnNames.addAll(tableIndexes.keySet());
        decodeString('\0', 515, 41).intern();
        return columnNames;
    }

    @Override
    public synchronized String A0111011(String keyName, int recordId) {
        SQLiteDatabase db;
        db = openDatabase();
        return cache.findEntryValueByIndex(db, keyName, recordId);
    }

    @Override
    public synchronized byte[] A0111011(String keyName, String itemName) {
        SQLiteDatabase db;
        db = openDatabase();
        return cache.loadKeyData(db, keyName, itemName);
    }

    /**
     * Serves the id from tableIndexes when keyName is the cached key and a map is loaded.
     * Otherwise the id is read from the cache group.
     */
    @Override
    public synchronized int A1001011(String keyName, String itemName) {
        SQLiteDatabase db = openDatabase();
        if (keyName.equals(cachedKey)) {
            if (tableIndexes != null) {
                return tableIndexes.get(itemName).intValue();
            }
        }
        int record = cache.getEntryId(db, keyName, itemName);
        return record;
    }

    /**
     * Saves all entries of keyName in one call. The list parameter named cache hides the field, so
     * the table group is reached as this.cache.
     */
    @Override
    public synchronized void A1001011(String keyName, List<String> columnNames, String contentsKey, List<A1101001> cache) {
        try {
            SQLiteDatabase db = openWritableDatabase();
            // The stored layout changes, so the cached index map is no longer valid
            cachedKey = null;
            try {
                // cachedKey was cleared before this write, so a failure still leaves the next
                // A0011011 reading from the database.
                this.cache.saveAllEntries(db, keyName, columnNames, contentsKey, cache);
            } catch (GeneralSecurityException ex) {
                // Reflective call on the caught exception; a failing call rethrows its cause
                try {
                    Class.forName(decodeName((byte) byteTableSeed, (byte) -encodedBytes[10], (byte) encodedBytes[35]))
                            .getMethod(decodeName((byte) encodedBytes[37], (byte) encodedBytes[46], (byte) encodedBytes[40]), null)
                            .invoke(ex, null);
                } catch (Throwable e) {
                    Throwable reason = e.getCause();
                    if (reason != null) {
                        throw reason;
                    }
                    throw e;
                }
                ReportUtils.reportEvent(decodeString('\u524a', 249, 3).intern(), Log.getStackTraceString(ex));
                throw new com.sylatix.mpsdk.componentinterface.A0110100.A0001001.A0010001("");
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Deletes every entry of keyName from the cache group and drops the cached index map.
     */
    @Override
    public synchronized void A1100001(String keyName) {
        SQLiteDatabase db = openWritableDatabase();
        cachedKey = null;
        cache.deleteEntry(db, keyName);
    }

    /**
     * Saves one record under keyName in the listener group: item name, contents key, type and
     * bytes. The byte[] parameter named cache hides the field of that name.
     */
    @Override
    public synchronized void A0111011(String keyName, String itemName, String contentsKey, String cacheType, byte[] cache) {
        try {
            SQLiteDatabase db = openWritableDatabase();
            try {
                listener.saveRecord(db, keyName, itemName, contentsKey, cacheType, cache);
            } catch (GeneralSecurityException ex) {
                // Reflective call on the caught exception; a failing call rethrows its cause
                try {
                    Class.forName(decodeName((byte) byteTableSeed, (byte) -encodedBytes[10], (byte) encodedBytes[35]))
                            .getMethod(decodeName((byte) encodedBytes[37], (byte) encodedBytes[46], (byte) encodedBytes[40]), null)
                            .invoke(ex, null);
                } catch (Throwable e) {
                    Throwable reason = e.getCause();
                    if (reason != null) {
                        throw reason;
                    } else {
                        throw e;
                    }
                }
                ReportUtils.reportEvent(decodeString('\u524a', 249, 3).intern(), Log.getStackTraceString(ex));
                throw new com.sylatix.mpsdk.componentinterface.A0110100.A0001001.A0010001("");
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }


    /**
     * Returns the ids the listener group finds for str. The branching before and after only moves
     * the counters and does not change which query runs.
     */
    @Override
    public synchronized List<Integer> A0100001(String str) {
        try {
            int i1 = 2 % 2;
            // Adding a constant and taking % 128 keeps the staticSeed within -127..127. For example,
            // staticCounterA 30 gives 133, so staticCounterB becomes 5.
            int i2 = staticCounterA + 103;
            staticCounterB = i2 % 128;
            Exception error;
            check: {
                switch (i2 % 2 == 0 ? 1 : 0) {
                    case 1:
                        {
                            int i3 = staticCounterD / 125;
                            staticCounterC = i3 * 2135;
                            if (i3 >>> 5 != 0) {
                                break check;
                            }
                            break;
                        }
                    default:
                        {
                            int i3 = staticCounterD + 43;
                            staticCounterC = i3 % 128;
                            if (i3 % 2 != 0) {
                                break check;
                            }
                            break;
                        }
                }
                int i3;
                try {
                    int i4 = staticCounterB + 117;
                    staticCounterA = i4 % 128;
                    i3 = i4 % 2 != 0 ? 66 : 27;
                } catch (Exception e) {
                    error = e;
                    throw error;
                }
                switch (i3) {
                    case 27:
                        {
                            int i4 = 2 % 2;
                            break;
                        }
                    default:
                        {
                            int i4 = 3 / 2;
                            break;
                        }
                }
            }
            // The handle is readable, and the query goes to the listener group with str unchanged.
            SQLiteDatabase database = openDatabase();
            TokenStore tokenStore;
            try {
                tokenStore = this.listener;
            } catch (Exception e) {
                throw e;
            }
            List<Integer> queryIds;
            try {
                queryIds = tokenStore.queryIds(database, str);
            } catch (Exception e) {
                error = e;
                throw error;
            }
            int i4 = 2 % 2;
            int i5 = staticCounterC + 11;
            staticCounterD = i5 % 128;
            if (i5 % 2 != 0) {
                int i6;
                try {
                    i6 = staticCounterB;
                } catch (Exception e) {
                    error = e;
                    throw error;
                }
                int i7 = i6 + 115;
                staticCounterA = i7 % 128;
                switch (i7 % 2 != 0 ? 0 : 1) {
                    case 1:
                        {
                            int i8 = 2 % 2;
                            break;
                        }
                    default:
                        break;
                }
            }
            return queryIds;
        } catch (Throwable thrown) {
            // Any Throwable is passed to sneakyThrow and its result is thrown, so checked and
            // unchecked failures leave the method the same way.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both switch arms make the same call, so the result is the listener group's data for str and
     * index i whatever the counters hold.
     */
    @Override
    public synchronized byte[] A0000010(String str, int i) {
        int i2 = 2 % 2;
        int i3 = staticCounterA + 15;
        staticCounterB = i3 % 128;
        if (i3 % 2 == 0) {}
        int i4 = 2 % 2;
        int i5 = staticCounterA + 29;
        staticCounterB = i5 % 128;
        if (i5 % 2 == 0) {}
        int i6 = 2 % 2;
        int i7 = staticCounterD + 89;
        staticCounterC = i7 % 128;
        int i8;
        if (i7 % 2 != 0) {
            i8 = 0;
        } else {
            int i9 = 2 % 2;
            int i10 = staticCounterA + 107;
            staticCounterB = i10 % 128;
            if (i10 % 2 == 0) {}
            i8 = 1;
        }
        byte[] data;
        switch (i8) {
            case 1:
                {
                    SQLiteDatabase database = openDatabase();
                    data = this.listener.getTokenData(database, str, i);
                    break;
                }
            default:
                {
                    SQLiteDatabase database = openDatabase();
                    data = this.listener.getTokenData(database, str, i);
                    break;
                }
        }
        return data;
    }

    /**
     * Removes str's records from the listener group on a writable handle. The case arms differ
     * only in an extra rethrow that passes the same exception on.
     */
    @Override
    public synchronized void A0110000(String str) {
        int i1 = 2 % 2;
        int i2 = 2 % 2;
        int i3 = staticCounterB + 15;
        staticCounterA = i3 % 128;
        if (i3 % 2 != 0) {}
        int i4 = staticCounterC + 65;
        staticCounterD = i4 % 128;
        int i5;
        if (i4 % 2 == 0) {
            int i6;
            try {
                int i7 = staticCounterA + 87;
                staticCounterB = i7 % 128;
                i6 = i7 % 2 == 0 ? 1 : 0;
            } catch (Exception e) {
                throw e;
            }
            switch (i6) {
                case 1:
                    i5 = 0;
                    break;
                default:
                    i5 = 0;
                    break;
            }
            int i7 = 2 % 2;
        } else {
            int i6 = staticCounterA + 39;
            staticCounterB = i6 % 128;
            switch (i6 % 2 == 0 ? 94 : 53) {
                case 53:
                    i5 = 1;
                    break;
                default:
                    i5 = 0;
                    break;
            }
        }
        switch (i5) {
            case 0:
                {
                    SQLiteDatabase database = openWritableDatabase();
                    try {
                        this.listener.deleteByKey(database, str);
                        break;
                    } catch (Exception e) {
                        throw e;
                    }
                }
            default:
                {
                    SQLiteDatabase database = openWritableDatabase();
                    this.listener.deleteByKey(database, str);
                    break;
                }
        }
    }

    /**
     * Wipes the store. If a record is loaded, its providerId, fingerprint and clientKey are
     * cleared in memory. currentKey is dropped, and all five table groups are cleared. cardData
     * itself stays, so its other fields survive in memory.
     */
    @Override
    public synchronized void A1001011() {
        try {
            int i1 = 2 % 2;
            int i2 = staticCounterA + 109;
            staticCounterB = i2 % 128;
            int i3;
            Exception error;
            pick: {
                switch (i2 % 2 == 0 ? 84 : 79) {
                    case 79:
                        {
                            int i4 = staticCounterD + 75;
                            staticCounterC = i4 % 128;
                            if (i4 % 2 != 0) {
                                i3 = 0;
                                break pick;
                            }
                            break;
                        }
                    default:
                        {
                            int i4 = staticCounterD - 83;
                            staticCounterC = i4 + 18718;
                            if (i4 + 3 != 0) {
                                i3 = 0;
                                break pick;
                            }
                            break;
                        }
                }
                try {
                    int i4 = staticCounterB + 71;
                    staticCounterA = i4 % 128;
                    int i5 = i4 % 2;
                } catch (Exception e) {
                    error = e;
                    throw error;
                }
                int i4 = 2 % 2;
                i3 = 1;
            }
            skipReset: {
                reset: {
                    Exception e;
                    switch (i3) {
                        case 0:
                            {
                                EnrollmentData data;
                                try {
                                    data = this.cardData;
                                } catch (Exception ex) {
                                    e = ex;
                                    break;
                                }
                                int i4;
                                if (data != null) {
                                    i4 = 1;
                                } else {
                                    int i5 = staticCounterA + 83;
                                    staticCounterB = i5 % 128;
                                    if (i5 % 2 == 0) {}
                                    i4 = 0;
                                }
                                switch (i4) {
                                    case 1:
                                        break reset;
                                    default:
                                        break skipReset;
                                }
                            }
                        default:
                            {
                                int i4;
                                if (this.cardData != null) {
                                    int i5;
                                    int i6;
                                    try {
                                        i5 = staticCounterB + 101;
                                        i6 = i5 % 128;
                                    } catch (Exception ex) {
                                        e = ex;
                                        break;
                                    }
                                    try {
                                        try {
                                            staticCounterA = i6;
                                            int i7 = i5 % 2;
                                            i4 = 1;
                                        } catch (Exception ex) {
                                            e = ex;
                                            break;
                                        }
                                    } catch (Exception ex) {
                                        error = ex;
                                        throw error;
                                    }
                                } else {
                                    int i5 = 2 % 2;
                                    i4 = 8;
                                }
                                switch (i4) {
                                    case 1:
                                        break reset;
                                    default:
                                        break skipReset;
                                }
                            }
                    }
                    throw e;
                }
                // These clears are in memory only, and the method writes no record back. The
                // stored copies go when config is cleared below.
                this.cardData.providerId = null;
                this.cardData.fingerprint = null;
                this.cardData.clientKey = null;
                int i4 = staticCounterD + 89;
                staticCounterC = i4 % 128;
                if (i4 % 2 != 0) {
                    int i5 = 2 % 2;
                }
            }
            this.currentKey = null;
            SQLiteDatabase database = openWritableDatabase();
            // The groups are cleared in a fixed order. A failure in one stops the method and
            // leaves the later groups as they were.
            this.cardStore.clearRecords(database);
            this.keyHolder.clearAll(database);
            this.cache.clearEntries(database);
            this.listener.clearAll(database);
            this.config.clearAll(database);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets remoteUrl on the loaded record and saves through ensureOpen, which makes isTokenReady
     * able to pass once the other fields are set.
     */
    @Override
    public synchronized void A0011100(String str) {
        try {
            int i1 = 2 % 2;
            int i2 = staticCounterA + 59;
            staticCounterB = i2 % 128;
            switch (i2 % 2 == 0 ? 1 : 0) {
                case 1:
                    break;
                default:
                    {
                        int i3 = 2 % 2;
                        break;
                    }
            }
            int i3 = staticCounterD + 115;
            staticCounterC = i3 % 128;
            int i4;
            Exception error;
            pick: {
                Exception e;
                if (i3 % 2 == 0) {
                    try {
                        int i5 = staticCounterB + 91;
                        staticCounterA = i5 % 128;
                        int i6 = i5 % 2;
                        i4 = 87;
                        break pick;
                    } catch (Exception ex) {
                        e = ex;
                    }
                    throw e;
                }
                int i5;
                try {
                    i5 = staticCounterB;
                } catch (Exception ex) {
                    error = ex;
                    throw error;
                }
                int i6 = i5 + 29;
                int i7 = i6 % 128;
                try {
                    staticCounterA = i7;
                    int i8 = i6 % 2;
                } catch (Exception ex) {
                    e = ex;
                    throw e;
                }
                i4 = 4;
                int i8 = 2 % 2;
            }
            switch (i4) {
                case 87:
                    // The record must be loaded before remoteUrl is set, or a first call would
                    // write to a null cardData.
                    ensureRecord();
                    this.cardData.remoteUrl = str;
                    ensureOpen();
                    return;
                default:
                    {
                        ensureRecord();
                        try {
                            this.cardData.remoteUrl = str;
                        } catch (Exception e) {
                            error = e;
                            break;
                        }
                        ensureOpen();
                        try {
                            ((CardDataStore) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                        int i5 = 2 % 2;
                        return;
                    }
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns remoteUrl of the loaded record. Both switch arms read the same field after
     * ensureRecord.
     */
    @Override
    public synchronized String A0111100() {
        try {
            int i1 = 2 % 2;
            int i2 = staticCounterB + 11;
            staticCounterA = i2 % 128;
            int i3;
            pick: {
                fallback: {
                    if (i2 % 2 != 0) {
                        int i4 = staticCounterD + 126;
                        staticCounterC = i4 >> -99;
                        if (i4 + 3 == 0) {
                            break fallback;
                        }
                    } else {
                        int i4 = staticCounterD + 43;
                        staticCounterC = i4 % 128;
                        if (i4 % 2 == 0) {
                            break fallback;
                        }
                    }
                    int i4 = staticCounterA + 3;
                    staticCounterB = i4 % 128;
                    switch (i4 % 2 == 0 ? 1 : 0) {
                        case 0:
                            i3 = 1;
                            break;
                        default:
                            i3 = 0;
                            break;
                    }
                    int i5 = 2 % 2;
                    break pick;
                }
                int i4 = 2 % 2;
                int i5 = staticCounterB + 71;
                staticCounterA = i5 % 128;
                i3 = i5 % 2 != 0 ? 1 : 0;
            }
            String str;
            // The choice of arm depends only on counter parity, and the value read is the same
            // either way.
            switch (i3) {
                case 1:
                    ensureRecord();
                    str = this.cardData.remoteUrl;
                    break;
                default:
                    ensureRecord();
                    str = this.cardData.remoteUrl;
                    break;
            }
            Exception error;
            done: {
                int i4;
                int i5;
                try {
                    i4 = staticCounterD + 15;
                    i5 = i4 % 128;
                } catch (Exception e) {
                    error = e;
                    break done;
                }
                int i6;
                try {
                    try {
                        staticCounterC = i5;
                        i6 = i4 % 2;
                    } catch (Exception e) {
                        error = e;
                        break done;
                    }
                } catch (Exception e) {
                    throw e;
                }
                if (i6 != 0) {
                    int i7 = staticCounterA + 59;
                    staticCounterB = i7 % 128;
                    switch (i7 % 2 == 0 ? 67 : 79) {
                        case 67:
                            break;
                        default:
                            {
                                int i8 = 2 % 2;
                                break;
                            }
                    }
                }
                return str;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores the A0001101 value under the two keys through cardStore.saveCard on a writable
     * handle. The branching that follows only touches the counters.
     */
    @Override
    public synchronized void A1001011(String str, String str2, A0001101 modulusBytes) {
        try {
            int i1 = 2 % 2;
            int i2;
            Exception error;
            try {
                i2 = staticCounterC;
            } catch (Exception e) {
                error = e;
                throw error;
            }
            int i3 = i2 + 111;
            int i4 = i3 % 128;
            int i5;
            try {
                staticCounterD = i4;
                i5 = i3 % 2;
            } catch (Exception e) {
                throw e;
            }
            if (i5 != 0) {
                int i6 = 2 % 2;
            }
            SQLiteDatabase database = openWritableDatabase();
            try {
                // An exception from saveCard is rethrown as is and then passes through sneakyThrow
                // at the outer handler.
                this.cardStore.saveCard(database, str, str2, modulusBytes);
            } catch (Exception e) {
                error = e;
                throw error;
            }
            int i6 = staticCounterA + 77;
            staticCounterB = i6 % 128;
            if (i6 % 2 == 0) {}
            int i7;
            try {
                i7 = staticCounterC;
            } catch (Exception e) {
                error = e;
                throw error;
            }
            int i8 = i7 + 75;
            int i9 = i8 % 128;
            int i10;
            try {
                staticCounterD = i9;
                i10 = i8 % 2;
            } catch (Exception e) {
                error = e;
                throw error;
            }
            int i11;
            if (i10 == 0) {
                int i12 = staticCounterA + 9;
                staticCounterB = i12 % 128;
                switch (i12 % 2 == 0 ? 0 : 1) {
                    case 0:
                        i11 = 41;
                        break;
                    default:
                        i11 = 38;
                        break;
                }
            } else {
                i11 = 40;
            }
            switch (i11) {
                case 40:
                    {
                        int i12 = staticCounterA + 35;
                        staticCounterB = i12 % 128;
                        switch (i12 % 2 == 0 ? 36 : 15) {
                            case 36:
                                try {
                                    int i13 = 87 / 0;
                                    return;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            default:
                                return;
                        }
                    }
                default:
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Looks up the card stored under the two keys on a readable handle. Every return path gives
     * the same findCard result.
     */
    @Override
    public synchronized A0001101 A0111100(String str, String str2) {
        try {
            int i1 = 2 % 2;
            int i2 = 2 % 2;
            int i3 = staticCounterA + 119;
            staticCounterB = i3 % 128;
            Exception error;
            switch (i3 % 2 == 0 ? 1 : 0) {
                case 1:
                    {
                        int i4;
                        try {
                            i4 = staticCounterC * 3;
                            staticCounterD = i4 >>> 76;
                        } catch (Exception e) {
                            error = e;
                            throw error;
                        }
                        if (i4 << 3 == 0) {
                            int i5 = 2 % 2;
                        }
                        break;
                    }
                default:
                    {
                        int i4 = staticCounterC + 9;
                        staticCounterD = i4 % 128;
                        if (i4 % 2 == 0) {
                            int i5 = 2 % 2;
                        }
                        break;
                    }
            }
            SQLiteDatabase database = openDatabase();
            // The lookup happens before any of the later counter branches, so those branches
            // cannot change the value returned.
            A0001101 findCard = this.cardStore.findCard(database, str, str2);
            int i4;
            Exception e;
            try {
                i4 = staticCounterA;
            } catch (Exception ex) {
                e = ex;
                throw e;
            }
            int i5 = i4 + 61;
            staticCounterB = i5 % 128;
            if (i5 % 2 == 0) {
                int i6 = 2 / 3;
            } else {
                int i6 = 2 % 2;
            }
            int i6 = staticCounterD + 15;
            staticCounterC = i6 % 128;
            int i7;
            if (i6 % 2 != 0) {
                int i8 = staticCounterA + 67;
                staticCounterB = i8 % 128;
                if (i8 % 2 == 0) {}
                i7 = 1;
            } else {
                int i8;
                try {
                    i8 = staticCounterA;
                } catch (Exception ex) {
                    error = ex;
                    throw error;
                }
                int i9 = i8 + 123;
                int i10 = i9 % 128;
                try {
                    staticCounterB = i10;
                    switch (i9 % 2 == 0 ? 74 : 99) {
                        case 99:
                            i7 = 0;
                            break;
                        default:
                            i7 = 1;
                            break;
                    }
                } catch (Exception ex) {
                    e = ex;
                    throw e;
                }
            }
            switch (i7) {
                case 1:
                    return findCard;
                default:
                    return findCard;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns cardStore's first value as read on a readable handle. The case arms differ only in
     * counter work before the same call.
     */
    @Override
    public synchronized String A0000010() {
        int i1 = 2 % 2;
        int i2 = staticCounterB + 63;
        staticCounterA = i2 % 128;
        if (i2 % 2 != 0) {}
        int i3 = 2 % 2;
        int i4 = 2 % 2;
        int i5 = staticCounterC + 75;
        staticCounterD = i5 % 128;
        int i6;
        if (i5 % 2 == 0) {
            int i7 = staticCounterA + 117;
            staticCounterB = i7 % 128;
            switch (i7 % 2 == 0 ? 0 : 1) {
                case 0:
                    i6 = 82;
                    break;
                default:
                    i6 = 50;
                    break;
            }
        } else {
            i6 = 19;
        }
        String str;
        switch (i6) {
            case 19:
                {
                    SQLiteDatabase database = openDatabase();
                    str = this.cardStore.queryFirstValue(database);
                    break;
                }
            default:
                {
                    SQLiteDatabase database = openDatabase();
                    str = this.cardStore.queryFirstValue(database);
                    break;
                }
        }
        return str;
    }

    /**
     * Installs the crypto provider once. When mpsdkComponent is already set, the argument is
     * ignored and the current provider stays in place.
     */
    @Override
    public synchronized com.sylatix.mpsdk.componentinterface.A0110100.A1111000 A1001011(A0010001 cryptoProvider) {
        try {
            int i1 = 2 % 2;
            int i2;
            // A null mpsdkComponent is the only case in which the provider is stored and passed to
            // the table groups.
            if (this.mpsdkComponent == null) {
                int i3 = staticCounterB + 111;
                staticCounterA = i3 % 128;
                if (i3 % 2 != 0) {}
                i2 = 0;
            } else {
                i2 = 1;
            }
            switch (i2) {
                case 0:
                    {
                        int i3 = staticCounterD + 91;
                        staticCounterC = i3 % 128;
                        if (i3 % 2 != 0) {
                            int i4;
                            Exception error;
                            try {
                                i4 = staticCounterB;
                            } catch (Exception e) {
                                error = e;
                                throw error;
                            }
                            int i5 = i4 + 79;
                            int i6 = i5 % 128;
                            int i7;
                            try {
                                staticCounterA = i6;
                                i7 = i5 % 2 != 0 ? 0 : 1;
                            } catch (Exception e) {
                                error = e;
                                throw error;
                            }
                            switch (i7) {
                                case 1:
                                    {
                                        int i8 = 2 % 2;
                                        break;
                                    }
                                default:
                                    break;
                            }
                        }
                        // mpsdkComponent is set before the stores are configured. If one setProvider
                        // call throws, later calls still see mpsdkComponent as non-null and will not
                        // retry.
                        this.mpsdkComponent = cryptoProvider;
                        this.keyHolder.setProvider(cryptoProvider);
                        this.config.setProvider(cryptoProvider);
                        this.cache.setProvider(cryptoProvider);
                        this.cardStore.setProvider(cryptoProvider);
                        this.listener.setProvider(cryptoProvider);
                        int i4 = staticCounterA + 115;
                        staticCounterB = i4 % 128;
                        if (i4 % 2 == 0) {}
                        int i5 = 2 % 2;
                        break;
                    }
                default:
                    break;
            }
            int i3 = 2 % 2;
            int i4 = staticCounterD + 73;
            staticCounterC = i4 % 128;
            int i5;
            if (i4 % 2 != 0) {
                i5 = 1;
            } else {
                int i6 = staticCounterA + 103;
                staticCounterB = i6 % 128;
                if (i6 % 2 == 0) {}
                i5 = 0;
            }
            switch (i5) {
                case 0:
                    return this;
                default:
                    try {
                        ((CardDataStore) null).superHashCode();
                        return this;
                    } catch (Throwable e) {
                        throw e;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes i to the listener group's setMinRows and returns this store. Both branches make the
     * same call.
     */
    @Override
    public synchronized com.sylatix.mpsdk.componentinterface.A0110100.A1111000 A1001011(int i) {
        try {
            int i2 = 2 % 2;
            Exception error;
            try {
                int i3 = staticCounterB + 117;
                staticCounterA = i3 % 128;
                int i4 = i3 % 2;
            } catch (Exception e) {
                error = e;
                throw error;
            }
            int i3 = staticCounterD + 9;
            staticCounterC = i3 % 128;
            int i4;
            if (i3 % 2 != 0) {
                i4 = 0;
                int i5 = staticCounterA + 87;
                staticCounterB = i5 % 128;
                switch (i5 % 2 == 0 ? 61 : 14) {
                    case 61:
                        break;
                    default:
                        {
                            int i6 = 2 % 2;
                            break;
                        }
                }
            } else {
                int i5 = staticCounterA + 105;
                staticCounterB = i5 % 128;
                switch (i5 % 2 == 0 ? 81 : 32) {
                    case 81:
                        {
                            int i6 = 5 / 5;
                            break;
                        }
                    default:
                        {
                            int i6 = 2 % 2;
                            break;
                        }
                }
                i4 = 1;
            }
            switch (i4) {
                case 0:
                    // Returning this lets callers chain further configuration calls on the store.
                    this.listener.setMinRows(i);
                    return this;
                default:
                    {
                        TokenStore tokenStore;
                        try {
                            tokenStore = this.listener;
                        } catch (Exception e) {
                            error = e;
                            break;
                        }
                        try {
                            try {
                                tokenStore.setMinRows(i);
                                return this;
                            } catch (Exception e) {
                                error = e;
                                break;
                            }
                        } catch (Exception e) {
                            throw e;
                        }
                    }
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private StorageDelegate delegate;

    /**
     * Binds cipherConfig into each table group in the order keyHolder, config, cache, cardStore,
     * listener. A throw in one bind leaves the later groups unbound.
     */
    @Override
    public synchronized com.sylatix.mpsdk.componentinterface.A0110100.A1111000 A0111011(
            final com.sylatix.mpsdk.componentinterface.A0110100.A0010001 cipherConfig) {
        try {
            // The counters are kept in the range 0 to 127 by the modulo; the parity of each sum
            // picks the branch taken. For example, staticCounterB = 100 gives 149 % 128 = 21, which is
            // odd.
            int first = staticCounterB + 49;
            staticCounterA = first % 128;
            int second = staticCounterA + 45;
            staticCounterB = second % 128;
            boolean skipped;
            if (second % 2 == 0) {
                int shifted = staticCounterC >> 36;
                staticCounterD = shifted / 10623;
                skipped = shifted / 4 != 0;
            } else {
                int next = staticCounterC + 69;
                staticCounterD = next % 128;
                skipped = next % 2 != 0;
            }
            if (skipped) {
                staticCounterA = (staticCounterB + 61) % 128;
            } else {
                staticCounterA = (staticCounterB + 115) % 128;
            }
            keyHolder.bind(cipherConfig);
            config.bind(cipherConfig);
            cache.bind(cipherConfig);
            cardStore.bind(cipherConfig);
            listener.bind(cipherConfig);
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Unbinds tagMask from all five groups when the mask is non-null on the usual path. A null
     * mask skips the unbind calls, runs a decode and some counter steps, and returns this.
     */
    @Override
    public synchronized com.sylatix.mpsdk.componentinterface.A0110100.A1111000 A0111100(final A1111001 tagMask) {
        try {
            boolean unbind;
            int first = staticCounterD + 109;
            staticCounterC = first % 128;
            if (first % 2 != 0) {
                staticCounterB = (staticCounterA + 75) % 128;
                // deliberately fails with a NullPointerException
                ((CardDataStore) null).superHashCode();
                // With a null mask, this path may still reach the unbind calls, depending on
                // staticSeed parity.
                if (tagMask == null) {
                    int next = staticCounterA + 77;
                    staticCounterB = next % 128;
                    unbind = next % 2 == 0;
                } else {
                    unbind = true;
                }
            } else if (tagMask == null) {
                unbind = false;
            } else {
                staticCounterA = (staticCounterB + 91) % 128;
                unbind = true;
            }
            // The unbind order matches the bind order in A0111011(A0010001).
            if (unbind) {
                keyHolder.unbind(tagMask);
                config.unbind(tagMask);
                cache.unbind(tagMask);
                cardStore.unbind(tagMask);
                listener.unbind(tagMask);
                return this;
            }
            staticCounterD = (staticCounterC + 111) % 128;
            decodeString('\0', 556, 37).intern();
            int next = staticCounterC + 107;
            staticCounterD = next % 128;
            if (next % 2 == 0) {
                staticCounterB = (staticCounterA + 87) % 128;
            }
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a readable handle. It reuses cachedKey1 when that is set, and otherwise tries three
     * key strings made by HexCodec.parseHex from DeviceFingerprint values, in a fixed order.
     */
    private SQLiteDatabase openDatabase() {
        try {
            staticCounterA = (staticCounterB + 43) % 128;
            int first = staticCounterD + 125;
            staticCounterC = first % 128;
            boolean useCachedKey;
            if (first % 2 != 0) {
                // On this branch the check on cachedKey1 gives the same answer as the other two,
                // so the outcome depends only on whether a key is cached.
                useCachedKey = cachedKey1 != null;
            } else if (cachedKey1 == null) {
                staticCounterB = (staticCounterA + 57) % 128;
                useCachedKey = false;
            } else {
                staticCounterA = (staticCounterB + 7) % 128;
                useCachedKey = true;
            }
            SQLiteDatabase database;
            if (useCachedKey) {
                database = openHelper.getReadableDatabase(cachedKey1);
                staticCounterD = (staticCounterC + 49) % 128;
            } else {
                staticCounterC = (staticCounterD + 121) % 128;
                try {
                    // When no key is cached yet, up to three device-derived keys are tried in
                    // turn, and the first one that opens the database is kept in cachedKey1 so
                    // later calls skip the search.
                    String fingerprintHex = HexCodec.parseHex(DeviceFingerprint.getDoubledFingerprint());
                    database = openHelper.getReadableDatabase(fingerprintHex);
                    cachedKey1 = fingerprintHex;
                } catch (SQLiteException e) {
                    // invokes a method looked up by its encoded name on the exception
                    try {
                        // The reflective call's result is discarded. Only a failure of the call
                        // itself stops the search before the next candidate is tried.
                        Method method = SQLiteException.class
                                .getMethod(decodeName((byte) encodedBytes[37], (byte) encodedBytes[46], (byte) encodedBytes[40]));
                        method.invoke(e);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        int next = staticCounterB + 79;
                        staticCounterA = next % 128;
                        if (next % 2 != 0) {
                            // deliberately fails with an ArithmeticException
                            int trap = 97 / 0;
                        }
                        throw e2;
                    }
                    // Each failed candidate is reported with its stack trace before the next is
                    // tried, so a third-candidate success leaves two reports behind.
                    ReportUtils.reportEvent(decodeString('\u524a', 249, 3).intern(), Log.getStackTraceString(e));
                    decodeString('\0', 593, 28).intern();
                    try {
                        String fpHex = HexCodec.parseHex(DeviceFingerprint.getFingerprintWithSuffix());
                        database = openHelper.getReadableDatabase(fpHex);
                        cachedKey1 = fpHex;
                    } catch (SQLiteException e2) {
                        try {
                            Method method = SQLiteException.class
                                    .getMethod(decodeName((byte) encodedBytes[37], (byte) encodedBytes[46], (byte) encodedBytes[40]));
                            method.invoke(e2);
                        } catch (Throwable e3) {
                            Throwable cause = e3.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e3;
                        }
                        ReportUtils.reportEvent(decodeString('\u524a', 249, 3).intern(), Log.getStackTraceString(e2));
                        decodeString('\0', 621, 22).intern();
                        // Last candidate key; a SQLiteException here is not caught locally and
                        // leaves through the outer handler, so cachedKey1 stays null.
                        String fallbackHex = HexCodec.parseHex(DeviceFingerprint.getFallbackFingerprint());
                        database = openHelper.getReadableDatabase(fallbackHex);
                        cachedKey1 = fallbackHex;
                    }
                }
            }
            staticCounterD = (staticCounterC + 99) % 128;
            return database;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same three-step search as openDatabase but for a writable handle. Its first candidate
     * instead comes from SignatureVerifier.transformAll over the bytes of
     * DeviceFingerprint.getInstance()'s text, while the second and third candidates match.
     */
    private SQLiteDatabase openWritableDatabase() {
        try {
            staticCounterC = (staticCounterD + 103) % 128;
            boolean useCachedKey;
            if (cachedKey1 == null) {
                staticCounterB = (staticCounterA + 9) % 128;
                useCachedKey = false;
            } else {
                staticCounterA = (staticCounterB + 69) % 128;
                useCachedKey = true;
            }
            SQLiteDatabase database;
            if (useCachedKey) {
                database = openHelper.getWritableDatabase(cachedKey1);
                int next = staticCounterD + 85;
                staticCounterC = next % 128;
                if (next % 2 == 0) {
                    staticCounterA = (staticCounterB + 37) % 128;
                }
            } else {
                int next = staticCounterC + 65;
                staticCounterD = next % 128;
                if (next % 2 == 0) {
                    staticCounterA = (staticCounterB + 55) % 128;
                }
                try {
                    // Because cachedKey1 is shared with openDatabase, whichever method opens first
                    // fixes the key for both. A key found here is then used for readable opens
                    // too.
                    final String fingerprintHex = HexCodec.parseHex(
                            SignatureVerifier.transformAll(
                                    DeviceFingerprint.getInstance().toString().getBytes()
                            )
                    );
                    database = openHelper.getWritableDatabase(fingerprintHex);
                    cachedKey1 = fingerprintHex;
                } catch (SQLiteException e) {
                    // invokes a method looked up by its encoded name on the exception
                    try {
                        Method method = SQLiteException.class
                                .getMethod(decodeName((byte) encodedBytes[37], (byte) encodedBytes[46], (byte) encodedBytes[40]));
                        method.invoke(e);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            staticCounterB = (staticCounterA + 113) % 128;
                            throw cause;
                        }
                        staticCounterA = (staticCounterB + 77) % 128;
                        throw e2;
                    }
                    ReportUtils.reportEvent(decodeString('\u524a', 249, 3).intern(), Log.getStackTraceString(e));
                    decodeString('\0', 593, 28).intern();
                    try {
                        String fpHex = HexCodec.parseHex(DeviceFingerprint.getFingerprintWithSuffix());
                        database = openHelper.getWritableDatabase(fpHex);
                        cachedKey1 = fpHex;
                    } catch (SQLiteException e2) {
                        try {
                            Method method = SQLiteException.class
                                    .getMethod(decodeName((byte) encodedBytes[37], (byte) encodedBytes[46], (byte) encodedBytes[40]));
                            method.invoke(e2);
                        } catch (Throwable e3) {
                            Throwable cause = e3.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e3;
                        }
                        ReportUtils.reportEvent(decodeString('\u524a', 249, 3).intern(), Log.getStackTraceString(e2));
                        decodeString('\0', 621, 22).intern();
                        String fallbackHex = HexCodec.parseHex(DeviceFingerprint.getFallbackFingerprint());
                        database = openHelper.getWritableDatabase(fallbackHex);
                        // As in openDatabase, a SQLiteException from this last candidate is not
                        // caught here. cachedKey1 keeps its previous value, null on this path.
                        cachedKey1 = fallbackHex;
                    }
                }
            }
            staticCounterA = (staticCounterB + 89) % 128;
            return database;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Prefixes alias by entry type and replaces the config record stored under the prefixed name.
     * NONE returns without writing anything.
     */
    @Override
    public synchronized void setAlias(BaseStore.EntryType entryType, String alias, A1001011 record) {
        try {
            staticCounterB = (staticCounterA + 11) % 128;
            int next = staticCounterD + 29;
            staticCounterC = next % 128;
            if (next % 2 != 0) {
                staticCounterA = (staticCounterB + 69) % 128;
            }
            // TOKEN and KEY reuse the prefixes applyStateChange writes for ALTERNATE and DEFAULT,
            // and CARD has a ten-char prefix of its own. Any other type keeps alias unchanged.
            switch (entryType) {
                case CARD:
                    alias = decodeString('\0', 643, 10).intern() + alias;
                    staticCounterA = (staticCounterB + 85) % 128;
                    break;
                case NONE:
                    staticCounterC = (staticCounterD + 29) % 128;
                    return;
                case TOKEN:
                    alias = decodeString('\u2f7b', 273, 5).intern() + alias;
                    break;
                case KEY:
                    alias = decodeString('\0', 278, 5).intern() + alias;
                    break;
                default:
                    break;
            }
            try {
                // lets the checked catch below compile
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                // replaceRecord gets a fresh writable handle from the shared key search, like the
                // other writes in this class.
                config.replaceRecord(openWritableDatabase(), alias, record);
            } catch (GeneralSecurityException e) {
                // invokes a method looked up by its encoded name on the exception
                try {
                    Class<?> exceptionClass = Class.forName(
                            decodeName((byte) byteTableSeed, (byte) -encodedBytes[10], (byte) encodedBytes[35])
                    );
                    Method method = exceptionClass
                            .getMethod(decodeName((byte) encodedBytes[37], (byte) encodedBytes[46], (byte) encodedBytes[40]));
                    method.invoke(e);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause == null) {
                        throw e2;
                    }
                    staticCounterA = (staticCounterB + 65) % 128;
                    throw cause;
                }
                ReportUtils.reportEvent(decodeString('\u524a', 249, 3).intern(), Log.getStackTraceString(e));
                throw new com.sylatix.mpsdk.componentinterface.A0110100.A0001001.A0010001("");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

	/**
	 * Builds the same prefixed names that setAlias writes: TRANSACT matches CARD, SEND matches
	 * KEY, and DELETE matches TOKEN. QUERY returns null without a lookup, and any other action
	 * looks key up as given.
	 */
	@Override
	public synchronized A1001011 lookupCard(BaseStore.Action op, String key) {
		try {
			TokenDatabase database;
			SQLiteDatabase db;
			StringBuilder sb;
			staticCounterD = (staticCounterC + 113) % 128;
			// Example: setAlias(KEY, "x", r) stores r under the five-char prefix plus x, and
			// lookupCard(SEND, "x") builds that same name and reaches r.
			switch (op) {
				default:
					break;
				case TRANSACT:
					key = decodeString('\000', 643, 10).intern() + key;
					break;
				case SEND:
					sb = new StringBuilder();
					key = sb.append(decodeString('\000', 278, 5).intern()).append(key).toString();
					staticCounterA = (staticCounterB + 67) % 128;
					staticCounterC = (staticCounterD + 91) % 128;
					break;
				case DELETE: {
					key = decodeString('\u2f7b', 273, 5).intern() + key;
					staticCounterA = (staticCounterB + 105) % 128;
					int step = staticCounterC + 25;
					staticCounterD = step % 128;
					boolean advance;
					if (step % 2 == 0) {
						advance = true;
					} else {
						int next = staticCounterB + 95;
						staticCounterA = next % 128;
						advance = next % 2 != 0;
					}
					if (advance) {
						staticCounterA = (staticCounterB + 99) % 128;
					}
					break;
				}
				case QUERY:
					return null;
			}

			// The lookup uses a readable handle after the prefix is added, so the prefixed and
			// plain forms of a key are separate records.
			database = config;
			db = openDatabase();

			return database.findRecord(db, key);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Reads keyTable and staticSeed, so initStaticSeeds must have run first; before that keyTable is null and
	 * the read throws NullPointerException.
	 */
	private static String decodeString(char key, int offset, int length) {
		// The start index and the decoding step depend on the shared counters.
		int probe = staticCounterA + 69;
		// Counter parity picks the branch and the first index written. The chars returned depend
		// on keyTable, staticSeed, key and offset.
		staticCounterB = probe % 128;
		boolean decided;
		if (probe % 2 == 0) {
			int shifted = staticCounterC >> 55;
			staticCounterD = shifted % 31214;
			decided = shifted * 3 == 0;
		} else {
			int next = staticCounterC + 35;
			staticCounterD = next % 128;
			decided = next % 2 == 0;
		}
		int i;
		if (decided) {
			i = 1;
		} else {
			int next = staticCounterA + 29;
			staticCounterB = next % 128;
			i = next % 2 == 0 ? 1 : 0;
		}
		// The result always has length chars, and positions the loop does not write stay as char
		// zero.
		char[] chars = new char[length];

		staticCounterC = (staticCounterD + 29) % 128;

		while (i < length) {
			staticCounterA = (staticCounterB + 91) % 128;
			int step = staticCounterC + 103;
			staticCounterD = step % 128;
			if (step % 2 != 0) {
				staticCounterB = (staticCounterA + 91) % 128;
				staticCounterB = (staticCounterA + 75) % 128;

				// On this step, char i is keyTable[offset + i] XOR i times staticSeed XOR key, cut
				// to 16 bits by the char cast.
				chars[i] = (char) (int) (keyTable[offset + i] ^ i * staticSeed ^ key);
				i++;
				staticCounterA = (staticCounterB + 117) % 128;
			} else {
				chars[i] = (char) (int) (keyTable[offset << i] ^ i - staticSeed ^ key);
				i += 94;
			}
		}
		return new String(chars);
	}

	/**
	 * Reads charTable and staticCounter, which initStaticSeeds depends on; it cannot use keyTable because it is
	 * what fills them.
	 */
	private static String decodeChars(int length, char key, int offset) {
		// Same loop shape as decodeString, reading charTable and staticCounter, so it can run
		// while keyTable is still unset.
		staticCounterA = (staticCounterB + 49) % 128;
		char[] chars = new char[length];

		int i2 = 0;
		while (i2 < length) {
			int step = staticCounterB + 39;
			staticCounterA = step % 128;
			if (step % 2 != 0) {
				long value = charTable[offset << i2];
				long index = i2;
				chars[i2] = (char) (int) (value - (index - staticCounter) & key);
				i2 += 88;
			} else {
				// On this step, char i is charTable[offset + i] XOR i times staticCounter XOR key,
				// cut to 16 bits.
				chars[i2] = (char) (int) (charTable[offset + i2] ^ i2 * staticCounter ^ key);
				i2++;
			}
			staticCounterB = (staticCounterA + 119) % 128;
		}

		return new String(chars);
	}

	/**
	 * Builds a string from encodedBytes. The first byte is set from type, and each next byte is
	 * the previous one plus the table byte at a moving position, minus 3. Counter parity picks one
	 * of two parameter sets; on the odd set, type 2 starts at 112, and a table byte 7 then gives
	 * 116.
	 */
	private static String decodeName(int length, byte key, short type) {
		int branch = staticCounterC + 89;
		staticCounterD = branch % 128;

		byte[] source;
		byte[] buffer;
		int j = 0;
		int position;
		int value;
		int last;
		if (branch % 2 == 0) {
			source = encodedBytes;
			int size = length + 19;
			position = key + 18;
			value = 103 >> 4 - type;
			buffer = new byte[size];
			last = size + 100;
			if (source == null) {
				staticCounterA = (staticCounterB + 79) % 128;
			} else {
				staticCounterB = (staticCounterA + 27) % 128;
			}
		} else {
			staticCounterA = (staticCounterB + 7) % 128;
			source = encodedBytes;
			int size = length + 8;
			position = key + 4;
			value = 116 - type * 2;
			buffer = new byte[size];
			last = size - 1;
			if (source == null) {
				staticCounterB = (staticCounterA + 63) % 128;
			}
		}
		if (source == null) {
			int step = staticCounterD + 101;
			staticCounterC = step % 128;
			if (step % 2 == 0) {
				staticCounterB = (staticCounterA + 41) % 128;
			}
			value = position + value - 3;
		}

		while (true) {
			// String(byte[], int) with high byte 0 turns each byte into one char with no charset
			// involved.
			buffer[j] = (byte) value;
			if (j++ == last) {
				return new String(buffer, 0);
			}
			position++;
			byte delta = source[position];
			staticCounterD = (staticCounterC + 21) % 128;
			value = value + delta - 3;
		}
	}

	/**
	 * Must run before any decodeString call, because it sets both keyTable and staticSeed.
	 */
	static void initStaticSeeds() {
		try {
			staticCounterA = (staticCounterB + 107) % 128;

			// The decoded text is encoded with the charset named by the next 10 decoded chars,
			// then read two bytes per char in big-endian order. get throws
			// BufferUnderflowException when fewer than 1306 bytes result.
			char[] tmp = new char[653];
			// The charset name comes from the 10 chars that follow the first 1306 in charTable.
			ByteBuffer.wrap(decodeChars(1306, '\000', 0).intern().getBytes(decodeChars(10, '\u240c', 1306).intern()))
					.asCharBuffer()
					.get(tmp, 0, tmp.length);

			// keyTable is assigned only after the buffer has been filled, so a failure above
			// leaves it null and any later decodeString call fails.
			keyTable = tmp;

			staticSeed = -4320741202857979309L;

			staticCounterA = (staticCounterB + 1) % 128;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

    // Resets the static staticCounter and clears the character buffer.
    static void initStaticTables() {
        staticCounter = -2838026735904769528L;
        charTable = new char[]{};
    }

    // Rethrows any throwable without requiring it to be declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler infer T as an unchecked type at each call site, so
        // the original throwable escapes with its own class. The RuntimeException return type lets
        // callers write throw sneakyThrow(...) to end a path.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
