package com.norsavio.mobilx.model

import we.e_2

/**
 * Permissions form a two-level tree: each Item holds its own list of SubField entries.
 */
data class GetPermissionResponse(
    @e_2(name = "items") val items: List<Item>
) {
    data class Item(
        @e_2(name = "codeName") val codeName: String,
        @e_2(name = "title") val title: String,
        @e_2(name = "isRegister") val isRegister: Boolean,
        @e_2(name = "subFields") val subFields: List<SubField>
    ) {
        /**
         * Only two levels are typed here, because subFields is List<Any>; deeper entries need
         * casting before use.
         */
        data class SubField(
            @e_2(name = "codeName") val codeName: String,
            @e_2(name = "title") val title: String,
            @e_2(name = "isRegister") val isRegister: Boolean,
            @e_2(name = "subFields") val subFields: List<Any>
        )
    }
}
