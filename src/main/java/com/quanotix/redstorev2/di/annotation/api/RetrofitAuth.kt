/*
 * Runtime-retained javax.inject qualifier used to select one binding where several share a type.
 */
package com.quanotix.redstorev2.di.annotation.api

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RetrofitAuth
