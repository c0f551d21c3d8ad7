/*
 * Label and value strings, each optional, with value-based equals, hashCode and copy.
 */
package com.seldenor.model.api.entity

data class MOTHERTONGUE(
    val LABEL: String? = null,
    val VALUE: String? = null,
)
