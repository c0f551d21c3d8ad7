package com.seldenor.model.api.entity

/**
 * The Class EMPLOYEDIN.
 */
data class EMPLOYEDIN(
        val LABEL: String? = null,
        val VALUE: String? = null
)
