/*
 * Bundles four nested objects and a TITLE string, all nullable, defaulting to null.
 */
package com.seldenor.model.api.entity

data class PROFESSIONAL(
        val ANNUALINCOME: ANNUALINCOME? = null,
        val EDUCATION: EDUCATION? = null,
        val OCCUPATION: OCCUPATION? = null,
        val EMPLOYEDIN: EMPLOYEDIN? = null,
        val TITLE: String? = null
)
