package com.norsavio.mobilx.model

import we.e_2

/**
 * Dates such as userCreated, lastLogon and dateOfBirth are kept as unparsed strings.
 * acceptedConsent is a string, not a flag.
 */
data class GetLoggedInUserResponse(
    @field:e_2(name = "userId") val userId: Int,
    @field:e_2(name = "userName") val userName: String,
    @field:e_2(name = "firstName") val firstName: String,
    @field:e_2(name = "middleName") val middleName: String,
    @field:e_2(name = "lastName") val lastName: String,
    @field:e_2(name = "fullName") val fullName: String,
    @field:e_2(name = "email") val email: String,
    @field:e_2(name = "userEnabled") val userEnabled: Boolean,
    @field:e_2(name = "userCreated") val userCreated: String,
    @field:e_2(name = "lastLogon") val lastLogon: String,
    @field:e_2(name = "userLastModified") val userLastModified: String,
    @field:e_2(name = "userIsHidden") val userIsHidden: Boolean,
    @field:e_2(name = "isTaniSent") val isTaniSent: Boolean,
    @field:e_2(name = "acceptedConsent") val acceptedConsent: String,
    @field:e_2(name = "dateOfBirth") val dateOfBirth: String,
    @field:e_2(name = "userRegisterPermissions") val userRegisterPermissions: UserRegisterPermissions
) {
    /**
     * None of the four flags has a default value, so each one must be supplied whenever this is
     * constructed.
     */
    data class UserRegisterPermissions(
        @field:e_2(name = "globalAgreement") val globalAgreement: Boolean,
        @field:e_2(name = "iysetkText") val iysetkText: Boolean,
        @field:e_2(name = "googleText") val googleText: Boolean,
        @field:e_2(name = "abroadText") val abroadText: Boolean
    )
}
