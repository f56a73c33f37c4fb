// Stand-in for com.ahzy.common's AccountSettingViewModel (library not served): the account-setting page's view model.
package com.ahzy.common.module.mine.accountsetting

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class AccountSettingViewModel(application: Application) : AndroidViewModel(application)
