/*
 * At process start, the application sets up ThreeTen's time-zone data and builds the Dagger graph,
 * which other code reaches through App.component(). It also supplies Moshi factories that write
 * values of a sealed class as a JSON object. The object has a "type" name and, for subclasses that
 * are not objects, a "value" payload. Reading maps that name back to the subclass.
 */
package com.ixroro

import android.app.Application
import com.ixroro.di.component.AppComponent
import com.ixroro.di.component.DaggerAppComponent
import com.ixroro.di.module.AppModule
import com.ixroro.model.Config
import com.ixroro.model.MySchedItem
import com.ixroro.model.SessionResult
import com.jakewharton.threetenabp.AndroidThreeTen
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class App : Application() {

    companion object {
        /** Flavors built as an organiser's own branded app. */
        val BRANDED_FLAVORS = listOf("single", "multi")

        /**
         * Calling component() before onCreate has run throws UninitializedPropertyAccessException.
         */
        private lateinit var appComponent: AppComponent

        fun component(): AppComponent = appComponent
    }

    /**
     * One factory per sealed class that PrefManager stores. Each value is written as its
     * subclass name (plus the fields of a data-class subclass under "value") and read back as the
     * same object.
     */
    object SealedClassAdapters {
        val SEALED_CLASS_FACTORIES: List<JsonAdapter.Factory> = listOf(
            SessionResult.Status::class.java,
            SessionResult.SeatStatus::class.java,
            MySchedItem.SessionStatus::class.java,
            Config.Status::class.java
        ).map { SealedClassFactory(it) }
    }

    private class SealedClassFactory(private val sealedClass: Class<*>) : JsonAdapter.Factory {
        override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
            // Returning null passes any annotated request, and any other raw type, to Moshi's next
            // factory. The match is exact, so a request for a subclass type skips this factory.
            if (annotations.isNotEmpty() || Types.getRawType(type) != sealedClass) return null
            // Keys are simple class names. If two subclasses share a simple name, associateBy
            // keeps the last one.
            val subclasses = sealedClass.kotlin.sealedSubclasses.associateBy { it.java.simpleName }
            return object : JsonAdapter<Any>() {
                override fun toJson(writer: JsonWriter, value: Any?) {
                    if (value == null) {
                        writer.nullValue()
                        return
                    }
                    // An object subclass X is written as {"type":"X"}. A data-class subclass Y is
                    // written as {"type":"Y","value":{...}}.
                    writer.beginObject().name("type").value(value.javaClass.simpleName)
                    if (value::class.objectInstance == null) {
                        writer.name("value")
                        // This asks for the subclass type, which the check in create declines, so
                        // Moshi's normal class adapter runs instead of this one.
                        moshi.adapter(value.javaClass).toJson(writer, value)
                    }
                    writer.endObject()
                }

                override fun fromJson(reader: JsonReader): Any? {
                    // readJsonValue consumes the whole value. Anything that is not a JSON object,
                    // including null, reads as null, and so does an unknown type name.
                    val json = reader.readJsonValue() as? Map<*, *> ?: return null
                    val subclass = subclasses[json["type"]] ?: return null
                    return subclass.objectInstance ?: moshi.adapter(subclass.java).fromJsonValue(json["value"])
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        AndroidThreeTen.init(this)
        appComponent = DaggerAppComponent.builder().appModule(AppModule(this)).build()
    }
}
