/*
 * Immutable label-value pair; equal instances need matching label and value.
 */
package com.seldenor.model.api.entity

data class SOCIALSTATUS(
    val LABEL: String? = null,
    val VALUE: String? = null
)
