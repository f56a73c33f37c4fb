/*
 * Builds Retrofit clients. Both factory extensions delegate to retrofitClient, which creates a new
 * OkHttpClient on each call and converts JSON with the shared moshi instance.
 */
package network

import com.ahzy.common.net.OkHttpClientFactory
import com.ahzy.common.net.RetrofitClientFactory
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The app's Moshi, shared by its Retrofit clients and the Koin graph.
 */
val moshi: Moshi = Moshi.Builder().build()

/**
 * A Retrofit client for [baseUrl], built with either factory.
 */
fun RetrofitClientFactory.genRetrofitClient(baseUrl: String): Retrofit = retrofitClient(baseUrl)

fun OkHttpClientFactory.genRetrofitClient(baseUrl: String): Retrofit = retrofitClient(baseUrl)

/**
 * baseUrl must be a valid HTTP URL ending in '/', otherwise the Retrofit builder throws.
 */
private fun retrofitClient(baseUrl: String): Retrofit = Retrofit.Builder().baseUrl(baseUrl).client(OkHttpClient())
    .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
