/*
 * Immutable record of a required integer IMG with optional LABEL and VALUE text.
 */
package com.seldenor.model.api.entity

data class READS(val IMG:Int,
                 val LABEL:String? =null,
                 val VALUE:String? =null)
