/*
 * Pairs a numeric ID with a label; both must be given and both can be reassigned.
 */
package com.seldenor.model.api.entity

data class PRIMARYACTIONN(
    var ID: Int,
    var LABEL: String
)
