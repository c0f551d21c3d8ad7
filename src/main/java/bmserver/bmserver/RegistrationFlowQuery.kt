/*
 * Describes the registrationFlow GraphQL query, which takes no variables and returns one String
 * naming the registration flow, read into Data.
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
 * GraphQL query registrationFlow: which registration the app offers (native or web).
 */
class RegistrationFlowQuery() : Query<RegistrationFlowQuery.Data> {
    /**
     * No selection set follows the field, so the reply value is a plain String.
     */
    override fun document() = "query registrationFlow { registrationFlow  }"
    override fun name() = "registrationFlow"
    override fun id() = "registrationFlow"
    override fun adapter(): Adapter<Data> = GraphqlJson.adapter(Data::class.java)
    override fun rootField(): CompiledField = GraphqlJson.rootField("Query")
    /**
     * The query has no variables, so an empty map is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        GraphqlJson.writeVariables(writer, mapOf())

    data class Data(@SerializedName("registrationFlow") val registrationFlow: String?) : Query.Data
}
