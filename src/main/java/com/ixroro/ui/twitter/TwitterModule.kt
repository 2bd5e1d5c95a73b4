/*
 * Dagger module with no provider methods, so TwitterComponent gets all its bindings from
 * AppComponent.
 */
package com.ixroro.ui.twitter

import dagger.Module

@Module
class TwitterModule
