/*
 * Label-value pair; destructuring yields the label first, then the value.
 */
package com.seldenor.model.api.entity

data class SUBCASTE(
    val LABEL: String? = null,
    val VALUE: String? = null
)
