/*
 * Empty Dagger module that adds no bindings to FilterComponent.
 */
package com.ixroro.ui.filter

import dagger.Module

@Module
class FilterModule
