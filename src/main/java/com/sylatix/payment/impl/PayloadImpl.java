/*
 * Keeps a serializable copy of a Payload's eight byte-array fields, which the constructor takes
 * once from the source. Each final getter updates the two static counters shared by all
 * PayloadImpl instances, uses their parity to pick a switch case or an empty if, and returns its
 * field whichever case runs. The arrays are held by reference and not cloned.
 */
package com.sylatix.payment.impl;

import com.sylatix.api.model.Payload;
import java.io.Serializable;

public class PayloadImpl implements Payload, Serializable {
   // Counters that only steer opaque branch predicates
   private static int flowCounter = 0;
   /**
    * flowCounter is only set to flowOffset plus an odd constant and flowOffset only to flowCounter
    * plus an odd constant, both mod 128, so from 0 and 1 flowCounter stays even and flowOffset
    * odd.
    */
   private static int flowOffset = 1;
   private byte[] keyPart;
   private byte[] body;
   private byte[] nonceBytes;
   private byte[] suffix;
   private byte[] prefix;
   private byte[] hash;
   private byte[] seed;
   private byte[] mac;

   /**
    * Stores whatever each getter returns, null included; none of the fields is checked or cloned.
    */
   public PayloadImpl(Payload source) {
      this.keyPart = source.getKeyPart();
      this.body = source.getBody();
      this.nonceBytes = source.getNonceBytes();
      this.suffix = source.getSuffix();
      this.prefix = source.getPrefix();
      this.hash = source.getHash();
      this.seed = source.getSeed();
      this.mac = source.getMac();
   }

   @Override
   public final byte[] getBody() {
      int i = flowCounter + 89;
      flowOffset = i % 128;
      if(i % 2 == 0) {
         ;
      }

      byte[] result = this.body;
      int next = flowOffset + 63;
      flowCounter = next % 128;
      if(next % 2 != 0) {
         ;
      }

      return result;
   }

   @Override
   public final byte[] getNonceBytes() {
      int i = flowCounter + 75;
      flowOffset = i % 128;
      if(i % 2 == 0) {
         ;
      }

      byte[] result = this.nonceBytes;
      int next = flowCounter + 79;
      flowOffset = next % 128;
      // next is flowCounter plus 79, which is always odd, so 64 is chosen; both cases return the
      // same nonce array.
      switch(next % 2 == 0 ? 78 : 64) {
      case 78:
         return result;
      default:
         return result;
      }
   }

   @Override
   public final byte[] getSuffix() {
      int i = flowCounter + 125;
      flowOffset = i % 128;
      byte[] result;
      switch(i % 2 == 0 ? 66 : 22) {
      case 66:
         result = this.suffix;
         break;
      default:
         result = this.suffix;
         break;
      }

      return result;
   }

   @Override
   public final byte[] getPrefix() {
      int i = flowCounter + 33;
      flowOffset = i % 128;
      byte[] result;
      // i is flowCounter plus 33, which is always odd (from the start state 0+33 = 33), so the
      // default case returns the prefix and case 19 is never reached.
      switch(i % 2 == 0 ? 19 : 54) {
      case 19:
         result = this.prefix;
         try {
            ((PayloadImpl) null).superHashCode();
            break;
         } catch (Throwable e) {
            throw e;
         }
      default:
         result = this.prefix;
         break;
      }

      return result;
   }

   @Override
   public final byte[] getHash() {
      int i = flowCounter + 29;
      flowOffset = i % 128;
      byte[] result;
      // i is flowCounter plus 29, which is always odd, so the selector gives 5, the default case
      // runs, and case 79 is never reached.
      switch(i % 2 == 0 ? 79 : 5) {
      case 79:
         result = this.hash;
         try {
            ((PayloadImpl) null).superHashCode();
            break;
         } catch (Throwable e) {
            throw e;
         }
      default:
         result = this.hash;
         break;
      }

      return result;
   }

   @Override
   public final byte[] getSeed() {
      int i = flowOffset + 95;
      flowCounter = i % 128;
      byte[] result;
      switch(i % 2 != 0 ? 1 : 0) {
      case 1:
         result = this.seed;
         break;
      default:
         result = this.seed;
         break;
      }

      return result;
   }

   @Override
   public final byte[] getMac() {
      int i = flowOffset + 109;
      flowCounter = i % 128;
      if(i % 2 != 0) {
         ;
      }

      byte[] result = this.mac;
      int next = flowCounter + 49;
      flowOffset = next % 128;
      switch(next % 2 == 0 ? 35 : 76) {
      case 76:
         return result;
      default:
         return result;
      }
   }

   @Override
   public final byte[] getKeyPart() {
      int i = flowOffset + 95;
      flowCounter = i % 128;
      if(i % 2 != 0) {
         ;
      }

      byte[] result = this.keyPart;
      int next = flowCounter + 63;
      flowOffset = next % 128;
      switch(next % 2 == 0 ? 50 : 19) {
      case 19:
         return result;
      default:
         return result;
      }
   }

   // Invoked on a null reference in the dead branches above
   private int superHashCode() {
      return super.hashCode();
   }
}
