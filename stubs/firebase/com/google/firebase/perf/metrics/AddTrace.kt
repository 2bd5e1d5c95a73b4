// Stand-in for Firebase Performance's trace annotation (not rebuilt): marks a method, records nothing.
package com.google.firebase.perf.metrics

@Retention(AnnotationRetention.BINARY)
annotation class AddTrace(val name: String)
