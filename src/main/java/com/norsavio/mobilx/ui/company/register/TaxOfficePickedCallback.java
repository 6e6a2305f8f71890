/*
 * Handles a result from the tax office picker. A non-null item becomes the selected tax office,
 * its name is written through toLowerWords, and the form is rechecked without errors. A null
 * result shows a blank-field error only when no tax office had been chosen before.
 */
package com.norsavio.mobilx.ui.company.register;

import app.binding.CompanyRegisterBinding;

import com.norsavio.mobilx.model.GenericSearchItem;
import com.norsavio.mobilx.utils.AppExtensionsKt;
import com.norsavio.mobilx.utils.ValidatedInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tr.com.opet.otobilim.R;

final class TaxOfficePickedCallback extends Lambda implements Function1 {
   final CompanyRegisterFragment fragment;
   final CompanyRegisterBinding binding;

   TaxOfficePickedCallback(CompanyRegisterFragment fragment, CompanyRegisterBinding binding) {
      super(1);
      this.fragment = fragment;
      this.binding = binding;
   }

   public final void onItemSelected(GenericSearchItem selectedItem) {
      if (selectedItem != null) {
         CompanyRegisterFragment.access$setSelectedTaxOffice$p(this.fragment, selectedItem);
         // The picker already shows toLowerWords names, so this applies the same conversion a
         // second time.
         this.binding.tilTaxOffice.setText(AppExtensionsKt.toLowerWords(selectedItem.getName()));
         // Mask 1 forces showErrors to false; unlike the other pickers, no resetStyle call comes
         // first.
         CompanyRegisterFragment.validateForm$default(this.fragment, false, 1, null);
      } else if (CompanyRegisterFragment.access$getSelectedTaxOffice$p(this.fragment) == null) {
         ValidatedInputLayout tilTaxOffice = this.binding.tilTaxOffice;
         String error = this.fragment.getString(R.string.Error_Common_CanNotBlank);
         tilTaxOffice.showError(error);
      }
   }

   @Override
   public Object invoke(Object value) {
      this.onItemSelected((GenericSearchItem)value);
      return Unit.INSTANCE;
   }
}
