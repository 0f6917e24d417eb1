/*
 * Application that receives the screen tracker and chat notification helper through Hilt and
 * creates the chat notification channel at startup.
 */
package com.example.raon

import com.example.raon.core.common.CurrentScreenManager
import com.example.raon.core.notification.ChatNotificationHelper
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class MyApplication : Hilt_MyApplication() {
    @Inject
    lateinit var currentScreenManager: CurrentScreenManager

    @Inject
    lateinit var chatNotificationHelper: ChatNotificationHelper

    override fun onCreate() {
        // Injection happens inside super.onCreate(), so the helper can only be used after this
        // call.
        super.onCreate()
        chatNotificationHelper.createNotificationChannel()
    }
}
