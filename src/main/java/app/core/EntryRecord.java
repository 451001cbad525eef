/*
 * Holds an entry of label, amount, unit, code, date and note in final fields and renders it as
 * text. toString and formatAmount build their fixed text pieces on each call from slices of a
 * shared character table through decodeString, which uses no instance state. formatAmount chooses
 * one of two number patterns and a leading prefix depending on whether the note equals one decoded
 * value.
 */
package app.core;

import java.text.DecimalFormat;
import java.util.Date;

public class EntryRecord {
   /**
    * This is the per-position key factor, which decodeString multiplies by the character index;
    * after the cast to char, only the low 16 bits of that product affect each character.
    */
   private static long keyMultiplier = 5613657960156463786L;
   /**
    * Each decode reads a contiguous slice given by start and length; for example, startIndex 17
    * with length 9 covers entries 17 to 25.
    */
   private static final char[] encodedTable = { '\u2d52', '\uafde', '\u2833', '\uaa9c', '\u27cb', '\ua01d', '\u2294', '\ubfc6',
         '\u3839', '\uba87', '\u37c1', '\ub029', '\u328c', '\u8fc0', '\u0803', '\u8ab4', '\u079b', ',', '\u828a',
         '\u0535', '\u8793', '\u0ac7', '\u8d27', '\u0f92', '\u92d2', '\u156d', ',', '\u828a', '\u0527', '\u878a',
         '\u0ac9', '\u8d26', '\u0f89', '\u92d5', '\u156d', '\u97dd', ',', '\u828a', '\u0539', '\u879b', '\u0ada',
         '\u8d31', '\u0f94', '\u92c7', '\u153e', '\u978e', '\u1aea', '\u9d2f', '\u1f95', '\ua2c7', '\u2571',
         '\ua7d1', '\ub343', '\u31e5', '\ub65f', '\u34f0', '\ub9b3', '\u3e58', '\ubcae', ',', '\u828a', '\u0537',
         '\u878b', '\u0ada', '\u8d20', '\u0f99', '\u92c8', '\u1533', '\u9783', '\u1ae7', '\u9d21', '\u1f9c',
         '\ua2c7', '\u2571', 'T', '\u82fd', '\u0510', '\ua384', '\u212a', '\ua6d7', '\u2472', '\ua92b', '\u2ed1',
         '\uac6c', '$', '\u828a', '\u0577', '\u87d2', '\u0a8b', '\u8d71', '\u0fcc', '\u9288', '\u1560', '\u97ca',
         'N', '\u82fe' };

   private final String label;
   private final double amount;
   private final String unit;
   private final String code;
   private final Date date;
   private final String note;

   public EntryRecord(String label, double amount, String unit, String code, Date date, String note) {
      this.label = label;
      this.amount = amount;
      this.unit = unit;
      this.code = code;
      this.date = date;
      this.note = note;
   }

   @Override
   public String toString() {
      StringBuilder parts = new StringBuilder();
      // Each decoded piece is interned, so repeated calls share one String per distinct value; the
      // quotes around unit and code are appended directly rather than decoded.
      parts.append(decodeString(0x11, (char) 11526, 0x0000).intern());
      parts.append(label);
      parts.append(decodeString(0x09, (char) 0, 17).intern());
      parts.append(amount);
      parts.append(decodeString(0x0A, (char) 0, 26).intern());
      parts.append(unit);
      parts.append('\'');
      parts.append(decodeString(0x10, (char) 0, 0x0024).intern());
      parts.append(code);
      parts.append('\'');
      parts.append(decodeString(7, (char) 45935, 52).intern());
      parts.append(date);
      parts.append(decodeString(0x0F, (char) 0, 59).intern());
      parts.append(note);
      return parts.append('}').toString();
   }

   public String getLabel() {
      return label;
   }

   public String getUnit() {
      return unit;
   }

   public String getCode() {
      return code;
   }

   public Date getDate() {
      return date;
   }

   public String formatAmount() {
      DecimalFormat formatter;
      // The note must be non-null, because note.equals is called on it directly and a null note
      // throws NullPointerException.
      boolean matches = note.equals(decodeString(3, (char) 0, 74).intern());
      if (matches) {
         formatter = new DecimalFormat(decodeString(7, (char) 41888, 0x004D).intern());
      } else {
         formatter = new DecimalFormat(decodeString(10, (char) 0, 84).intern());
      }
      final StringBuilder parts = new StringBuilder();
      // A matching note is replaced by a fixed prefix, otherwise the note itself leads
      parts.append(matches ? decodeString(2, (char) 0, 94).intern() : note);
      // A new DecimalFormat is created on every call, so no formatter state is kept between calls
      // or threads.
      parts.append(formatter.format(amount));
      return parts.toString();
   }

   // XOR-decodes a slice of the encoded table
   private static String decodeString(int length, char xorKey, int startIndex) {
      // startIndex plus length must stay within the table, or the read throws
      // ArrayIndexOutOfBoundsException.
      char[] buffer = new char[length];
      int i = 0;
      while (i < length) {
         // For i equal to 0 the key is 0, so the first character depends only on the table entry
         // and xorKey; later positions mix in i times keyMultiplier, whose overflowing long
         // product is cut to 16 bits by the cast.
         long key = i * keyMultiplier;
         buffer[i] = (char)(encodedTable[startIndex + i] ^ xorKey ^ key);
         i++;
      }
      return new String(buffer);
   }
}
