/*
 * Dagger module handing out the held MapActivity as itself and as GoogleMapContract.View.
 */
package com.ixroro.ui.map

import dagger.Module
import dagger.Provides

@Module
class MapModule(val activity: MapActivity) {

  @Provides
  fun activity() = activity

  @Provides
  fun view(): GoogleMapContract.View = activity
}
