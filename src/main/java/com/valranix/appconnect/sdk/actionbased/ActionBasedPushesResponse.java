/*
 * Response model: Moshi maps the JSON "pushes" array onto a list of action-based messages, and the
 * private constructor leaves instances to deserialisation.
 */
package com.valranix.appconnect.sdk.actionbased;

import com.valranix.appconnect.sdk.network.BaseResponseModel;
import com.valranix.appconnect.sdk.network.NullSafe;
import com.squareup.moshi.Json;

import java.util.List;

@NullSafe
final class ActionBasedPushesResponse extends BaseResponseModel {

    @Json(name = "pushes")
    private List<ActionBasedMessage> pushes;

    private ActionBasedPushesResponse() {
    }

    public List<ActionBasedMessage> getPushes() {
        return pushes;
    }
}
