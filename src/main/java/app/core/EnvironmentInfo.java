package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;

import androidx.annotation.NonNull;

import java.io.File;
import java.security.InvalidParameterException;
import java.util.Locale;

/**
 * Static information about the running process and the application context.
 */
public final class EnvironmentInfo {
  // Counters updated on every call; their parity picks between otherwise equal branches.
  private static int stateIndex = 0;
  private static int opCounter = 1;
  private static char[] cipherTable;
  private static char cipherOffset;

  /**
   * Build.FINGERPRINT
   */
  public static final String fingerprint;

  /**
   * Application context, set by {@link #initialize(Object)}.
   */
  private static Object context = null;
  private static String packageName;
  private static String versionString;
  private static long fileTimestamp;
  private static boolean flagged = false;

  static {
    initCipherTables();
    fingerprint = Build.FINGERPRINT;

    int index = opCounter + 85;
    stateIndex = index % 128;
    if (index % 2 != 0) {}
  }

  private static final int processId = android.os.Process.myPid();

  /**
   * Get the application context.
   *
   * @return the application context
   */
  @NonNull
  public static Object getContext() {
    int guard = 2 % 2;
    int index = stateIndex + 15;
    opCounter = index % 128;
    if (index % 2 == 0) {}

    final Object res = context;

    int index2 = opCounter + 95;
    stateIndex = index2 % 128;
    if (index2 % 2 != 0) {
      int d = 20 / 0;
    }
    return res;
  }

  /**
   * Get the path of this app's files dir.
   *
   * @return the absolute path.
   * @see File#getAbsolutePath()
   * @see Context#getFilesDir()
   */
  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static String getFilesDirPath() {
    int guard = 2 % 2;

    final int opCount = opCounter + 3;
    stateIndex = opCount % 128;

    final String res;
    if (opCount % 2 != 0) {
      res = ((Context) context).getFilesDir().getAbsolutePath();
      int d = 13 / 0;
    } else {
      res = ((Context) context).getFilesDir().getAbsolutePath();
    }

    final int opCount2 = opCounter + 17;
    stateIndex = opCount2 % 128;
    if (opCount2 % 2 != 0) {
      int d = 4 / 0;
    }
    return res;
  }

  /**
   * Build.DEVICE
   */
  @NonNull
  public static String getDevice() {
    int guard = 2 % 2;
    int index = stateIndex + 47;
    int quotient = index / 128;
    opCounter = index - quotient * 128;

    String varName = ((Build.DEVICE));
    switch (index % 2 == 0 ? 1 : 0) {
      case 1: {
        ((EnvironmentInfo) null).hashCode();
      }
    }
    return varName;
  }

  /**
   * Check if NFC is supported on this device.
   *
   * @return is NFC supported
   */
  public static boolean hasNfc() {
    int guard = 2 % 2;

    final int opCount = opCounter + 7;
    stateIndex = opCount % 128;
    if (opCount % 2 != 0) {
      if (((Context) context).getSystemService(decodeString((byte) 97, 2, new char[]{}).intern()) == null) {
        return false;
      }
    } else {
      if (((Context) context).getSystemService(decodeString((byte) 99, 3, new char[]{}).intern()) == null) {
        return false;
      }
    }

    final int opCount2 = opCounter + 1;
    stateIndex = opCount2 % 128;
    if (opCount2 % 2 != 0) {}

    NfcAdapter nfcAdapter = ((NfcManager) ((Context) context).getSystemService(decodeString((byte) 99, 3, new char[]{}).intern())).getDefaultAdapter();
    return (!(nfcAdapter == null));
  }

  /**
   * Application's package name.
   *
   * @return package name
   */
  @NonNull
  public static String getPackageName() {
    int guard = 2 % 2;
    int index = opCounter + 107;
    stateIndex = index % 128;
    if (index % 2 != 0) {}

    final String res = packageName;

    int index2 = opCounter + 121;
    stateIndex = index2 % 128;
    if (index2 % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    return res;
  }

  /**
   * Application's version name and version code, as a string.
   *
   * @return version string
   */
  @NonNull
  public static String getVersionString() {
    int guard = 2 % 2;
    int i = stateIndex + 51;
    opCounter = i % 128;
    if (i % 2 == 0) {
      String res = versionString;
      ((EnvironmentInfo) null).hashCode();
      return res;
    }
    return versionString;
  }

  /**
   * The application's last modification time, as a timestamp.
   *
   * @return modification time, unix timestamp
   * @see File#lastModified
   */
  public static long getFileTimestamp() {
    int guard = 2 % 2;
    int i = stateIndex + 113;
    int q = i / 128;
    opCounter = i - q * 128;

    long varName = ((fileTimestamp));
    switch (i % 2 == 0 ? 1 : 0) {
      case 1: {
        ((EnvironmentInfo) null).hashCode();
      }
    }
    return varName;
  }

  /**
   * Initialize this helper with an object that provides an application context.
   *
   * @param ctx context to get the application context from
   */
  public static void initialize(@NonNull final Object ctx) {
    try {
      int guard = 2 % 2;
      int index = opCounter + 125;
      stateIndex = index % 128;
      if (index % 2 != 0) {}

      if (isInitialized()) {
        return;
      }
      if (!(ctx instanceof Context)) {
        throw new InvalidParameterException("");
      }
      context = ((Context) ctx).getApplicationContext();

      try {
        packageName = (String) Context.class.getMethod(decodeString((byte) 66, 14, new char[]{}).intern(), null).invoke(((Context) context), null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null)
          throw cause;
        throw e;
      }
      final PackageManager packageManager;
      try {
        packageManager = (PackageManager) Context.class.getMethod(decodeString((byte) 121, 17, new char[]{}).intern(), null).invoke(((Context) context), null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null)
          throw cause;
        throw e;
      }
      PackageInfo packageInfo;
      try {
        packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
        final String sourcePath = packageManager.getApplicationInfo(packageName, 0).sourceDir;
        fileTimestamp = new File(sourcePath).lastModified();
      } catch (@NonNull final PackageManager.NameNotFoundException e) {
        return;
      }

      int guard2 = 2 % 2;

      versionString = new StringBuilder().append(packageInfo.versionName).append(decodeString((byte) 57, 1, new char[]{}).intern()).append(packageInfo.versionCode).toString();

      // Built but never used further.
      final Object[] details = new Object[5];
      details[0] = decodeString((byte) 60, 11, new char[]{}).intern();
      details[1] = fingerprint;
      details[2] = Locale.getDefault();
      Object bitness;
      if (23 > Build.VERSION.SDK_INT) {
        int index2 = stateIndex + 71;
        opCounter = index2 % 128;
        if (index2 % 2 == 0) {
          bitness = decodeString((byte) 111, 115, new char[]{}).intern();
        } else {
          bitness = decodeString((byte) 88, 7, new char[]{}).intern();
        }
        int guard3 = 2 % 2;
      } else {
        bitness = android.os.Process.is64Bit();
      }
      details[3] = bitness;
      details[4] = processId;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Checks whether this class has been initialized.
   *
   * @return initialized
   */
  public static boolean isInitialized() {
    int guard = 2 % 2;
    int index = opCounter + 83;
    stateIndex = index % 128;
    int parity = index % 2;

    boolean initialized;
    if (context != null) {
      initialized = true;
      int guard2 = 2 % 2;
    } else {
      initialized = false;
      int index2 = stateIndex + 47;
      opCounter = index2 % 128;
      if (index2 % 2 == 0) {
        int d = 5 / 5;
      } else {
        int guard2 = 2 % 2;
      }
    }
    return initialized;
  }

  /**
   * Check if the currently running thread is the main GUI thread.
   *
   * @return is main thread
   */
  public static boolean isMainThread() {
    int guard = 2 % 2;
    int index = stateIndex + 117;
    opCounter = index % 128;
    if (index % 2 == 0) {}

    boolean isMainThread;
    if (processId == android.os.Process.myTid()) {
      int index2 = opCounter + 9;
      stateIndex = index2 % 128;
      isMainThread = true;
    } else {
      isMainThread = false;
      int guard2 = 2 % 2;
    }

    int index3 = opCounter + 17;
    stateIndex = index3 % 128;
    int parity = index3 % 2;
    return isMainThread;
  }

  /**
   * Application's process ID.
   *
   * @return process id
   */
  public static int getProcessId() {
    int guard = 2 % 2;
    int i = stateIndex + 83;
    int q = i / 128;
    opCounter = i - q * 128;

    int res = processId;
    if (i % 2 == 0) {
      ((EnvironmentInfo) null).hashCode();
    }
    return res;
  }

  private static String decodeString(byte delta, int length, char[] chars) {
    int guard = 2 % 2;

    final int index = opCounter + 37;
    stateIndex = index % 128;

    final char[] table = cipherTable;
    int iter = length;
    final char key = cipherOffset;
    final char[] charBuf = new char[length];
    final boolean hasOddTail = index % 2 != 0 ? length / 5 != 0 : length % 2 != 0;

    if (hasOddTail) {
      int i = stateIndex + 39;
      opCounter = i % 128;
      if (i % 2 == 0) {}
      // the trailing char without a partner is only shifted
      iter = length - 1;
      charBuf[iter] = (char) (chars[iter] - delta);
      int i2 = stateIndex + 27;
      opCounter = i2 % 128;
      if (i2 % 2 == 0) {}
      int guard2 = 2 % 2;
    }

    if (iter > 1) {
      for (int pos = 0; pos < iter; pos += 2) {
        final char first = chars[pos];
        final char second = chars[pos + 1];

        if (first != second) {
          final int column = CharCipher.columnOf(first, key);
          final int row = CharCipher.rowOf(first, key);
          final int column2 = CharCipher.columnOf(second, key);
          final int row2 = CharCipher.rowOf(second, key);

          if (row == row2) {
            // chars are in same row
            final int nextColumn = CharCipher.next(column, key);
            final int nextColumn2 = CharCipher.next(column2, key);
            final int cell = CharCipher.cellAt(nextColumn, row, key);
            final int cell2 = CharCipher.cellAt(nextColumn2, row2, key);
            charBuf[pos] = table[cell];
            charBuf[pos + 1] = table[cell2];
          } else if (column == column2) {
            // chars are in same column
            final int nextRow = CharCipher.next(row, key);
            final int nextRow2 = CharCipher.next(row2, key);
            final int cell = CharCipher.cellAt(column, nextRow, key);
            final int cell2 = CharCipher.cellAt(column2, nextRow2, key);
            charBuf[pos] = table[cell];
            charBuf[pos + 1] = table[cell2];
          } else {
            final int cell = CharCipher.cellAt(column, row2, key);
            final int cell2 = CharCipher.cellAt(column2, row, key);
            charBuf[pos] = table[cell];
            charBuf[pos + 1] = table[cell2];
          }
        } else {
          final int i1 = stateIndex + 31;
          opCounter = i1 % 128;
          if (i1 % 2 == 0) {}

          charBuf[pos] = (char) (first - delta);
          charBuf[pos + 1] = (char) (second - delta);

          final int i2 = opCounter + 103;
          stateIndex = i2 % 128;
          if (i2 % 2 != 0) {}

          int guard3 = 2 % 2;
        }
      }
    }

    return new String(charBuf);
  }

  static void initCipherTables() {
    cipherTable = new char[]{
    };
    cipherOffset = '\u0005';
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
