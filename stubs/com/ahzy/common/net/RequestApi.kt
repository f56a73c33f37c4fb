// Stand-in for com.ahzy.common's RequestApi Retrofit interface (library not served); the app calls none of its endpoints.
package com.ahzy.common.net

interface RequestApi
