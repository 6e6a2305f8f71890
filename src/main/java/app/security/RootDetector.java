/*
 * Reports whether the device looks rooted, using three checks: the build tags, a fixed list of su
 * file paths, and the output of running which su. isRooted tries them in that order and stops at
 * the first check that returns true.
 */
package app.security;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class RootDetector {
   public static final RootDetector INSTANCE = new RootDetector();

   private RootDetector() {
   }

   // Builds signed with test keys are usually custom or rooted ROMs.
   private final boolean hasTestKeys() {
      String tags = Build.TAGS;
      return tags != null && StringsKt.contains(tags, "test-keys", false);
   }

   private final boolean hasSuBinary() {
      // Any single existing path is enough; the loop returns at the first hit.
      String[] paths = new String[]{"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};

      for(int i = 0; i < paths.length; ++i) {
         String path = paths[i];
         if(new File(path).exists()) {
            return true;
         }
      }

      return false;
   }

   // Asks "which su" and treats any output line as a found su binary.
   private final boolean hasSuCommand() {
      boolean available = false;
      Process process = null;

      // If exec fails, process stays null and the method returns false; if reading fails after the
      // process has started, control falls through to destroy it.
      try {
         process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
         Intrinsics.checkNotNullExpressionValue(process, "process");
         if((new BufferedReader(new InputStreamReader(process.getInputStream()))).readLine() != null) {
            available = true;
         }
      } catch (Throwable e) {
         if(process == null) {
            return available;
         }
      }

      // Reached both on success and on a read failure, so any started process is destroyed before
      // returning.
      process.destroy();
      return available;
   }

   public final boolean isRooted() {
      return this.hasTestKeys() || this.hasSuBinary() || this.hasSuCommand();
   }
}
