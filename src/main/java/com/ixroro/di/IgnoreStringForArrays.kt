/*
 * Moshi factory that wraps the normal adapter of every Collection type. A string where an array
 * should be is skipped and read as empty, while every other token and all writing go to the next
 * adapter.
 */
package com.ixroro.di

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Where a list is expected and the JSON holds a string instead, reads an empty one.
 */
class IgnoreStringForArrays : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val rawType = Types.getRawType(type)
        // Returning null for any other type lets Moshi ask the next factory.
        if (!Collection::class.java.isAssignableFrom(rawType)) return null
        // nextAdapter skips this factory, so the delegate is not another wrapper.
        val delegate = moshi.nextAdapter<Any>(this, type, annotations)
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? =
                if (reader.peek() == JsonReader.Token.STRING) {
                    // Skipping consumes the string, so the reader moves on to the token that
                    // follows it.
                    reader.skipValue()
                    emptyList<Any>()
                } else {
                    delegate.fromJson(reader)
                }

            override fun toJson(writer: JsonWriter, value: Any?) = delegate.toJson(writer, value)
        }
    }
}
