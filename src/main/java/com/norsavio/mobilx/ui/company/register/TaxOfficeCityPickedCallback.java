/*
 * Handles a result from the tax office city picker. A non-null item becomes the selected tax
 * office city, unlocks the tax office field, starts a fetch of that city's tax offices, clears the
 * old tax office text and rechecks the form without errors. A null result shows a blank-field
 * error only when no tax office city had been chosen before.
 */
package com.norsavio.mobilx.ui.company.register;

import app.binding.CompanyRegisterBinding;

import com.norsavio.mobilx.model.GenericSearchItem;
import com.norsavio.mobilx.utils.ValidatedInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tr.com.opet.otobilim.R;

final class TaxOfficeCityPickedCallback extends Lambda implements Function1 {
   final CompanyRegisterFragment fragment;
   final CompanyRegisterBinding binding;

   TaxOfficeCityPickedCallback(CompanyRegisterFragment fragment, CompanyRegisterBinding binding) {
      super(1);
      this.fragment = fragment;
      this.binding = binding;
   }

   public final void onItemSelected(GenericSearchItem selectedItem) {
      if (selectedItem != null) {
         CompanyRegisterFragment.access$setSelectedTaxOfficeCity$p(this.fragment, selectedItem);
         this.binding.tilTaxOffice.enableStyle();
         this.binding.tilTaxOfficeCity.setText(selectedItem.getName());
         CompanyRegisterFragment fragment = this.fragment;
         GenericSearchItem selectedTaxOfficeCity = CompanyRegisterFragment.access$getSelectedTaxOfficeCity$p(fragment);
         // The name, not the id, is sent, because the picker built the item id from the city code.
         CompanyRegisterFragment.access$requestTaxOffices(fragment, selectedTaxOfficeCity.getName());
         // Clearing the text makes validateForm fail its non-empty tax office check until an
         // office from the new city is picked.
         this.binding.tilTaxOffice.getBinding().etCustom.getText().clear();
         this.binding.tilTaxOfficeCity.resetStyle();
         // Mask 1 forces showErrors to false, so only the button state updates.
         CompanyRegisterFragment.validateForm$default(this.fragment, false, 1, null);
      } else if (CompanyRegisterFragment.access$getSelectedTaxOfficeCity$p(this.fragment) == null) {
         ValidatedInputLayout tilTaxOfficeCity = this.binding.tilTaxOfficeCity;
         String error = this.fragment.getString(R.string.Error_Common_CanNotBlank);
         tilTaxOfficeCity.showError(error);
      }
   }

   @Override
   public Object invoke(Object value) {
      this.onItemSelected((GenericSearchItem)value);
      return Unit.INSTANCE;
   }
}
