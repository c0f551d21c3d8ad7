/*
 * Has the same shape as CUISINE: a required Int image plus a label and value that default to null.
 */
package com.seldenor.model.api.entity

data class DRESSSTYLE(
        val IMG: Int,
        val LABEL: String? = null,
        val VALUE: String? = null
)
