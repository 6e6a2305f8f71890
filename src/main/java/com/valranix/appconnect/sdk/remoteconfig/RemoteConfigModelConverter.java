/*
 * Turns remote config JSON into a response model through the SDK's shared JSON converter, after
 * first checking only for null input.
 */
package com.valranix.appconnect.sdk.remoteconfig;

import com.valranix.appconnect.sdk.network.AppConnectJsonConverter;
import com.valranix.appconnect.sdk.remoteconfig.response.RemoteConfigResponseModel;
import com.valranix.appconnect.sdk.util.Converter;

/**
 * Reads remote config JSON; null when it cannot be read.
 */
public final class RemoteConfigModelConverter implements Converter<String, RemoteConfigResponseModel> {

    @Override
    public RemoteConfigResponseModel convert(final String json) {
        // Null text returns null straight away, so a missing config never reaches the shared
        // converter.
        if (json == null) {
            return null;
        }
        return AppConnectJsonConverter.getInstance().fromJson(json, RemoteConfigResponseModel.class);
    }
}
