/*
 * Turns a parsed V1 JSON digitized card profile into the MchipCardProfile interface.
 * buildDigitizedCard wraps the profile in DomainProfileBuilderV1$1, which calls back into the
 * package-level access methods here for the PAN and for the contactless and remote payment
 * sections. Those sections become DomainProfileBuilderV1$2 and $3 views, or null when absent. The
 * PAN is taken from the first 19 characters of the digitized card id, with one decoded character
 * stripped and, for an odd length, appended as padding. tickIndex and tickCount are static
 * counters shared by every method here.
 */
package com.sylatix.mpsdk.remotemanagement.json.profile.v1;

import com.sylatix.mpsdk.card.profile.v1.ContactlessPaymentDataV1Json;
import com.sylatix.mpsdk.card.profile.v1.DigitizedCardProfileV1Json;
import com.sylatix.mpsdk.card.profile.v1.RemotePaymentDataV1Json;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.DsrpData;
import com.sylatix.mpsdk.componentinterface.MchipCardProfile;
import com.sylatix.mpsdk.dates.ArrayUtils;

import app.core.BlockCipher;

public class DomainProfileBuilderV1
{
   // Rolling counters; their parity selects between equivalent branches
   static int tickIndex = 0;
   static int tickCount = 1;
   /**
    * Key table handed, as a copy, to BlockCipher.process by decodeString; this class never
    * reassigns it.
    */
   private static int[] decodeTable = {};

   /**
    * Package entry point used by DomainProfileBuilderV1$1.getPan; it forwards to
    * getPanFromDigitizedCardId and returns those bytes unchanged.
    */
   static byte[] accessPan(String digitizedCardId)
   {
      int state = tickCount + 5;
      tickIndex = state % 128;
      if (state % 2 != 0) {}
      byte[] pan = getPanFromDigitizedCardId(digitizedCardId);
      int nextState = tickCount + 3;
      tickIndex = nextState % 128;
      switch (nextState % 2 != 0 ? 77 : 68)
      {
         case 68:
            return pan;
         default:
            return pan;
      }
   }

   static ContactlessPaymentData accessContactlessPaymentData(ContactlessPaymentDataV1Json contactlessPaymentData)
   {
      int state = tickIndex + 29;
      tickCount = state % 128;
      if (state % 2 == 0) {}
      ContactlessPaymentData result = buildContactlessPaymentData(contactlessPaymentData);
      int nextState = tickIndex + 29;
      tickCount = nextState % 128;
      if (nextState % 2 == 0) {}
      return result;
   }

   static DsrpData accessDsrpData(RemotePaymentDataV1Json remotePaymentData)
   {
      int state = tickIndex + 97;
      tickCount = state % 128;
      if (state % 2 == 0) {}
      DsrpData result = buildDsrpData(remotePaymentData);
      int nextState = tickIndex + 75;
      tickCount = nextState % 128;
      switch (nextState % 2 == 0 ? 57 : 64)
      {
         case 57:
            return result;
         default:
            return result;
      }
   }

   /**
    * The only public method. It wraps cardProfile without reading it, so a null or incomplete
    * profile fails only later, when a getter touches the missing part. From tickCount 1, the sum
    * is 80, which is even, so case 15 returns directly.
    */
   public static MchipCardProfile buildDigitizedCard(DigitizedCardProfileV1Json cardProfile)
   {
      DomainProfileBuilderV1$1 profile = new DomainProfileBuilderV1$1(cardProfile);
      int state = tickCount + 79;
      tickIndex = state % 128;
      switch (state % 2 != 0 ? 6 : 15)
      {
         case 15:
            return profile;
         default:
            try
            {
               ((DomainProfileBuilderV1) null).superHashCode();
               return profile;
            }
            catch (Throwable e)
            {
               throw e;
            }
      }
   }

   static byte[] getPanFromDigitizedCardId(String digitizedCardId)
   {
      int state = tickIndex + 9;
      tickCount = state % 128;
      if (state % 2 == 0) {}
      // substring(0, 19) throws StringIndexOutOfBoundsException for ids shorter than 19
      // characters; replaceAll then treats the decoded one-character string as a regular
      // expression and removes every match.
      String pan = digitizedCardId.substring(0, 19).replaceAll(decodeString(new int[] {1727394233, 1991521871}, 1).intern(), "");
      // An odd count leaves a half pair, so the same decoded character is appended once. For
      // example, 19 characters with 2 removed leave 17, which is padded to 18 before
      // ArrayUtils.decodeHex; with 3 removed, 16 remain and pass unchanged.
      if (pan.length() % 2 != 0)
      {
         pan = pan + decodeString(new int[] {1727394233, 1991521871}, 1).intern();
      }
      else
      {
         int nextState = tickCount + 1;
         tickIndex = nextState % 128;
         if (nextState % 2 != 0) {}
      }

      return ArrayUtils.decodeHex(pan);
   }

   static ContactlessPaymentData buildContactlessPaymentData(ContactlessPaymentDataV1Json contactlessPaymentData)
   {
      int state = tickIndex + 33;
      tickCount = state % 128;
      if (state % 2 == 0) {}
      // A missing contactless section yields null rather than a wrapper, and
      // DomainProfileBuilderV1$1.getContactlessPaymentData passes that null straight to its
      // caller.
      if (contactlessPaymentData == null)
      {
         int nextState = tickIndex + 69;
         tickCount = nextState % 128;
         return null;
      }

      return new DomainProfileBuilderV1$2(contactlessPaymentData);
   }

   static DsrpData buildDsrpData(RemotePaymentDataV1Json remotePaymentData)
   {
      int state = tickCount + 95;
      tickIndex = state % 128;
      // Same null rule for the remote payment section.
      if (remotePaymentData == null)
      {
         int nextState = tickCount + 33;
         tickIndex = nextState % 128;
         if (nextState % 2 != 0) {}
         return null;
      }

      return new DomainProfileBuilderV1$3(remotePaymentData);
   }

   /**
    * Precondition: encoded.length must be even, because each pass reads encoded[i + 1]. Each pair
    * of ints becomes four chars (the high and low 16 bits of each int). Those chars are processed
    * in place by BlockCipher.process against a copy of decodeTable and written to result, and the
    * first length chars are returned. For a two-int input, result holds 4 chars, the loop runs
    * once, and a length of 1 returns a single char.
    */
   private static String decodeString(int[] encoded, int length)
   {
      char[] buf = new char[4];
      char[] result = new char[encoded.length << 1];
      // Cloning the array gives the cipher its own shallow copy, so anything it writes to the
      // table does not reach the static field.
      int[] table = (int[]) decodeTable.clone();

      int i = 0;
      while (i < encoded.length)
      {
         int state = tickCount + 115;
         tickIndex = state % 128;
         if (state % 2 != 0) {}
         buf[0] = (char) (encoded[i] >> 16);
         buf[1] = (char) encoded[i];
         buf[2] = (char) (encoded[i + 1] >> 16);
         buf[3] = (char) encoded[i + 1];
         BlockCipher.process(buf, table, false);
         result[i << 1] = buf[0];
         result[(i << 1) + 1] = buf[1];
         result[(i << 1) + 2] = buf[2];
         result[(i << 1) + 3] = buf[3];
         i += 2;
         int nextState = tickIndex + 77;
         tickCount = nextState % 128;
      }

      // length must not exceed result.length, which is twice encoded.length, or the String
      // constructor throws.
      return new String(result, 0, length);
   }

   // Only ever called on a null reference, so reaching a call throws NullPointerException
   private int superHashCode()
   {
      return super.hashCode();
   }
}
