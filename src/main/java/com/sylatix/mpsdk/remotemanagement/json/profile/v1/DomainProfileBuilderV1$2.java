/*
 * Presents the contactless section of a V1 JSON card profile as ContactlessPaymentData.
 * Byte-valued fields are read from the JSON object on each call and passed through
 * ByteBuffer2.ofHex, and the CDOL1 length is parsed as base-16 text. The ICC key components,
 * alternate payment data and records are built by DomainProfileBuilder helpers. CVM model, UMD
 * generation and both track construction getters always return null, and the transit and US AIP
 * masking flags always return true. The static labels and invokers counters are shared by all
 * instances; their parity changes which branch runs but not what is returned, apart from branches
 * that reach the superHashCode call.
 */
package com.sylatix.mpsdk.remotemanagement.json.profile.v1;

import com.sylatix.mpsdk.card.profile.v1.ContactlessPaymentDataV1Json;
import com.sylatix.mpsdk.componentinterface.ApplicationInfo2;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.CvmType;
import com.sylatix.mpsdk.componentinterface.FileRecord;
import com.sylatix.mpsdk.componentinterface.TrackConstructionData;
import com.sylatix.mpsdk.componentinterface.UmdGenerationType;
import com.sylatix.mpsdk.componentinterface.rsakeys.SecretBytes;
import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;
import com.sylatix.mpsdk.remotemanagement.json.profile.DomainProfileBuilder;

import java.util.List;

final class DomainProfileBuilderV1$2
   implements ContactlessPaymentData
{
   private static int labels = 0;
   private static int invokers = 1;
   /**
    * Wrapped JSON section; DomainProfileBuilderV1.buildContactlessPaymentData constructs this
    * class only for a non-null value, so the getters dereference it directly.
    */
   final ContactlessPaymentDataV1Json contactlessPaymentData;

   DomainProfileBuilderV1$2(ContactlessPaymentDataV1Json contactlessPaymentData)
   {
      this.contactlessPaymentData = contactlessPaymentData;
   }

   @Override
   public final byte[] getAid()
   {
      // From labels 0, state is 27, so invokers becomes 27; nextState is then 138, so labels
      // becomes 10, and both cases return the same bytes.
      int state = labels + 27;
      invokers = state % 128;
      if (state % 2 == 0) {}
      byte[] bytes = ByteBuffer2.ofHex(contactlessPaymentData.aid).getBytes();
      int nextState = invokers + 111;
      labels = nextState % 128;
      switch (nextState % 2 != 0 ? 1 : 0)
      {
         case 1:
            return bytes;
         default:
            return bytes;
      }
   }

   @Override
   public final byte[] getPpseFci()
   {
      int state = invokers + 89;
      labels = state % 128;
      byte[] bytes;
      // With invokers at its initial 1, state is 90, which is even, so case 76 (default) converts
      // ppseFci without the superHashCode call. An odd sum takes case 84, which converts ppseFci
      // and then makes that call.
      switch (state % 2 != 0 ? 84 : 76)
      {
         case 84:
            bytes = ByteBuffer2.ofHex(contactlessPaymentData.ppseFci).getBytes();
            try
            {
               ((DomainProfileBuilderV1$2) null).superHashCode();
               break;
            }
            catch (Throwable e)
            {
               throw e;
            }
         default:
            bytes = ByteBuffer2.ofHex(contactlessPaymentData.ppseFci).getBytes();
            break;
      }

      int nextState = labels + 65;
      invokers = nextState % 128;
      if (nextState % 2 == 0) {}
      return bytes;
   }

   @Override
   public final byte[] getPaymentFci()
   {
      int state = invokers + 125;
      labels = state % 128;
      if (state % 2 != 0) {}
      byte[] bytes = ByteBuffer2.ofHex(contactlessPaymentData.paymentFci).getBytes();
      int nextState = invokers + 101;
      labels = nextState % 128;
      if (nextState % 2 != 0) {}
      return bytes;
   }

   @Override
   public final byte[] getGpoResponse()
   {
      int state = invokers + 1;
      labels = state % 128;
      byte[] bytes;
      // An odd state maps to 0, the default path, which adds the superHashCode call after
      // converting gpoResponse. Starting from invokers 1, state is 2, so case 1 converts the field
      // and returns it.
      switch (state % 2 != 0 ? 0 : 1)
      {
         case 1:
            bytes = ByteBuffer2.ofHex(contactlessPaymentData.gpoResponse).getBytes();
            break;
         default:
            bytes = ByteBuffer2.ofHex(contactlessPaymentData.gpoResponse).getBytes();
            try
            {
               ((DomainProfileBuilderV1$2) null).superHashCode();
               break;
            }
            catch (Throwable e)
            {
               throw e;
            }
      }

      int nextState = labels + 3;
      invokers = nextState % 128;
      if (nextState % 2 == 0) {}
      return bytes;
   }

   @Override
   public final int getCdol1RelatedDataLength()
   {
      int state = labels + 21;
      invokers = state % 128;
      if (state % 2 == 0) {}
      // Read as base-16 text, so "1D" gives 29; a null or non-hex string throws
      // NumberFormatException.
      int length = Integer.parseInt(contactlessPaymentData.cdol1RelatedDataLength, 16);
      int nextState = invokers + 95;
      labels = nextState % 128;
      if (nextState % 2 != 0) {}
      return length;
   }

   @Override
   public final byte[] getIssuerApplicationData()
   {
      int state = invokers + 51;
      labels = state % 128;
      if (state % 2 != 0) {}
      byte[] bytes = ByteBuffer2.ofHex(contactlessPaymentData.issuerApplicationData).getBytes();
      int nextState = labels + 67;
      invokers = nextState % 128;
      if (nextState % 2 == 0) {}
      return bytes;
   }

   @Override
   public final CvmType getCvmModel()
   {
      // Always null whatever the counters; callers must handle a missing CVM model.
      int state = invokers + 9;
      labels = state % 128;
      int nextState = labels + 25;
      invokers = nextState % 128;
      if (nextState % 2 == 0) {}
      return null;
   }

   @Override
   public final UmdGenerationType getUmdGeneration()
   {
      // Always null; neither counter affects the result.
      int state = labels + 5;
      invokers = state % 128;
      if (state % 2 == 0) {}
      int nextState = labels + 27;
      invokers = nextState % 128;
      if (nextState % 2 == 0) {}
      return null;
   }

   @Override
   public final byte[] getPinIvCvc3Track2()
   {
      int state = invokers + 15;
      labels = state % 128;
      byte[] bytes;
      switch (state % 2 != 0 ? 66 : 69)
      {
         case 66:
            bytes = ByteBuffer2.ofHex(contactlessPaymentData.pinIvCvc3Track2).getBytes();
            break;
         default:
            bytes = ByteBuffer2.ofHex(contactlessPaymentData.pinIvCvc3Track2).getBytes();
            break;
      }

      return bytes;
   }

   @Override
   public final boolean isTransitSupported()
   {
      // Always true; the even-sum path makes the superHashCode call before it could return.
      int state = labels + 125;
      invokers = state % 128;
      if (state % 2 == 0) {}
      int nextState = labels + 107;
      invokers = nextState % 128;
      switch (nextState % 2 == 0 ? 1 : 0)
      {
         case 1:
            try
            {
               ((DomainProfileBuilderV1$2) null).superHashCode();
               return true;
            }
            catch (Throwable e)
            {
               throw e;
            }
         default:
            return true;
      }
   }

   @Override
   public final boolean isUsAipMaskingSupported()
   {
      // Returns true on both paths.
      int state = invokers + 61;
      labels = state % 128;
      int nextState = labels + 29;
      invokers = nextState % 128;
      switch (nextState % 2 == 0 ? 71 : 57)
      {
         case 57:
            return true;
         default:
            return true;
      }
   }

   @Override
   public final SecretBytes getIccPrivateKeyCrtComponents()
   {
      int state = labels + 87;
      invokers = state % 128;
      SecretBytes components;
      switch (state % 2 == 0 ? 1 : 0)
      {
         case 1:
            // Both paths pass the JSON CRT component field to
            // DomainProfileBuilder.buildIccComponents, so that method's handling of null or
            // malformed input applies here.
            components = DomainProfileBuilder.buildIccComponents(contactlessPaymentData.iccPrivateKeyCrtComponents);
            break;
         default:
            components = DomainProfileBuilder.buildIccComponents(contactlessPaymentData.iccPrivateKeyCrtComponents);
            break;
      }

      int nextState = invokers + 125;
      labels = nextState % 128;
      switch (nextState % 2 != 0 ? 0 : 1)
      {
         case 0:
            try
            {
               ((DomainProfileBuilderV1$2) null).superHashCode();
               return components;
            }
            catch (Throwable e)
            {
               throw e;
            }
         default:
            return components;
      }
   }

   @Override
   public final ApplicationInfo2 getAlternateContactlessPaymentData()
   {
      int state = labels + 99;
      invokers = state % 128;
      ApplicationInfo2 alternateData;
      switch (state % 2 == 0 ? 76 : 47)
      {
         case 47:
            // Delegates to DomainProfileBuilder.buildAlternateContactlessPaymentData; the two
            // cases are identical.
            alternateData = DomainProfileBuilder.buildAlternateContactlessPaymentData(contactlessPaymentData.alternateContactlessPaymentData);
            break;
         default:
            alternateData = DomainProfileBuilder.buildAlternateContactlessPaymentData(contactlessPaymentData.alternateContactlessPaymentData);
            break;
      }

      return alternateData;
   }

   @Override
   public final List<FileRecord> getRecords()
   {
      int state = invokers + 51;
      labels = state % 128;
      List<FileRecord> records;
      switch (state % 2 != 0 ? 32 : 62)
      {
         case 62:
            // Records are built by DomainProfileBuilder.buildRecords on every call, not cached.
            records = DomainProfileBuilder.buildRecords(contactlessPaymentData.records);
            break;
         default:
            records = DomainProfileBuilder.buildRecords(contactlessPaymentData.records);
            break;
      }

      return records;
   }

   @Override
   public final TrackConstructionData getTrack1ConstructionData()
   {
      // No track 1 construction data is provided: always null.
      int state = labels + 61;
      invokers = state % 128;
      int nextState = invokers + 71;
      labels = nextState % 128;
      if (nextState % 2 != 0) {}
      return null;
   }

   @Override
   public final TrackConstructionData getTrack2ConstructionData()
   {
      // Likewise always null for track 2; only labels is updated.
      int state = invokers + 83;
      labels = state % 128;
      return null;
   }

   @Override
   public final byte[] getCiacDecline()
   {
      int state = labels + 85;
      invokers = state % 128;
      if (state % 2 == 0) {}
      // Converts ciacDecline; getCiacDeclineOnPpms reads the separate ciacDeclineOnPpms field.
      byte[] bytes = ByteBuffer2.ofHex(contactlessPaymentData.ciacDecline).getBytes();
      int nextState = labels + 7;
      invokers = nextState % 128;
      if (nextState % 2 == 0) {}
      return bytes;
   }

   @Override
   public final byte[] getCiacDeclineOnPpms()
   {
      int state = labels + 117;
      invokers = state % 128;
      byte[] bytes;
      switch (state % 2 == 0 ? 14 : 8)
      {
         case 14:
            bytes = ByteBuffer2.ofHex(contactlessPaymentData.ciacDeclineOnPpms).getBytes();
            break;
         default:
            bytes = ByteBuffer2.ofHex(contactlessPaymentData.ciacDeclineOnPpms).getBytes();
            break;
      }

      return bytes;
   }

   @Override
   public final byte[] getCvrMaskAnd()
   {
      int state = labels + 25;
      invokers = state % 128;
      if (state % 2 == 0) {}
      // Same conversion as the other byte getters, applied to cvrMaskAnd; the two return cases are
      // identical.
      byte[] bytes = ByteBuffer2.ofHex(contactlessPaymentData.cvrMaskAnd).getBytes();
      int nextState = invokers + 67;
      labels = nextState % 128;
      switch (nextState % 2 != 0 ? 1 : 0)
      {
         case 1:
            return bytes;
         default:
            return bytes;
      }
   }

   // Only ever called on a null reference, so reaching a call throws NullPointerException
   private int superHashCode()
   {
      return super.hashCode();
   }
}
