package com.seldenor.model.api.entity

/**
 * The Class DRINKINGHABITS.
 */
data class DRINKINGHABITS (
        val LABEL: String? = null,
        val VALUE: String? = null
)
