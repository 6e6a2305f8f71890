/*
 * Handles a result from the province picker. A non-null item becomes the fragment's selected city,
 * unlocks the district field, starts a fetch of that city's districts, clears the old district
 * text and rechecks the form without showing errors. A null result shows a blank-field error on
 * the city only when no city had been chosen before; an earlier pick stays as it was.
 */
package com.norsavio.mobilx.ui.company.register;

import app.binding.CompanyRegisterBinding;

import com.norsavio.mobilx.model.GenericSearchItem;
import com.norsavio.mobilx.utils.ValidatedInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tr.com.opet.otobilim.R;

final class CityPickedCallback extends Lambda implements Function1 {
   final CompanyRegisterFragment fragment;
   final CompanyRegisterBinding binding;

   CityPickedCallback(CompanyRegisterFragment fragment, CompanyRegisterBinding binding) {
      super(1);
      this.fragment = fragment;
      this.binding = binding;
   }

   public final void onItemSelected(GenericSearchItem selectedItem) {
      if (selectedItem != null) {
         CompanyRegisterFragment.access$setSelectedCity$p(this.fragment, selectedItem);
         this.binding.tilCity.setText(selectedItem.getName());
         // Districts only make sense once a city is known, so the district field is enabled here
         // and not before.
         this.binding.tilDistrict.enableStyle();
         CompanyRegisterFragment fragment = this.fragment;
         GenericSearchItem selectedCity = CompanyRegisterFragment.access$getSelectedCity$p(fragment);
         // The name is read back from the fragment right after being set, so it is the new item's
         // name that drives the district request.
         CompanyRegisterFragment.access$requestDistricts(fragment, selectedCity.getName());
         // Clearing the district text makes validateForm fail its non-empty district check until a
         // district from the new city is picked.
         this.binding.tilDistrict.getBinding().etCustom.getText().clear();
         this.binding.tilCity.resetStyle();
         // Mask 1 forces showErrors to false, so only the continue button state is recomputed.
         CompanyRegisterFragment.validateForm$default(this.fragment, false, 1, null);
      } else if (CompanyRegisterFragment.access$getSelectedCity$p(this.fragment) == null) {
         ValidatedInputLayout tilCity = this.binding.tilCity;
         String error = this.fragment.getString(R.string.Error_Common_CanNotBlank);
         tilCity.showError(error);
      }
   }

   @Override
   public Object invoke(Object value) {
      this.onItemSelected((GenericSearchItem)value);
      return Unit.INSTANCE;
   }
}
