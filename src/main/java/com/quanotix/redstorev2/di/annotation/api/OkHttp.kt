/*
 * Runtime-retained qualifier annotation that picks out one binding among several of equal type.
 */
package com.quanotix.redstorev2.di.annotation.api

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class OkHttp
