/*
 * Describes the loginSubmit GraphQL query: a required LoginInput plus optional password and auth
 * inputs go in, and the reply is read into the LoginResult model declared by LoginWithOtpQuery,
 * whose shared selection text it also uses.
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
 * GraphQL query loginSubmit: logs a member in with an ID and password.
 */
class LoginSubmitQuery(val passwordInput: Optional<bmserver.bmserver.type.PasswordLoginInput?>, val loginInput: bmserver.bmserver.type.LoginInput, val authInput: Optional<bmserver.bmserver.type.AuthInput?>) : Query<LoginSubmitQuery.Data> {
    /**
     * passwordInput and authInput are declared without "!" in the document, matching their
     * Optional properties; only loginInput is required.
     */
    override fun document() = "query loginSubmit(\$passwordInput: PasswordLoginInput, \$loginInput: LoginInput!, \$authInput: AuthInput) { loginSubmit(passwordInput: \$passwordInput, loginInput: \$loginInput, authInput: \$authInput) ${LoginWithOtpQuery.LOGIN_RESULT} }"
    override fun name() = "loginSubmit"
    override fun id() = "loginSubmit"
    override fun adapter(): Adapter<Data> = GraphqlJson.adapter(Data::class.java)
    override fun rootField(): CompiledField = GraphqlJson.rootField("Query")
    /**
     * The Optional wrappers are handed to GraphqlJson as they are, without being unwrapped here.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        GraphqlJson.writeVariables(writer, mapOf("passwordInput" to passwordInput, "loginInput" to loginInput, "authInput" to authInput))

    data class Data(@SerializedName("loginSubmit") val loginSubmit: LoginWithOtpQuery.LoginResult?) : Query.Data
}
