/*
 * Checks the app's Koin graph under Robolectric, where the application has started Koin before
 * each test. The first test resolves every registered view model and API. The second shows that
 * AhzyNewApi fails when no FlexGate base URL is set. tearDown stops Koin after each test so that
 * the next test's application can start it again.
 */
package app.di

import android.os.Bundle
import com.ahzy.common.module.base.CommonViewModel
import com.vellelix.belderen.module.mine.MineViewModel
import com.ahzy.common.module.mine.accountsetting.AccountSettingViewModel
import com.ahzy.common.module.mine.feedback.FeedbackViewModel
import com.ahzy.common.module.mine.vip.service.complaint.ComplaintViewModel
import com.ahzy.common.module.wechatlogin.WechatLoginViewModel
import com.ahzy.common.net.AhzyApi
import com.ahzy.common.net.AhzyNewApi
import com.ahzy.common.net.FlexGateConfig
import com.ahzy.common.net.RequestApi
import com.squareup.moshi.Moshi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppModulesTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun startedAppInjectsEveryViewModelAndApi() {
        val koin = GlobalContext.get()
        koin.get<CommonViewModel>()
        koin.get<FeedbackViewModel>()
        koin.get<ComplaintViewModel>()
        koin.get<AccountSettingViewModel>()
        koin.get<MineViewModel>()
        val bundle = Bundle()
        // WechatLoginViewModel receives its Bundle as an injection parameter, and assertSame
        // proves that the exact instance passed in reaches the view model.
        assertSame(bundle, koin.get<WechatLoginViewModel> { parametersOf(bundle) }.bundle)
        koin.get<AhzyApi>()
        koin.get<AhzyNewApi>()
        koin.get<RequestApi>()
        koin.get<Moshi>()
    }

    @Test
    fun ahzyNewApiWithoutBaseUrlFailsAtFirstInjection() {
        FlexGateConfig.flexGateBaseUrl = null
        // The failure surfaces at injection time, wrapped by Koin, so the message is checked on
        // the cause.
        val e = assertThrows(Exception::class.java) { GlobalContext.get().get<AhzyNewApi>() }
        assertEquals("FlexGate base URL not set. Call EnvConfig.setFlexGateBaseUrl() before using network.", e.cause?.message)
    }
}
