/*
 * Holds one record of optional text attributes beside five integer counters, with value equality,
 * copying and string output supplied by the Kotlin data class.
 */
package com.seldenor.model.api.entity

/**
 * Each String property defaults to null and may be omitted, but the five Int properties have no
 * default and must always be passed, by name when earlier fields are skipped.
 */
data class PARTPREFMATCH(val AGE: String? = null, val ANNUALINCOME: String? = null, val CASTE: String? = null, val CITIZENSHIP: String? = null,
                    val CITY: String? = null, val COUNTRY: String? = null, val DRINKINGHABITS: String? = null, val EATINGHABITS: String? = null,
                    val EDUCATION: String? = null, val GOTHRA: String? = null, val HEIGHT: String? = null, val MANGLIK: String? = null,
                    val MARITALSTATUS: String? = null, val HAVECHILD: String? = null, val MATCHCOUNT: Int, val MATCHSCORE: Int, val MATCHSCORECOUNT: Int,
                    val MOTHERTONGUE: String? = null, val OCCUPATION: String? = null, val EMPLOYEDIN: String? = null, val PHYSICALSTATUS: String? = null,
                    val RELIGION: String? = null, val SMOKINGHABITS: String? = null, val STAR: String? = null, val STATE: String? = null,
                    val SUBCASTE: String? = null, val TOTALMATCHCOUNT: Int, val TOTALMATCHSCORECOUNT: Int)
