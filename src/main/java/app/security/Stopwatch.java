/*
 * Measures wall-clock milliseconds between start() and stop(); each start() clears the previous
 * run.
 */
package app.security;

public final class Stopwatch {
   private long startTime;
   private long stopTime;
   private long elapsedTime;

   private final void reset() {
      this.startTime = 0L;
      this.stopTime = 0L;
      this.elapsedTime = 0L;
   }

   // Milliseconds between start() and stop(), or 0 when no run has been measured.
   public final long getElapsed() {
      return this.elapsedTime != 0L?this.stopTime - this.startTime:0L;
   }

   public final void start() {
      this.reset();
      this.startTime = System.currentTimeMillis();
   }

   public final void stop() {
      // stop() without a prior start() changes nothing; a second stop() measures again from the
      // same start, e.g. start at 1000 and stops at 1250 then 1400 give 400.
      if(this.startTime != 0L) {
         this.stopTime = System.currentTimeMillis();
         this.elapsedTime = this.stopTime - this.startTime;
      }

   }
}
