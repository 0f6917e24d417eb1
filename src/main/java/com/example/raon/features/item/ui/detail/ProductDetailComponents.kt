/*
 * Stateless building blocks for the item detail screen: a top bar with an owner-only menu button,
 * a square image pager with a page counter, a block of item info, and a seller card. Each takes
 * plain values and callbacks and holds no view model, so taps are reported only through the
 * lambdas passed in.
 */
package com.example.raon.features.item.ui.detail

import com.example.raon.core.ui.component.BackTopBar
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.example.raon.ui.theme.BrandGray

// 상세 상단 바: 뒤로, 내 상품이면 수정/삭제 메뉴
@Composable
fun ProductDetailTopAppBar(onBackClick: () -> Unit, isMine: Boolean, onProfileClick: () -> Unit) {
    // The title is empty. The trailing lambda holds the menu button, which is shown only when
    // isMine is true.
    BackTopBar("", onBackClick) {
        if (isMine) IconButton(onClick = onProfileClick) { Icon(Icons.Default.MoreVert, contentDescription = "내 상품 메뉴") }
    }
}

// 사진 넘겨 보기 (누르면 전체 화면), 사진이 없으면 회색 칸
@Composable
fun ProductImagePager(imageUrls: List<String>, onImageClick: (Int) -> Unit) {
    // The page count is a lambda, so a changed list updates the pager. An empty list gives zero
    // pages, leaving only the gray box.
    val pagerState = rememberPagerState { imageUrls.size }
    // aspectRatio(1f) makes the area square. The gray background shows when there are no images
    // and while images load.
    Box(modifier = Modifier.fillMaxWidth().aspectRatio(1f).background(Color.LightGray)) {
        // Each page reports its own index when tapped, and the caller can use it as the start page
        // of a full-screen view.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            AsyncImage(
                model = imageUrls[page],
                contentDescription = "상품 이미지 ${page + 1}",
                modifier = Modifier.fillMaxSize().clickable { onImageClick(page) },
                contentScale = ContentScale.Crop
            )
        }
        // Hidden when there are no images. currentPage starts at 0, so the second of three images
        // shows "2 / 3". The padding before the background acts as an outer margin, and the
        // padding after it spaces the text inside the pill.
        if (imageUrls.isNotEmpty()) {
            Text(
                text = "${pagerState.currentPage + 1} / ${imageUrls.size}",
                color = Color.White,
                fontSize = 12.sp,
                modifier = Modifier.align(Alignment.BottomEnd).padding(12.dp)
                    .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(12.dp)).padding(horizontal = 8.dp, vertical = 2.dp)
            )
        }
    }
}

@Composable
fun ProductInfo(
    productName: String,
    price: String,
    status: String,
    category: String,
    postedDime: String,
    description: String,
    interestAndViews: String
) {
    // Fields appear top to bottom in the order shown, with 8dp between them.
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(productName, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        // Category and posting time share one muted line, joined by a middle dot.
        Text("$category · $postedDime", fontSize = 13.sp, color = BrandGray)
        Text("상품 상태 · $status", fontSize = 14.sp)
        Text(price, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(description, fontSize = 15.sp)
        // Receives the favorite and view counts already combined into one string by the caller.
        Text(interestAndViews, fontSize = 13.sp, color = BrandGray)
    }
}

// 판매자 카드: 사진, 닉네임, 동네
@Composable
fun SellerProfile(nickname: String, profileImageUrl: String?, location: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // profileImageUrl may be null, in which case the gray circle background remains visible.
        AsyncImage(
            model = profileImageUrl,
            contentDescription = "판매자 사진",
            modifier = Modifier.size(44.dp).clip(CircleShape).background(Color.LightGray),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column {
            Text(nickname, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Text(location, fontSize = 13.sp, color = BrandGray)
        }
    }
    // The divider is emitted after the Row as a sibling, so the caller's layout places it below
    // the card.
    HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
}
