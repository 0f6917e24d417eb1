package com.example.raon.features.item.ui.detail

/**
 * 상품 상세 화면에서 발생하는 일회성 이벤트를 정의하는 sealed class.
 *
 * 사용자에게 메시지를 보여주거나, 화면 상태를 리프레시하거나,
 * 다른 화면으로의 네비게이션을 요청할 때 사용됩니다.
 */
sealed class ItemDetailEvent {

    // 1. 에러가 발생했을 때 메시지를 보여주기 위한 이벤트
    data class ShowError(val message: String) : ItemDetailEvent()

    // 2. ✅ 상세 데이터 새로고침이 필요할 때
    object Refresh : ItemDetailEvent()

    // 3. ✅ 상품 글 삭제가 완료되었을 때
    object ProductDeleted : ItemDetailEvent()

    // 4. ✅ 상품을 찾을 수 없을 때
    object ShowProductNotFoundError : ItemDetailEvent()

    // 5. ✅ 새로 생성된 채팅방으로 이동하기 위함
    data class ChatRoomCreated(val newChatId: Long) : ItemDetailEvent()

    // 6. ✅ 지정한 채팅방으로 이동하기 위함
    data class NavigateToChatRoom(val chatId: Long) : ItemDetailEvent()

}
