/*
 * Wraps a network reply: a success flag plus a nullable message, errors and a payload of type K.
 */
package com.norsavio.mobilx.network.model

data class BaseResponseModel<K>(
        val isSuccessful: Boolean,
        var message: String?,
        val error: ResponseErrors?,
        val data: K?) {

    data class ResponseErrors(
            val errors: List<String>,
            val isShow: Boolean
    )
}
