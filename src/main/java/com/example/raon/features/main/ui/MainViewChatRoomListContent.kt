/*
 * Draws the chat tab as a callable object. invoke reads chatRooms from the shared MainUiState
 * State and shows either an empty message or a lazy list of rows. Each row navigates the outer
 * navController to that room's route. A row shows the room image, the other person's nickname
 * resolved with the current user's id, the time since the last message, and an unread badge.
 * Because the data arrives as State objects, reading .value inside the composables ties their
 * recomposition to new profile and room emissions.
 */
package com.example.raon.features.main.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import com.example.raon.core.ui.model.formatTimeAgo
import com.example.raon.features.chat.domain.model.ChatRoom
import com.example.raon.features.chat.domain.model.opponentNickname
import com.example.raon.features.user.domain.model.User
import com.example.raon.navigation.Routes
import com.example.raon.ui.theme.BrandGray
import com.example.raon.ui.theme.BrandYellow
import com.example.raon.ui.theme.brandDarkText

// 채팅 탭: 내 채팅방 목록 (상대, 마지막 메시지, 시각, 안 읽은 수)
class MainViewChatRoomListContent(
    private val navController: NavController,
    private val userProfile: State<User?>,
    private val mainUiState: State<MainUiState>
) {
    /**
     * As an operator, the composable lets an instance be called like a function, content().
     */
    @Composable
    operator fun invoke() {
        // Reading .value here subscribes this composable to every new room list emitted by
        // MainViewModel.
        val rooms = mainUiState.value.chatRooms
        // The title stays fixed above both the empty state and the list.
        Column(modifier = Modifier.fillMaxSize()) {
            Text("채팅", fontSize = 20.sp, fontWeight = FontWeight.Bold, color = brandDarkText, modifier = Modifier.padding(16.dp))
            // The initial MainUiState has an empty list, so this message also shows before the
            // first rooms arrive.
            if (rooms.isEmpty()) {
                // The box fills the space left under the title and centers the message in it.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text("아직 채팅이 없습니다.", color = BrandGray)
                }
            } else LazyColumn {
                // chatroomId is the key, so each room id must appear once in the list.
                items(rooms, key = { it.chatroomId }) { room ->
                    ChatRoomRow(room)
                    // A faint divider follows every row, the last one included.
                    HorizontalDivider(color = Color.LightGray.copy(alpha = 0.4f))
                }
            }
        }
    }

    /**
     * Private, so rows are drawn only through invoke.
     */
    @Composable
    private fun ChatRoomRow(room: ChatRoom) {
        // clickable comes before padding, so the padded area is part of the tap target too.
        Row(
            modifier = Modifier.fillMaxWidth().clickable { navController.navigate(Routes.chatRoom(room.chatroomId)) }.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 상품 대표 사진
            AsyncImage(
                model = room.opponentProfileUrl,
                contentDescription = null,
                modifier = Modifier.size(48.dp).clip(RoundedCornerShape(8.dp)).background(Color.LightGray),
                contentScale = ContentScale.Crop
            )
            // Fixed gap between the image and the text column.
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives the text column the width left after the image and badge, which
            // keeps the badge at the right edge.
            Column(modifier = Modifier.weight(1f)) {
                // Nickname and time share one line, centered vertically.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // userProfile is null until the user loads, and in that case null is passed
                    // through as the id.
                    Text(room.opponentNickname(userProfile.value?.userId), fontWeight = FontWeight.Bold, color = brandDarkText)
                    // Fixed gap between the nickname and the time.
                    Spacer(modifier = Modifier.width(8.dp))
                    // The time is smaller and gray so that it reads as secondary to the nickname.
                    Text(formatTimeAgo(room.lastMessageTime), fontSize = 12.sp, color = BrandGray)
                }
                // A long last message is cut to one line ending in an ellipsis.
                Text(room.lastMessage, maxLines = 1, overflow = TextOverflow.Ellipsis, color = BrandGray)
            }
            // The badge is drawn only for counts above 0, so zero hides it.
            if (room.unreadCount > 0) {
                // The badge color matches the bottom bar's selected indicator.
                Badge(containerColor = BrandYellow, contentColor = brandDarkText) { Text("${room.unreadCount}") }
            }
        }
    }
}
