/*
 * Holds route patterns with {placeholders} for registering destinations, and builders that fill
 * those placeholders for navigate calls. signedOutRoutes lists the screens reachable without a
 * session.
 */
package com.example.raon.navigation

// 화면 경로
object Routes {
    const val SPLASH = "splash"
    const val AUTH = "auth"
    const val LOGIN = "login"
    const val SIGN_UP = "signup"
    const val MAIN = "main"
    const val ITEM_DETAIL = "item_detail/{itemId}"
    const val ADD_ITEM = "add_item?itemId={itemId}"
    const val CATEGORY = "category?parentId={parentId}"
    const val SEARCH_INPUT = "search_input"
    const val SEARCH_RESULT = "search_result/{query}"
    const val CHAT_ROOM = "chat_room/{chatId}"
    const val LOCATION = "location"
    const val PROFILE_EDIT = "profile_edit"
    const val SETTINGS = "settings"
    const val WITHDRAWAL = "withdrawal"
    const val SALES_HISTORY = "sales_history"
    const val BUYER_SELECTION = "buyer_selection/{itemId}"
    const val FAVORITES = "favorites"

    // 로그인하지 않고 볼 수 있는 화면
    val signedOutRoutes = setOf(SPLASH, AUTH, LOGIN, SIGN_UP)

    fun itemDetail(itemId: Int) = "item_detail/$itemId"
    /**
     * Optional arguments are left off when null, so addItem() gives "add_item" and addItem(5)
     * gives "add_item?itemId=5".
     */
    fun addItem(itemId: Int? = null) = if (itemId == null) "add_item" else "add_item?itemId=$itemId"
    fun category(parentId: Int? = null) = if (parentId == null) "category" else "category?parentId=$parentId"
    /**
     * The query is URI-encoded because it fills a path segment, so a space or slash in it cannot
     * break the route match.
     */
    fun searchResult(query: String) = "search_result/${android.net.Uri.encode(query)}"
    fun chatRoom(chatId: Long) = "chat_room/$chatId"
    fun buyerSelection(itemId: Int) = "buyer_selection/$itemId"
}
