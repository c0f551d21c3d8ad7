/*
 * Pairs a nullable label and value, both null by default.
 */
package com.seldenor.model.api.entity

data class SMOKINGHABITS(
    val LABEL: String? = null,
    val VALUE: String? = null
)
