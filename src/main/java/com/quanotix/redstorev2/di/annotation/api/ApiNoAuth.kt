/*
 * Runtime-retained javax.inject qualifier that separates this binding from others of the same
 * type.
 */
package com.quanotix.redstorev2.di.annotation.api

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiNoAuth
