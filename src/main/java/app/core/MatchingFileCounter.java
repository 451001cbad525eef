/*
 * Counts the entries of one directory whose names fully match a regular expression, returning 1 if
 * the listing throws or yields null. The directory path is built by the outer decodeString, and
 * the pattern is built by the local filter's own decodeString, which applies CharCipher.decode and
 * then a further mixing pass. The static counters are rewritten on each call, but no result
 * depends on them.
 */
package app.core;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Counts files that match a certain file pattern.
 *
 */
public final class MatchingFileCounter {
  // Counters updated on every call; their parity picks between otherwise equal branches.
  private static int index = 0;
  private static int sequence = 1;
  private static char[] keyTable = {
  };
  /**
   * isReady is true here, so the outer decodeString takes the byte-array branch, and isActive is
   * not read on that path.
   */
  private static boolean isActive = true;
  private static boolean isReady = true;
  /**
   * Subtracted from each character looked up in keyTable.
   */
  private static int shift = 99;

  public static int countMatchingFiles() {
    int guard = 2 % 2;
    File[] dataFiles;
    try {
      // The filter is declared locally, so its static state and decoder are separate from the
      // outer class's.
      class PatternFileFilter implements FileFilter {
        private static int shift = 0;
        private static int state = 1;
        private static long key = -6599045737808372931L;

        @Override
        public boolean accept(File f) {
          try {
            int guard = 2 % 2;
            int i = state + 23;
            int q = i / 128;
            shift = i - q * 128;
            if (i % 2 != 0) {}

            // Pattern.matches needs the whole file name to match, not just part of it, and it
            // compiles the pattern again on every call.
            boolean b = Pattern.matches(decodeString(new char[]{
            }).intern(), f.getName());

            final int i2 = shift + 35;
            state = i2 % 128;
            if (i2 % 2 == 0) {
              int length = ((Object[]) null).length;
            }
            return b;
          } catch (Throwable e) {
            throw sneakyThrow(e);
          }
        }

        private static String decodeString(char[] chars) {
          int guard = 2 % 2;
          int i = shift + 11;
          state = i % 128;
          if (i % 2 == 0) {}

          // Whichever branch the loop takes, the first four decoded characters are dropped, so a
          // 10-character result from CharCipher.decode gives a 6-character string.
          final char[] r = CharCipher.decode(key, chars);
          int pos = 4;
          int guard2 = 2 % 2;
          while (pos < r.length) {
            int i2 = state + 17;
            shift = i2 % 128;
            if (i2 % 2 != 0) {
              long mixed = r[pos] ^ r[pos >>> 4];
              long scaled = pos << 2;
              r[pos] = (char) (int) (mixed ^ scaled / key);
              pos += 24;
            } else {
              int i1 = pos - 4;
              // The long product i1 * key goes through the XOR, then the cast keeps only the low
              // 16 bits as the char.
              r[pos] = (char) (int) (r[pos] ^ r[(pos % 4)] ^ i1 * key);
              pos++;
            }
          }
          return new String(r, 4, r.length - 4);
        }

        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
          throw (T) thrown;
        }
      }

      // File.listFiles returns null when the path is not a readable directory.
      dataFiles = new File(decodeString(127, new byte[]{}, null, null).intern()).listFiles(new PatternFileFilter());
    } catch (Exception e) {
      return 1;
    }

    // A null listing returns 1, the same value as a single matching file.
    if (dataFiles == null) {
      int i = sequence + 15;
      index = i % 128;
      int parity = i % 2;
      return 1;
    }

    int res = dataFiles.length;
    int i = index + 23;
    sequence = i % 128;
    if (i % 2 == 0) {
      return res;
    }
    int guard2 = 2 % 2;
    return res;
  }

  /**
   * Each output character is read from the end of the input backwards, so res[0] comes from the
   * last input element, used as an index into keyTable shifted by key.
   */
  private static String decodeString(int key, byte[] bytes, char[] chars, int[] ints) {
    try {
      int guard = 2 % 2;
      int i = sequence + 67;
      index = i % 128;
      if (i % 2 != 0) {}

      final char[] tab = keyTable;
      final int offset = shift;
      if (!isReady) {
        char[] res;
        if (isActive) {
          res = new char[chars.length];
          for (int pos = 0; pos < res.length; pos++) {
            res[pos] = (char) (tab[(chars[res.length - 1 - pos] - key)] - offset);

            int i2 = index + 75;
            sequence = i2 % 128;
            if (i2 % 2 == 0) {}
            int guard2 = 2 % 2;
          }

          return new String(res);
        } else {
          res = new char[ints.length];
          for (int pos = 0; pos < res.length; pos++) {
            int i2 = sequence + 19;
            index = i2 % 128;
            int parity = i2 % 2;

            res[pos] = (char) (tab[(ints[res.length - 1 - pos] - key)] - offset);
          }

          return new String(res);
        }
      } else {
        char[] s1 = new char[bytes.length];
        for (int pos = 0; pos < s1.length; pos++) {
          s1[pos] = (char) (tab[(bytes[s1.length - 1 - pos] + key)] - offset);
        }
        String finalString = new String(s1);
        int i2 = sequence + 51;
        index = i2 % 128;
        if (i2 % 2 != 0) {}

        return finalString;
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Rethrows any Throwable unchanged, checked ones included; the RuntimeException return type only
   * lets callers write throw sneakyThrow(e).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
