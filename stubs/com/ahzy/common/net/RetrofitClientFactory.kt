// Stand-in for com.ahzy.common's RetrofitClientFactory (library not served): builds the library server's Retrofit
// through Retrofit, OkHttp and Moshi. The library's server is not reachable here, so it points at this machine.
package com.ahzy.common.net

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class RetrofitClientFactory {
    fun genAhzyRetrofit(): Retrofit = Retrofit.Builder().baseUrl("http://localhost/").client(OkHttpClient())
        .addConverterFactory(MoshiConverterFactory.create()).build()
}
