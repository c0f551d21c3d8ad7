/*
 * Holds photo details. PHOTOCOUNT and PHOTOURL must be given, and only PHOTOAVAILABLE and
 * THUMBIMGS can be reassigned.
 */
package com.seldenor.model.api.entity

data class PHOTOINFO(
    var PHOTOAVAILABLE: String? = null,
    val PHOTOCOUNT: Int,
    val PHOTOPROTECTED: String? = null,
    val PHOTOURL: ArrayList<String>,
    val THUMBIMGSDET: List<String>? = null,
    var THUMBIMGS: ThumbImgsVP? = null
)
