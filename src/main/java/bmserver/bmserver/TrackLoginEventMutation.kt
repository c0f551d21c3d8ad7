/*
 * Describes the trackLoginEvent GraphQL mutation, where the event, the LoginInput and the type are
 * all optional variables, and reads the Status result into Data.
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
 * GraphQL mutation trackLoginEvent: records a login or logout event.
 */
class TrackLoginEventMutation(val event: Optional<bmserver.bmserver.type.TrackingEventInput?>, val loginInput: Optional<bmserver.bmserver.type.LoginInput?>, val type: Optional<Int?>) : Mutation<TrackLoginEventMutation.Data> {
    /**
     * None of the three variables carries "!", which matches their Optional properties.
     */
    override fun document() = "mutation trackLoginEvent(\$event: TrackingEventInput, \$loginInput: LoginInput, \$type: Int) { trackLoginEvent(event: \$event, loginInput: \$loginInput, type: \$type)  }"
    override fun name() = "trackLoginEvent"
    override fun id() = "trackLoginEvent"
    override fun adapter(): Adapter<Data> = GraphqlJson.adapter(Data::class.java)
    override fun rootField(): CompiledField = GraphqlJson.rootField("Mutation")
    /**
     * The three Optional values are passed into the map unchanged.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        GraphqlJson.writeVariables(writer, mapOf("event" to event, "loginInput" to loginInput, "type" to type))

    data class Data(@SerializedName("trackLoginEvent") val trackLoginEvent: bmserver.bmserver.type.Status?) : Mutation.Data
}
