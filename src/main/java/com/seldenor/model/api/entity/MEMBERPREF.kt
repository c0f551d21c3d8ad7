/*
 * Aggregates five optional nested entities with a title; callers must null-check each before use.
 */
package com.seldenor.model.api.entity

data class MEMBERPREF(
    val BASICPREF: BASICPREF? = null,
    val LOCATION: LOCATION? = null,
    val LOOKINGFOR: LOOKINGFOR? = null,
    val PROFESSIONAL: PROFESSIONAL? = null,
    val RELIGIOUS: RELIGIOUS? = null,
    val TITLE: String? = null,
)
