/*
 * Keeps a serializable copy of the eight boolean states of a Flags source, read once in the
 * constructor. Each final getter updates the two static counters shared by every FlagsImpl, uses
 * them to choose a switch case or an empty if, and returns the stored field whichever case runs.
 * Booleans are copied by value, so later changes to the source do not show through this object.
 */
package com.sylatix.payment.impl;

import com.sylatix.api.model.Flags;
import java.io.Serializable;

public class FlagsImpl implements Flags, Serializable {
   // Counters that only steer opaque branch predicates
   private static int flowCounter = 0;
   /**
    * flowCounter is only assigned flowOffset plus an odd constant, and flowOffset only flowCounter
    * plus an odd constant, both mod 128. So from 0 and 1, flowCounter stays even and flowOffset
    * odd.
    */
   private static int flowOffset = 1;
   private boolean locked;
   private boolean verified;
   private boolean sealed;
   private boolean expired;
   private boolean trusted;
   private boolean revoked;
   private boolean active;
   private boolean primary;

   /**
    * Reads each state once and fixes it at construction time.
    */
   public FlagsImpl(Flags source) {
      this.locked = source.isLocked();
      this.verified = source.isVerified();
      this.sealed = source.isSealed();
      this.expired = source.isExpired();
      this.trusted = source.isTrusted();
      this.revoked = source.isRevoked();
      this.active = source.isActive();
      this.primary = source.isPrimary();
   }

   @Override
   public final boolean isVerified() {
      int i = flowOffset + 75;
      flowCounter = i % 128;
      boolean result;
      // i is flowOffset plus 75, which is always even (from the start state 1+75 = 76), so the
      // selector gives 1, the default case runs, and case 0 is never reached.
      switch(i % 2 != 0 ? 0 : 1) {
      case 0:
         result = this.verified;
         try {
            ((FlagsImpl) null).superHashCode();
            break;
         } catch (Throwable e) {
            throw e;
         }
      default:
         result = this.verified;
         break;
      }

      return result;
   }

   @Override
   public final boolean isPrimary() {
      int i = flowCounter + 13;
      flowOffset = i % 128;
      if(i % 2 == 0) {
         ;
      }

      boolean result = this.primary;
      int next = flowCounter + 109;
      flowOffset = next % 128;
      if(next % 2 == 0) {
         ;
      }

      return result;
   }

   @Override
   public final boolean isTrusted() {
      int i = flowCounter + 85;
      flowOffset = i % 128;
      if(i % 2 == 0) {
         ;
      }

      boolean result = this.trusted;
      int next = flowOffset + 105;
      flowCounter = next % 128;
      if(next % 2 != 0) {
         ;
      }

      return result;
   }

   @Override
   public final boolean isLocked() {
      int i = flowCounter + 119;
      flowOffset = i % 128;
      if(i % 2 == 0) {
         ;
      }

      boolean result = this.locked;
      int next = flowCounter + 101;
      flowOffset = next % 128;
      // Both cases return the same locked value, so which one the counter parity picks has no
      // effect on the result.
      switch(next % 2 == 0 ? 1 : 0) {
      case 1:
         return result;
      default:
         return result;
      }
   }

   @Override
   public final boolean isExpired() {
      int i = flowCounter + 97;
      flowOffset = i % 128;
      boolean result;
      // i is flowCounter plus 97, which is always odd (from the start state 0+97 = 97), so case 53
      // runs and the default case is never reached.
      switch(i % 2 == 0 ? 82 : 53) {
      case 53:
         result = this.expired;
         break;
      default:
         result = this.expired;
         try {
            ((FlagsImpl) null).superHashCode();
            break;
         } catch (Throwable e) {
            throw e;
         }
      }

      int next = flowOffset + 61;
      flowCounter = next % 128;
      if(next % 2 != 0) {
         ;
      }

      return result;
   }

   @Override
   public final boolean isSealed() {
      int i = flowCounter + 115;
      flowOffset = i % 128;
      boolean result;
      switch(i % 2 == 0 ? 53 : 95) {
      case 53:
         result = this.sealed;
         break;
      default:
         result = this.sealed;
         break;
      }

      return result;
   }

   @Override
   public final boolean isActive() {
      int i = flowCounter + 47;
      flowOffset = i % 128;
      if(i % 2 == 0) {
         ;
      }

      boolean result = this.active;
      int next = flowOffset + 83;
      flowCounter = next % 128;
      if(next % 2 != 0) {
         ;
      }

      return result;
   }

   @Override
   public final boolean isRevoked() {
      int i = flowOffset + 105;
      flowCounter = i % 128;
      boolean result;
      switch(i % 2 != 0 ? 11 : 83) {
      case 11:
         result = this.revoked;
         break;
      default:
         result = this.revoked;
         break;
      }

      int next = flowOffset + 69;
      flowCounter = next % 128;
      switch(next % 2 != 0 ? 20 : 25) {
      case 20:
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
