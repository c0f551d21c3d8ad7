/*
 * Holds one country option as a label and value pair, both nullable and defaulting to null.
 */
package com.seldenor.model.api.entity

data class COUNTRY(
    val LABEL: String? = null,
    val VALUE: String? = null
)
