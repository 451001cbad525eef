/*
 * A mutable holder for a prefix buffer, a suffix buffer and an optional minimum and maximum year,
 * with getters, setters, copy-style withers, two-digit year formatting and a reset. Almost every
 * method also updates the shared static stepCounter and turnCounter, so their values depend on the
 * order of calls across all instances. Each counter update is written as a bitwise expression that
 * equals a plain sum, which is then taken modulo 128. The toString method builds its labels
 * through decode, which unpacks int arrays into chars using StringCipher and a copy of the
 * stringKey table.
 */
package app.core;

import java.util.Calendar;

public class YearRange {
   private StringBuffer prefix;
   private Integer minYear;
   private Integer maxYear;
   private StringBuffer suffix;
   // Parity counters; the branches guarded by their parity throw when it is off.
   private static int stepCounter = 0;
   private static int turnCounter = 1;
   // Key table for the encoded strings.
   private static int[] stringKey = new int[]{-2035655586, -1960023762, 128852613, -2128691974, 2020044816, 1866855334, -2019120262,
         1992124552, -51076731, 2041406204, 308187171, 979876761, 931974094, -273006532, -249724695, -1207291876,
         -2117721416, 1398408278};

   /**
    * Stores the given references as they are; the two buffers are shared with the caller, so later
    * appends by either side are seen by both.
    */
   public YearRange(StringBuffer prefix, Integer minYear, Integer maxYear, StringBuffer suffix) {
      this.prefix = prefix;
      this.minYear = minYear;
      this.maxYear = maxYear;
      this.suffix = suffix;
   }

   public Integer getMaxYear() {
      // ((a | b) << 1) - (a ^ b) equals a + b, so this is turnCounter + 5; for example, 3 gives 8
      // and stepCounter becomes 8.
      int next = ((turnCounter | 5) << 1) - (turnCounter ^ 5);
      stepCounter = next % 128;
      Integer result = this.maxYear;
      if(next % 2 != 0) {
         int length = ((Object[]) null).length;
      }
      return result;
   }

   public Integer getMinYear() {
      int next = ((stepCounter | 0x6d) << 1) - (stepCounter ^ 0x6d);
      turnCounter = next % 128;
      Integer result = this.minYear;
      // (a ^ b) + ((a & b) << 1) is another form of a + b, giving stepCounter + 0x51.
      int after = (stepCounter ^ 0x51) + ((stepCounter & 0x51) << 1);
      turnCounter = after % 128;
      if(after % 2 == 0) {
         int trap = 67 / 0;
      }
      return result;
   }

   /**
    * Returns the maximum year reduced to its offset within the current century as at least two
    * digits, or an empty buffer when that offset is negative.
    */
   public StringBuffer formatMaxYear() {
      int value;
      if(this.maxYear != null) {
         value = this.maxYear;
      } else {
         // (a & b) + (a | b) also equals a + b.
         int next = (stepCounter & 0x19) + (stepCounter | 0x19);
         turnCounter = next % 128;
         value = 0;
      }
      // Calendar field 1 is Calendar.YEAR; truncating it to hundreds and negating gives the amount
      // subtracted below, such as -2000 when the century base is 2000.
      int centuryOffset = -(Calendar.getInstance().get(1) / 100 * 100);
      // Equals value + centuryOffset. With a base of 2000, maxYear 2027 gives 27 and 2005 gives 5,
      // while a null maxYear (value 0) gives -2000 and falls through to the empty result.
      Integer year = ((value & centuryOffset) << 1) + (value ^ centuryOffset);
      int next = stepCounter + 50 - 1;
      turnCounter = next % 128;
      if(next % 2 == 0) {
         ((YearRange) null).hashCode();
      }
      if(year.intValue() >= 0) {
         if(year.intValue() >= 10) {
            return (new StringBuffer()).append(year);
         }
         // Offsets 0 to 9 get a leading zero, so 5 is rendered as "05".
         StringBuffer padded = (new StringBuffer()).append(0);
         int step = stepCounter + 91;
         turnCounter = step % 128;
         StringBuffer result = padded.append(year);
         if(step % 2 == 0) {
            int length = ((Object[]) null).length;
         }
         int last = (stepCounter ^ 0x25) + ((stepCounter & 0x25) << 1);
         turnCounter = last % 128;
         if(last % 2 == 0) {
            ((YearRange) null).hashCode();
         }
         return result;
      }
      StringBuffer empty = new StringBuffer("");
      int step = stepCounter + 69;
      turnCounter = step % 128;
      if(step % 2 == 0) {
         int trap = 63 / 0;
      }
      return empty;
   }

   /**
    * Unlike formatMaxYear, the stored minimum year is used as it is, with no century offset: null
    * or negative gives "", 0 to 9 gives a zero-padded value such as "07", and 10 or more gives its
    * plain digits.
    */
   public StringBuffer formatMinYear() {
      int next = stepCounter + 118 - 1;
      turnCounter = next % 128;
      if(this.minYear != null) {
         int step = turnCounter + 113;
         stepCounter = step % 128;
         if(this.minYear.intValue() >= 0) {
            if(this.minYear.intValue() < 10) {
               StringBuffer result = (new StringBuffer()).append(0).append(this.minYear);
               int last = ((turnCounter | 0x33) << 1) - (turnCounter ^ 0x33);
               stepCounter = last % 128;
               if(last % 2 != 0) {
                  int trap = 22 / 0;
               }
               return result;
            }
            return (new StringBuffer()).append(this.minYear);
         }
      }
      return new StringBuffer("");
   }

   public StringBuffer getPrefix() {
      int next = stepCounter + 105;
      turnCounter = next % 128;
      StringBuffer result = this.prefix;
      if(next % 2 == 0) {
         int length = ((Object[]) null).length;
      }
      int after = stepCounter + 97;
      turnCounter = after % 128;
      return result;
   }

   public StringBuffer getSuffix() {
      int next = stepCounter + 76 - 1;
      turnCounter = next % 128;
      StringBuffer result = this.suffix;
      int after = ((stepCounter | 0x73) << 1) - (stepCounter ^ 0x73);
      turnCounter = after % 128;
      if(after % 2 == 0) {
         int length = ((Object[]) null).length;
      }
      return result;
   }

   /**
    * Builds a new instance that differs only in the prefix; the year objects and suffix buffer are
    * shared with this one, not copied.
    */
   public YearRange withPrefix(StringBuffer prefix) {
      YearRange copy = new YearRange(prefix, this.minYear, this.maxYear, this.suffix);
      int next = ((turnCounter | 0x2d) << 1) - (turnCounter ^ 0x2d);
      stepCounter = next % 128;
      return copy;
   }

   public YearRange withYears(Integer minYear, Integer maxYear) {
      YearRange copy = new YearRange(this.prefix, minYear, maxYear, this.suffix);
      int next = (stepCounter & 0x4b) + (stepCounter | 0x4b);
      turnCounter = next % 128;
      return copy;
   }

   public YearRange withSuffix(StringBuffer suffix) {
      YearRange copy = new YearRange(this.prefix, this.minYear, this.maxYear, suffix);
      int next = turnCounter + 79;
      stepCounter = next % 128;
      if(next % 2 != 0) {
         int length = ((Object[]) null).length;
      }
      return copy;
   }

   public void setPrefix(StringBuffer prefix) {
      int next = turnCounter + 93;
      stepCounter = next % 128;
      this.prefix = prefix;
      int after = turnCounter + 20 - 1;
      stepCounter = after % 128;
      if(after % 2 != 0) {
         int trap = 21 / 0;
      }
   }

   /**
    * Both bounds are replaced together, and no check is made that minYear does not exceed maxYear.
    */
   public void setYears(Integer minYear, Integer maxYear) {
      int next = (stepCounter & 0x49) + (stepCounter | 0x49);
      turnCounter = next % 128;
      this.minYear = minYear;
      this.maxYear = maxYear;
      int after = (stepCounter & 0x2f) + (stepCounter | 0x2f);
      turnCounter = after % 128;
      if(after % 2 == 0) {
         int trap = 61 / 0;
      }
   }

   public void setSuffix(StringBuffer suffix) {
      int next = ((stepCounter | 0x45) << 1) - (stepCounter ^ 0x45);
      turnCounter = next % 128;
      this.suffix = suffix;
      if(next % 2 == 0) {
         int length = ((Object[]) null).length;
      }
      int after = turnCounter + 67;
      stepCounter = after % 128;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      String head = decode(31, new int[]{-1105435849, -1614928909, 1727059153, 215828885, -1265202261, -1591841706,
            1006292626, -1198671022, 1430795079, 1091219424, -1056030497, 301273747, -1398459962,
            1614264111, -1119982377, 660723803});
      int next = (turnCounter ^ 0x79) + ((turnCounter & 0x79) << 1);
      stepCounter = next % 128;
      // intern returns the canonical pooled copy of each decoded label.
      builder.append(head.intern()).append((Object) this.prefix);
      builder.append((char) (next % 2 != 0 ? 118 : 39))
            .append(decode(13, new int[]{-1052045373, 328147203, 1880670033, 169402880, 85263628, -907340263, 1282793932,
            1079081176}).intern());
      int second = ((turnCounter | 0x11) << 1) - (turnCounter ^ 0x11);
      stepCounter = second % 128;
      builder.append(this.maxYear);
      String minLabel = decode(second % 2 != 0 ? 114 : 14, new int[]{-1052045373, 328147203, 1880670033, 169402880, 822388880, 1054598603, 1525224517,
            -1178780683});
      int third = stepCounter + 31;
      turnCounter = third % 128;
      builder.append(minLabel.intern()).append(this.minYear);
      int fourth = ((stepCounter | 0x27) << 1) - (stepCounter ^ 0x27);
      turnCounter = fourth % 128;
      builder.append(decode(7, new int[]{1291439941, -1424027731, -93469339, -729083984}).intern());
      builder.append((Object) this.suffix).append('\'').append('}');
      String result = builder.toString();
      int last = (turnCounter & 0x21) + (turnCounter | 0x21);
      stepCounter = last % 128;
      if(last % 2 != 0) {
         int trap = 23 / 0;
      }
      return result;
   }

   /**
    * Hands the prefix to DeviceInfo6's discard and leaves both year bounds null. The prefix and
    * suffix fields themselves are left in place.
    */
   public void reset() {
      int next = turnCounter + 51;
      stepCounter = next % 128;
      DeviceInfo6.getInstance().discard(this.prefix);
      if(next % 2 != 0) {
         int length = ((Object[]) null).length;
      }
      int second = (stepCounter ^ 0x57) + ((stepCounter & 0x57) << 1);
      turnCounter = second % 128;
      // The field briefly holds -1 before null; only the null remains once the method returns.
      this.maxYear = -1;
      this.maxYear = null;
      if(second % 2 == 0) {
         int trap = 64 / 0;
      }
      this.minYear = -1;
      this.minYear = null;
      int last = (stepCounter ^ 0x3f) + ((stepCounter & 0x3f) << 1);
      turnCounter = last % 128;
      if(last % 2 == 0) {
         int length = ((Object[]) null).length;
      }
   }

   // Decodes an encoded string two ints (four chars) at a time.
   private static String decode(int length, int[] data) {
      // The parity of the counter sum chooses the setup branch; the loop below expects the
      // four-char block and a start index of 0.
      int next = turnCounter + 47;
      stepCounter = next % 128;
      char[] block;
      char[] out;
      int[] key;
      int index;
      if(next % 2 != 0) {
         block = new char[2];
         out = new char[data.length % 0];
         // Works on a clone, so the shared static stringKey table itself is never handed to
         // transform.
         key = (int[]) stringKey.clone();
         index = 1;
      } else {
         block = new char[4];
         // Each int yields two chars, so 16 ints give 32 chars, which the final String truncates
         // to length; 31 keeps the first 31.
         out = new char[data.length << 1];
         key = (int[]) stringKey.clone();
         index = 0;
      }
      // Reads data[index + 1], so data must hold an even number of ints.
      while(index < data.length) {
         int step = stepCounter + 101;
         turnCounter = step % 128;
         // Splits each int into its high 16 bits and its low 16 bits, one char each.
         block[0] = (char) (data[index] >> 16);
         block[1] = (char) data[index];
         block[2] = (char) (data[index + 1] >> 16);
         block[3] = (char) data[index + 1];
         StringCipher.transform(block, key, false);
         // Block i lands at chars 4i to 4i+3, because index advances by 2 and is doubled here.
         out[index << 1] = block[0];
         out[(index << 1) + 1] = block[1];
         out[(index << 1) + 2] = block[2];
         out[(index << 1) + 3] = block[3];
         index += 2;
         int after = turnCounter + 39;
         stepCounter = after % 128;
      }
      return new String(out, 0, length);
   }
}
