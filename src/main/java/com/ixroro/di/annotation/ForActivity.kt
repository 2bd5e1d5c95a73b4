package com.ixroro.di.annotation

import javax.inject.Scope

/** Scope of a component that lives as long as its activity. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForActivity
