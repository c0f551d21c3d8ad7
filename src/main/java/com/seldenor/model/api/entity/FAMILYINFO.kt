package com.seldenor.model.api.entity

/**
 * The Class FAMILYINFO.
 */
data class FAMILYINFO (
        val ABOUTFAMILY: String? = null,
        val ANCESTRALORIGIN: String? = null,
        val BROTHERSDETAILS: String? = null,
        val FAMILY: String? = null,
        val PARENTS: String? = null,
        val SISTERSDETAILS: String? = null,
        val TITLE: String? = null
)
