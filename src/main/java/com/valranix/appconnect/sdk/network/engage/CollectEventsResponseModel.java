package com.valranix.appconnect.sdk.network.engage;

import com.valranix.appconnect.sdk.network.BaseResponseModel;
import com.valranix.appconnect.sdk.network.NullSafe;

/**
 * The server's answer to an event batch.
 */
@NullSafe
public final class CollectEventsResponseModel extends BaseResponseModel {
}
