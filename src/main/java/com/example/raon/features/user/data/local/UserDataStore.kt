/*
 * Keeps the signed-in User as JSON in a private SharedPreferences file and mirrors it in a
 * StateFlow, so readers get the cached user at once and see each save or clear.
 */
package com.example.raon.features.user.data.local

import android.content.Context
import com.example.raon.features.user.domain.model.User
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// 로그인한 사용자 정보를 기기에 캐시한다
class UserDataStore(context: Context, private val gson: Gson) {
    private val prefs = context.getSharedPreferences("user_store", Context.MODE_PRIVATE)
    /**
     * Read once when the store is built: the flow starts with the saved user, or null if none is
     * saved.
     */
    private val _user = MutableStateFlow(prefs.getString(KEY_USER, null)?.let { gson.fromJson(it, User::class.java) })
    val userFlow: StateFlow<User?> = _user.asStateFlow()

    fun saveUser(user: User) {
        prefs.edit().putString(KEY_USER, gson.toJson(user)).apply()
        _user.value = user
    }

    fun clear() {
        // Empties the whole user_store file, not only KEY_USER.
        prefs.edit().clear().apply()
        _user.value = null
    }

    private companion object {
        const val KEY_USER = "user"
    }
}
