/*
 * Empty Dagger module that adds no bindings to GoogleMapComponent.
 */
package com.ixroro.ui.map

import dagger.Module

@Module
class GoogleMapModule
