/*
 * Small pieces shared by the My Page screens: a tappable menu row, a round profile picture that
 * falls back to an icon, and a full-width yellow button. None of them holds state; callers pass in
 * the text, images and click handlers.
 */
package com.example.raon.features.user.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.example.raon.ui.theme.BrandGray
import com.example.raon.ui.theme.BrandYellow
import com.example.raon.ui.theme.brandDarkText

// 아이콘, 글자, 오른쪽 화살표로 된 메뉴 한 줄
@Composable
fun MyPageMenuRow(icon: ImageVector, text: String, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded row reacts to taps, not only its
    // content.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both icons have no content description, so screen readers announce only the text.
        Icon(icon, contentDescription = null, tint = BrandGray)
        // weight(1f) gives the text the leftover width, which pushes the arrow to the right edge.
        Text(text, modifier = Modifier.weight(1f).padding(start = 16.dp), color = brandDarkText)
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = BrandGray)
    }
}

// 둥근 프로필 사진 (사진이 없으면 기본 아이콘)
@Composable
fun ProfilePhoto(photo: Any?, size: Dp) {
    // One modifier serves both branches, so the placeholder and the photo get the same size and
    // the same circular clip.
    val modifier = Modifier.size(size).clip(CircleShape)
    if (photo == null) {
        Icon(Icons.Default.AccountCircle, contentDescription = "프로필 사진", modifier = modifier, tint = BrandGray)
    } else {
        // photo can be any model Coil accepts, such as a freshly picked Uri or a URL string. Crop
        // fills the circle without stretching the image.
        AsyncImage(model = photo, contentDescription = "프로필 사진", modifier = modifier, contentScale = ContentScale.Crop)
    }
}

// 노란 기본 버튼
@Composable
fun MyPageButton(text: String, onClick: () -> Unit, enabled: Boolean = true) {
    // Only the enabled colours are set; the disabled look comes from the ButtonDefaults defaults.
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(containerColor = BrandYellow, contentColor = brandDarkText)
    ) {
        Text(text, fontWeight = FontWeight.Bold)
    }
}

