/*
 * Moshi-serialized request body that carries one nickname string under the JSON key "nickname".
 */
package com.example.raon.features.user.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateNicknameRequest(
    @Json(name = "nickname") val nickname: String
)
