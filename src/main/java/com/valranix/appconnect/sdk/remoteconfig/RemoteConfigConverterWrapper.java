package com.valranix.appconnect.sdk.remoteconfig;

import com.valranix.appconnect.sdk.network.converter.NullSafetyChecker;
import com.valranix.appconnect.sdk.remoteconfig.response.RemoteConfigResponseModel;

/**
 * A fetched remote config is valid when it reads as a model with all its required fields.
 */
public final class RemoteConfigConverterWrapper {

    private final RemoteConfigModelConverter converter;

    public RemoteConfigConverterWrapper(final RemoteConfigModelConverter converter) {
        this.converter = converter;
    }

    public boolean isValid(final String json) {
        final RemoteConfigResponseModel model = converter.convert(json);
        return model != null && NullSafetyChecker.checkObjectFieldRequirements(model).isValid();
    }
}
