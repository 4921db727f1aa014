/*
 * Application entry point; Hilt generates its base class, which builds and injects the singleton
 * component.
 */
package com.quanotix.redstorev2

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class TvReferenceApplication : Hilt_TvReferenceApplication()
