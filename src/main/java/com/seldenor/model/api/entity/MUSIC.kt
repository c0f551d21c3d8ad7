/*
 * Same shape as MOVIES: Int IMG, with LABEL and VALUE defaulting to null.
 */
package com.seldenor.model.api.entity

data class MUSIC(
    val IMG: Int,
    val LABEL: String? = null,
    val VALUE: String? = null
)
