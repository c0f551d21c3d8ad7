/*
 * Groups five status objects with optional title and verifier text; every field defaults to null,
 * so TRUSTBADGE() needs no arguments.
 */
package com.seldenor.model.api.entity

data class TRUSTBADGE(
    val IDENTITYSTATUS: IDENTITYSTATUS? = null,
    val MOBILESTATUS: MOBILESTATUS? = null,
    val PROFESSIONALSTATUS: PROFESSIONALSTATUS? = null,
    val PROFILESTATUS: PROFILESTATUS? = null,
    val SOCIALSTATUS: SOCIALSTATUS? = null,
    val TITLE: String? = null,
    val VERIFIEDBY: String? = null,
)
