package com.seldenor.model.api.entity

/**
 * The Class EATINGHABITS.
 */
data class EATINGHABITS(
        val LABEL: String? = null,
        val VALUE: String? = null)
