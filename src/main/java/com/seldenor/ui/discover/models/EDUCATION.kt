/*
 * Pairs a degree identifier with its display name.
 */
package com.seldenor.ui.discover.models

data class EDUCATION(
    val DEGID: String,
    val DEGREE: String
)
