/*
 * Holds mutable photo, name and id strings for an accepted profile, plus ACCEPTBY.
 */
package com.seldenor.model.api.entity

/**
 * Every string field defaults to null, and ACCEPTBY defaults to 0.
 */
data class AcceptProfiles(
        var ACCEPTPHOTOAVAIL: String? = null,
        var ACCEPTIMAGEURL: String? = null,
        var ACCEPTPHOTOPROTECTED: String? = null,
        var ACCEPTNAME: String? = null,
        var ACCEPTID: String? = null,
        var ACCEPTBY: Int = 0)
