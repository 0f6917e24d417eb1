/*
 * Holds the edit form and saves it in order. First it uploads a newly picked photo, then points
 * the profile at the uploaded image, then changes the nickname if it differs from the cached one.
 * The form starts from the cached user. A failure at any step skips the steps after it and shows
 * that failure's message.
 */
package com.example.raon.features.user.ui

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.raon.core.network.repository.ImageStorageRepository
import com.example.raon.features.user.domain.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

// 프로필 수정 화면 상태 (photo는 새로 고른 사진 Uri 또는 지금 사진 주소)
data class ProfileEditUiState(
    val nickname: String = "",
    val photo: Any? = null,
    val isSaving: Boolean = false,
    val isSaved: Boolean = false,
    val errorMessage: String? = null
)

@HiltViewModel
class ProfileEditViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val imageStorageRepository: ImageStorageRepository,
    @ApplicationContext private val context: Context
) : ViewModel() {
    /**
     * Starts from the cached nickname, or an empty string if no user is cached; init fills in the
     * photo.
     */
    private val _uiState = MutableStateFlow(ProfileEditUiState(nickname = userRepository.userFlow.value?.nickname.orEmpty()))
    val uiState: StateFlow<ProfileEditUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            val url = imageStorageRepository.viewableUrl(userRepository.userFlow.value?.profileImage)
            // The null check stops a photo the user picked during the URL lookup from being
            // overwritten.
            _uiState.update { if (it.photo == null) it.copy(photo = url) else it }
        }
    }

    fun onNicknameChange(nickname: String) = _uiState.update { it.copy(nickname = nickname) }

    fun onPhotoPicked(uri: Uri) = _uiState.update { it.copy(photo = uri) }

    // 새 사진이 있으면 올려서 저장하고, 바뀐 닉네임을 저장한다
    fun save() {
        // The state is captured before isSaving is set, so the saved photo and nickname are the
        // ones on screen when save was pressed.
        val state = _uiState.value
        if (state.isSaving) return
        _uiState.update { it.copy(isSaving = true, errorMessage = null) }
        viewModelScope.launch {
            // Only a Uri counts as a new photo; a String is the existing image and is not uploaded
            // again.
            val photo = state.photo as? Uri
            val nickname = state.nickname.trim()
            runCatching {
                if (photo != null) {
                    val imageUrl = imageStorageRepository.uploadPhoto("profile", "profile", photo, context.contentResolver).getOrThrow()
                    userRepository.updateProfileImage(imageUrl).getOrThrow()
                }
                // Compared after trimming: " abc " against a cached "abc" sends no request.
                if (nickname != userRepository.userFlow.value?.nickname) userRepository.updateNickname(nickname).getOrThrow()
            }
                .onSuccess { _uiState.update { it.copy(isSaving = false, isSaved = true) } }
                .onFailure { e -> _uiState.update { it.copy(isSaving = false, errorMessage = e.message) } }
        }
    }
}
