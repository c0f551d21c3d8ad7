/*
 * Label and value pair for a city; omitted fields default to null.
 */
package com.seldenor.model.api.entity

data class CITY(
    val LABEL : String? = null,
    val VALUE : String? = null
)
