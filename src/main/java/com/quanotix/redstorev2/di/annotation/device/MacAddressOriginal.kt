/*
 * Runtime-retained qualifier for the colon-separated MAC string from provideDeviceMacOriginal.
 */
package com.quanotix.redstorev2.di.annotation.device

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MacAddressOriginal
