/*
 * Converts between JSON and Kotlin objects through one shared Moshi instance, with helpers for
 * single values, lists and string-keyed maps read from strings or UTF-8 streams. Every parse
 * helper asks Moshi for an adapter, then force-unwraps the result, so a null input or JSON text
 * that is just null throws instead of returning null. Two nested adapters cover MetadataModel and
 * maps, and both read through the generic string-keyed map adapter. A stream is read fully into a
 * string before parsing.
 */
package com.elririx.lib.foundation.utils

import com.elririx.lib.foundation.models.MetadataModel
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream

object JsonUtils {

    /**
     * The two custom adapters are registered with add and the reflective factory with addLast, so
     * Moshi tries the custom adapters before falling back to reflection on Kotlin classes.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(MetadataModelAdapter())
        .add(MapAdapter())
        .addLast(KotlinJsonAdapterFactory())
        .build()

    fun <T> parse(str: String?, valueType: Class<T>): T =
        moshi.adapter(valueType).fromJson(str!!)!!

    fun <T> parse(inputStream: InputStream?, valueType: Class<T>): T =
        moshi.adapter(valueType).fromJson(inputStream2String(inputStream))!!

    fun <T> parseList(str: String?, valueType: Class<T>): List<T> =
        getListAdapter(valueType).fromJson(str!!)!!

    fun <T> parseList(inputStream: InputStream?, valueType: Class<T>): List<T> =
        getListAdapter(valueType).fromJson(inputStream2String(inputStream))!!

    fun <T> parseMap(str: String?, valueType: Class<T>): Map<String, T> =
        getMapAdapter(valueType).fromJson(str!!)!!

    fun <T> parseMap(inputStream: InputStream?, valueType: Class<T>): Map<String, T> =
        getMapAdapter(valueType).fromJson(inputStream2String(inputStream))!!

    /**
     * The Any adapter picks an adapter from the value's runtime type, so a map, a MetadataModel or
     * a data class each serialize through their own adapter.
     */
    fun serialize(obj: Any?): String =
        moshi.adapter(Any::class.java).toJson(obj)

    fun serialize(obj: Any?, outputStream: OutputStream) =
        outputStream.write(serialize(obj).toByteArray())

    private fun <T> getListAdapter(valueType: Class<T>): JsonAdapter<List<T>> {
        // Builds the List<T> type that Moshi needs, because a plain Class cannot carry the element
        // type.
        val type = Types.newParameterizedType(List::class.java, valueType)
        return moshi.adapter(type)
    }

    private fun <T> getMapAdapter(valueType: Class<T>): JsonAdapter<Map<String, T>> {
        val type = Types.newParameterizedType(Map::class.java, String::class.java, valueType)
        return moshi.adapter(type)
    }

    /**
     * Line separators are dropped when lines are joined, which JSON tolerates because whitespace
     * between tokens has no meaning.
     */
    private fun inputStream2String(inputStream: InputStream?): String =
        BufferedReader(InputStreamReader(inputStream, "UTF-8")).run {
            StringBuilder().apply {
                var line: String?
                do {
                    line = readLine()
                    if (line != null) append(line)
                } while (line != null)
            }.toString()
        }


    private class MetadataModelAdapter : JsonAdapter<MetadataModel>() {

        @FromJson
        override fun fromJson(reader: JsonReader): MetadataModel {
            val model = MetadataModel()
            val raw = getMapAdapter(Any::class.java).fromJson(reader)!!
            raw.entries.forEach {
                // Moshi reads untyped JSON numbers as Double, so a value of 3 is stored as "3.0",
                // and a nested object is stored as its map's toString text.
                model[it.key] = it.value.toString()
            }
            return model
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: MetadataModel?) {
            // Writes the model as a JSON object through the string-keyed map adapter.
            getMapAdapter(Any::class.java).toJson(writer, value)
        }

    }

    private class MapAdapter : JsonAdapter<Map<String, *>>() {

        @FromJson
        override fun fromJson(reader: JsonReader): Map<String, *>? {
            return getMapAdapter(Any::class.java).fromJson(reader)
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: Map<String, *>?) {
            // A null map becomes JSON null rather than an empty object.
            if (value == null) writer.nullValue() else {
                writer.beginObject()
                value.entries.forEach {
                    writer.name(moshi.adapter(String::class.java).toJsonValue(it.key).toString())
                    // Each value goes through the runtime-typed Any adapter, so nested maps and
                    // models use their own adapters.
                    moshi.adapter(Any::class.java).toJson(writer, it.value)
                }
                writer.endObject()
            }
        }

    }

}
