/*
 * Describes the changePassword GraphQL mutation for the Apollo runtime: its document text with a
 * single required password variable, its operation name, and an adapter from GraphqlJson that
 * reads the reply into Data.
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
 * GraphQL mutation changePassword: sets a new password for the member the OTP verified.
 */
class ChangePasswordMutation(val password: String) : Mutation<ChangePasswordMutation.Data> {
    /**
     * The field has no selection set, so its value comes back as is and maps straight to Status in
     * Data.
     */
    override fun document() = "mutation changePassword(\$password: String!) { changePassword(password: \$password)  }"
    override fun name() = "changePassword"
    override fun id() = "changePassword"
    override fun adapter(): Adapter<Data> = GraphqlJson.adapter(Data::class.java)
    override fun rootField(): CompiledField = GraphqlJson.rootField("Mutation")
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        GraphqlJson.writeVariables(writer, mapOf("password" to password))

    /**
     * Nullable, so a reply whose field is null parses to Data with null.
     */
    data class Data(@SerializedName("changePassword") val changePassword: bmserver.bmserver.type.Status?) : Mutation.Data
}
