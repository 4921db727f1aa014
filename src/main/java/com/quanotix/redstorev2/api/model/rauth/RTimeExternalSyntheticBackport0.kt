/*
 * Declares a class with no members, fields or behavior of its own.
 */
package com.quanotix.redstorev2.api.model.rauth

class RTimeExternalSyntheticBackport0
