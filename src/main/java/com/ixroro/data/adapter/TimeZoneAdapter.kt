/*
 * Moshi adapter that reads a zone id string into a java.util.TimeZone and writes a zone back as
 * its id, passing JSON null through in both directions.
 */
package com.ixroro.data.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.util.TimeZone

/**
 * A time zone as its id, e.g. "Europe/Amsterdam".
 */
class TimeZoneAdapter : JsonAdapter<TimeZone>() {
    /**
     * An unknown id does not fail, because getTimeZone returns GMT for it.
     */
    override fun fromJson(reader: JsonReader): TimeZone? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull()
        else TimeZone.getTimeZone(reader.nextString())

    override fun toJson(writer: JsonWriter, value: TimeZone?) {
        if (value == null) writer.nullValue() else writer.value(value.id)
    }
}
