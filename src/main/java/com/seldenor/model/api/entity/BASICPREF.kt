/*
 * Holds one optional value per preference category plus a TITLE string; every field defaults to
 * null, so any subset may be supplied.
 */
package com.seldenor.model.api.entity

data class BASICPREF(
    val AGE: AGE? = null,
    val DRINKINGHABITS: DRINKINGHABITS? = null,
    val EATINGHABITS: EATINGHABITS? = null,
    val HAVECHILD: HAVECHILD? = null,
    val HEIGHT: HEIGHT? = null,
    val MARITALSTATUS: MARITALSTATUS? = null,
    val MOTHERTONGUE: MOTHERTONGUE? = null,
    val PHYSICALSTATUS: PHYSICALSTATUS? = null,
    val SMOKINGHABITS: SMOKINGHABITS? = null,
    val TITLE: String? = null
)
