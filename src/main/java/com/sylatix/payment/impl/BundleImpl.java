/*
 * Holds a serializable snapshot of a Bundle2 that is built once in the constructor and then only
 * read. The constructor wraps the source's token in a TokenSeed and its envelope in a
 * TokenEnvelope, and wraps its payload in a PayloadImpl when there is one. Each getter also
 * updates two static counters shared by all instances, and these pick a switch case, but every
 * case that runs returns the stored field.
 */
package com.sylatix.payment.impl;

import com.sylatix.api.model.Bundle2;
import com.sylatix.api.model.Envelope;
import com.sylatix.api.model.Payload;
import com.sylatix.api.model.Token;
import java.io.Serializable;

public class BundleImpl implements Bundle2, Serializable {
   // Counters that only steer opaque branch predicates
   private static int flowCounter = 0;
   /**
    * flowCounter stays even and flowOffset odd, because each write to one is the other plus an odd
    * constant, taken mod 128.
    */
   private static int flowOffset = 1;
   private Token token;
   private Envelope envelope;
   private Payload payload;

   /**
    * getPayload() is called twice, and when it returns null the payload field stays null, so this
    * object's getPayload returns null too.
    */
   public BundleImpl(Bundle2 source) {
      this.token = new TokenSeed(source.getToken());
      this.envelope = new TokenEnvelope(source.getEnvelope());
      if(source.getPayload() != null) {
         this.payload = new PayloadImpl(source.getPayload());
      }
   }

   @Override
   public final Token getToken() {
      int i = flowOffset + 65;
      flowCounter = i % 128;
      if(i % 2 != 0) {
         ;
      }

      Token result = this.token;
      int next = flowCounter + 83;
      flowOffset = next % 128;
      // next is always odd here: on the first call i = 1+65 = 66, then next = 66+83 = 149, which
      // is stored as 21. So case 39 runs, and the case-24 call is never reached.
      switch(next % 2 == 0 ? 24 : 39) {
      case 24:
         try {
            ((BundleImpl) null).superHashCode();
            return result;
         } catch (Throwable e) {
            throw e;
         }
      default:
         return result;
      }
   }

   @Override
   public final Envelope getEnvelope() {
      int i = flowOffset + 31;
      flowCounter = i % 128;
      Envelope result;
      switch(i % 2 != 0 ? 77 : 32) {
      case 77:
         result = this.envelope;
         try {
            ((BundleImpl) null).superHashCode();
            break;
         } catch (Throwable e) {
            throw e;
         }
      default:
         result = this.envelope;
         break;
      }

      int next = flowOffset + 113;
      flowCounter = next % 128;
      switch(next % 2 != 0 ? 87 : 77) {
      case 77:
         return result;
      default:
         try {
            ((BundleImpl) null).superHashCode();
            return result;
         } catch (Throwable e) {
            throw e;
         }
      }
   }

   @Override
   public final Payload getPayload() {
      int i = flowCounter + 31;
      flowOffset = i % 128;
      Payload result;
      switch(i % 2 == 0 ? 23 : 73) {
      case 73:
         result = this.payload;
         break;
      default:
         result = this.payload;
         break;
      }

      return result;
   }

   // Invoked on a null reference in the dead branches above
   private int superHashCode() {
      return super.hashCode();
   }
}
