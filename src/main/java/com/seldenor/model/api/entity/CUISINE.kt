/*
 * Pairs a required Int image with an optional label and value, which are null unless passed.
 */
package com.seldenor.model.api.entity

data class CUISINE(
        val IMG: Int,
        val LABEL: String? = null,
        val VALUE: String? = null
)
