/*
 * Covers the start screen's routing and the category seeding. Two UI tests launch with and without
 * a prior signIn. They wait for 회원가입 and 로그인 in one case and for 나의 라온 in the other. The third
 * test builds an in-memory Room database and hands its DAO to CategoryRepositoryImpl. It checks
 * that setupCategoriesIfNeeded fills an empty table with parents and children, adds nothing on a
 * second call, and leaves a table that already holds one row untouched.
 */
package com.example.raon.features.splash

import androidx.room.Room
import com.example.raon.AppTest
import com.example.raon.TestServer
import com.example.raon.core.database.AppDatabase
import com.example.raon.features.category.data.local.CategoryEntity
import com.example.raon.features.category.data.repository.CategoryRepositoryImpl
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// 작업 1: 시작 화면은 저장된 토큰에 따라 인증 화면 또는 메인 화면으로 간다
class SplashTest : AppTest() {
    @Test
    fun withoutSavedToken_opensAuthScreen() {
        launchApp().use {
            waitForText("회원가입")
            waitForText("로그인")
        }
    }

    @Test
    fun withSavedToken_opensMainScreen() {
        signIn(TestServer.newUser("splash"))
        launchApp().use {
            waitForText("나의 라온")
        }
    }

    @Test
    fun categoriesAreSeededOnlyWhenTableIsEmpty() = runBlocking {
        // An in-memory database keeps the test independent of any database file the app may have
        // written.
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.categoryDao()
        val repository = CategoryRepositoryImpl(dao, Gson(), app)

        repository.setupCategoriesIfNeeded()
        val seeded = dao.getCount()
        val parents = dao.getCategoriesByParentId(null).first()
        assertTrue(parents.isNotEmpty())
        assertTrue(dao.getCategoriesByParentId(parents.first().categoryId).first().isNotEmpty())

        repository.setupCategoriesIfNeeded()
        assertEquals(seeded, dao.getCount())

        // 이미 채워진 표는 다시 채우지 않는다
        db.clearAllTables()
        dao.insertAll(listOf(CategoryEntity(categoryId = 999, name = "기타", parentId = null)))
        repository.setupCategoriesIfNeeded()
        assertEquals(1, dao.getCount())
        db.close()
    }
}
