/*
 * Handles a result from the district picker. A non-null item becomes the selected district, is
 * written to the field and clears its error style, then the form is rechecked without errors. A
 * null result shows a blank-field error only when no district had been chosen before.
 */
package com.norsavio.mobilx.ui.company.register;

import app.binding.CompanyRegisterBinding;

import com.norsavio.mobilx.model.GenericSearchItem;
import com.norsavio.mobilx.utils.ValidatedInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tr.com.opet.otobilim.R;

final class DistrictPickedCallback extends Lambda implements Function1 {
   final CompanyRegisterFragment fragment;
   final CompanyRegisterBinding binding;

   DistrictPickedCallback(CompanyRegisterFragment fragment, CompanyRegisterBinding binding) {
      super(1);
      this.fragment = fragment;
      this.binding = binding;
   }

   public final void onItemSelected(GenericSearchItem selectedItem) {
      if (selectedItem != null) {
         CompanyRegisterFragment.access$setSelectedDistrict$p(this.fragment, selectedItem);
         this.binding.tilDistrict.setText(selectedItem.getName());
         // Clears the error style that validateForm or an earlier null result may have left.
         this.binding.tilDistrict.resetStyle();
         // Mask 1 forces showErrors to false, so only the button state updates.
         CompanyRegisterFragment.validateForm$default(this.fragment, false, 1, null);
      } else if (CompanyRegisterFragment.access$getSelectedDistrict$p(this.fragment) == null) {
         ValidatedInputLayout tilDistrict = this.binding.tilDistrict;
         String error = this.fragment.getString(R.string.Error_Common_CanNotBlank);
         tilDistrict.showError(error);
      }
   }

   @Override
   public Object invoke(Object value) {
      this.onItemSelected((GenericSearchItem)value);
      return Unit.INSTANCE;
   }
}
