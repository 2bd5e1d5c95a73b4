/*
 * Moshi adapter for LocalDateTime. JSON null reads as null, and other values go through nextString
 * and LocalDateTime.parse, which throws on malformed text.
 */
package com.ixroro.data.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import org.threeten.bp.LocalDateTime

/**
 * ISO local date-time text, e.g. "2019-10-01T09:30"; LocalDateTime.MIN is
 * "-999999999-01-01T00:00".
 */
class LocalDateTimeAdapter : JsonAdapter<LocalDateTime>() {
    override fun fromJson(reader: JsonReader): LocalDateTime? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull()
        else LocalDateTime.parse(reader.nextString())

    override fun toJson(writer: JsonWriter, value: LocalDateTime?) {
        // toString leaves out zero seconds, so 09:30:00 is written as "2019-10-01T09:30", which
        // parse still accepts.
        if (value == null) writer.nullValue() else writer.value(value.toString())
    }
}
