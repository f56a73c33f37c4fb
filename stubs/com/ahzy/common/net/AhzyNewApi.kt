// Stand-in for com.ahzy.common's AhzyNewApi Retrofit interface (library not served); the app calls none of its endpoints.
package com.ahzy.common.net

interface AhzyNewApi
