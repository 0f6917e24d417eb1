/*
 * One-time signals from SalesHistoryViewModel: go pick a buyer for an item, or show an error
 * message.
 */
package com.example.raon.features.profile.ui

sealed class SalesHistoryEvent {
    data class NavigateToBuyerSelection(val itemId: Int) : SalesHistoryEvent()
    data class ShowError(val message: String) : SalesHistoryEvent()
}
