/*
 * Reads the "messages" array into a list of InAppMessage. The class is marked @NullSafe, though no
 * field here carries @RequiredField, and messages stays null when the key is absent.
 */
package com.valranix.appconnect.sdk.network.iamessaging;

import com.squareup.moshi.Json;
import com.valranix.appconnect.sdk.network.BaseResponseModel;
import com.valranix.appconnect.sdk.network.NullSafe;
import com.valranix.appconnect.sdk.network.models.InAppMessage;

import java.util.List;

/**
 * The in-app messages of the device and session.
 */
@NullSafe
public final class InAppMessagingResponseModel extends BaseResponseModel {

    @Json(name = "messages")
    private List<InAppMessage> messages;

    public List<InAppMessage> getMessages() {
        return messages;
    }
}
