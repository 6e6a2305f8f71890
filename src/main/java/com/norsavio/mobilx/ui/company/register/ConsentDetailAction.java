/*
 * Opens the full text of one consent from the link in its row, as a register-page
 * ClarificationDetailFragment. The dialog's button handler switches that same row on through
 * ConsentCheckedCallback. addConsentViews wraps this in a DebouncedClickListener, so quick
 * repeated taps open one dialog.
 */
package com.norsavio.mobilx.ui.company.register;

import app.binding.RequiredConsentBinding;

import app.clarification.ClarificationDetailFragment;

import com.norsavio.mobilx.model.GetConsentResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConsentDetailAction extends Lambda implements Function0 {
   final GetConsentResponse.ConsentItem item;
   final CompanyRegisterFragment fragment;
   final RequiredConsentBinding binding;

   ConsentDetailAction(GetConsentResponse.ConsentItem item, CompanyRegisterFragment fragment, RequiredConsentBinding binding) {
      super(0);
      this.item = item;
      this.fragment = fragment;
      this.binding = binding;
   }

   public final void run() {
      ClarificationDetailFragment.Companion companion = ClarificationDetailFragment.Companion;
      ClarificationDetailFragment detail = companion.newInstance(this.item, false, "REGISTER_PAGE");
      RequiredConsentBinding consentBinding = this.binding;
      detail.setButtonClickHandler(new ConsentCheckedCallback(consentBinding));
      // Uses the fragment's child fragment manager, so the dialog belongs to the register
      // fragment.
      detail.show(this.fragment.getChildFragmentManager(), companion.getTag());
   }

   @Override
   public Object invoke() {
      this.run();
      return Unit.INSTANCE;
   }
}
