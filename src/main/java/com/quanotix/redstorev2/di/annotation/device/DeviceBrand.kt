/*
 * Runtime-retained qualifier for the String that provideDeviceBrand reads from Build.MANUFACTURER.
 */
package com.quanotix.redstorev2.di.annotation.device

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DeviceBrand
