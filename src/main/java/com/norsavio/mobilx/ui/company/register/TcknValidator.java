/*
 * Wraps the TC number check as a two-argument function for setValidator; setupValidation attaches
 * it only when the TC field is visible.
 */
package com.norsavio.mobilx.ui.company.register;

import com.norsavio.mobilx.utils.ValidatedInputLayout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class TcknValidator extends Lambda implements Function2 {
   public static final TcknValidator INSTANCE = new TcknValidator();

   TcknValidator() {
      super(2);
   }

   /**
    * isPost is ignored; the result depends only on validateTckn.
    */
   public final Boolean validate(ValidatedInputLayout it, boolean isPost) {
      return it.validateTckn();
   }

   @Override
   public Object invoke(Object layout, Object isPost) {
      return this.validate((ValidatedInputLayout)layout, (Boolean)isPost);
   }
}
