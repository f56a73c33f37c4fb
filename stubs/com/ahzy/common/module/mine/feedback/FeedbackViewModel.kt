// Stand-in for com.ahzy.common's FeedbackViewModel (library not served): the feedback page's view model, given the API it posts through.
package com.ahzy.common.module.mine.feedback

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ahzy.common.net.AhzyApi

class FeedbackViewModel(application: Application, val api: AhzyApi) : AndroidViewModel(application)
