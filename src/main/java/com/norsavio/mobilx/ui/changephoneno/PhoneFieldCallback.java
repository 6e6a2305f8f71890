/*
 * Stateless validator shared through INSTANCE. observePhoneInput passes it to bindValidation, and
 * it forwards the layout and boolean to validatePhone.
 */
package com.norsavio.mobilx.ui.changephoneno;

import com.norsavio.mobilx.utils.CustomInputPhoneLayout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PhoneFieldCallback extends Lambda implements Function2 {
    public static final PhoneFieldCallback INSTANCE;

    PhoneFieldCallback() {
        // An arity of 2 matches the two arguments that invoke unpacks.
        super(2);
    }

    public final Boolean onPhoneInputChanged(CustomInputPhoneLayout it, boolean phoneNumber) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.validatePhone(phoneNumber);
    }

    @Override
    public Object invoke(Object layout, Object flag) {
        // Unboxes the flag, so a null second argument throws NullPointerException.
        return this.onPhoneInputChanged((CustomInputPhoneLayout)layout, ((Boolean)flag).booleanValue());
    }

    static {
        // Created once when the class loads; it has no fields, so every binding shares it.
        PhoneFieldCallback instance = new PhoneFieldCallback();
        INSTANCE = instance;
    }
}
