/*
 * Describes the getUserInfo GraphQL query: the encrypted ID and a LoginInput go in as required
 * variables, and the reply is read as the same LoginResult model that loginWithOtp declares.
 */
package bmserver.bmserver

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.google.gson.annotations.SerializedName
import com.seldenor.qltest.GraphqlJson

/**
 * GraphQL query getUserInfo: the login result of the account chosen by its encrypted ID.
 */
class GetUserInfoQuery(val encId: String, val loginInput: bmserver.bmserver.type.LoginInput) : Query<GetUserInfoQuery.Data> {
    /**
     * The selection is spliced in from LoginWithOtpQuery.LOGIN_RESULT, so any change there changes
     * what this query asks for too.
     */
    override fun document() = "query getUserInfo(\$encId: String!, \$loginInput: LoginInput!) { getUserInfo(encId: \$encId, loginInput: \$loginInput) ${LoginWithOtpQuery.LOGIN_RESULT} }"
    override fun name() = "getUserInfo"
    override fun id() = "getUserInfo"
    override fun adapter(): Adapter<Data> = GraphqlJson.adapter(Data::class.java)
    override fun rootField(): CompiledField = GraphqlJson.rootField("Query")
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        GraphqlJson.writeVariables(writer, mapOf("encId" to encId, "loginInput" to loginInput))

    /**
     * Reuses LoginWithOtpQuery.LoginResult; a null field in the reply leaves getUserInfo null.
     */
    data class Data(@SerializedName("getUserInfo") val getUserInfo: LoginWithOtpQuery.LoginResult?) : Query.Data
}
