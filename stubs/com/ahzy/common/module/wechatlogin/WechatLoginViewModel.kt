// Stand-in for com.ahzy.common's WechatLoginViewModel (library not served): the sign-in page's view model with the
// page arguments it is given; no sign-in service is reached.
package com.ahzy.common.module.wechatlogin

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel

class WechatLoginViewModel(application: Application, val bundle: Bundle) : AndroidViewModel(application)
