/*
 * Creates the high-importance chat channel and posts message notifications on it, both through one
 * NotificationManager taken from the application context. MyApplication creates the channel at
 * startup, before any message notification is posted.
 */
package com.example.raon.core.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.example.raon.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

// 채팅 알림 채널을 만들고 새 메시지 알림을 띄운다
@Singleton
class ChatNotificationHelper @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val notificationManager = context.getSystemService(NotificationManager::class.java)!!

    fun createNotificationChannel() {
        // Creating a channel whose id already exists does not add a second one, so calling this on
        // every start is harmless.
        val channel = NotificationChannel(CHANNEL_ID, "채팅 메시지", NotificationManager.IMPORTANCE_HIGH)
        notificationManager.createNotificationChannel(channel)
    }

    // 방마다 알림 하나 (같은 방의 새 메시지는 앞 알림을 바꾼다)
    fun showMessageNotification(chatId: Long, senderNickname: String, content: String) {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // Tapping opens the app's launch activity; FLAG_IMMUTABLE stops whoever receives the
        // intent from changing it.
        val pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.raon_icon)
            .setContentTitle(senderNickname)
            .setContentText(content)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // toInt keeps only the low 32 bits of the room id, so rooms 4294967297 and 1 share a
        // notification slot.
        notificationManager.notify(chatId.toInt(), notification)
    }

    private companion object {
        /**
         * The same id names the created channel and the channel each notification is posted to, so
         * the two stay in step.
         */
        const val CHANNEL_ID = "chat_messages"
    }
}
