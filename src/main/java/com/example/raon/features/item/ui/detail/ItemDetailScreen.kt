/*
 * Shows one item's detail and wires it to ItemDetailViewModel. Its state feeds the image pager,
 * seller card, info block and bottom bar. One-shot events from the view model's channel are
 * handled by ItemDetailEventCollector: opening a chat room, going back, and the not-found dialog.
 * Local remember flags control the delete confirmation, the not-found dialog and the full-screen
 * image viewer, and the owner's menu is a modal bottom sheet whose visibility comes from its sheet
 * state. Each back path on this screen goes through popBackWithRefresh, so the previous screen
 * reloads.
 */
package com.example.raon.features.item.ui.detail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.example.raon.navigation.OnRefreshRequest
import com.example.raon.navigation.Routes
import com.example.raon.navigation.popBackWithRefresh
import kotlinx.coroutines.launch

// 상품 상세: 사진, 판매자, 정보, 관심/채팅, 내 상품이면 수정/삭제 시트
@Composable
fun ItemDetailScreen(navController: NavController, viewModel: ItemDetailViewModel = hiltViewModel()) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val item = uiState.value.item
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()
    // These flags are kept with remember, not rememberSaveable, so open dialogs are not restored
    // after a configuration change.
    val showDeleteDialog = remember { mutableStateOf(false) }
    val showNotFoundErrorDialog = remember { mutableStateOf(false) }
    val showFullScreenImage = remember { mutableStateOf(false) }
    // Records which image was tapped and becomes the start page of the full-screen pager.
    val selectedImageIndex = remember { mutableStateOf(0) }
    // 돌아가면 이전 목록이 다시 불러와 관심 수와 삭제가 맞춰진다
    val onBackClick: (Boolean) -> Unit = { navController.popBackWithRefresh() }
    // 수정하고 돌아오면 다시 불러온다
    navController.OnRefreshRequest(viewModel::loadItem)
    // Keyed on Unit, so it collects once for the life of the composition. Because the flow is
    // backed by a channel, each event reaches only this one collector, and events sent while it is
    // not collecting wait in the buffer.
    LaunchedEffect(Unit) {
        viewModel.events.collect(
            ItemDetailEventCollector({ navController.navigate(Routes.chatRoom(it)) }, context, onBackClick, showNotFoundErrorDialog)
        )
    }
    // Routes the system back gesture through the same refreshing back path as the top bar.
    BackHandler { onBackClick(item?.isFavorite ?: false) }

    // item?.isMine == true treats a not-yet-loaded item as not the user's own, so the menu stays
    // hidden until the item loads.
    Scaffold(
        topBar = { ItemDetailTopBar(uiState, onBackClick, item?.isMine == true, scope, sheetState).Content() },
        bottomBar = {
            if (item != null) {
                // The bottom bar appears only after the item loads. It holds the favorite toggle,
                // the formatted price and, for other users' items, the chat button.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(onClick = FavoriteButtonClick(viewModel)) { FavoriteIcon(item.isFavorite)() }
                    Text(item.price, fontSize = 18.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                    // Sellers cannot open a chat on their own item, so the button is left out.
                    if (!item.isMine) Button(onClick = ChatButtonClick(viewModel)) { Text("채팅하기") }
                }
            }
        }
    ) { innerPadding ->
        if (item != null) {
            // The images, seller card and info are separate lazy items, all built from the same
            // loaded item.
            LazyColumn(modifier = Modifier.padding(innerPadding)) {
                item { with(ProductImagesItem(item, selectedImageIndex, showFullScreenImage)) { Content() } }
                item { with(SellerProfileItem(item, uiState)) { Content() } }
                item { with(ProductInfoItem(item)) { Content() } }
            }
        }
    }

    // The sheet is composed only while its state is visible.
    if (sheetState.isVisible) {
        // Hiding runs in a coroutine because hideSheet is a suspend call.
        ModalBottomSheet(onDismissRequest = { scope.launch { HideSheetAction(sheetState).hideSheet() } }, sheetState = sheetState) {
            with(ItemDetailBottomSheetContent(uiState, { navController.navigate(Routes.addItem(it)) }, scope, sheetState, showDeleteDialog)) {
                invoke()
            }
        }
    }
    // On confirm, the dialog closes, the sheet is hidden, and deleteItem starts. The
    // ProductDeleted event that follows is handled by the event collector.
    if (showDeleteDialog.value) {
        AlertDialog(
            onDismissRequest = { showDeleteDialog.value = false },
            title = { Text("상품 삭제") },
            text = { Text("이 상품을 삭제할까요?") },
            confirmButton = {
                TextButton(onClick = {
                    showDeleteDialog.value = false
                    scope.launch { HideSheetNestedAction(sheetState).hideSheet() }
                    viewModel.deleteItem()
                }) { Text("삭제") }
            },
            dismissButton = { TextButton(onClick = { showDeleteDialog.value = false }) { Text("취소") } }
        )
    }
    // onDismissRequest does nothing, so tapping outside or pressing back keeps the dialog open.
    // Only the confirm button closes it and leaves the screen.
    if (showNotFoundErrorDialog.value) {
        AlertDialog(
            onDismissRequest = {},
            title = { Text("상품을 찾을 수 없어요") },
            text = { Text(uiState.value.errorMessage.orEmpty()) },
            confirmButton = {
                TextButton(onClick = {
                    showNotFoundErrorDialog.value = false
                    onBackClick(false)
                }) { Text("확인") }
            }
        )
    }
    // Needs a loaded item. usePlatformDefaultWidth = false lets the dialog span the full screen
    // width.
    if (showFullScreenImage.value && item != null) {
        Dialog(onDismissRequest = { showFullScreenImage.value = false }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            // Opens on the tapped image. The page count is read from the item's URL list.
            val pagerState = rememberPagerState(selectedImageIndex.value) { item.imageUrls.size }
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize().background(Color.Black)) { page ->
                with(FullScreenImagePageContent(item.imageUrls)) { Content(page) }
            }
        }
    }
}
