/*
 * Holds an Int image field plus optional label and value text.
 */
package com.seldenor.model.api.entity

data class INTERESTS (
        val IMG          : Int,
        val LABEL        : String?  = null,
        val VALUE        : String?  = null,
)
