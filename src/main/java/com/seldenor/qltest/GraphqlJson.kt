package com.seldenor.qltest

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.google.gson.Gson
import java.lang.reflect.Modifier

/**
 * JSON glue of the app's GraphQL operations: reads a response's data into the operation's Data
 * class (fields carry their GraphQL names in @SerializedName) and writes variables and input
 * objects, leaving out absent optionals.
 */
object GraphqlJson {
    private val gson = Gson()

    fun <D> adapter(cls: Class<D>): Adapter<D> = object : Adapter<D> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): D =
            gson.fromJson(gson.toJsonTree(AnyAdapter.fromJson(reader, customScalarAdapters)), cls)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: D) =
            AnyAdapter.toJson(writer, customScalarAdapters, gson.fromJson(gson.toJsonTree(value), Map::class.java))
    }

    /** Writes each variable into the object Apollo has opened; absent optionals are left out. */
    fun writeVariables(writer: JsonWriter, variables: Map<String, Any?>) {
        for ((name, value) in variables) {
            if (value is Optional.Absent) continue
            writer.name(name)
            val any = toAny(value)
            if (any == null) writer.nullValue() else AnyAdapter.toJson(writer, CustomScalarAdapters.Empty, any)
        }
    }

    fun rootField(type: String): CompiledField = CompiledField.Builder("data", ObjectType.Builder(type).build()).build()

    private fun toAny(value: Any?): Any? = when (value) {
        null, is String, is Number, is Boolean -> value
        is Optional.Present<*> -> toAny(value.value)
        is Enum<*> -> value.name
        is List<*> -> value.map { toAny(it) }
        else -> value.javaClass.declaredFields
            .filter { !Modifier.isStatic(it.modifiers) }
            .onEach { it.isAccessible = true }
            .filter { it.get(value) !is Optional.Absent }
            .associate { it.name to toAny(it.get(value)) }
    }
}
