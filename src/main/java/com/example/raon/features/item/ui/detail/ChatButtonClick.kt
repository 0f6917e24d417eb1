/*
 * Callable click handler that forwards each invocation to onChatButtonClicked.
 */
package com.example.raon.features.item.ui.detail

internal class ChatButtonClick(private val viewModel: ItemDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onChatButtonClicked()
    }
}
