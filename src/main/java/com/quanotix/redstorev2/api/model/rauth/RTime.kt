/*
 * Holds three Long time values in a serializable data class; currentTime defaults to epoch seconds
 * when each instance is built.
 */
package com.quanotix.redstorev2.api.model.rauth

import kotlinx.serialization.Serializable

@Serializable
data class RTime(
    val deviceInitializationTime: Long = 0,
    var currentTime: Long = System.currentTimeMillis() / 1000,
    val serverTime: Long = 0
)
