/*
 * Handles success for one Play Integrity request: requestIntegrityToken builds it with the token
 * prefs, that request's task and the caller's handler.
 */
package com.norsavio.mobilx;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.integrity.IntegrityTokenResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IntegrityTokenCallback extends Lambda implements Function1 {
   final SharedPreferences preferences;

   final Task task;

   final Function1 handleResult;

   public void storeIntegrityToken(IntegrityTokenResponse response) {
      // The token is read from the task, which has completed by the time its success listener
      // runs. commit writes synchronously, so the token is saved before true is reported.
      this.preferences.edit().putString("INTEGRITY_TOKEN", ((IntegrityTokenResponse)this.task.getResult()).token()).commit();
      this.handleResult.invoke(true);
   }

   @Override
   public Object invoke(Object value) {
      this.storeIntegrityToken((IntegrityTokenResponse)value);
      return Unit.INSTANCE;
   }

   IntegrityTokenCallback(SharedPreferences preferences, Task task, Function1 handleResult) {
      super(1);
      this.preferences = preferences;
      this.task = task;
      this.handleResult = handleResult;
   }
}
