/*
 * Keeps a serializable copy of a Header's five byte-array fields, which the constructor takes once
 * from the source. Each final getter updates the static counters shared by all HeaderImpl
 * instances and returns its stored array. The arrays are held by reference, so this object and
 * whoever else holds those arrays see the same contents.
 */
package com.sylatix.payment.impl;

import com.sylatix.api.model.Header;
import java.io.Serializable;

public class HeaderImpl implements Header, Serializable {
   // Counters that only steer opaque branch predicates
   private static int flowCounter = 0;
   /**
    * flowCounter stays even and flowOffset odd, because every write to one is the other plus an
    * odd constant, taken mod 128.
    */
   private static int flowOffset = 1;
   private byte[] flagsBytes;
   private byte[] length;
   private byte[] reserved;
   private byte[] versionBytes;
   private byte[] magic;

   /**
    * Keeps the references the source's getters return and does not clone them.
    */
   public HeaderImpl(Header source) {
      this.flagsBytes = source.getFlagsBytes();
      this.length = source.getLength();
      this.reserved = source.getReserved();
      this.versionBytes = source.getVersionBytes();
      this.magic = source.getMagic();
   }

   @Override
   public final byte[] getFlagsBytes() {
      int i = flowOffset + 111;
      flowCounter = i % 128;
      if(i % 2 != 0) {
         ;
      }

      byte[] result = this.flagsBytes;
      int next = flowOffset + 73;
      flowCounter = next % 128;
      if(next % 2 != 0) {
         ;
      }

      return result;
   }

   @Override
   public final byte[] getLength() {
      int i = flowOffset + 69;
      flowCounter = i % 128;
      if(i % 2 != 0) {
         ;
      }

      byte[] result = this.length;
      int next = flowCounter + 37;
      flowOffset = next % 128;
      // On the first call i = 1+69 = 70 and next = 70+37 = 107. Since next is always odd, case 1
      // returns the stored array and the default case is never reached.
      switch(next % 2 == 0 ? 0 : 1) {
      case 1:
         return result;
      default:
         try {
            ((HeaderImpl) null).superHashCode();
            return result;
         } catch (Throwable e) {
            throw e;
         }
      }
   }

   @Override
   public final byte[] getVersionBytes() {
      int i = flowOffset + 89;
      flowCounter = i % 128;
      if(i % 2 != 0) {
         ;
      }

      byte[] result = this.versionBytes;
      int next = flowOffset + 57;
      flowCounter = next % 128;
      if(next % 2 != 0) {
         ;
      }

      return result;
   }

   @Override
   public final byte[] getMagic() {
      int i = flowCounter + 75;
      flowOffset = i % 128;
      byte[] result;
      switch(i % 2 == 0 ? 1 : 0) {
      case 1:
         result = this.magic;
         break;
      default:
         result = this.magic;
         break;
      }

      return result;
   }

   @Override
   public final byte[] getReserved() {
      int i = flowOffset + 57;
      flowCounter = i % 128;
      if(i % 2 != 0) {
         ;
      }

      byte[] result = this.reserved;
      int next = flowOffset + 61;
      flowCounter = next % 128;
      switch(next % 2 != 0 ? 79 : 45) {
      case 45:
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
