/*
 * Chat room UI driven by ChatRoomViewModel's state. The screen reports resume and pause to the
 * ViewModel so the background service knows which room is on screen. It scrolls to the newest
 * message when the message or analysis count changes, shows each error once in a snackbar and then
 * clears it, and forwards typed text and picked photos to the ViewModel. MessageBubble draws one
 * message from the shared state and looks up the viewable photo address and similar-photo result
 * by the message's stored image address.
 */
package com.example.raon.features.chat.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import com.example.raon.core.ui.component.BackTopBar
import com.example.raon.features.chat.domain.model.ChatMessage
import com.example.raon.ui.theme.BrandGray
import com.example.raon.ui.theme.BrandYellow
import com.example.raon.ui.theme.brandDarkText

// 채팅방: 대화 기록, 글과 사진 보내기, 상대 메시지를 실시간으로 받는다
@Composable
fun ChatRoomScreen(navController: NavController, viewModel: ChatRoomViewModel = hiltViewModel()) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val listState = rememberLazyListState()
    // rememberSaveable keeps a half-typed message across configuration changes such as rotation.
    var text by rememberSaveable { mutableStateOf("") }
    // A null uri means the user backed out of the picker, so nothing is sent. The content resolver
    // is passed so the ViewModel can read the picked file.
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { viewModel.sendPhoto(it, context.contentResolver) }
    }

    // onScreenShown runs on every resume, and onScreenHidden runs on pause or when the screen
    // leaves composition. This keeps the current-room marker in step with what the user actually
    // sees.
    LifecycleResumeEffect(Unit) {
        viewModel.onScreenShown()
        onPauseOrDispose { viewModel.onScreenHidden() }
    }
    // 새 메시지나 비슷한 사진이 붙으면 맨 아래로
    LaunchedEffect(uiState.messages.size, uiState.analyses.size) {
        // The effect is keyed on sizes, not on the lists, so it reruns only when a count changes.
        // With five messages it scrolls to index 4. An empty list skips the scroll, because
        // lastIndex would be -1.
        if (uiState.messages.isNotEmpty()) listState.animateScrollToItem(uiState.messages.lastIndex)
    }
    // The effect is keyed on the error text. showSnackbar suspends until the snackbar is dismissed
    // or times out, and only then is the error cleared. A different error arriving during display
    // cancels and restarts this effect with the new text.
    LaunchedEffect(uiState.errorMessage) {
        uiState.errorMessage?.let {
            snackbarHostState.showSnackbar(it)
            viewModel.errorShown()
        }
    }

    Scaffold(
        topBar = { BackTopBar(uiState.opponentNickname, { navController.popBackStack() }) },
        bottomBar = {
            Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // ImageOnly limits the system picker to images, and the choice arrives in the
                // photoPicker callback above.
                IconButton(onClick = { photoPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }) {
                    Icon(Icons.Default.AddCircle, contentDescription = "사진 보내기", tint = BrandGray)
                }
                OutlinedTextField(
                    value = text,
                    onValueChange = { text = it },
                    placeholder = { Text("메시지 보내기") },
                    modifier = Modifier.weight(1f)
                )
                // Send is disabled for blank text. The field is cleared at once, before the send
                // finishes, and the ViewModel trims what it sends.
                IconButton(onClick = { viewModel.sendMessage(text); text = "" }, enabled = text.isNotBlank()) {
                    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "보내기")
                }
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { innerPadding ->
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Rows are keyed by messageId, so they keep their identity as messages arrive. The id
            // must be unique within the list, or LazyColumn throws.
            items(uiState.messages, key = { it.messageId }) { message -> MessageBubble(message, uiState) }
        }
    }
}

// 내 메시지는 오른쪽 노란 말풍선, 상대 메시지는 왼쪽에 이름과 함께. 사진 아래에는 비슷한 사진들
@Composable
private fun MessageBubble(message: ChatMessage, uiState: ChatRoomUiState) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = if (message.isFromMe) Alignment.End else Alignment.Start) {
        if (!message.isFromMe) Text(message.senderNickname, fontSize = 12.sp, color = BrandGray)
        // Until loadImage fills imageUrls for this stored address, the model is null and only the
        // gray 180dp box shows.
        message.imageUrl?.let { imageUrl ->
            AsyncImage(
                model = uiState.imageUrls[imageUrl],
                contentDescription = "사진",
                modifier = Modifier.size(180.dp).clip(RoundedCornerShape(12.dp)).background(Color.LightGray),
                contentScale = ContentScale.Crop
            )
            // The similar-photo row appears only once an analysis has returned at least one image.
            // A failed or empty analysis shows nothing.
            uiState.analyses[imageUrl]?.takeIf { it.similarImages.isNotEmpty() }?.let { result ->
                Text("비슷한 사진", fontSize = 12.sp, color = BrandGray)
                LazyRow(horizontalArrangement = Arrangement.spacedBy(4.dp), content = SimilarImagesListBuilder(result))
            }
        }
        // Photo messages are sent with empty content, so no text bubble is drawn for them.
        if (message.content.isNotBlank()) {
            Text(
                message.content,
                color = brandDarkText,
                modifier = Modifier.clip(RoundedCornerShape(12.dp))
                    .background(if (message.isFromMe) BrandYellow else Color(0xFFEEEEEE))
                    .padding(horizontal = 12.dp, vertical = 8.dp)
            )
        }
        // 보낸 시각 (HH:mm)
        Text(message.timestamp.drop(11).take(5), fontSize = 11.sp, color = BrandGray)
    }
}
