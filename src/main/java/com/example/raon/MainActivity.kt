/*
 * Launch activity, injected through its Hilt base class, that sets a Compose tree in which the app
 * theme wraps the navigation graph.
 */
package com.example.raon

import android.os.Bundle
import androidx.activity.compose.setContent
import com.example.raon.navigation.AppNavGraph
import com.example.raon.ui.theme.RaonTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            RaonTheme {
                AppNavGraph()
            }
        }
    }
}
