/*
 * Holds a flat set of string fields, plus three nullable Int flags and one non-null Int.
 */
package com.seldenor.model.api.entity

/**
 * Every field except RESTRICTEDPHOTOPOS defaults to null, so a no-argument instance is valid;
 * RESTRICTEDPHOTOPOS is never null and is 1 unless set.
 */
data class PROFESSIONALINFO(
        val EMPLOYEDIN: String? = null,
        val EARNS: String? = null,
        val STUDIED: String? = null,
        val TITLE: String? = null,
        val WORK: String? = null,
        val STUDIEDINSTITU: String? = null,
        val WORKORGANISATION: String? = null,
        val INSTORGPROMOVP: String? = null,
        val INSTORGPROMOPM: String? = null,
        val NEWUSERPROMO: String? = null,
        val INSTITUORGANISFLAG: Int? = null,
        val INSTITUTIONFLAG: Int? = null,
        val ORGANISATIONFLAG: Int? = null,
        val PHOTOTIGHTNCONTENT: String? = null,
        val PHOTOTIGHTNLABEL: String? = null,
        val RESTRICTEDPHOTOPOS: Int = 1,
        val RESTRICTIONPROMOCONTENT: String? = null
)
