/*
 * Presents the remote payment section of a V1 JSON card profile as DsrpData. Each byte getter
 * reads one field of remotePaymentData at call time and passes it through ByteBuffer2.ofHex, so
 * changes to the JSON object show up on the next call. CVM model, UMD generation and PAR always
 * return null, and the UCAF version is always UcafVersion.DEFAULT. The invokers and labels
 * counters are static and shared by all instances; some parities route through the superHashCode
 * call.
 */
package com.sylatix.mpsdk.remotemanagement.json.profile.v1;

import com.sylatix.mpsdk.card.profile.v1.RemotePaymentDataV1Json;
import com.sylatix.mpsdk.componentinterface.CvmType;
import com.sylatix.mpsdk.componentinterface.DsrpData;
import com.sylatix.mpsdk.componentinterface.UcafVersion;
import com.sylatix.mpsdk.componentinterface.UmdGenerationType;
import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;

final class DomainProfileBuilderV1$3
   implements DsrpData
{
   private static int invokers = 0;
   private static int labels = 1;
   /**
    * Set only for a non-null section, since DomainProfileBuilderV1.buildDsrpData returns null
    * instead of constructing this class when given null.
    */
   final RemotePaymentDataV1Json remotePaymentData;

   DomainProfileBuilderV1$3(RemotePaymentDataV1Json remotePaymentData)
   {
      this.remotePaymentData = remotePaymentData;
   }

   @Override
   public final byte[] getAip()
   {
      // From invokers 0, state is 43 and nextState is 57, both odd, so the result goes out through
      // case 58 without the superHashCode call.
      int state = invokers + 43;
      labels = state % 128;
      if (state % 2 == 0) {}
      byte[] bytes = ByteBuffer2.ofHex(remotePaymentData.aip).getBytes();
      int nextState = invokers + 57;
      labels = nextState % 128;
      switch (nextState % 2 == 0 ? 76 : 58)
      {
         case 58:
            return bytes;
         default:
            try
            {
               ((DomainProfileBuilderV1$3) null).superHashCode();
               return bytes;
            }
            catch (Throwable e)
            {
               throw e;
            }
      }
   }

   @Override
   public final byte[] getExpiryDate()
   {
      int state = invokers + 9;
      labels = state % 128;
      byte[] bytes;
      // Reads applicationExpiryDate under two parity checks, each able to reach the superHashCode
      // call: an even state makes it after converting, and an even nextState makes it before
      // returning. From invokers 0, both sums (9 and 111) are odd, so neither call happens.
      switch (state % 2 == 0 ? 38 : 91)
      {
         case 38:
            bytes = ByteBuffer2.ofHex(remotePaymentData.applicationExpiryDate).getBytes();
            try
            {
               ((DomainProfileBuilderV1$3) null).superHashCode();
               break;
            }
            catch (Throwable e)
            {
               throw e;
            }
         default:
            bytes = ByteBuffer2.ofHex(remotePaymentData.applicationExpiryDate).getBytes();
            break;
      }

      int nextState = invokers + 111;
      labels = nextState % 128;
      switch (nextState % 2 == 0 ? 4 : 15)
      {
         case 4:
            try
            {
               ((DomainProfileBuilderV1$3) null).superHashCode();
               return bytes;
            }
            catch (Throwable e)
            {
               throw e;
            }
         default:
            return bytes;
      }
   }

   @Override
   public final byte[] getPanSequenceNumber()
   {
      int state = invokers + 63;
      labels = state % 128;
      byte[] bytes;
      switch (state % 2 == 0 ? 60 : 59)
      {
         case 60:
            // Both cases convert panSequenceNumber identically; only the counters differ.
            bytes = ByteBuffer2.ofHex(remotePaymentData.panSequenceNumber).getBytes();
            break;
         default:
            bytes = ByteBuffer2.ofHex(remotePaymentData.panSequenceNumber).getBytes();
            break;
      }

      int nextState = labels + 17;
      invokers = nextState % 128;
      switch (nextState % 2 != 0 ? 84 : 22)
      {
         case 84:
            return bytes;
         default:
            return bytes;
      }
   }

   @Override
   public final byte[] getTrack2EquivalentData()
   {
      int state = labels + 65;
      invokers = state % 128;
      byte[] bytes;
      switch (state % 2 != 0 ? 0 : 1)
      {
         case 1:
            // Reads track2Equivalent; the even and odd paths do the same thing.
            bytes = ByteBuffer2.ofHex(remotePaymentData.track2Equivalent).getBytes();
            break;
         default:
            bytes = ByteBuffer2.ofHex(remotePaymentData.track2Equivalent).getBytes();
            break;
      }

      return bytes;
   }

   @Override
   public final byte[] getIssuerApplicationData()
   {
      int state = labels + 109;
      invokers = state % 128;
      byte[] bytes;
      switch (state % 2 != 0 ? 1 : 0)
      {
         case 1:
            // Converts this section's own issuerApplicationData, separate from the contactless
            // section's field of the same name.
            bytes = ByteBuffer2.ofHex(remotePaymentData.issuerApplicationData).getBytes();
            break;
         default:
            bytes = ByteBuffer2.ofHex(remotePaymentData.issuerApplicationData).getBytes();
            break;
      }

      return bytes;
   }

   @Override
   public final CvmType getCvmModel()
   {
      // Always null; only labels changes.
      int state = invokers + 81;
      labels = state % 128;
      return null;
   }

   @Override
   public final UmdGenerationType getUmdGeneration()
   {
      // Always null; only invokers changes.
      int state = labels + 15;
      invokers = state % 128;
      return null;
   }

   @Override
   public final UcafVersion getUcafVersion()
   {
      int state = labels + 121;
      invokers = state % 128;
      if (state % 2 != 0) {}
      // Fixed to DEFAULT and not read from the JSON.
      UcafVersion version = UcafVersion.DEFAULT;
      int nextState = labels + 121;
      invokers = nextState % 128;
      switch (nextState % 2 != 0 ? 1 : 0)
      {
         case 0:
            return version;
         default:
            return version;
      }
   }

   @Override
   public final byte[] getPar()
   {
      // Always null. From labels 1, nextState is 30, which is even, so case 1 returns directly; an
      // odd nextState goes through the superHashCode call instead.
      int state = labels + 25;
      invokers = state % 128;
      int nextState = labels + 29;
      invokers = nextState % 128;
      switch (nextState % 2 != 0 ? 0 : 1)
      {
         case 1:
            return null;
         default:
            try
            {
               ((DomainProfileBuilderV1$3) null).superHashCode();
               return null;
            }
            catch (Throwable e)
            {
               throw e;
            }
      }
   }

   @Override
   public final byte[] getCiacDecline()
   {
      int state = invokers + 11;
      labels = state % 128;
      byte[] bytes;
      switch (state % 2 == 0 ? 1 : 0)
      {
         case 1:
            // An even state converts ciacDecline and then makes the superHashCode call; an odd
            // state only converts it.
            bytes = ByteBuffer2.ofHex(remotePaymentData.ciacDecline).getBytes();
            try
            {
               ((DomainProfileBuilderV1$3) null).superHashCode();
               break;
            }
            catch (Throwable e)
            {
               throw e;
            }
         default:
            bytes = ByteBuffer2.ofHex(remotePaymentData.ciacDecline).getBytes();
            break;
      }

      return bytes;
   }

   @Override
   public final byte[] getCvrMaskAnd()
   {
      int state = labels + 51;
      invokers = state % 128;
      if (state % 2 != 0) {}
      // Same conversion for cvrMaskAnd, with a result independent of counter parity.
      byte[] bytes = ByteBuffer2.ofHex(remotePaymentData.cvrMaskAnd).getBytes();
      int nextState = invokers + 79;
      labels = nextState % 128;
      if (nextState % 2 == 0) {}
      return bytes;
   }

   // Only ever called on a null reference, so reaching a call throws NullPointerException
   private int superHashCode()
   {
      return super.hashCode();
   }
}
