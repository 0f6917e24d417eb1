/*
 * Models each user action on the add-item form as a sealed subtype carrying its payload, so a
 * `when` over them can be exhaustive; Submit carries no data.
 */
package com.example.raon.features.item.ui.add

import android.net.Uri

sealed class AddItemEvent {
    data class AddImages(val uris: List<Uri>) : AddItemEvent()
    data class RemoveImage(val uri: Uri) : AddItemEvent()
    /**
     * Matched by URL string rather than by Uri as in RemoveImage.
     */
    data class RemoveExistingImage(val url: String) : AddItemEvent()

    data class TitleChanged(val title: String): AddItemEvent()
    data class DescriptionChanged(val description: String): AddItemEvent()
    /**
     * Price arrives as unparsed text.
     */
    data class PriceChanged(val price: String): AddItemEvent()
    data class CategorySelected(val id: Int, val name: String): AddItemEvent()
    data class ProductConditionChanged(val condition: ProductCondition): AddItemEvent()
    object Submit : AddItemEvent()
}
