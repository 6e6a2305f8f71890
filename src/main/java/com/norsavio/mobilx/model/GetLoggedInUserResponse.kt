/*
 * Describes the logged-in user as Gson builds it from JSON, with each field bound to the name in
 * its SerializedName annotation. The date-like fields, such as userCreated, lastLogon and
 * dateOfBirth, are kept as raw strings and are not parsed here. The nested
 * "userRegisterPermissions" object becomes a UserRegisterPermissions value.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class GetLoggedInUserResponse(
    @field:SerializedName("userId") val userId: Int,
    @field:SerializedName("userName") val userName: String,
    @field:SerializedName("firstName") val firstName: String,
    @field:SerializedName("middleName") val middleName: String,
    @field:SerializedName("lastName") val lastName: String,
    @field:SerializedName("fullName") val fullName: String,
    @field:SerializedName("email") val email: String,
    @field:SerializedName("userEnabled") val userEnabled: Boolean,
    @field:SerializedName("userCreated") val userCreated: String,
    @field:SerializedName("lastLogon") val lastLogon: String,
    @field:SerializedName("userLastModified") val userLastModified: String,
    @field:SerializedName("userIsHidden") val userIsHidden: Boolean,
    @field:SerializedName("isTaniSent") val isTaniSent: Boolean,
    @field:SerializedName("acceptedConsent") val acceptedConsent: String,
    @field:SerializedName("dateOfBirth") val dateOfBirth: String,
    @field:SerializedName("userRegisterPermissions") val userRegisterPermissions: UserRegisterPermissions
) {
    /**
     * Holds four boolean flags read from the nested "userRegisterPermissions" JSON object, each
     * under the JSON name given in its annotation.
     */
    data class UserRegisterPermissions(
        @field:SerializedName("globalAgreement") val globalAgreement: Boolean,
        @field:SerializedName("iysetkText") val iysetkText: Boolean,
        @field:SerializedName("googleText") val googleText: Boolean,
        @field:SerializedName("abroadText") val abroadText: Boolean
    )
}
