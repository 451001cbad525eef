/*
 * Handles a provisioning response. It finds a payload in one response header, hex-decodes it and
 * decrypts it with the manager's cipher, then parses it as a ProvisionResponse. On success it
 * fills the record's token info and saves it once the token store verifies the token against the
 * connection. Four failures each report a WalletResult with its own code to the manager and return
 * the fallback string: no payload (21), a null decryption result (22), an IllegalArgumentException
 * (23) and an unparsable body (24). Header names and prefixes come from decodeString and
 * decodeTable, which read the tables set in the static block.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.util.Log;

import java.net.HttpURLConnection;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.TextUtils2;
import tw.com.norvato.lib.token.utils.remote.api.HttpRequester;
import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;
import tw.com.norvato.lib.token.wallet.mdes.v2.remote.api.provisioning.ProvisionResponse;

/** Reads the encrypted payload from the response headers, decrypts it and stores the resulting token data. */
class MdesHelper$4 implements HttpRequester.ResponseHandler {
  /**
   * XOR key for decodeString; each character index is multiplied by it.
   */
  private static long keyLong;

  private static char[] charTable;

  private static int counterA = 0;

  private static int counterB;

  private static final byte[] byteTable;

  private static int shiftKey;

  final MdesHelper owner;

  /**
   * Record whose tokenInfo receives the prefix, suffix and status from a successful response.
   */
  final TokenRecord record;

  /**
   * Subtracted from Calendar's current time in milliseconds to get elapsed seconds on success, so
   * it must be a millisecond timestamp from the same clock.
   */
  final long startTime;

  static {
    counterB = 1;
    // Sets charTable and keyLong, which decodeString reads, so it must run before handleResponse
    // decodes any string.
    initTables();
    byteTable = new byte[]{};
    shiftKey = 8;
    int i1 = counterA + 115;
    counterB = i1 % 128;
    if (i1 % 2 == 0) {}
  }

  MdesHelper$4(MdesHelper owner, TokenRecord record, long startTime) {
    this.owner = owner;
    this.record = record;
    this.startTime = startTime;
  }

  @Override
  public String handleResponse(final HttpURLConnection connection) {
    try {
      // Returned by every exit that neither fails with a thrown error nor returns response text.
      String fallback = decodeString('\0', 22, 5).intern();
      String payload = null;

      Map<String, List<String>> headerMap = connection.getHeaderFields();

      // Each header name is compared case-insensitively with the decoded header name. The null key
      // that HttpURLConnection uses for the status line just fails that test. Because payload is
      // overwritten on each match, the last matching header in map order wins.
      Iterator<String> object = headerMap.keySet().iterator();
      headers:
      while (object.hasNext()) {
        int turn = counterB + 73;
        counterA = turn % 128;
        if (turn % 2 != 0) {

        }
        String key = object.next();
        if (decodeString('\u600a', 0, 10).intern().equalsIgnoreCase(key)) {
          int turn2 = counterB + 81;
          counterA = turn2 % 128;
          Iterator values;
          switch (turn2 % 2 != 0 ? 81 : 76) {
            case 81:
              values = HexCodec.nonNullList(headerMap.get(key)).iterator();
              try {
                ((MdesHelper$4) null).baseHashCode();
                break;
              } catch (Throwable a) {
                throw a;
              }
            default:
              values = HexCodec.nonNullList(headerMap.get(key)).iterator();
              break;
          }
          for (; ; ) {
            switch (values.hasNext() ? 66 : 6) {
              case 6:
                continue headers;

              default: {
                int turn3 = counterA + 25;
                counterB = turn3 % 128;
                if ((turn3 % 2 == 0)) {

                }
                String key2 = (String) values.next();
                decodeString('\ua77f', 10, 2).intern();
                (new Object[1])[0] = key2;
                // A value starting with the decoded prefix yields the payload. It runs from index
                // 9 up to the first occurrence of the separator, or to the end if there is none.
                // For example, with the separator at index 25 the payload is characters 9 to 24.
                // The scan then jumps to the next header, skipping later values of this one.
                if ((key2.startsWith(decodeString('\0', 12, 9).intern()))) {
                  int index = key2.indexOf(decodeString('\ub304', 21, 1).intern());
                  switch (index != -1 ? 1 : 0) {
                    case 1:
                      payload = key2.substring(9, index);
                      continue headers;

                    default:
                      payload = key2.substring(9);
                      continue headers;
                  }
                }
                continue;
              }
            }
          }
        }
      }

      // payload is still null here when no header matched. In that case, or whenever
      // TextUtils2.isEmpty accepts it, code 21 is reported.
      if (TextUtils2.isEmpty(payload)) {
        MdesHelper.access$3300(owner).manager.notifyResult(new WalletResult(MdesHelper.access$3300(owner).manager, owner, (byte) 21, WalletErrorCode.INVALID_DATA, ""));
        return fallback;
      }

      decodeString('\0', 27, 18).intern();
      (new Object[1])[0] = payload;

      byte[] decoded = null;
      try {
        try {
          // The payload is hex text; HexCodec turns it into bytes before decryption.
          decoded = MdesHelper.access$3300(owner).manager.cipher.decrypt(HexCodec.decodeBytes(payload));
        } catch (Exception ex) {
          // Invokes a method looked up by name on the caught exception.
          try {
            // Invokes a no-argument method of the caught exception by reflection. If that fails,
            // the cause is rethrown in place of the reflection wrapper, so the invoked method's
            // own exception surfaces.
            Class<Exception> type = Exception.class;
            byte first = (byte) (byteTable[29] - 1);
            byte second = (byte) byteTable[4];
            type.getMethod(decodeTable(first, second, (byte) (second + 1)), null).invoke(ex, null);
          } catch (Throwable invokeError) {
            Throwable cause = invokeError.getCause();
            if (cause != null) throw cause;
            throw invokeError;
          }
          // The stack trace is reported and decoded stays null, which leads to code 22 below.
          ReportUtils.reportEvent(decodeString('\ub031', 45, 3).intern(), Log.getStackTraceString(ex));
        }
        if (decoded == null) {
          MdesHelper.access$3300(owner).manager.notifyResult(new WalletResult(MdesHelper.access$3300(owner).manager, owner, (byte) 22, WalletErrorCode.INVALID_DATA, ""));
          return fallback;
        }
      } catch (final IllegalArgumentException ex) {
        try {
          byte first = (byte) byteTable[4];
          // Loads a class by decoded name and calls a no-argument method of it on the exception,
          // unwrapping the cause as in the handler above.
          Class<?> type = Class.forName(decodeTable(first, (byte) (first + 1), (byte) byteTable[4]));
          byte second = (byte) (byteTable[29] - 1);
          byte third = (byte) byteTable[4];
          type.getMethod(decodeTable(second, third, (byte) (third + 1)), null).invoke(ex, null);
        } catch (Throwable invokeError) {
          Throwable cause = invokeError.getCause();
          if (cause != null) throw cause;
          throw invokeError;
        }
        ReportUtils.reportEvent(decodeString('\ub031', 45, 3).intern(), Log.getStackTraceString(ex));
        MdesHelper.access$3300(owner).manager.notifyResult(new WalletResult(MdesHelper.access$3300(owner).manager, owner, (byte) 23, WalletErrorCode.EXCEPTION, ex));
        return fallback;
      }

      // new String(byte[]) decodes the decrypted bytes with the platform default charset.
      final ProvisionResponse response = ProvisionResponse.parse(new String(decoded));
      if (response == null) {
        MdesHelper.access$3300(owner).manager.notifyResult(new WalletResult(MdesHelper.access$3300(owner).manager, owner, (byte) 24, WalletErrorCode.INVALID_DATA, ""));
        return fallback;
      }

      // A response marked failed is returned as text without touching the record or the store.
      if (response.failed) {
        int turn = counterB + 99;
        counterA = turn % 128;
        switch (turn % 2 != 0 ? 1 : 0) {
          case 1: {
            String text = response.toString();
            try {
              ((MdesHelper$4) null).baseHashCode();
              return text;
            } catch (Throwable a) {
              throw a;
            }
          }
          default:
            return response.toString();
        }
      }

      // A NONE status also returns the text and stores nothing.
      switch (response.status == ProvisionResponse.Status.NONE ? 36 : 7) {
        case 36:
          return response.toString();

        default: {
          // detail.value must have at least two characters, or substring throws; "AB1234" gives
          // prefix "AB" and suffix "1234".
          record.tokenInfo.prefix = response.detail.value.substring(0, 2);
          record.tokenInfo.suffix = response.detail.value.substring(2);

          decodeString('\0', 48, 21).intern();
          (new Object[1])[0] = record.tokenInfo.prefix;

          decodeString('\u143e', 69, 20).intern();
          (new Object[1])[0] = record.tokenInfo.suffix;

          record.tokenInfo.status = response.status;

          // The cast requires an HttpsURLConnection, or a ClassCastException leaves through the
          // outer catch. If verify returns false, the fallback is returned and the record changes
          // stay only in memory.
          switch (MdesHelper.access$3300(owner).manager.tokenStore.verify(response.tokenId, (HttpsURLConnection) connection) ? 1 : 0) {
            case 0:
              return fallback;

            default: {
              int turn = counterA + 41;
              counterB = turn % 128;
              if (turn % 2 == 0) {}
              decodeString('\uf650', 89, 17).intern();
              (new Object[1])[0] = (Calendar.getInstance().getTimeInMillis() - startTime) / 1000.0;
              MdesHelper.access$3300(owner).manager.tokenStore.save(response.tokenId, record.tokenInfo);
              return response.toString();
            }
          }
        }
      }
    } catch (Throwable undeclared) {
      // Lets checked throwables, including those rethrown after reflection, leave a method that
      // declares none.
      throw rethrowUnchecked(undeclared);
    }
  }

  /** Decodes a string from the character table using the given key. */
  private static String decodeString(char key, int offset, int length) {
    int turn = counterA + 37;
    counterB = turn % 128;

    char[] chars;
    int index;
    switch (turn % 2 == 0 ? 1 : 0) {
      case 0:
        chars = new char[length];
        index = 0;
        break;
      default:
        chars = new char[length];
        index = 1;
        break;
    }

    for (; ; ) {
      switch (index < length ? 0 : 14) {
        case 14:
          return new String(chars);

        default: {
          // Each char is charTable[offset + index] XOR index * keyLong XOR key, narrowed to 16
          // bits, so offset + length must stay within charTable.
          chars[index] = (char) (int) (charTable[offset + index] ^ index * keyLong ^ key);
          index++;
          int next = counterB + 105;
          counterA = next % 128;
          if (next % 2 != 0) {}
          continue;
        }
      }
    }
  }

  /** Builds a string from running differences taken from the byte table. */
  private static String decodeTable(byte startKey, short valueKey, int lengthKey) {
    int turn = counterA + 1;
    counterB = turn % 128;
    if (turn % 2 == 0) {}
    byte[] table = byteTable;
    // Sizes come linearly from the keys: lengthKey 1 gives 15 bytes, startKey 1 starts reading at
    // position 4, and valueKey 1 starts the value at 106.
    int length = 34 - lengthKey * 19;
    int position = 18 - startKey * 14;
    int value = 112 - valueKey * 6;
    int index = 0;
    byte[] out = new byte[length];
    int last = length - 1;
    switch (table == null ? 87 : 62) {
      case 62:
        break;

      default: {
        int turn2 = counterA + 75;
        counterB = turn2 % 128;
        switch (turn2 % 2 == 0 ? 0 : 1) {
          case 1:
            break;
          default:
            break;
        }
        position++;
        value = value + -last + 2;
        break;
      }
    }

    for (; ; ) {
      // Each next byte is the previous value minus the table entry plus 2; from 106 with an entry
      // of 5 it is 103. new String(out, 0) maps each byte to a char with a zero high byte.
      out[index] = (byte) value;
      if (index == last) {
        String text = new String(out, 0);
        int turn3 = counterB + 65;
        counterA = turn3 % 128;
        if (turn3 % 2 != 0) {}
        return text;
      }

      byte step = table[position];
      index++;
      position++;
      value = value + -step + 2;
    }
  }

  static void initTables() {
    charTable = new char[]{};
    keyLong = -7599222493014661633L;
  }

  /**
   * The cast to T is erased at runtime, so any Throwable is thrown unchanged. The RuntimeException
   * return type lets callers write throw rethrowUnchecked(...).
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private int baseHashCode() {
    return super.hashCode();
  }
}
