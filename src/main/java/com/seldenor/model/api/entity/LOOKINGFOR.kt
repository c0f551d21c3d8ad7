/*
 * Pairs an optional title with an optional value string, both null by default.
 */
package com.seldenor.model.api.entity

data class LOOKINGFOR(
    val TITLE: String? = null,
    val VALUE: String? = null,
)
