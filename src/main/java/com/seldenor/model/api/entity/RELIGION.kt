/*
 * Immutable LABEL and VALUE text pair; both default to null, so RELIGION() is valid.
 */
package com.seldenor.model.api.entity

data class RELIGION(

        val LABEL:String? = null,
        val VALUE:String? = null)
