/*
 * Immutable record of an Int IMG plus optional LABEL and VALUE, both null by default.
 */
package com.seldenor.model.api.entity

data class MOVIES(
    val IMG: Int,
    val LABEL: String? = null,
    val VALUE: String? = null
)
