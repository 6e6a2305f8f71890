/*
 * Holds settings that Gson reads from JSON: a percentage, limits, app version strings, a public
 * key, feature flags, and upload rules nested in their own object.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to the JSON key given in its SerializedName, so a Kotlin name can change
 * without changing the wire format, but the key strings must match the server exactly.
 */
data class GetSettingsResponse(
    @SerializedName("provisionPercentage") val provisionPercentage: Float,
    @SerializedName("minPurchaseLimit") val minPurchaseLimit: Int,
    @SerializedName("uiMaxLimit") val uiMaxLimit: Int,
    @SerializedName("uiMonthLimit") val uiMonthLimit: Int,
    @SerializedName("uiMessageTime") val uiMessageTime: Int,
    @SerializedName("applicationAndroidVersion") val applicationAndroidVersion: String,
    @SerializedName("applicationIosVersion") val applicationIosVersion: String,
    @SerializedName("fileUploadSettings") val fileUploadSettings: FileUploadSettings,
    @SerializedName("createFuelSaleLocationAction") val createFuelSaleLocationAction: Int,
    @SerializedName("sslPublicKey") val sslPublicKey: String,
    @SerializedName("clientRootCheckEnabled") val clientRootCheckEnabled: Boolean,
    @SerializedName("isGoogleCaptchaEnabled") val isGoogleCaptchaEnabled: Boolean,
) {
    /**
     * Image and video extensions arrive as single strings rather than lists, and this class does
     * not split them.
     */
    data class FileUploadSettings(
        @SerializedName("imageMaxSize") val imageMaxSize: Int,
        @SerializedName("videoMaxSize") val videoMaxSize: Int,
        @SerializedName("totalFileMaxSize") val totalFileMaxSize: Int,
        @SerializedName("imageExtensions") val imageExtensions: String,
        @SerializedName("videoExtensions") val videoExtensions: String,
        @SerializedName("fileMaxCount") val fileMaxCount: Int,
    )
}
