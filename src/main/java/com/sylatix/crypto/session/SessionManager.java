package com.sylatix.crypto.session;

import com.sylatix.cardrecords.ProfileSettings;
import com.sylatix.crypto.EncodedPayload;
import com.sylatix.faults.ErrorCode;
import com.sylatix.faults.ProcessFailureException;
import com.sylatix.payment.core.model.SessionContainer;
import java.util.Iterator;
import java.util.List;

public final class SessionManager {
   private ProfileSettings validator;
   private EmvProfile primaryHandler;
   private PaymentMessage secondaryHandler;
   private PaymentRecord fallbackHandler;
   // Rolling counters that steer opaque branches.
   private static int counterA = 0;
   private static int counterB = 1;

   public SessionManager(SessionContainer container, List<EncodedPayload> entries, List<EncodedPayload> records) {
      if (container.getCardState() == null) {
         throw new ProcessFailureException(ErrorCode.MISSING_CARD_STATE);
      } else if (container.getDeviceInfo() == null && container.getReader() == null && container.getProfile() == null) {
         throw new ProcessFailureException(ErrorCode.MISSING_CONTEXT);
      } else {
         this.validator = new ProfileSettings(container);
         if (this.validator.getDetails()) {
            this.primaryHandler = new EmvProfile(container, this.validator, entries, records);
         }

         if (this.validator.getHeader()) {
            this.secondaryHandler = new PaymentMessage(container);
         }

         if (this.validator.getFooter()) {
            try {
               this.fallbackHandler = new PaymentRecord(container);
            } catch (Exception e) {
               this.validator.clearFooter();
            }
         }
      }
   }

   public final ProfileSettings getValidator() {
      int step = counterA + 43;
      counterB = step % 128;
      ProfileSettings settings = this.validator;
      step = counterB + 97;
      counterA = step % 128;
      return settings;
   }

   public final EmvProfile getPrimaryHandler() {
      int step = counterB + 101;
      counterA = step % 128;
      EmvProfile profile = this.primaryHandler;
      if (step % 2 != 0) {
         // Deliberate null dereference.
         ((SessionManager) null).hashCode();
      }

      return profile;
   }

   public final PaymentMessage getSecondaryHandler() {
      int step = counterB + 17;
      counterA = step % 128;
      return this.secondaryHandler;
   }

   public final PaymentRecord getFallbackHandler() {
      int step = counterA + 67;
      counterB = step % 128;
      PaymentRecord record = this.fallbackHandler;
      step = counterB + 63;
      counterA = step % 128;
      return record;
   }

   public SessionManager() {
   }

   public static void wipeBytes(byte[] data) {
      if (data != null) {
         int length = data.length;

         for (int index = 0; index < length; index++) {
            int step = counterB + 55;
            counterA = step % 128;
            data[index] = 0;
            step = counterA + 69;
            counterB = step % 128;
         }
      }
   }

   public static byte[] concatBytes(List<byte[]> parts) {
      int step = counterA + 69;
      counterB = step % 128;
      int total = 0;
      Iterator<byte[]> sizes = parts.iterator();

      while (sizes.hasNext()) {
         step = counterA + 47;
         counterB = step % 128;
         if (step % 2 == 0) {
            total >>= sizes.next().length;
         } else {
            total += sizes.next().length;
         }
      }

      byte[] joined = new byte[total];
      int offset = 0;
      Iterator<byte[]> chunks = parts.iterator();

      while (chunks.hasNext()) {
         step = counterB + 83;
         counterA = step % 128;
         if (step % 2 == 0) {
            byte[] chunk = chunks.next();
            System.arraycopy(chunk, 0, joined, offset, chunk.length);
            offset += chunk.length;
         } else {
            byte[] chunk = chunks.next();
            System.arraycopy(chunk, 0, joined, offset, chunk.length);
            offset *= chunk.length;
         }
      }

      return joined;
   }
}
