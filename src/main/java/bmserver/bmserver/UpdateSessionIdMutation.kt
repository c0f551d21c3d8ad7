/*
 * Apollo mutation that sends one LoginInput as the variable loginInput and reads back the new
 * session id. document, name and id make up the request, and serializeVariables writes the
 * variables. The GraphqlJson adapter maps the reply's updateSessionId object onto Data and Session
 * through their SerializedName keys.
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
 * GraphQL mutation updateSessionId: opens a new session for the logged-in member.
 */
class UpdateSessionIdMutation(val loginInput: bmserver.bmserver.type.LoginInput) : Mutation<UpdateSessionIdMutation.Data> {
    /**
     * The dollar signs are escaped so that Kotlin keeps GraphQL's variable syntax instead of
     * interpolating it. The variable is declared LoginInput!, which matches the non-null
     * constructor parameter.
     */
    override fun document() = "mutation updateSessionId(\$loginInput: LoginInput!) { updateSessionId(loginInput: \$loginInput) { sessionId } }"
    override fun name() = "updateSessionId"
    override fun id() = "updateSessionId"
    override fun adapter(): Adapter<Data> = GraphqlJson.adapter(Data::class.java)
    override fun rootField(): CompiledField = GraphqlJson.rootField("Mutation")
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        GraphqlJson.writeVariables(writer, mapOf("loginInput" to loginInput))

    data class Data(@SerializedName("updateSessionId") val updateSessionId: Session) : Mutation.Data

    /** Session: the new session id. */
    data class Session(@SerializedName("sessionId") val sessionId: String?)
}
