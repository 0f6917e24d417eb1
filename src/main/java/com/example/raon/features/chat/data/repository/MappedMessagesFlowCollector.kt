package com.example.raon.features.chat.data.repository

import com.example.raon.features.chat.data.local.ChatMessageEntity
import com.example.raon.features.chat.domain.model.ChatMessage
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a downstream collector so each emitted list of entities is converted to domain messages
 * before being passed on.
 */
internal class MappedMessagesFlowCollector(
    private val collector: FlowCollector<List<ChatMessage>>
) : FlowCollector<List<ChatMessageEntity>>
{
    override suspend fun emit(value: List<ChatMessageEntity>) {
        // Maps the whole list each time; an empty list is forwarded as an empty list.
        val mapped = value.map { it.toDomainModel() }
        collector.emit(mapped)
    }
}
