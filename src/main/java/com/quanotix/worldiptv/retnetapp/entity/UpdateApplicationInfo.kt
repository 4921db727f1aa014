package com.quanotix.worldiptv.retnetapp.entity

/**
 * The decrypted update file: force 1 makes the update mandatory.
 */
data class UpdateApplicationInfo(
    val force: Int = 0,
    val releaseNotes: List<String> = emptyList(),
    val latestVersion: String = "",
    val latestVersionCode: Int = 0,
    val url: String = ""
)
