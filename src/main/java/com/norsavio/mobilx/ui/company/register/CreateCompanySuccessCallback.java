/*
 * Runs after a company is created. It re-enables the continue button, stores the returned customer
 * code, customer id and second customer code as the selected company in preferences, removes the
 * stored phone number, and then finishes the activity with RESULT_OK.
 */
package com.norsavio.mobilx.ui.company.register;

import android.app.Activity;
import android.content.SharedPreferences;

import app.binding.CompanyRegisterBinding;

import com.google.android.material.button.MaterialButton;
import com.norsavio.mobilx.model.CreateCompanyResponse;
import com.norsavio.mobilx.utils.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CreateCompanySuccessCallback extends Lambda implements Function1 {
   final CompanyRegisterBinding binding;
   final CompanyRegisterFragment fragment;

   CreateCompanySuccessCallback(CompanyRegisterBinding binding, CompanyRegisterFragment fragment) {
      super(1);
      this.binding = binding;
      this.fragment = fragment;
   }

   public final void onCreated(CreateCompanyResponse it) {
      MaterialButton btnContinue = this.binding.btnContinue;
      AppExtensionsKt.enableButton(btnContinue);
      SharedPreferences.Editor editor = this.fragment.getPrefs().edit();
      editor.putString("SEL_COMPANY_CUSTOMER_CODE", it.getCustomerCode());
      editor.putInt("SEL_COMPANY_CUSTOMER_ID", it.getCustomerId());
      editor.putString("SEL_TURPAK_CUSTOMER_CODE", it.getTurpakCustomerCode());
      // Putting null in SharedPreferences removes the key.
      editor.putString("SEL_COMPANY_PHONE_NUMBER", (String)null);
      // apply writes asynchronously, so finish runs without waiting for the disk write.
      editor.apply();
      Activity activity = this.fragment.requireActivity();
      activity.setResult(Activity.RESULT_OK);
      activity.finish();
   }

   @Override
   public Object invoke(Object value) {
      this.onCreated((CreateCompanyResponse)value);
      return Unit.INSTANCE;
   }
}
