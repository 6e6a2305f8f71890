/*
 * Unwraps an InAppMessageWrapper to its message, which lets LanguageChangeListener turn the
 * manager's wrappers back into a message list.
 */
package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.network.models.InAppMessage;
import com.valranix.appconnect.sdk.util.Converter;

final class WrapperToMessageConverter implements Converter<InAppMessageWrapper, InAppMessage> {

    @Override
    public final InAppMessage convert(InAppMessageWrapper value) {

        return value.getMessage();
    }
}
