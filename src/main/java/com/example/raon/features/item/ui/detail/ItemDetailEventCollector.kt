/*
 * Turns one-shot item detail events into UI effects: navigation callbacks, toasts, and a flag that
 * opens the not-found dialog. It is used as a flow collector, so emit runs once per event, in
 * arrival order.
 */
package com.example.raon.features.item.ui.detail

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class ItemDetailEventCollector(
    private val onNavigateToChatRoom: (Long) -> Unit,
    private val context: Context,
    private val onBackClick: (isFavorited: Boolean) -> Unit,
    private val showNotFoundErrorDialog: MutableState<Boolean>
) : FlowCollector<ItemDetailEvent> {
    override suspend fun emit(value: ItemDetailEvent) {
        // The when covers every event type; Refresh and ChatRoomCreated produce no effect in this
        // collector.
        when (value) {
            is ItemDetailEvent.NavigateToChatRoom -> {
                onNavigateToChatRoom(value.chatId)
            }
            is ItemDetailEvent.ProductDeleted -> {
                Toast.makeText(context, "상품이 삭제되었습니다.", Toast.LENGTH_SHORT).show()
                // After deletion the screen is left reporting the item as not favorited.
                onBackClick(false)
            }
            is ItemDetailEvent.ShowProductNotFoundError -> {
                // Only flips the shared flag; the dialog appears wherever this state is read.
                showNotFoundErrorDialog.value = true
            }
            is ItemDetailEvent.ShowError -> {
                Toast.makeText(context, value.message, Toast.LENGTH_SHORT).show()
            }
            is ItemDetailEvent.Refresh -> {
            }
            is ItemDetailEvent.ChatRoomCreated -> {
            }
        }
    }
}
