/*
 * Lets the user type a keyword or pick a recent one, then saves it to the recent list and opens
 * the results screen for it. The recent list comes from SearchInputViewModel as state. The
 * keyboard's search key, the search icon and a tap on a recent keyword all go through the same
 * search lambda. Rows can be deleted one by one or all at once.
 */
package com.example.raon.features.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.example.raon.navigation.Routes
import com.example.raon.ui.theme.BrandGray

// 검색어 입력: 검색하면 최근 검색어에 남기고 결과 화면으로 간다
@Composable
fun SearchInputScreen(navController: NavController, viewModel: SearchInputViewModel = hiltViewModel()) {
    val recentSearches by viewModel.recentSearches.collectAsStateWithLifecycle()
    // rememberSaveable keeps the typed text across configuration changes.
    var query by rememberSaveable { mutableStateOf("") }
    // Blank input does nothing. Otherwise the trimmed text is both saved and used as the route
    // argument, so "  shoes " is stored and searched as "shoes".
    val search = { keyword: String ->
        if (keyword.isNotBlank()) {
            viewModel.addRecentSearch(keyword.trim())
            // The save runs in viewModelScope, so navigating forward right after launching it does
            // not cancel it while the view model lives.
            navController.navigate(Routes.searchResult(keyword.trim()))
        }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(8.dp)) {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "뒤로")
            }
            OutlinedTextField(
                value = query,
                onValueChange = { query = it },
                modifier = Modifier.weight(1f),
                placeholder = { Text("검색어를 입력하세요") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { search(query) })
            )
            IconButton(onClick = { search(query) }) { Icon(Icons.Default.Search, contentDescription = "검색") }
        }
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(horizontal = 16.dp)) {
            Text("최근 검색어", fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            // The clear-all button appears only when there is something to clear.
            if (recentSearches.isNotEmpty()) TextButton(onClick = { viewModel.clearRecentSearches() }) { Text("전체 삭제", color = BrandGray) }
        }
        // recentSearches is an empty list until the database emits, so this message can show
        // briefly before saved keywords appear.
        if (recentSearches.isEmpty()) Text("최근 검색어가 없습니다.", color = BrandGray, modifier = Modifier.padding(16.dp))
        LazyColumn {
            // Keywords are the table's primary key, so they are unique and can serve as list keys.
            items(recentSearches, key = { it }) { keyword ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth().clickable { search(keyword) }.padding(start = 16.dp)
                ) {
                    Text(keyword, modifier = Modifier.weight(1f))
                    IconButton(onClick = { viewModel.deleteRecentSearch(keyword) }) {
                        Icon(Icons.Default.Close, contentDescription = "$keyword 삭제", tint = BrandGray)
                    }
                }
            }
        }
    }
}
