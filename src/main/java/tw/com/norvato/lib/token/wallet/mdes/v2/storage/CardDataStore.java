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
import tw.com.norvato.lib.token.utils.app.Logger;
import tw.com.norvato.lib.token.utils.apkintegrity.PrefStore;
import tw.com.norvato.lib.token.wallet.utils.oshelper.android.DeviceFingerprint;

/**
 * Keeps wallet data in an encrypted SQLCipher database and moves data over from an older
 * database when needed.
 */
final class CardDataStore extends BaseStore {

  private static long staticCounter;
  private static char[] charTable;
  private static char[] keyTable;
  private static long staticSeed;

  // Branch state counters shared across the class.
  static int staticCounterA;
  static int staticCounterB;
  static int staticCounterC;
  static int staticCounterD;

  private static final byte[] encodedBytes;
  private static int byteTableSeed;

  private int dbVersion;
  private String currentKey;
  private Map<String, Integer> tableIndexes;
  private String cachedValue;
  private A0010001 mpsdkComponent;
  private String storedValue;
  private EnrollmentData cardData;
  private String cachedKey1;
  CardDatabaseHelper cardStore;
  TokenStore2 keyHolder;
  TokenDatabase config;
  SingleUseKeyDao cache;
  TokenStore listener;
  private SQLiteOpenHelper openHelper;

  static {
    staticCounterA = 0;
    staticCounterB = 1;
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
   * Static entry point that runs initialiseTables on the given store. The counter updates around
   * the call do not change what the store does.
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
   * Static accessor for the config field. It also advances the shared counters, so every call
   * changes their state even though only the field value is returned.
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
   * Static accessor for the cache field. The value is read before any branch runs, so the returned
   * reference is always the field's value at that moment.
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
   * Static accessor for the cardStore field, which stays null until the constructor has created
   * the helpers.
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
   * Static accessor for the keyHolder field, which is set in the constructor after migration.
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
   * Static accessor for the listener field, which is set in the constructor after migration.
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
   * Static entry point that runs checkTables on the given store. The early returns only skip a
   * final counter update.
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

  /**
   * Static accessor for the cardData field. The constructor sets this field to null, so it is null
   * until other code sets it.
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
      // The SQLCipher native libraries must be loaded before any database is opened, including the
      // old one opened below.
      SQLiteDatabase.loadLibs((Context) ContextHolder.getContext());
      decodeString('\0', 0, 15).intern();
      PrefStore pref = new PrefStore(decodeString('\0', 15, 6).intern());
      CardDataStoreHook hook = null;
      // A null value means the flag was never stored, so upgraded stays false and migration is
      // attempted.
      String key = pref.getString(decodeString('\u4d14', 21, 7).intern());
      boolean upgraded = false;
      if (key != null) {
        int branch = staticCounterA + 15;
        staticCounterB = branch % 128;
        if (branch % 2 == 0) {
          upgraded = key.equalsIgnoreCase(decodeString('\u93a0', 67, 4).intern());
        } else {
          upgraded = key.equalsIgnoreCase(decodeString('\u93a0', 28, 5).intern());
        }
      }
      // Migration is retried on every construction until the flag has been written to the
      // preferences.
      if (!upgraded) {
        // Move the data of the old database over, then remove that database file.
        decodeString('\u381f', 33, 10).intern();
        File oldDatabaseFile =
            ((Context) ContextHolder.getContext())
                .getDatabasePath(decodeString('\0', 43, 7).intern());
        try {
          // The old database is opened with a key made from the doubled device fingerprint as hex
          // text. If opening fails, the outer catch logs the message and construction continues
          // without a hook.
          SQLiteDatabase oldDatabase =
              SQLiteDatabase.openOrCreateDatabase(
                  oldDatabaseFile,
                  HexCodec.bytesToText(DeviceFingerprint.getDoubledFingerprint()),
                  null);
          try {
            boolean migrated = migrateDatabase(oldDatabase, cardId);
            decodeString('\0', 50, 15).intern();
            // The old file is deleted whether or not migrateDatabase returned true. Only a true
            // result stores the flag, so a false result leads to another attempt next time,
            // against a file that no longer exists.
            oldDatabaseFile.delete();
            decodeString('\u9a18', 65, 19).intern();
            if (migrated) {
              pref.putString(
                  decodeString('\u4d14', 21, 7).intern(), decodeString('\u93a0', 28, 5).intern());
            }
          } catch (SQLiteException e) {
            // If migration throws, the old file is still removed. A hook bound to this store is
            // then passed to the open helper, so the new database can react to the failed move.
            oldDatabaseFile.delete();
            decodeString('\u9a18', 65, 19).intern();
            hook = new CardDataStoreHook(this);
          }
        } catch (SQLiteException e) {
          StringBuilder builder = new StringBuilder().append(decodeString('\0', 84, 25).intern());
          String message;
          try {
            Class<?> exceptionClass = SQLiteException.class;
            // The same byte is passed both directly and combined with 0x32. Changing either value
            // changes the method name that is looked up through reflection.
            byte first = encodedBytes[12];
            message =
                (String)
                    exceptionClass
                        .getMethod(
                            decodeName(first, (byte) (first | 0x32), encodedBytes[12]), null)
                        .invoke(e, null);
          } catch (Throwable failure) {
            // An InvocationTargetException wraps the real error, so its cause is rethrown in
            // preference to the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
              throw cause;
            }
            int branch = staticCounterB + 55;
            staticCounterA = branch % 128;
            throw failure;
          }
          Logger.log(builder.append(message).toString());
          int branch = staticCounterB + 55;
          staticCounterA = branch % 128;
        }
      }
      // The helpers are created only after the migration step has finished or failed. This keeps
      // the static accessors from returning them while the old data is being moved.
      cardStore = new CardDatabaseHelper();
      keyHolder = new TokenStore2();
      config = new TokenDatabase();
      cache = new SingleUseKeyDao();
      listener = new TokenStore();
      // Version 2 is passed to the open helper. The database name is cardId followed by a fixed
      // suffix, so each card id gets its own database file.
      openHelper =
          new CardDataStoreOpenHelper(
              this,
              (Context) ContextHolder.getContext(),
              cardId + decodeString('\udbb7', 109, 3).intern(),
              null,
              2,
              hook);
    } catch (Throwable undeclared) {
      // Any checked Throwable, including the rethrown reflection cause, leaves the constructor as
      // an unchecked exception, so no throws clause is needed.
      throw rethrowUnchecked(undeclared);
    }
  }
}
