/*
 * Groups three required, reassignable strings: a label, a count kept as text rather than a number,
 * and params.
 */
package com.seldenor.model.api.entity

data class ChipsFilters(
        var LABEL: String,
        var COUNT: String,
        var PARAMS: String,
)
