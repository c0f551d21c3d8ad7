package com.seldenor.qltest

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Operation

/**
 * Receives the outcome of a GraphQL call that GraphqlApiConnect sent; taskId is the id passed
 * there. A call the server answered with errors, or that could not reach it, ends in
 * onReceiveError with the first error (its extensions carry the server's "code").
 */
interface ApiRequestListener {
    fun <D : Operation.Data> onReceiveResult(taskId: Int, response: ApolloResponse<D>)

    fun onReceiveError(reqType: Int, apiError: Error)
}
