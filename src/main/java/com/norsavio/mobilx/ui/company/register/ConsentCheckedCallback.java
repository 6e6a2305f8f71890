/*
 * Turns one consent row's switch on when that consent's detail dialog calls its button handler.
 * The Boolean argument is ignored, so either value sets the switch on.
 */
package com.norsavio.mobilx.ui.company.register;

import app.binding.RequiredConsentBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ConsentCheckedCallback extends Lambda implements Function1 {
   final RequiredConsentBinding binding;

   ConsentCheckedCallback(RequiredConsentBinding binding) {
      super(1);
      this.binding = binding;
   }

   public final void onResult(boolean accepted) {
      // A real change fires the row's change listener, which updates the consent item and rechecks
      // the form.
      this.binding.switchAgreement.setChecked(true);
   }

   @Override
   public Object invoke(Object value) {
      this.onResult((Boolean)value);
      return Unit.INSTANCE;
   }
}
