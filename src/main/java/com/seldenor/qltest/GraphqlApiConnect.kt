/*
 * All calls run on one single-thread executor, so they execute one at a time in the order they
 * were enqueued. Each blocks there on Apollo's suspending execute, then posts exactly one callback
 * to the main looper. The Apollo client is built on first use and reused. Its interceptor reads
 * the access token from AppState on every request, so a changed token takes effect without
 * rebuilding the client.
 */
package com.seldenor.qltest

import android.os.Handler
import android.os.Looper
import app.network.HostOverride
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.network.okHttpClient
import com.seldenor.AppState
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import java.util.concurrent.Executors

/**
 * The app's GraphQL client: one Apollo client on the GraphQL host, sending the member's access
 * token; calls run off the main thread and their outcome is handed to the listener on the main
 * thread.
 */
object GraphqlApiConnect {
    private const val SERVER_URL = "https://oapi.service.example/graphql"
    /**
     * The daemon thread does not keep the process alive, and the single thread serialises the
     * calls.
     */
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "graphql").apply { isDaemon = true } }
    private val mainHandler = Handler(Looper.getMainLooper())
    private var client: ApolloClient? = null

    @JvmStatic
    fun apolloClient(): ApolloClient {
        // Returns the cached client when there is one; otherwise it builds the client and stores
        // it through also.
        return client ?: ApolloClient.Builder()
            .serverUrl(SERVER_URL)
            .okHttpClient(HostOverride.apply(OkHttpClient.Builder().addInterceptor { chain ->
                val token = AppState.getInstance().getAccessToken()
                val request = chain.request()
                chain.proceed(if (token.isNullOrEmpty()) request else request.newBuilder().header("Authorization", "Bearer $token").build())
            }).build())
            .build().also { client = it }
    }

    /**
     * GET and POST share enqueue; only the HTTP method handed to Apollo differs.
     */
    @JvmStatic
    fun <D : Operation.Data> addToEnqueueGET(operation: Operation<D>, listener: ApiRequestListener, taskId: Int) =
        enqueue(operation, listener, taskId, HttpMethod.Get)

    @JvmStatic
    fun <D : Operation.Data> addToEnqueuePOST(operation: Operation<D>, listener: ApiRequestListener, taskId: Int) =
        enqueue(operation, listener, taskId, HttpMethod.Post)

    @Suppress("UNCHECKED_CAST")
    private fun <D : Operation.Data> enqueue(operation: Operation<D>, listener: ApiRequestListener, taskId: Int, method: HttpMethod) {
        executor.execute {
            val response: ApolloResponse<D>? = try {
                runBlocking {
                    // Anything that is not a Query is sent as a mutation. The unchecked casts only
                    // satisfy the generic types.
                    when (operation) {
                        is Query<*> -> apolloClient().query(operation as Query<Query.Data>).httpMethod(method).execute()
                        else -> apolloClient().mutation(operation as Mutation<Mutation.Data>).httpMethod(method).execute()
                    } as ApolloResponse<D>
                }
            } catch (e: Exception) {
                // Any exception, whether from the network, a cast or parsing, collapses to null
                // and is reported below as a made-up error.
                null
            }
            mainHandler.post {
                val errors = response?.errors
                when {
                    // taskId is passed on as reqType. A null response yields an Error whose
                    // message is the operation name plus " failed", with no locations, path or
                    // extensions, so it carries no server code.
                    response == null -> listener.onReceiveError(taskId, Error(operation.name() + " failed", null, null, null, null))
                    // Only the first of several errors reaches the listener, and a response
                    // holding both data and errors is reported as an error.
                    !errors.isNullOrEmpty() -> listener.onReceiveError(taskId, errors[0])
                    else -> listener.onReceiveResult(taskId, response)
                }
            }
        }
    }
}
