/*
 * Three optional habit strings, each null unless given at construction.
 */
package com.seldenor.model.api.entity

data class LIFESTYLEINFO(
        val DRINKINGHABITS : String? = null,
        val EATINGHABITS   : String? = null,
        val SMOKINGHABITS  : String? = null,
)
