/*
 * Moshi adapter that reads and writes ApiResponse<T>. It delegates content to a List<T> adapter
 * and metadata to a Map<String, String> adapter, both built once at construction. The single entry
 * in types picks the element type. Reading matches field names by index, skips unknown names and
 * requires content to be present and non-null.
 */
package com.quanotix.redstorev2.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class ApiResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ApiResponse<T>>() {
    init {
        // Moshi passes one Type per generic parameter, and ApiResponse has only T, so any other
        // count is rejected with IllegalArgumentException.
        require(types.size == 1) {
            buildString {
                append("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ")
                append(types.size)
            }
        }
    }

    /**
     * The order here drives selectName: 0 means content, 1 means metadata and -1 means any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "metadata")
    private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "content")
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "metadata")

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("ApiResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): ApiResponse<T> {
        var `content`: List<T>? = null
        var `metadata`: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for content fails at once, with an error naming the field
                // and the reader's path.
                0 -> `content` = listOfTNullableAnyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                1 -> `metadata` = nullableMapOfStringStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If content never appeared in the object, this throws; metadata simply stays null when
        // absent.
        return ApiResponse(
            `content` = `content` ?: throw Util.missingProperty("content", "content", reader),
            `metadata` = `metadata`
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiResponse<T>?) {
        // A null value is refused here, so nullable fields holding ApiResponse need the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        listOfTNullableAnyAdapter.toJson(writer, value_.`content`)
        writer.name("metadata")
        nullableMapOfStringStringAdapter.toJson(writer, value_.`metadata`)
        writer.endObject()
    }
}
