/*
 * Immutable label and value strings, both null unless given at construction.
 */
package com.seldenor.model.api.entity

data class MARITALSTATUS(
    val LABEL: String? = null,
    val VALUE: String? = null,
)
