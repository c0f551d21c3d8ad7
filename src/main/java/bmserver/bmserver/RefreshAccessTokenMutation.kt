/*
 * Describes the refreshAccessToken GraphQL mutation: a refresh token, which may be null, plus a
 * required matriId and LoginInput go in, and the new token triple comes back as
 * LoginWithOtpQuery.Token.
 */
package bmserver.bmserver

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.google.gson.annotations.SerializedName
import com.seldenor.qltest.GraphqlJson

/**
 * GraphQL mutation refreshAccessToken: trades the refresh token for a new access token.
 */
class RefreshAccessTokenMutation(val refreshToken: Optional<String?>, val matriId: String, val loginInput: bmserver.bmserver.type.LoginInput) : Mutation<RefreshAccessTokenMutation.Data> {
    /**
     * The selection names only Token's three fields rather than LOGIN_RESULT, so no profiles are
     * returned with the new token.
     */
    override fun document() = "mutation refreshAccessToken(\$refreshToken: String, \$matriId: String!, \$loginInput: LoginInput!) { refreshAccessToken(refreshToken: \$refreshToken, matriId: \$matriId, loginInput: \$loginInput) { accessToken expiresIn refreshToken } }"
    override fun name() = "refreshAccessToken"
    override fun id() = "refreshAccessToken"
    override fun adapter(): Adapter<Data> = GraphqlJson.adapter(Data::class.java)
    override fun rootField(): CompiledField = GraphqlJson.rootField("Mutation")
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        GraphqlJson.writeVariables(writer, mapOf("refreshToken" to refreshToken, "matriId" to matriId, "loginInput" to loginInput))

    /**
     * Reuses LoginWithOtpQuery.Token; a null field in the reply gives Data with null.
     */
    data class Data(@SerializedName("refreshAccessToken") val refreshAccessToken: LoginWithOtpQuery.Token?) : Mutation.Data
}
