/*
 * Bundles a required heading, primary and third actions of the same PrimaryAction type, and a list
 * of SecodaryAction entries. The five RM and respond strings are the only fields that may be null.
 * Data class equality compares all nine fields.
 */
package com.seldenor.model.api.entity

data class Communication(
        var ACTIONHEADING: String,
        var PRIMARYACTION: PrimaryAction,
        var THIRDACTION: PrimaryAction,
        var SECONDARYACTION: List<SecodaryAction>,
        var RMCOMMUNICATION: String?,
        var REACHOUTRM: String?,
        var RMNUMBER: String?,
        var RMIMG: String?,
        var RMRESPOND: String?
)
