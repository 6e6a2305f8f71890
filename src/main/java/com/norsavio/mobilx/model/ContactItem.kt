/*
 * Contact record with an id, first and last name, and a list of number strings.
 */
package com.norsavio.mobilx.model

/**
 * Leaving out numbers gives each instance its own new empty list.
 */
data class ContactItem(
    val id: String,
    val firstName: String,
    val lastName: String,
    val numbers: List<String> = ArrayList()
)
