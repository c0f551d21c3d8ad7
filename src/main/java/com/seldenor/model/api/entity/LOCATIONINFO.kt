/*
 * Holds two optional strings and an optional integer, all null unless supplied.
 */
package com.seldenor.model.api.entity

data class LOCATIONINFO(
    val CITIZENSHIP: String? = null,
    val LIVESIN: String? = null,
    val NRITAG: Int? = null,
)
