package com.seldenor.model.api

import retrofit2.Response

/**
 * Model class for the result given by the apiCall(Retrofit2)
 *
 * @reqType is the request type
 * @response used to get the result of @reqType from the API call.
 */


class CommonResult(var reqType : Int, var response: Response<*>?, var apiUrl: String, var responseType : Int, var error : String)
