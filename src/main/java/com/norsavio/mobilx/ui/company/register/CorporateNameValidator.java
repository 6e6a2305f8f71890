/*
 * Wraps the company-name check as a two-argument function for setValidator. The shared stateless
 * INSTANCE is used by the fragment's corporate name field.
 */
package com.norsavio.mobilx.ui.company.register;

import com.norsavio.mobilx.utils.ValidatedInputLayout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class CorporateNameValidator extends Lambda implements Function2 {
   public static final CorporateNameValidator INSTANCE = new CorporateNameValidator();

   CorporateNameValidator() {
      super(2);
   }

   /**
    * The result comes only from validateCompanyName with isPost passed through.
    */
   public final Boolean validate(ValidatedInputLayout it, boolean isPost) {
      return it.validateCompanyName(isPost);
   }

   @Override
   public Object invoke(Object layout, Object isPost) {
      return this.validate((ValidatedInputLayout)layout, (Boolean)isPost);
   }
}
