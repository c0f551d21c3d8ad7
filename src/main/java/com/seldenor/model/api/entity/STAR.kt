/*
 * Read-only label-value pair; use copy() to change either field.
 */
package com.seldenor.model.api.entity

data class STAR(
    val LABEL: String? = null,
    val VALUE: String? = null
)
