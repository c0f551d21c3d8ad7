/*
 * Adds a required integer image to a nullable label-value pair.
 */
package com.seldenor.model.api.entity

data class SPORTS(
    val IMG: Int,
    val LABEL: String? = null,
    val VALUE: String? = null
)
