package com.sylatix.crypto.keys;

import com.sylatix.bytes.ByteSequence;
import com.sylatix.bytes.CardExpiry;
import com.sylatix.codec.CryptoContext;
import com.sylatix.crypto.CardDataBundle;
import com.sylatix.payment.core.model.CryptogramKind;
import com.sylatix.payment.core.model.Mode;

public final class PayloadRecord implements CardDataBundle {
   private String label;
   private byte kind;
   private byte[] payloadBytes;
   private CardExpiry buffer;
   private byte[] headerBytes;
   private Mode key;
   private byte[] cipherBytes;
   private byte[] saltBytes;
   private int count;
   private byte[] digestBytes;
   private String description;
   private CryptogramKind textBlock;
   private byte[] trailerBytes;
   private static char[] charTable = {};
   private static long xorSeed = -1990485467915362321L;

   public PayloadRecord(String label, byte kind, CardExpiry buffer, byte[] headerBytes, Mode key, byte[] cipherBytes, byte[] saltBytes, int count, byte[] digestBytes, String description, CryptogramKind textBlock, byte[] payloadBytes, byte[] trailerBytes) {
      this.label = label;
      this.kind = kind;
      this.payloadBytes = payloadBytes;
      this.buffer = buffer;
      this.headerBytes = headerBytes;
      this.key = key;
      this.cipherBytes = cipherBytes;
      this.saltBytes = saltBytes;
      this.count = count;
      this.digestBytes = digestBytes;
      this.description = description;
      this.textBlock = textBlock;
      this.trailerBytes = trailerBytes;
   }

   @Override
   public final byte[] getChecksum() {
      return this.label.getBytes();
   }

   @Override
   public final byte[] getData() {
      return ByteSequence.ofByte(this.kind).toBytes();
   }

   @Override
   public final byte[] getTagBytes() {
      return this.payloadBytes;
   }

   @Override
   public final byte[] getKernel() {
      return ByteSequence.fromHex(this.buffer.formatExpiry()).toBytes();
   }

   @Override
   public final byte[] getSignature() {
      return this.description.getBytes();
   }

   @Override
   public final byte[] getRecordBytes() {
      return this.trailerBytes;
   }

   @Override
   public final byte[] getIssuerKey() {
      return this.headerBytes;
   }

   @Override
   public final CryptogramKind getCardRecord() {
      return this.textBlock;
   }

   @Override
   public final String toString() {
      CryptoContext.getInstance();
      decode('\0', 0, 20).intern();
      decode('\0', 20, 8).intern();
      // the segments and their arguments are built, but only the last segment is returned
      (new Object[1])[0] = this.label;
      decode('\0', 28, 21).intern();
      (new Object[1])[0] = this.kind;
      decode('\0', 49, 14).intern();
      (new Object[1])[0] = this.buffer.formatExpiry();
      decode('\0', 63, 29).intern();
      (new Object[1])[0] = ByteSequence.wrap(this.headerBytes).toHex();
      decode('\0', 92, 15).intern();
      (new Object[1])[0] = this.key;
      decode('\0', 107, 21).intern();
      (new Object[1])[0] = ByteSequence.wrap(this.cipherBytes).toHex();
      decode('\u4de1', 128, 16).intern();
      (new Object[1])[0] = ByteSequence.wrap(this.saltBytes).toHex();
      decode('\0', 144, 7).intern();
      (new Object[1])[0] = this.count;
      decode('\0', 151, 23).intern();
      (new Object[1])[0] = ByteSequence.wrap(this.digestBytes).toHex();
      decode('\u9a68', 174, 14).intern();
      (new Object[1])[0] = this.description;
      decode('\u60d1', 188, 22).intern();
      (new Object[1])[0] = this.textBlock;
      decode('\u12d6', 210, 1).intern();
      return decode('\u66c1', 211, 14).intern();
   }

   // Decodes an encoded string segment from the character table.
   private static String decode(char xorKey, int offset, int length) {
      char[] chars = new char[length];

      for(int index = 0; index < length; ++index) {
         chars[index] = (char)(int)(charTable[offset + index] ^ index * xorSeed ^ xorKey);
      }

      return new String(chars);
   }
}
