/*
 * Wraps the letters-only name check as a two-argument function for the tax office field. The
 * shared INSTANCE holds no state.
 */
package com.norsavio.mobilx.ui.company.register;

import com.norsavio.mobilx.utils.ValidatedInputLayout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class TaxOfficeValidator extends Lambda implements Function2 {
   public static final TaxOfficeValidator INSTANCE = new TaxOfficeValidator();

   TaxOfficeValidator() {
      super(2);
   }

   /**
    * The result comes only from validateNameLetters, with isPost passed through.
    */
   public final Boolean validate(ValidatedInputLayout it, boolean isPost) {
      return it.validateNameLetters(isPost);
   }

   @Override
   public Object invoke(Object layout, Object isPost) {
      return this.validate((ValidatedInputLayout)layout, (Boolean)isPost);
   }
}
