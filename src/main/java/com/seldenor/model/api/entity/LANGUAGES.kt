/*
 * Same shape as INTERESTS: an Int image field plus optional label and value.
 */
package com.seldenor.model.api.entity

data class LANGUAGES(
        val IMG          : Int,
        val LABEL        : String?  = null,
        val VALUE        : String?  = null,
)
