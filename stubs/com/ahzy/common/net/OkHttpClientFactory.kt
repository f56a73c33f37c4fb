// Stand-in for com.ahzy.common's OkHttpClientFactory (library not served); the app builds its Retrofit from it
// through network.genRetrofitClient.
package com.ahzy.common.net

class OkHttpClientFactory
