/*
 * Runtime-retained javax qualifier that tells apart same-typed bindings marked AppId.
 */
package com.quanotix.redstorev2.di.annotation.device

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppId
