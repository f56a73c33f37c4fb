// Stand-in for com.ahzy.common's ComplaintViewModel (library not served): the complaint page's view model, given the API it posts through.
package com.ahzy.common.module.mine.vip.service.complaint

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ahzy.common.net.AhzyApi

class ComplaintViewModel(application: Application, val api: AhzyApi) : AndroidViewModel(application)
