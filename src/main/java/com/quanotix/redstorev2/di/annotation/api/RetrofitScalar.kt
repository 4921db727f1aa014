/*
 * Defines a runtime javax.inject qualifier for selecting one of several bindings sharing a type.
 */
package com.quanotix.redstorev2.di.annotation.api

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RetrofitScalar
