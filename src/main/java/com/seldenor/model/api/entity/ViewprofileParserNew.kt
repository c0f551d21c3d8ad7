/*
 * Holds a BaseResponse subtype whose PROFILEDET and ERRMSG are optional and default to null.
 */
package com.seldenor.model.api.entity

import model.BaseResponse

data class ViewprofileParserNew(
        val PROFILEDET: PROFILEDET? =null,
        var ERRMSG: String? = null
):BaseResponse()
