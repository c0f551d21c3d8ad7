package com.seldenor.model.api.entity

/**
 * The Class EDUCATION.
 */
data class EDUCATION(
        val LABEL: String? = null,
        val VALUE: String? = null
)
