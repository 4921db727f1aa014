package com.quanotix.redstorev2.api.model.rauth

import kotlinx.serialization.Serializable

/**
 * The time service's answer: the server clock in seconds.
 */
@Serializable
data class RAuth(
    val serverTime: Long = 0
)
