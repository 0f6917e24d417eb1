/*
 * Builds two Retrofit clients that share one cookie store and one Gson, both pointed at the base
 * URL from the build config. The client named auth adds no token and has no authenticator, and
 * only the auth service uses it. The default client attaches the access token to /api/ paths and
 * lets TokenAuthenticator retry after a 401. Every other service, image storage included, is
 * created from the default client.
 */
package com.example.raon.core.di

import com.example.raon.BuildConfig
import com.example.raon.core.network.TokenAuthenticator
import com.example.raon.core.network.api.ImageStorageService
import com.example.raon.features.auth.data.local.TokenManager
import com.example.raon.features.auth.data.remote.api.AuthApiService
import com.example.raon.features.chat.data.remote.api.ChatApiService
import com.example.raon.features.item.data.remote.api.ItemApiService
import com.example.raon.features.profile.data.remote.ProfileApiService
import com.example.raon.features.search.data.remote.api.SearchApiService
import com.example.raon.features.user.data.remote.UserApiService
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.CookieManager
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    /**
     * The auth Retrofit provider and the auth service's parameter both use this qualifier, so they
     * must name the same string.
     */
    private const val AUTH = "auth"

    // 리프레시 토큰 쿠키를 담는 저장소
    @Provides
    @Singleton
    fun provideCookieManager(): CookieManager = CookieManager()

    // 인증 API 전용: 토큰을 붙이거나 갱신하지 않는다 (갱신이 자기 자신을 부르지 않도록)
    @Provides
    @Singleton
    @Named(AUTH)
    fun provideAuthRetrofit(cookieManager: CookieManager, gson: Gson): Retrofit =
        retrofit(OkHttpClient.Builder().cookieJar(JavaNetCookieJar(cookieManager)).build(), gson)

    // 나머지 API: 액세스 토큰을 붙이고, 401이면 TokenAuthenticator가 재발급한다
    @Provides
    @Singleton
    fun provideRetrofit(
        tokenManager: TokenManager,
        tokenAuthenticator: TokenAuthenticator,
        cookieManager: CookieManager,
        gson: Gson
    ): Retrofit {
        // The cookie jar wraps the same CookieManager as the auth client, so cookies set by auth
        // responses are also sent on these requests.
        val client = OkHttpClient.Builder()
            .cookieJar(JavaNetCookieJar(cookieManager))
            .addInterceptor { chain ->
                val request = chain.request()
                // Read on every request, so a token saved after a reissue is used without
                // rebuilding the client.
                val token = tokenManager.getAccessToken()
                // presigned 주소(저장소)에는 토큰을 붙이지 않는다
                if (token == null || !request.url.encodedPath.startsWith("/api/")) {
                    // When no token is saved, /api/ requests also go out without the header.
                    chain.proceed(request)
                } else {
                    // header() replaces any Authorization header already on the request instead of
                    // adding a second one.
                    chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
                }
            }
            .authenticator(tokenAuthenticator)
            .build()
        return retrofit(client, gson)
    }

    /**
     * Shared by both providers, so the two Retrofit instances differ only in their OkHttp client.
     */
    private fun retrofit(client: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.BASE_URL)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    @Provides
    @Singleton
    fun provideAuthApiService(@Named(AUTH) retrofit: Retrofit): AuthApiService = retrofit.create(AuthApiService::class.java)

    @Provides
    @Singleton
    fun provideChatApiService(retrofit: Retrofit): ChatApiService = retrofit.create(ChatApiService::class.java)

    @Provides
    @Singleton
    fun provideItemApiService(retrofit: Retrofit): ItemApiService = retrofit.create(ItemApiService::class.java)

    @Provides
    @Singleton
    fun provideProfileApiService(retrofit: Retrofit): ProfileApiService = retrofit.create(ProfileApiService::class.java)

    @Provides
    @Singleton
    fun provideSearchApiService(retrofit: Retrofit): SearchApiService = retrofit.create(SearchApiService::class.java)

    @Provides
    @Singleton
    fun provideUserApiService(retrofit: Retrofit): UserApiService = retrofit.create(UserApiService::class.java)

    @Provides
    @Singleton
    fun provideImageStorageService(retrofit: Retrofit): ImageStorageService = retrofit.create(ImageStorageService::class.java)
}
