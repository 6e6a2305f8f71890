/*
 * Handler for the consent dialog opened by the add-mode continue button: whatever Boolean it gets,
 * it submits the company with an empty list of extra consent names.
 */
package com.norsavio.mobilx.ui.company.register;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ConsentDialogCallback extends Lambda implements Function1 {
   final CompanyRegisterFragment fragment;

   ConsentDialogCallback(CompanyRegisterFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   public final void onResult(boolean accepted) {
      // submitCompany still adds the code names of every required consent, so the empty list only
      // means no extras.
      CompanyRegisterFragment.access$submitWithExtras(this.fragment, CollectionsKt.emptyList());
   }

   @Override
   public Object invoke(Object value) {
      this.onResult((Boolean)value);
      return Unit.INSTANCE;
   }
}
