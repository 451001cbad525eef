package com.sylatix.crypto.keys;

import com.sylatix.bytes.ByteSequence;
import com.sylatix.bytes.CardExpiry;
import com.sylatix.codec.CryptoContext;

public final class PayloadText {
   private static short[] shortTable;
   private static byte[] byteTable = {};
   private static int indexOffset = -381566013;
   private static int charOffset = -451974651;
   private static int lengthBase = 14;
   private byte[] keyBytes;
   private byte[] valueBytes;
   private byte[] tagBytes;
   private byte[] rawData;
   private Long timestamp;

   public final byte[] getTagBytes() {
      return this.tagBytes;
   }

   public final byte[] getKeyBytes() {
      return this.keyBytes;
   }

   public final byte[] getValueBytes() {
      return this.valueBytes;
   }

   public final byte[] getRawData() {
      return this.rawData;
   }

   @Override
   public final String toString() {
      CryptoContext.getInstance();
      decode((byte)0, -15, (short)-28, 451974728, 381566013).intern();
      decode((byte)0, -15, (short)-42, 451974742, 381566031).intern();
      // the segments and their arguments are built, but only the last segment is returned
      Object[] tagArgs = new Object[1];
      tagArgs[0] = this.tagBytes != null?ByteSequence.wrap(this.tagBytes).toHex():null;
      decode((byte)0, -15, (short)-6, 451974760, 381566053).intern();
      Object[] keyArgs = new Object[1];
      keyArgs[0] = this.keyBytes != null?ByteSequence.wrap(this.keyBytes).toHex():null;
      decode((byte)0, -15, (short)-54, 451974760, 381566070).intern();
      Object[] valueArgs = new Object[1];
      valueArgs[0] = this.valueBytes != null?ByteSequence.wrap(this.valueBytes).toHex():null;
      decode((byte)0, -15, (short)-86, 451974760, 381566085).intern();
      (new Object[1])[0] = this.rawData != null?(new CardExpiry(this.rawData)).formatExpiry():null;
      decode((byte)0, -15, (short)22, 451974760, 381566104).intern();
      (new Object[1])[0] = this.timestamp;
      decode((byte)0, -15, (short)26, 451974744, 381566126).intern();
      return decode((byte)0, -15, (short)120, 451974732, 381566127).intern();
   }

   // Decodes an encoded string segment from the lookup tables.
   private static String decode(byte xorKey, int lengthDelta, short shift, int firstChar, int position) {
      StringBuilder builder = new StringBuilder();
      int length = lengthBase + lengthDelta;
      boolean lengthFromTable = length == -1;
      if(lengthFromTable) {
         if(byteTable != null) {
            length = (byte)(byteTable[indexOffset + position] + lengthBase);
         } else {
            length = (short)(shortTable[indexOffset + position] + lengthBase);
         }
      }

      if(length > 0) {
         int index = position + length - 2 + indexOffset + (lengthFromTable?1:0);
         char current = (char)(charOffset + firstChar);
         builder.append(current);

         for(int n = 1; n < length; ++n) {
            if(byteTable != null) {
               current = (char)(((byte)(byteTable[index--] + shift) ^ xorKey) + current);
            } else {
               current = (char)(((short)(shortTable[index--] + shift) ^ xorKey) + current);
            }

            builder.append(current);
         }
      }

      return builder.toString();
   }
}
