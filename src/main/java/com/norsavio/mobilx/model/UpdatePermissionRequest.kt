package com.norsavio.mobilx.model

import we.e_2

/**
 * Nothing here rejects an empty acceptedContracts list.
 */
data class UpdatePermissionRequest(
        @field:e_2(name = "acceptedContracts")
        val acceptedContracts: List<String>
)
