/*
 * Holds two integers, message and type, with no JSON mapping.
 */
package com.norsavio.mobilx.model

data class AlertMessage(
    val message: Int,
    val type: Int
)
