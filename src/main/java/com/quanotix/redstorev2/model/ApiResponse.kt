/*
 * Generic response wrapper holding a required list of content items plus optional string-to-string
 * metadata.
 */
package com.quanotix.redstorev2.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiResponse<T>(
    val content: List<T>,
    val metadata: Map<String, String>?
)
