package com.valranix.appconnect.sdk.core.sdkstate;

import com.valranix.appconnect.sdk.util.AppConnectHashUtil;
import com.valranix.appconnect.sdk.util.Converter;

/**
 * An implementation of {@link Converter} interface for creating md5
 * hash from {@link String}
 */
final class Md5HashConverter implements Converter<String, String> {

    @Override
    public String convert(String stringToHash) {

        // Equal input must give equal output, because the result is compared with the hash stored
        // from an earlier run.
        return AppConnectHashUtil.getInstance().md5(stringToHash);
    }
}
