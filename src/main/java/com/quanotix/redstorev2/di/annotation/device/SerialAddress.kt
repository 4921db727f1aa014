/*
 * Runtime-retained qualifier for the serial string, or MAC-based substitute, from
 * provideSerialNumber.
 */
package com.quanotix.redstorev2.di.annotation.device

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SerialAddress
