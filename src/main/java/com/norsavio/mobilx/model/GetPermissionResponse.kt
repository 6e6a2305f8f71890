/*
 * Describes a permission tree that Gson builds from JSON: a list of items, each with a code name,
 * title, register flag and one level of typed child fields.
 */
package com.norsavio.mobilx.model

import com.google.gson.annotations.SerializedName

data class GetPermissionResponse(
    @SerializedName("items") val items: List<Item>
) {
    data class Item(
        @SerializedName("codeName") val codeName: String,
        @SerializedName("title") val title: String,
        @SerializedName("isRegister") val isRegister: Boolean,
        @SerializedName("subFields") val subFields: List<SubField>
    ) {
        /**
         * Children below this level are typed as Any, so Gson fills them with generic maps and
         * lists rather than SubField objects.
         */
        data class SubField(
            @SerializedName("codeName") val codeName: String,
            @SerializedName("title") val title: String,
            @SerializedName("isRegister") val isRegister: Boolean,
            @SerializedName("subFields") val subFields: List<Any>
        )
    }
}
