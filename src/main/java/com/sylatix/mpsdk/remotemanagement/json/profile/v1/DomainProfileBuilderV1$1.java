/*
 * Adapts a parsed V1 JSON card profile to MchipCardProfile, reading each value from cardProfile at
 * call time rather than caching it. Hex string fields go through ByteBuffer2.ofHex, and the PAN is
 * derived from the digitized card id by DomainProfileBuilderV1.accessPan. The contactless and
 * remote payment sections of mppLiteModule are wrapped by the builder's access methods, which
 * return null for an absent section. getWalletData hands out a new DomainProfileBuilderV1$1$1
 * bound to this instance. The invokers and labels counters are static, shared by all instances and
 * kept within 0 to 127 by the modulo 128.
 */
package com.sylatix.mpsdk.remotemanagement.json.profile.v1;

import com.sylatix.mpsdk.card.profile.v1.DigitizedCardProfileV1Json;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.DsrpData;
import com.sylatix.mpsdk.componentinterface.MchipCardProfile;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.WalletData;
import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;

final class DomainProfileBuilderV1$1
   implements MchipCardProfile
{
   private static int invokers = 0;
   private static int labels = 1;
   /**
    * Source JSON profile; the wallet view also reads it through its outer field, so both see the
    * same object.
    */
   final DigitizedCardProfileV1Json cardProfile;

   DomainProfileBuilderV1$1(DigitizedCardProfileV1Json cardProfile)
   {
      this.cardProfile = cardProfile;
   }

   @Override
   public final ProfileVersion getVersion()
   {
      int state = labels + 53;
      invokers = state % 128;
      if (state % 2 != 0) {}
      ProfileVersion profileVersion = cardProfile.getProfileVersion();
      int nextState = labels + 29;
      invokers = nextState % 128;
      // The odd-sum path makes the superHashCode call on null before returning, so it exits with
      // the rethrown exception instead of the version.
      switch (nextState % 2 != 0 ? 57 : 17)
      {
         case 17:
            return profileVersion;
         default:
            try
            {
               ((DomainProfileBuilderV1$1) null).superHashCode();
               return profileVersion;
            }
            catch (Throwable e)
            {
               throw e;
            }
      }
   }

   @Override
   public final byte[] getDigitizedCardId()
   {
      int state = invokers + 121;
      labels = state % 128;
      if (state % 2 == 0) {}
      // Converts the whole digitized card id, unlike getPan, which uses only its first 19
      // characters.
      byte[] bytes = ByteBuffer2.ofHex(cardProfile.digitizedCardId).getBytes();
      int nextState = labels + 71;
      invokers = nextState % 128;
      switch (nextState % 2 != 0 ? 18 : 72)
      {
         case 72:
            return bytes;
         default:
            return bytes;
      }
   }

   @Override
   public final byte[] getCardCountryCode()
   {
      int state = labels + 125;
      invokers = state % 128;
      if (state % 2 != 0) {}
      // Walks mppLiteModule, then cardRiskManagementData; a null at either step throws
      // NullPointerException.
      byte[] bytes = ByteBuffer2.ofHex(cardProfile.mppLiteModule.cardRiskManagementData.crmCountryCode).getBytes();
      int nextState = invokers + 15;
      labels = nextState % 128;
      if (nextState % 2 == 0) {}
      return bytes;
   }

   @Override
   public final byte[] getPan()
   {
      int state = invokers + 47;
      labels = state % 128;
      byte[] bytes;
      switch (state % 2 == 0 ? 89 : 34)
      {
         case 34:
            bytes = DomainProfileBuilderV1.accessPan(cardProfile.digitizedCardId);
            break;
         default:
            bytes = DomainProfileBuilderV1.accessPan(cardProfile.digitizedCardId);
            break;
      }

      return bytes;
   }

   @Override
   public final boolean isTransactionIdRequired()
   {
      // Unlike the other getters, the result depends on counter parity. With invokers at 0, state
      // is 103, which is odd, so the method returns true; with invokers at 1, state is 104, even,
      // and it returns false. In the first case labels becomes 103, so nextState is 168, even, and
      // case 0 returns directly.
      int state = invokers + 103;
      labels = state % 128;
      boolean required;
      switch (state % 2 == 0 ? 0 : 1)
      {
         case 0:
            required = false;
            break;
         default:
            required = true;
            break;
      }

      int nextState = labels + 65;
      invokers = nextState % 128;
      switch (nextState % 2 != 0 ? 1 : 0)
      {
         case 0:
            return required;
         default:
            try
            {
               ((DomainProfileBuilderV1$1) null).superHashCode();
               return required;
            }
            catch (Throwable e)
            {
               throw e;
            }
      }
   }

   @Override
   public final WalletData getWalletData()
   {
      // A new wallet view is created on every call, so callers get distinct objects that share
      // this profile and the static counters.
      DomainProfileBuilderV1$1$1 walletData = new DomainProfileBuilderV1$1$1(this);
      int state = invokers + 19;
      labels = state % 128;
      switch (state % 2 == 0 ? 1 : 0)
      {
         case 1:
            try
            {
               ((DomainProfileBuilderV1$1) null).superHashCode();
               return walletData;
            }
            catch (Throwable e)
            {
               throw e;
            }
         default:
            return walletData;
      }
   }

   @Override
   public final ContactlessPaymentData getContactlessPaymentData()
   {
      int state = invokers + 85;
      labels = state % 128;
      ContactlessPaymentData result;
      switch (state % 2 == 0 ? 1 : 0)
      {
         case 1:
            // Yields null when the profile has no contactlessPaymentData; this path then also
            // makes the superHashCode call on null, which ends the method with the rethrown
            // exception.
            result = DomainProfileBuilderV1.accessContactlessPaymentData(cardProfile.mppLiteModule.contactlessPaymentData);
            try
            {
               ((DomainProfileBuilderV1$1) null).superHashCode();
               break;
            }
            catch (Throwable e)
            {
               throw e;
            }
         default:
            result = DomainProfileBuilderV1.accessContactlessPaymentData(cardProfile.mppLiteModule.contactlessPaymentData);
            break;
      }

      return result;
   }

   @Override
   public final DsrpData getDsrpData()
   {
      int state = invokers + 19;
      labels = state % 128;
      if (state % 2 == 0) {}
      // Null when remotePaymentData is null; otherwise a DomainProfileBuilderV1$3 wrapping it.
      DsrpData result = DomainProfileBuilderV1.accessDsrpData(cardProfile.mppLiteModule.remotePaymentData);
      int nextState = labels + 33;
      invokers = nextState % 128;
      if (nextState % 2 != 0) {}
      return result;
   }

   // Only ever called on a null reference, so reaching a call throws NullPointerException
   private int superHashCode()
   {
      return super.hashCode();
   }
}
