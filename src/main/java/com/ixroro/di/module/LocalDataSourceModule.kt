/*
 * Empty Dagger module that DataModule includes; it contributes no bindings.
 */
package com.ixroro.di.module

import dagger.Module

@Module
class LocalDataSourceModule {
}
