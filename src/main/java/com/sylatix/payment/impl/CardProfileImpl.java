/*
 * Keeps a serializable copy of a CardProfile that is taken in the constructor and exposed through
 * final getters. The int fields are copied by value, while the arrays and aliases are kept as the
 * same references the source's getters returned. The two Flags sets are wrapped in a FlagsImpl and
 * a FlagsCopy. Every getter updates the static counters shared by all instances and returns its
 * field whichever case runs.
 */
package com.sylatix.payment.impl;

import com.sylatix.api.model.CardProfile;
import com.sylatix.api.model.Flags;
import java.io.Serializable;

public class CardProfileImpl implements CardProfile, Serializable {
   // Counters that only steer opaque branch predicates
   private static int flowCounter = 0;
   /**
    * Parity rule: flowCounter is only set from flowOffset plus an odd constant, and flowOffset
    * only from flowCounter plus an odd constant, both mod 128. Starting from 0 and 1, flowCounter
    * therefore stays even and flowOffset odd.
    */
   private static int flowOffset = 1;
   private int version;
   private int revision;
   private byte[] rawKey;
   private byte[] blob;
   private byte[] digest;
   private String[] aliases;
   private Flags statusFlags;
   private Flags flags;

   /**
    * No array is cloned here, so callers that change an array later will see the change through
    * this object as well. When the raw key is null, the field keeps its default null, which gives
    * the same result as a plain assignment.
    */
   public CardProfileImpl(CardProfile source) {
      this.version = source.getVersion();
      this.revision = source.getRevision();
      byte[] key = source.getRawKey();
      if(key != null) {
         this.rawKey = key;
      }

      this.blob = source.getBlob();
      this.digest = source.getDigest();
      this.aliases = source.getAliases();
      this.statusFlags = new FlagsImpl(source.getStatusFlags());
      this.flags = new FlagsCopy(source.getFlags());
   }

   @Override
   public final int getVersion() {
      int i = flowCounter + 45;
      flowOffset = i % 128;
      int result;
      // i is flowCounter plus 45, which is always odd; from the start state 0+45 = 45. So the
      // selector gives 8, case 8 returns the version, and the default case is never reached.
      switch(i % 2 == 0 ? 94 : 8) {
      case 8:
         result = this.version;
         break;
      default:
         result = this.version;
         try {
            ((CardProfileImpl) null).superHashCode();
            break;
         } catch (Throwable e) {
            throw e;
         }
      }

      return result;
   }

   @Override
   public final int getRevision() {
      int i = flowCounter + 23;
      flowOffset = i % 128;
      if(i % 2 == 0) {
         ;
      }

      int result = this.revision;
      int next = flowOffset + 123;
      flowCounter = next % 128;
      switch(next % 2 != 0 ? 0 : 1) {
      case 0:
         return result;
      default:
         return result;
      }
   }

   @Override
   public final byte[] getRawKey() {
      int i = flowOffset + 15;
      flowCounter = i % 128;
      byte[] result;
      switch(i % 2 != 0 ? 0 : 1) {
      case 0:
         result = this.rawKey;
         break;
      default:
         result = this.rawKey;
         break;
      }

      int next = flowOffset + 107;
      flowCounter = next % 128;
      if(next % 2 != 0) {
         ;
      }

      return result;
   }

   @Override
   public final byte[] getBlob() {
      int i = flowOffset + 89;
      flowCounter = i % 128;
      if(i % 2 != 0) {
         ;
      }

      byte[] result = this.blob;
      int next = flowOffset + 13;
      flowCounter = next % 128;
      if(next % 2 != 0) {
         ;
      }

      return result;
   }

   @Override
   public final byte[] getDigest() {
      int i = flowCounter + 49;
      flowOffset = i % 128;
      if(i % 2 == 0) {
         ;
      }

      byte[] result = this.digest;
      int next = flowOffset + 115;
      flowCounter = next % 128;
      switch(next % 2 != 0 ? 95 : 17) {
      case 95:
         return result;
      default:
         return result;
      }
   }

   @Override
   public final String[] getAliases() {
      int i = flowCounter + 105;
      flowOffset = i % 128;
      String[] result;
      // i is flowCounter plus 105, which is always odd, so case 64 runs and case 40 is never
      // reached.
      switch(i % 2 == 0 ? 40 : 64) {
      case 40:
         result = this.aliases;
         try {
            ((CardProfileImpl) null).superHashCode();
            break;
         } catch (Throwable e) {
            throw e;
         }
      default:
         result = this.aliases;
         break;
      }

      return result;
   }

   @Override
   public final Flags getStatusFlags() {
      int i = flowCounter + 19;
      flowOffset = i % 128;
      if(i % 2 == 0) {
         ;
      }

      Flags result = this.statusFlags;
      int next = flowOffset + 109;
      flowCounter = next % 128;
      switch(next % 2 != 0 ? 26 : 77) {
      case 77:
         return result;
      default:
         return result;
      }
   }

   @Override
   public final Flags getFlags() {
      int i = flowOffset + 53;
      flowCounter = i % 128;
      Flags result;
      // i is flowOffset plus 53, which is always even (the first call gives 54), so 81 is picked
      // and the default case returns flags.
      switch(i % 2 != 0 ? 83 : 81) {
      case 83:
         result = this.flags;
         try {
            ((CardProfileImpl) null).superHashCode();
            break;
         } catch (Throwable e) {
            throw e;
         }
      default:
         result = this.flags;
         break;
      }

      return result;
   }

   // Invoked on a null reference in the dead branches above
   private int superHashCode() {
      return super.hashCode();
   }
}
