/*
 * Extends BaseResponse with one mutable FILTERS list of Chips entries.
 */
package com.seldenor.model.api.entity

import app.model.BaseResponse

import java.util.ArrayList

data class InboxChipsParser(
    var FILTERS: ArrayList<Chips>
) : BaseResponse()
