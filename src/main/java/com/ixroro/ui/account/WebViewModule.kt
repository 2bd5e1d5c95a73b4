/*
 * Empty Dagger module that adds no bindings to WebViewComponent.
 */
package com.ixroro.ui.account

import dagger.Module

@Module
class WebViewModule
