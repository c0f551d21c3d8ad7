/*
 * Extends BaseResponse with an error message, an Int selected option, a filters string and a
 * nested SingleLoginParser.MemberPreference, all required.
 */
package com.seldenor.model.api.entity

import app.model.BaseResponse

data class ContactFilterParserNew(
    var ERRMSG: String,
    var SELECTEDOPTION: Int,
    var FILTERSAVAILABLE: String,
    var CONTACTFILTER: SingleLoginParser.MemberPreference
): BaseResponse()
