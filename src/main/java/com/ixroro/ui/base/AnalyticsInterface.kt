/*
 * Requires an implementer to expose its analytics screen, which BaseActivity reports on each
 * resume.
 */
package com.ixroro.ui.base

import com.ixroro.analytics.Screens

interface AnalyticsInterface {
    val analyticsScreen: Screens
}
