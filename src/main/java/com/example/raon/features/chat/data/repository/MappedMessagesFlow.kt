/*
 * Wraps a flow of message entity lists so that each collect passes every emitted list through
 * MappedMessagesFlowCollector, which turns it into domain messages.
 */
package com.example.raon.features.chat.data.repository

import com.example.raon.features.chat.data.local.ChatMessageEntity
import com.example.raon.features.chat.domain.model.ChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedMessagesFlow(
    private val flow: Flow<List<ChatMessageEntity>>
) : Flow<List<ChatMessage>> {
    override suspend fun collect(collector: FlowCollector<List<ChatMessage>>) {
        flow.collect(MappedMessagesFlowCollector(collector))
    }
}
