/*
 * Wraps the invoice email check as a two-argument function for setValidator; the shared stateless
 * INSTANCE serves every caller.
 */
package com.norsavio.mobilx.ui.company.register;

import com.norsavio.mobilx.utils.ValidatedInputLayout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class EmailValidator extends Lambda implements Function2 {
   public static final EmailValidator INSTANCE = new EmailValidator();

   EmailValidator() {
      super(2);
   }

   /**
    * The result comes only from validateEmail with isPost passed through.
    */
   public final Boolean validate(ValidatedInputLayout it, boolean isPost) {
      return it.validateEmail(isPost);
   }

   @Override
   public Object invoke(Object layout, Object isPost) {
      return this.validate((ValidatedInputLayout)layout, (Boolean)isPost);
   }
}
