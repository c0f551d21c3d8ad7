/*
 * Holds one age option as a label and value, both nullable.
 */
package com.seldenor.model.api.entity

data class AGE(
        val LABEL: String? = null,
        val VALUE: String? = null
)
