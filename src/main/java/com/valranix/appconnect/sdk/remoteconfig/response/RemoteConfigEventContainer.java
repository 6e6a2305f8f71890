/*
 * Holds two lists of event rules, one under the blacklist key and one under the whitelist key,
 * mapped by Moshi. Either list stays null when its key is absent.
 */
package com.valranix.appconnect.sdk.remoteconfig.response;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * Events the server blocks or allows.
 */
public final class RemoteConfigEventContainer {

    @Json(name = "blacklist")
    private List<RemoteConfigEventRule> blacklist;

    @Json(name = "whitelist")
    private List<RemoteConfigEventRule> whitelist;

    public List<RemoteConfigEventRule> getBlacklist() {
        return blacklist;
    }

    public List<RemoteConfigEventRule> getWhitelist() {
        return whitelist;
    }
}
