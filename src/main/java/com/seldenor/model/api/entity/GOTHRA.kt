package com.seldenor.model.api.entity

/**
 * The Class GOTHRA.
 */
data class GOTHRA (
        val LABEL: String? = null,
        val VALUE: String? = null
)
