package com.sylatix.retry;

import com.sylatix.payment.core.model.AccessLevel;

public final class RetryTimer {
   private int retries = 3;
   private int attempts = 3;
   private int pollTimeoutMillis = 300000;
   private int waitTimeoutMillis = 300000;

   public final int limitFor(AccessLevel level) {
      switch(level) {
      case WAIT:
         return this.retries;
      case POLL:
         return this.attempts;
      default:
         return this.retries;
      }
   }

   public final long elapsedSince(AccessLevel level) {
      switch(level) {
      case WAIT:
         return System.currentTimeMillis() - (long)this.waitTimeoutMillis;
      case POLL:
         return System.currentTimeMillis() - (long)this.pollTimeoutMillis;
      default:
         return System.currentTimeMillis() - (long)this.waitTimeoutMillis;
      }
   }
}
