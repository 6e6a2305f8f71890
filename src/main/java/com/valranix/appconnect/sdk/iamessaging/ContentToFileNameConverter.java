/*
 * Maps an in-app custom content item to the file name that UrlUtils extracts from its URL; the
 * value must not be null because its URL is read directly.
 */
package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.network.models.InAppMessageCustomContent;
import com.valranix.appconnect.sdk.util.Converter;
import com.valranix.appconnect.sdk.util.UrlUtils;

final class ContentToFileNameConverter implements Converter<InAppMessageCustomContent, String> {

    @Override
    public final String convert(InAppMessageCustomContent value) {

        return UrlUtils.getFileNameFromUrl(value.getUrl());
    }
}
