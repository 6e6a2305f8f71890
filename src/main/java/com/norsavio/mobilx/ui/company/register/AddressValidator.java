/*
 * Wraps the explicit-address check as a two-argument function that
 * ValidatedInputLayout.setValidator can call. The single shared INSTANCE holds no state, so one
 * object serves every fragment.
 */
package com.norsavio.mobilx.ui.company.register;

import com.norsavio.mobilx.utils.ValidatedInputLayout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class AddressValidator extends Lambda implements Function2 {
   public static final AddressValidator INSTANCE = new AddressValidator();

   AddressValidator() {
      super(2);
   }

   /**
    * The result comes only from validateStartNotSpace, with the isPost flag passed through
    * unchanged.
    */
   public final Boolean validate(ValidatedInputLayout it, boolean isPost) {
      return it.validateStartNotSpace(isPost);
   }

   @Override
   public Object invoke(Object layout, Object isPost) {
      // Both arguments are cast before delegating, so a non-Boolean second argument fails with
      // ClassCastException.
      return this.validate((ValidatedInputLayout)layout, (Boolean)isPost);
   }
}
