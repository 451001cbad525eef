package com.sylatix.crypto.session;

import app.core.CharMixer;
import com.sylatix.bytes.BlockCodec;
import com.sylatix.bytes.ByteSequence;
import com.sylatix.bytes.CardExpiry;
import com.sylatix.bytes.CharConverter;
import com.sylatix.bytes.Finishable;
import com.sylatix.faults.ErrorCode;
import com.sylatix.faults.ProcessFailureException;
import com.sylatix.registry.Tlv;
import lombok.SneakyThrows;

public final class SecretKeyHolder implements Finishable {
   private byte[] encodedData;
   private static long keyBase;
   private static long decodeMask;
   private static char decodeChar;
   private static int decodeShift;
   // Rolling counters that steer opaque branches; reaching a null dereference throws NullPointerException.
   private static int counterA = 0;
   private static int counterB;
   private static int counterC;
   private static int counterD;
   private static ByteSequence codec;

   @SneakyThrows
   public SecretKeyHolder(byte[] data) {
      this.encodedData = data;
      if (this.encodedData != null) {
         if (this.encodedData.length == 2) {
            return;
         }

         int step = counterA + 111;
         counterB = step % 128;
         if (this.encodedData.length == 3) {
            return;
         }
      }

      String cause;
      if (this.encodedData != null) {
         cause = "" + ByteSequence.wrap(data);
      } else {
         int step = counterB + 113;
         counterA = step % 128;
         cause = "" + decodeString(decodeChars(1450763785, new char[0], '\u9b7b', new char[0], new char[0]).intern()).intern();
      }

      throw new ProcessFailureException(ErrorCode.BAD_ENCODING, decodeString(decodeChars(-1991725180, new char[0], '\u0000', new char[0], new char[0]).intern()).intern().concat(String.valueOf(cause)));
   }

   public final CardExpiry createParams() {
      int step = counterD + 91;
      counterC = step % 128;
      if (step % 2 == 0) {
         int inner = counterA + 113;
         counterB = inner % 128;
      }

      int whole = (int)CharConverter.parseValue(new byte[0]);
      int day = (int)CharConverter.parseValue(new byte[0]);
      int mode;
      if (this.encodedData.length == 3) {
         mode = 27;
      } else {
         step = counterB + 63;
         counterA = step % 128;
         mode = 75;
      }

      int part;
      switch (mode) {
         case 27:
            step = counterD + 109;
            counterC = step % 128;
            part = (int)CharConverter.parseValue(new byte[0]);
            break;
         default:
            part = 1;
            step = counterA + 67;
            counterB = step % 128;
            break;
      }

      CardExpiry params = new CardExpiry(whole, day, part);
      step = counterC + 117;
      counterD = step % 128;
      return params;
   }

   public final Tlv createPair() {
      int step = counterB + 111;
      counterA = step % 128;
      Tlv pair = new Tlv(codec, ByteSequence.wrap(this.encodedData));
      step = counterC + 27;
      counterD = step % 128;
      boolean fault;
      if (step % 2 == 0) {
         int inner = counterA + 53;
         counterB = inner % 128;
         fault = true;
      } else {
         int inner = counterA + 7;
         counterB = inner % 128;
         fault = inner % 2 == 0;
      }

      if (fault) {
         // Deliberate null dereference.
         ((SecretKeyHolder) null).hashCode();
      }

      return pair;
   }

   @Override
   public final void finish() {
      int step = counterB + 31;
      counterA = step % 128;
      step = counterD + 23;
      counterC = step % 128;
      BlockCodec.validate(this.encodedData);
      step = counterA + 123;
      counterB = step % 128;
      boolean settle;
      if (step % 2 != 0) {
         int next = counterC + 105;
         counterD = next % 128;
         settle = next % 2 == 0;
      } else {
         int product = counterC * 99;
         counterD = product >> 96;
         settle = product / 2 == 0;
      }

      if (settle) {
         int next = counterB + 19;
         counterA = next % 128;
      }
   }

   // Decodes an XOR-obfuscated string whose first char is the seed.
   private static String decodeString(String value) {
      Object source = value;
      int step = counterA + 67;
      counterB = step % 128;
      if (value != null) {
         step = counterC + 85;
         counterD = step % 128;
         source = value.toCharArray();
      }

      char[] chars = (char[])source;
      char seed = chars[0];
      char[] decoded = new char[chars.length - 1];
      step = counterC + 67;
      counterD = step % 128;
      if (step % 2 == 0) {
         int inner = counterA + 45;
         counterB = inner % 128;
      }

      for (int index = 1; index < chars.length; index++) {
         long mixed = chars[index] ^ index * seed;
         decoded[index - 1] = (char)(mixed ^ keyBase);
         int next = counterD + 5;
         counterC = next % 128;
      }

      return new String(decoded);
   }

   private static String decodeChars(int offset, char[] key, char seed, char[] encoded, char[] state) {
      int step = counterA + 49;
      counterB = step % 128;
      char[] mixState = state.clone();
      char[] mixKey = key.clone();
      mixState[0] ^= seed;
      mixKey[2] += (char)offset;
      int length = encoded.length;
      char[] decoded = new char[length];

      for (int index = 0; index < length; index++) {
         step = counterB + 115;
         counterA = step % 128;
         CharMixer.mix(mixState, mixKey, index);
         decoded[index] = (char)(encoded[index] ^ mixState[(index + 3) % 4] ^ decodeMask ^ decodeShift ^ decodeChar);
         step = counterA + 83;
         counterB = step % 128;
      }

      return new String(decoded);
   }

   static void initKey() {
      int step = counterB + 41;
      counterA = step % 128;
      keyBase = -8969535641130367000L;
      step = counterA + 13;
      counterB = step % 128;
   }

   static void initDecodeState() {
      decodeChar = '\u6b1e';
      decodeMask = 0L;
      decodeShift = 0;
   }

   static {
      counterB = 1;
      initDecodeState();
      counterC = 0;
      counterD = 1;
      initKey();
      codec = ByteSequence.wrap(new byte[0]);
      int step = counterA + 73;
      counterB = step % 128;
      step = counterA + 53;
      counterB = step % 128;
      step = counterC + 5;
      counterD = step % 128;
      boolean fault;
      if (step % 2 == 0) {
         int inner = counterA + 43;
         counterB = inner % 128;
         fault = true;
      } else {
         fault = false;
      }

      if (fault) {
         // Deliberate null dereference.
         ((SecretKeyHolder) null).hashCode();
      }
   }
}
