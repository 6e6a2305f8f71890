package com.norsavio.mobilx.model

import we.e_2

/**
 * phoneNumber may be null, but hash is always required.
 */
data class UpdateAndDeleteNumberPhoneOtpRequest(
    @e_2(name = "phoneNumber") val phoneNumber: String?,
    @e_2(name = "hash") val hash: String
)
