/*
 * Immutable pair of a request timeout in milliseconds and a retry count, with a default-argument
 * constructor that substitutes fixed values for each field whose mask bit is set.
 */
package policy;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RequestPolicy {
   private final long timeoutMillis;
   private final int retryCount;

   public RequestPolicy(long timeoutMillis, int retryCount) {
      this.timeoutMillis = timeoutMillis;
      this.retryCount = retryCount;
   }

   // Bits set in mask select the defaults: bit 0 -> 3000 ms timeout, bit 1 -> 15 retries.
   public RequestPolicy(long timeoutMillis, int retryCount, int mask, DefaultConstructorMarker marker) {
      // Example: mask 1 with (500, 4) gives 3000 ms and 4 retries, mask 3 gives 3000 ms and 15
      // retries, and mask 0 keeps both arguments. The marker is ignored.
      this((mask & 1) != 0 ? 3000L : timeoutMillis, (mask & 2) != 0 ? 15 : retryCount);
   }

   public final long getTimeoutMillis() {
      return this.timeoutMillis;
   }

   public final int getRetryCount() {
      return this.retryCount;
   }
}
