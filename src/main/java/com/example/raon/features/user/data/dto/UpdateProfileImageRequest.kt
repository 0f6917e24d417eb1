/*
 * Moshi-serialized request body that carries one profile image string under the JSON key
 * "profileImage".
 */
package com.example.raon.features.user.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateProfileImageRequest(
    @Json(name = "profileImage") val profileImage: String
)
