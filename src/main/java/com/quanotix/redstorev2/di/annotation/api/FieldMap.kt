/*
 * Defines a javax.inject qualifier, kept at runtime, for choosing among same-typed bindings.
 */
package com.quanotix.redstorev2.di.annotation.api

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FieldMap
