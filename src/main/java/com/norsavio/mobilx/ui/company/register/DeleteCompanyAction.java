/*
 * Confirm action of the delete bottom sheet: it forwards to the fragment's deleteCompany, which
 * deletes by the stored customer id.
 */
package com.norsavio.mobilx.ui.company.register;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DeleteCompanyAction extends Lambda implements Function0 {
   final CompanyRegisterFragment fragment;

   DeleteCompanyAction(CompanyRegisterFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   public final void run() {
      CompanyRegisterFragment.access$onDeleteConfirmed(this.fragment);
   }

   @Override
   public Object invoke() {
      this.run();
      return Unit.INSTANCE;
   }
}
