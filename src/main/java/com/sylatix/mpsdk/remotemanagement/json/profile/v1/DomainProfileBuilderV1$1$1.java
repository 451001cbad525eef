/*
 * Exposes a digitized card's wallet settings as WalletData for the enclosing
 * DomainProfileBuilderV1$1. Both timeouts are read from outer.cardProfile.businessLogicModule on
 * every call, so they follow the current profile object. The cardholder validator, account type
 * and product type are always their DEFAULT constants. The static labels and invokers counters are
 * shared by all instances and stepped modulo 128 on each call; whichever branch their parity
 * picks, each getter yields the same value.
 */
package com.sylatix.mpsdk.remotemanagement.json.profile.v1;

import com.sylatix.mpsdk.componentinterface.AccountType;
import com.sylatix.mpsdk.componentinterface.CardholderValidatorType;
import com.sylatix.mpsdk.componentinterface.ProductType;
import com.sylatix.mpsdk.componentinterface.WalletData;

class DomainProfileBuilderV1$1$1
   implements WalletData
{
   private static int labels = 0;
   private static int invokers = 1;
   /**
    * Set once by the constructor; the timeout getters dereference it, then its cardProfile, then
    * businessLogicModule, so a null anywhere on that path throws NullPointerException.
    */
   final DomainProfileBuilderV1$1 outer;

   DomainProfileBuilderV1$1$1(DomainProfileBuilderV1$1 outer)
   {
      this.outer = outer;
   }

   @Override
   public CardholderValidatorType getCardholderValidator()
   {
      // From the initial counters (labels 0), state is 21, so invokers becomes 21; nextState is
      // then 38, so labels becomes 38, and both switch cases return the same DEFAULT.
      int state = labels + 21;
      invokers = state % 128;
      if (state % 2 == 0) {}
      CardholderValidatorType result = CardholderValidatorType.DEFAULT;
      int nextState = invokers + 17;
      labels = nextState % 128;
      switch (nextState % 2 != 0 ? 53 : 68)
      {
         case 68:
            return result;
         default:
            return result;
      }
   }

   @Override
   public int getCvmResetTimeout()
   {
      int state = labels + 89;
      invokers = state % 128;
      int cvmResetTimeout;
      // Both cases read the same field, so the counters change shared state but not the timeout
      // returned.
      switch (state % 2 == 0 ? 71 : 42)
      {
         case 42:
            cvmResetTimeout = outer.cardProfile.businessLogicModule.cvmResetTimeout;
            break;
         default:
            cvmResetTimeout = outer.cardProfile.businessLogicModule.cvmResetTimeout;
            break;
      }

      return cvmResetTimeout;
   }

   @Override
   public int getDualTapResetTimeout()
   {
      int state = invokers + 31;
      labels = state % 128;
      if (state % 2 != 0) {}
      int dualTapResetTimeout = outer.cardProfile.businessLogicModule.dualTapResetTimeout;
      int nextState = invokers + 105;
      labels = nextState % 128;
      if (nextState % 2 != 0) {}
      return dualTapResetTimeout;
   }

   @Override
   public AccountType getAccountType()
   {
      int state = labels + 107;
      invokers = state % 128;
      if (state % 2 == 0) {}
      AccountType result = AccountType.DEFAULT;
      int nextState = invokers + 79;
      labels = nextState % 128;
      switch (nextState % 2 != 0 ? 1 : 0)
      {
         case 0:
            return result;
         default:
            return result;
      }
   }

   @Override
   public ProductType getProductType()
   {
      int state = invokers + 49;
      labels = state % 128;
      ProductType result;
      // Both paths return ProductType.DEFAULT, but the odd-sum path first makes the superHashCode
      // call on null, and the catch rethrows that exception out of the method.
      switch (state % 2 != 0 ? 79 : 52)
      {
         case 79:
            result = ProductType.DEFAULT;
            try
            {
               ((DomainProfileBuilderV1$1$1) null).superHashCode();
               break;
            }
            catch (Throwable e)
            {
               throw e;
            }
         default:
            result = ProductType.DEFAULT;
            break;
      }

      int nextState = labels + 97;
      invokers = nextState % 128;
      if (nextState % 2 == 0) {}
      return result;
   }

   // Only ever called on a null reference, so reaching a call throws NullPointerException
   private int superHashCode()
   {
      return super.hashCode();
   }
}
