/*
 * Converts strings and byte arrays to input streams, and reads streams either as UTF-8 text or as
 * raw bytes in 512-byte chunks delivered to a listener. readBytes drives readChunks with a
 * ByteCollector that grows one array per chunk. Many calls on streams and exceptions go through
 * reflection, with names built at run time by decodeTable from the shared static table, while
 * other text comes from decodeString and decodeChars using keys set in the static initializer.
 * Checked exceptions escape undeclared through sneakyThrow.
 */
package tw.com.norvato.lib.token.utils.streams;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import app.core.CharTransform;
import app.core.CipherUtil;

import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.device.ErrorReporter;

public final class StreamUtils {
  /**
   * length counts the valid bytes at the start of buffer; readChunks reuses one array for every
   * read, so an implementation must copy what it keeps before returning.
   */
  public interface ChunkListener {
    void onChunk(byte[] buffer, int length);
  }

  /**
   * One of four char keys that decodeChars hands to CipherUtil.decryptPair in the order keyD,
   * keyB, keyA, keyC.
   */
  private static char keyB;

  private static long keyLong;

  private static char keyC;

  private static char keyA;

  private static char keyD;

  private static final byte table[];

  static {
    initCharKeys();
    initLongKey();
    table = new byte[]{};
  }

  private StreamUtils() {}

  /**
   * getBytes() with no argument uses the platform default charset, while readText decodes as
   * UTF-8, so non-ASCII text may not round-trip between them on every platform.
   */
  public static InputStream toInputStream(String data) {
    return new ByteArrayInputStream(data.getBytes());
  }

  public static InputStream bytesToStream(byte[] data) {
    return new ByteArrayInputStream(data);
  }

  public static InputStream emptyStream() {
    return new ByteArrayInputStream(new byte[0]);
  }

  /**
   * guessContentTypeFromStream returns null when it cannot tell the type and needs mark/reset
   * support to peek; that null is passed through. An IOException goes to a method found by decoded
   * names, with the exception as receiver, and an empty string is returned.
   */
  public static String guessContentType(InputStream stream) {
    try {
      try {
        return URLConnection.guessContentTypeFromStream(stream);
      } catch (IOException ex) {
        // class and method are looked up by decoded names
        try {
          Class.forName(decodeTable((byte) -table[31], (byte) (table[25] - 1), (byte) table[6]))
              .getMethod(decodeTable((byte) table[19], (byte) (table[35] - 1), (byte) (table[47] - 1)))
              .invoke(ex);
        } catch (Throwable failure) {
          // Method.invoke wraps whatever the target throws in an InvocationTargetException, so
          // taking the cause rethrows the original; a lookup failure without a cause is rethrown
          // as is.
          Throwable cause = failure.getCause();
          throw cause != null ? cause : failure;
        }
        return "";
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static String stripMarker(String line) {
    // Only one char is removed after a match, whatever the decoded prefix length; a null line
    // fails in startsWith.
    if (line.startsWith(decodeString(decodeChars(new char[]{}).intern()).intern())) {
      line = line.substring(1);
    }
    return line;
  }

  /**
   * A null stream is ignored. Otherwise a method found by a decoded name is invoked on the stream;
   * an IOException from it goes to a decoded handler, its message is fetched by another decoded
   * call and sent to ErrorReporter.report, and nothing propagates.
   */
  public static void closeQuietly(InputStream stream) {
    try {
      if (stream != null) {
        try {
          InputStream.class.getMethod(decodeTable((byte) table[25], (byte) table[41], (byte) (table[25] - 1)))
              .invoke(stream);
        } catch (Throwable failure) {
          try {
            Throwable cause = failure.getCause();
            throw cause != null ? cause : failure;
          } catch (IOException ex) {
            try {
              Class.forName(decodeTable((byte) -table[31], (byte) (table[25] - 1), (byte) table[6]))
                  .getMethod(decodeTable((byte) table[19], (byte) (table[35] - 1), (byte) (table[47] - 1)))
                  .invoke(ex);
            } catch (Throwable reportFailure) {
              Throwable cause = reportFailure.getCause();
              throw cause != null ? cause : reportFailure;
            }
            String message;
            try {
              message = (String) Class.forName(decodeTable((byte) -table[31], (byte) (table[25] - 1), (byte) table[6]))
                  .getMethod(decodeTable((byte) table[5], (byte) table[14], (byte) (table[14] - 5)))
                  .invoke(ex);
            } catch (Throwable messageFailure) {
              Throwable cause = messageFailure.getCause();
              throw cause != null ? cause : messageFailure;
            }
            ErrorReporter.report(message);
          }
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * readLine drops the input's own line terminators, so every kept line ends with the decoded
   * separator instead, and stripMarker runs on the first line only.
   */
  public static String readText(InputStream stream) {
    try {
      BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
      StringBuilder builder = new StringBuilder();
      boolean first = true;
      try {
        String line;
        while ((line = reader.readLine()) != null) {
          if (first) {
            line = stripMarker(line);
            first = false;
          }
          // lines beyond the size limit are read but dropped
          if (builder.length() <= 1000000) {
            builder.append(line).append(decodeString(decodeChars(new char[]{}).intern()).intern());
          } else {
            ErrorReporter.report(decodeString(decodeChars(new char[]{}).intern()).intern());
          }
        }
        reader.close();
        // Clearing reader tells the catch block the reader is already closed; an IOException from
        // the stream call below also lands there and must not close it twice.
        reader = null;
        try {
          InputStream.class.getMethod(decodeTable((byte) table[25], (byte) table[41], (byte) (table[25] - 1)))
              .invoke(stream);
        } catch (Throwable failure) {
          Throwable cause = failure.getCause();
          throw cause != null ? cause : failure;
        }
        return builder.toString();
      } catch (IOException ex) {
        try {
          Class.forName(decodeTable((byte) -table[31], (byte) (table[25] - 1), (byte) table[6]))
              .getMethod(decodeTable((byte) table[19], (byte) (table[35] - 1), (byte) (table[47] - 1)))
              .invoke(ex);
        } catch (Throwable reportFailure) {
          Throwable cause = reportFailure.getCause();
          throw cause != null ? cause : reportFailure;
        }
        if (reader != null) {
          try {
            reader.close();
          } catch (IOException closeEx) {
            try {
              Class.forName(decodeTable((byte) -table[31], (byte) (table[25] - 1), (byte) table[6]))
                  .getMethod(decodeTable((byte) table[19], (byte) (table[35] - 1), (byte) (table[47] - 1)))
                  .invoke(closeEx);
            } catch (Throwable reportFailure) {
              Throwable cause = reportFailure.getCause();
              throw cause != null ? cause : reportFailure;
            }
          }
        }
        // IOExceptions from this call are only handed to the decoded handler, so the caller sees
        // the original read exception.
        try {
          InputStream.class.getMethod(decodeTable((byte) table[25], (byte) table[41], (byte) (table[25] - 1)))
              .invoke(stream);
        } catch (Throwable failure) {
          try {
            Throwable cause = failure.getCause();
            throw cause != null ? cause : failure;
          } catch (IOException closeEx) {
            try {
              Class.forName(decodeTable((byte) -table[31], (byte) (table[25] - 1), (byte) table[6]))
                  .getMethod(decodeTable((byte) table[19], (byte) (table[35] - 1), (byte) (table[47] - 1)))
                  .invoke(closeEx);
            } catch (Throwable reportFailure) {
              Throwable cause = reportFailure.getCause();
              throw cause != null ? cause : reportFailure;
            }
          }
        }
        throw ex;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reads through a BufferedInputStream until a read returns -1, but the reflective calls on the
   * end and error paths target the original stream, not the wrapper.
   */
  public static void readChunks(InputStream stream, ChunkListener listener) {
    try {
      BufferedInputStream buffered = new BufferedInputStream(stream);
      byte[] chunk = new byte[512];
      try {
        while (true) {
          int read;
          try {
            byte mark = (byte) (table[25] - 1);
            // The read method is found by a decoded name taking a byte[]; its Integer result is
            // unboxed.
            read = (Integer) BufferedInputStream.class
                .getMethod(decodeTable(mark, (byte) (mark | 0x1a), (byte) -table[31]), byte[].class)
                .invoke(buffered, new Object[]{chunk});
          } catch (Throwable failure) {
            Throwable cause = failure.getCause();
            throw cause != null ? cause : failure;
          }
          if (read == -1) {
            try {
              InputStream.class.getMethod(decodeTable((byte) table[25], (byte) table[41], (byte) (table[25] - 1)))
                  .invoke(stream);
              return;
            } catch (Throwable failure) {
              Throwable cause = failure.getCause();
              throw cause != null ? cause : failure;
            }
          }
          listener.onChunk(chunk, read);
        }
      } catch (IOException ex) {
        try {
          InputStream.class.getMethod(decodeTable((byte) table[25], (byte) table[41], (byte) (table[25] - 1)))
              .invoke(stream);
        } catch (Throwable failure) {
          try {
            Throwable cause = failure.getCause();
            throw cause != null ? cause : failure;
          } catch (IOException closeEx) {
            try {
              Class.forName(decodeTable((byte) -table[31], (byte) (table[25] - 1), (byte) table[6]))
                  .getMethod(decodeTable((byte) table[19], (byte) (table[35] - 1), (byte) (table[47] - 1)))
                  .invoke(closeEx);
            } catch (Throwable reportFailure) {
              Throwable cause = reportFailure.getCause();
              throw cause != null ? cause : reportFailure;
            }
          }
        }
        throw ex;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * An empty stream yields a zero-length array; a read failure escapes unchecked through
   * readChunks.
   */
  public static byte[] readBytes(InputStream stream) {
    ByteCollector collector = new ByteCollector();
    readChunks(stream, collector);
    return collector.buffer;
  }

  static void initCharKeys() {
    keyB = '\u060a';
    keyC = '\uaade';
    keyA = '\ud707';
    keyD = '\u2111';
  }

  static void initLongKey() {
    keyLong = -4035281897144622597L;
  }

  static class ByteCollector implements ChunkListener {

    private static long key;

    private static char charTable[];

    private byte[] buffer = new byte[0];

    static {
      initKey();
      charTable = new char[]{};
    }

    private ByteCollector() {}

    @Override
    public void onChunk(byte[] data, int length) {
      mapChars(decodeMasked(new char[]{}).intern(), new int[]{}, true).intern();
      // Passing length matters because the tail of the reused array can still hold bytes from an
      // earlier read.
      byte[] subset = HexCodec.truncate(data, length);
      buffer = HexCodec.concat(buffer, subset);
    }

    // rebuilds a string from a slice of the char table
    private static String mapChars(String text, int[] params, boolean reverse) {
      try {
        byte[] bits = text != null ? text.getBytes(decodeMasked(new char[]{}).intern()) : null;
        // params must hold at least four ints: offset and length of the slice in charTable, then a
        // shift and a rotation count.
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        System.arraycopy(charTable, offset, chars, 0, length);
        // Each byte of the encoded text flags one char: the output is twice the table char, plus
        // one if the flag is 1, minus the previous output; chars 3 and 5 with flags 1 and 0 give
        // 7, then 10 - 7 = 3.
        if (bits != null) {
          char[] mixed = new char[length];
          char previous = '\0';
          for (int i = 0; i < length; i++) {
            if (bits[i] == 1) {
              mixed[i] = (char) ((chars[i] << 1) + 1 - previous);
            } else {
              mixed[i] = (char) ((chars[i] << 1) - previous);
            }
            previous = mixed[i];
          }
          chars = mixed;
        }
        // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes "cdeab".
        if (rotation > 0) {
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 0, length);
          System.arraycopy(copy, 0, chars, length - rotation, rotation);
          System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        if (reverse) {
          char[] reversed = new char[length];
          for (int i = 0; i < length; i++) {
            reversed[i] = chars[length - i - 1];
          }
          chars = reversed;
        }
        if (shift > 0) {
          for (int i = 0; i < length; i++) {
            chars[i] -= shift;
          }
        }
        return new String(chars);
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    /**
     * The first char is a seed; each later char at index i is XORed with i times the seed and with
     * key, the cast keeping the low 16 bits, so the output is one char shorter.
     */
    private static String decodeMasked(char[] masked) {
      char first = masked[0];
      char[] out = new char[masked.length - 1];
      for (int i = 1; i < masked.length; i++) {
        out[i - 1] = (char) (masked[i] ^ i * first ^ key);
      }
      return new String(out);
    }

    static void initKey() {
      key = -4075898039431431260L;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * After transform, each char from index 4 on is XORed with one of the first four chars, chosen
   * cyclically, and with (i - 4) times keyLong cut to 16 bits; those four chars are left out of
   * the result.
   */
  private static String decodeString(String encoded) {
    char[] c = encoded != null ? encoded.toCharArray() : null;
    c = CharTransform.transform(keyLong, c);
    for (int i = 4; i < c.length; ++i)
      c[i] ^= c[i % 4] ^ (i - 4) * keyLong;

    return new String(c, 4, c.length - 4);
  }

  /**
   * Works on pairs, so the input length must be even; the first decrypted char is a count l, and
   * the result is the l chars after it.
   */
  private static String decodeChars(char[] c) {
    char[] b = new char[c.length];
    char[] f = new char[2];
    for (int i = 0; i < c.length; i += 2) {
      f[0] = c[i];
      f[1] = c[i + 1];
      CipherUtil.decryptPair(f, keyD, keyB, keyA, keyC);
      b[i] = f[0];
      b[i + 1] = f[1];
    }
    int l = b[0];
    return new String(b, 1, l);
  }

  /**
   * Builds l + 4 bytes: the first is c + 99, and each next adds table[position] - 3 to the
   * previous, position starting at 34 - n. With l = 0, the four bytes use table[34 - n] through
   * table[36 - n].
   */
  private static String decodeTable(byte l, short n, byte c) {
    int i = 0;
    byte[] b = table;
    int value = c + 99;
    int position = 33 - n;
    byte[] k = new byte[l + 4];
    int last = k.length - 1;
    if (b == null) {
      value = value + last - 3;
    }
    while (true) {
      position++;
      k[i] = (byte) value;
      if (i == last) {
        // This constructor takes each byte with high byte 0, so every byte becomes one char from 0
        // to 255 with no charset involved.
        return new String(k, 0);
      }
      byte next = b[position];
      i++;
      value = value + next - 3;
    }
  }

  /**
   * T is inferred as RuntimeException at the call site, so the compiler accepts an undeclared
   * checked exception; the erased cast does no runtime check, and the return type lets callers
   * write throw sneakyThrow(x).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
