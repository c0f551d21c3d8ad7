/*
 * Holds one label and value pair; both are nullable and default to null.
 */
package com.seldenor.model.api.entity

data class OCCUPATION(
    val LABEL: String? = null,
    val VALUE: String? = null
)
