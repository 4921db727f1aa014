/*
 * Runtime-retained qualifier for the colon-free MAC string that provideDeviceMac returns.
 */
package com.quanotix.redstorev2.di.annotation.device

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MacAddress
