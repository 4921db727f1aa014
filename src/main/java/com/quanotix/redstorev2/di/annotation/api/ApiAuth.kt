/*
 * Defines a runtime-retained javax.inject qualifier for telling apart injected bindings of one
 * type.
 */
package com.quanotix.redstorev2.di.annotation.api

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiAuth
