package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import app.core.CharCipher;

import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.TextUtils2;
import tw.com.norvato.lib.token.utils.apkintegrity.AppExitHandler;
import tw.com.norvato.lib.token.utils.apkintegrity.Keyguard;
import tw.com.norvato.lib.token.utils.signature.SignatureVerifier;
import tw.com.norvato.lib.token.wallet.VISARootException;

class ProvisionReceiver extends BroadcastReceiver {
  private static char gridKey;
  private static char altGridKey;
  private static char[] gridChars;
  private static char[] altGridChars;
  private static final byte[] byteTable;

  static {
    initAltGrid();
    initGrid();
    byteTable = new byte[]{};
  }

  final TokenProvisioner owner;

  final WalletContext walletCtx;

  ProvisionReceiver(TokenProvisioner owner, WalletContext walletCtx) {
    super();
    this.owner = owner;
    this.walletCtx = walletCtx;
  }

  @Override // android.content.BroadcastReceiver
  public void onReceive(Context context, Intent intent) {
    decodePairs(9, decodeRaw((byte) 76, 9, new char[]{}).intern(), (byte) 106).intern();
    if (!decodePairs(34, decodeRaw((byte) 39, 34, new char[]{}).intern(), (byte) 66).intern().equals(intent.getAction())) {
      return;
    }
    MdesCore.AlertState alertState;
    try {
      alertState = walletCtx.getAlertState();
    } catch (VISARootException ve) {
      // no-argument method looked up by its encoded name; failures rethrow the underlying cause
      try {
        VISARootException.class.getMethod(decodeBytes((short) 0, 0, (byte) 0), (Class<?>[]) null).invoke(ve, (Object[]) null);
      } catch (Throwable t) {
        Throwable cause = t.getCause();
        if (cause != null) {
          throw rethrow(cause);
        }
        throw rethrow(t);
      }
      ReportUtils.reportEvent(decodePairs(3, decodeRaw((byte) 122, 3, new char[]{}).intern(), (byte) 90).intern(), Log.getStackTraceString(ve));
      System.exit(0);
      return;
    } catch (Exception e) {
      try {
        Exception.class.getMethod(decodeBytes((short) 0, 0, (byte) 0), (Class<?>[]) null).invoke(e, (Object[]) null);
      } catch (Throwable t) {
        Throwable cause = t.getCause();
        if (cause == null) {
          throw rethrow(t);
        }
        throw rethrow(cause);
      }
      ReportUtils.reportEvent(decodePairs(3, decodeRaw((byte) 122, 3, new char[]{}).intern(), (byte) 90).intern(), Log.getStackTraceString(e));
      System.exit(0);
      throw rethrow(e);
    }
    if (MdesCore.AlertState.LOCKED == alertState && !Keyguard.isSecure()) {
      if (TextUtils2.isEmpty(owner.exitToken)) {
        String hex = HexCodec.encodeHex(SignatureVerifier.transformAll(walletCtx.sessionInfo.getToken().getBytes()));
        owner.exitToken = hex;
      }
      AppExitHandler.exitApp(owner.exitToken);
      System.exit(0);
    }
    owner.received = true;
    try {
      walletCtx.flags.set(true);
    } catch (VISARootException e2) {
      System.exit(0);
    }
    owner.lastReceivedTime = System.currentTimeMillis();
    owner.lastReceivedElapsed = SystemClock.elapsedRealtime();
  }

  // Decodes character pairs through the keyed grid held in gridChars/gridKey.
  private static String decodePairs(int length, String value, byte shift) {
    char[] source = null;
    if (value != null) {
      source = value.toCharArray();
    }
    char[] table = gridChars;
    char key = gridKey;
    char[] out = new char[length];
    if (length % 2 != 0) {
      length--;
      out[length] = (char) (source[length] - shift);
    }
    if (length > 1) {
      for (int i = 0; i < length; i += 2) {
        char first = source[i];
        char second = source[i + 1];
        if (first == second) {
          out[i] = (char) (first - shift);
          out[i + 1] = (char) (second - shift);
          continue;
        }
        int firstRow = CharCipher.rowOf(first, key);
        int firstColumn = CharCipher.columnOf(first, key);
        int secondRow = CharCipher.rowOf(second, key);
        int secondColumn = CharCipher.columnOf(second, key);
        if (firstColumn == secondColumn) {
          int nextFirstRow = CharCipher.next(firstRow, key);
          int nextSecondRow = CharCipher.next(secondRow, key);
          int firstIndex = CharCipher.indexAt(nextFirstRow, firstColumn, key);
          int secondIndex = CharCipher.indexAt(nextSecondRow, secondColumn, key);
          out[i] = table[firstIndex];
          out[i + 1] = table[secondIndex];
        } else if (firstRow == secondRow) {
          int nextFirstColumn = CharCipher.next(firstColumn, key);
          int nextSecondColumn = CharCipher.next(secondColumn, key);
          int firstIndex = CharCipher.indexAt(firstRow, nextFirstColumn, key);
          int secondIndex = CharCipher.indexAt(secondRow, nextSecondColumn, key);
          out[i] = table[firstIndex];
          out[i + 1] = table[secondIndex];
        } else {
          int firstIndex = CharCipher.indexAt(firstRow, secondColumn, key);
          int secondIndex = CharCipher.indexAt(secondRow, firstColumn, key);
          out[i] = table[firstIndex];
          out[i + 1] = table[secondIndex];
        }
      }
    }
    return new String(out);
  }

  // Decodes character pairs through the keyed grid held in altGridChars/altGridKey.
  private static String decodeRaw(byte shift, int length, char[] source) {
    char[] table = altGridChars;
    char key = altGridKey;
    char[] out = new char[length];
    if (length % 2 != 0) {
      length--;
      out[length] = (char) (source[length] - shift);
    }
    if (length > 1) {
      for (int i = 0; i < length; i += 2) {
        char first = source[i];
        char second = source[i + 1];
        if (first == second) {
          out[i] = (char) (first - shift);
          out[i + 1] = (char) (second - shift);
          continue;
        }
        int firstRow = CharCipher.rowOf(first, key);
        int firstColumn = CharCipher.columnOf(first, key);
        int secondRow = CharCipher.rowOf(second, key);
        int secondColumn = CharCipher.columnOf(second, key);
        if (firstColumn == secondColumn) {
          int nextFirstRow = CharCipher.next(firstRow, key);
          int nextSecondRow = CharCipher.next(secondRow, key);
          int firstIndex = CharCipher.indexAt(nextFirstRow, firstColumn, key);
          int secondIndex = CharCipher.indexAt(nextSecondRow, secondColumn, key);
          out[i] = table[firstIndex];
          out[i + 1] = table[secondIndex];
        } else if (firstRow == secondRow) {
          int nextFirstColumn = CharCipher.next(firstColumn, key);
          int nextSecondColumn = CharCipher.next(secondColumn, key);
          int firstIndex = CharCipher.indexAt(firstRow, nextFirstColumn, key);
          int secondIndex = CharCipher.indexAt(secondRow, nextSecondColumn, key);
          out[i] = table[firstIndex];
          out[i + 1] = table[secondIndex];
        } else {
          int firstIndex = CharCipher.indexAt(firstRow, secondColumn, key);
          int secondIndex = CharCipher.indexAt(secondRow, firstColumn, key);
          out[i] = table[firstIndex];
          out[i + 1] = table[secondIndex];
        }
      }
    }
    return new String(out);
  }

  static void initAltGrid() {
    altGridChars = new char[]{};
    altGridKey = '\u0005';
  }

  // Builds a byte string by running differences taken from byteTable.
  private static String decodeBytes(short lengthKey, int indexKey, byte valueKey) {
    int pos = 0;
    int length = 15 - lengthKey * 2;
    byte[] table = byteTable;
    int index = 4 - indexKey * 4;
    int value = 112 - valueKey * 4;
    byte[] out = new byte[length];
    int last = length - 1;
    int delta;
    if (table == null) {
      value = last;
      delta = index;
    } else {
      out[pos] = (byte) value;
      if (pos == last) {
        return new String(out, 0);
      }
      pos++;
      delta = table[index];
    }
    while (true) {
      value += -delta;
      index++;
      out[pos] = (byte) value;
      if (pos == last) {
        break;
      }
      pos++;
      delta = table[index];
    }
    return new String(out, 0);
  }

  static void initGrid() {
    gridKey = '\u0005';
    gridChars = new char[]{};
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
