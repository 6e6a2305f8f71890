package com.norsavio.mobilx.model

import we.e_2

/**
 * All twelve properties are non-null with no defaults, so every value must be supplied to build
 * this. Each platform's version is kept as its own String.
 */
data class GetSettingsResponse(
    @e_2(name = "provisionPercentage") val provisionPercentage: Float,
    @e_2(name = "minPurchaseLimit") val minPurchaseLimit: Int,
    @e_2(name = "uiMaxLimit") val uiMaxLimit: Int,
    @e_2(name = "uiMonthLimit") val uiMonthLimit: Int,
    @e_2(name = "uiMessageTime") val uiMessageTime: Int,
    @e_2(name = "applicationAndroidVersion") val applicationAndroidVersion: String,
    @e_2(name = "applicationIosVersion") val applicationIosVersion: String,
    @e_2(name = "fileUploadSettings") val fileUploadSettings: FileUploadSettings,
    @e_2(name = "createFuelSaleLocationAction") val createFuelSaleLocationAction: Int,
    @e_2(name = "sslPublicKey") val sslPublicKey: String,
    @e_2(name = "clientRootCheckEnabled") val clientRootCheckEnabled: Boolean,
    @e_2(name = "isGoogleCaptchaEnabled") val isGoogleCaptchaEnabled: Boolean,
) {
    /**
     * Size limits are bare Int values with no unit fixed here. Each extension list comes as one
     * String and is not split into items.
     */
    data class FileUploadSettings(
        @e_2(name = "imageMaxSize") val imageMaxSize: Int,
        @e_2(name = "videoMaxSize") val videoMaxSize: Int,
        @e_2(name = "totalFileMaxSize") val totalFileMaxSize: Int,
        @e_2(name = "imageExtensions") val imageExtensions: String,
        @e_2(name = "videoExtensions") val videoExtensions: String,
        @e_2(name = "fileMaxCount") val fileMaxCount: Int,
    )
}
