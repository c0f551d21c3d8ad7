/*
 * Holds mutable MESSAGE and STRICTFILTERPARAMS strings on top of the members inherited from
 * BaseResponse.
 */
package com.seldenor.model.api.entity

import app.model.BaseResponse

data class StrictFilterParserNew (
    var MESSAGE: String,
    var STRICTFILTERPARAMS: String
) :BaseResponse()
