package com.example.raon.core.network

import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException

// API 호출 결과를 Result로 감싼다. 실패하면 서버가 보낸 message를 그대로 쓴다
suspend fun <T> apiCall(block: suspend () -> T): Result<T> = try {
    Result.success(block())
} catch (e: HttpException) {
    // The error body may be empty or not JSON. In that case the message is null and the
    // status-code text is used instead.
    val body = e.response()?.errorBody()?.string().orEmpty()
    val message = runCatching { JSONObject(body).getString("message") }.getOrNull()
    Result.failure(Exception(message ?: "요청에 실패했습니다. (${e.code()})"))
} catch (e: IOException) {
    // Only HTTP and I/O errors become failures. Any other exception, including coroutine
    // cancellation, still propagates.
    Result.failure(Exception("서버에 연결할 수 없습니다."))
}
