/*
 * Builds the menu inside the item detail bottom sheet: an edit row, a delete row and a plain
 * button, and each of them hides the sheet when clicked. The caller passes in and owns the sheet
 * state, the coroutine scope used to run the hide animation, the UI state and the delete-dialog
 * flag. This class only reads the item id and sets the dialog flag.
 */
package com.example.raon.features.item.ui.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 상품 상세 화면 하단 시트의 메뉴 내용
internal class ItemDetailBottomSheetContent(
    private val uiState: State<ItemDetailUiState>,
    private val onNavigateToEdit: (Int) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val showDeleteDialog: MutableState<Boolean>
) {
        /**
         * Declared as an extension on ColumnScope, so it can only be invoked inside a column scope
         * such as a sheet's content lambda; the receiver itself is unused, and a nested Column
         * lays out the rows.
         */
        @Composable
        operator fun ColumnScope.invoke() {
            Column(
                modifier = Modifier.padding(bottom = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // 1. [마이페이지 아이템 수정]
                ListItem(
                    headlineContent = {
                        Text(text = "마이페이지 아이템 수정")
                    },
                    modifier = Modifier.fillMaxWidth().clickable {
                        // The id is read from the current state at click time; if the item is
                        // still null (not loaded), navigation is skipped but the sheet is still
                        // hidden.
                        uiState.value.item?.let { item ->
                            onNavigateToEdit(item.id)
                        }
                        // hide() suspends while the sheet animates, so it is launched in the
                        // passed scope because the click handler is not a coroutine.
                        scope.launch { sheetState.hide() }
                    },
                    leadingContent = {
                        Icon(
                            imageVector = Icons.Outlined.Edit,
                            contentDescription = null
                        )
                    }
                )

                Divider() // ListItem 간의 구분선 사용

                // 2. [마이페이지 아이템 삭제] - 시트를 닫고 삭제 확인 대화상자 표시
                ListItem(
                    headlineContent = {
                        Text(text = "마이페이지 아이템 삭제")
                    },
                    modifier = Modifier.fillMaxWidth().clickable {
                        // launch returns at once, so the flag below is set in the same click,
                        // before the sheet has finished hiding.
                        scope.launch { sheetState.hide() }
                        // Only sets the flag to true; nothing in this class resets it.
                        showDeleteDialog.value = true
                    },
                    leadingContent = {
                        Icon(
                            imageVector = Icons.Outlined.Delete,
                            contentDescription = null
                        )
                    }
                )

                // Separates the two list rows from the drop button below, whose click only hides
                // the sheet and does nothing with the item.
                Spacer(modifier = Modifier.height(16.dp))

                // 3. [아이템 드롭하기] - 누르면 시트만 닫힘
                Button(
                    onClick = {
                        scope.launch { sheetState.hide() }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    colors = ButtonDefaults.buttonColors(
                        // 옅은 회색 배경
                        containerColor = Color.LightGray.copy(alpha = 0.5f),
                        contentColor = Color.Black // 글씨는 검은색
                    ),
                ) {
                    Text("아이템 드롭하기")
                }
            }
        }
    }
