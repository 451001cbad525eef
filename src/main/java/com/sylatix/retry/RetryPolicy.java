package com.sylatix.retry;

public final class RetryPolicy {
   private final int DEFAULT_RETRIES = 3;
   private final int DEFAULT_ATTEMPTS = 3;
   private final int DEFAULT_POLL_TIMEOUT_MS = 300000;
   private final int DEFAULT_WAIT_TIMEOUT_MS = 300000;
   private RetryTimer timer = new RetryTimer();

   public final RetryTimer getTimer() {
      return this.timer;
   }
}
