/*
 * Pairs a label with its value; both are optional and fixed once built.
 */
package com.seldenor.model.api.entity

data class PHYSICALSTATUS(
    val LABEL: String? = null,
    val VALUE: String? = null
)
