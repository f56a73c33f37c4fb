// Stand-in for com.ahzy.common's AhzyApi Retrofit interface (library not served); the app calls none of its endpoints.
package com.ahzy.common.net

interface AhzyApi
