/*
 * Moshi adapter for LocalDate. JSON null reads as null, and other values go through nextString and
 * LocalDate.parse, which throws on invalid text such as "2019-02-30".
 */
package com.ixroro.data.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import org.threeten.bp.LocalDate

/**
 * ISO year-month-day text, e.g. "2019-10-01"; LocalDate.MIN is "-999999999-01-01".
 */
class LocalDateAdapter : JsonAdapter<LocalDate>() {
    override fun fromJson(reader: JsonReader): LocalDate? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull()
        else LocalDate.parse(reader.nextString())

    override fun toJson(writer: JsonWriter, value: LocalDate?) {
        // toString gives the same ISO form that parse reads, so a written date reads back equal.
        if (value == null) writer.nullValue() else writer.value(value.toString())
    }
}
