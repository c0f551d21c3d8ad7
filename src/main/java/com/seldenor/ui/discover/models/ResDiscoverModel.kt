/*
 * Response model carrying four lists on top of BaseResponse; only RESIDINGDISTCITY may be null.
 */
package com.seldenor.ui.discover.models

import app.model.BaseResponse

data class ResDiscoverModel(
    val COMMONSTAR: List<COMMONSTAR>,
    val EDUCATIONS: List<EDUCATIONS>,
    val OCCUPATIONS: List<OCCUPATIONS>,
    val RESIDINGDISTCITY: List<RESIDINGDISTCITY>?
) : BaseResponse()
