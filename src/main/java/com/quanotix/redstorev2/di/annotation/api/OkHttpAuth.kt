/*
 * Defines a javax.inject qualifier kept at runtime to mark a distinct same-typed binding.
 */
package com.quanotix.redstorev2.di.annotation.api

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class OkHttpAuth
