/*
 * Koin module definitions that supply view models and network clients to the app. viewModelModule
 * registers view model factories whose constructor arguments are resolved from the container with
 * get(). networkModule registers lazy singletons for three Retrofit API interfaces and the shared
 * moshi instance. The base URL choice for AhzyNewApi and RequestApi reads the Application from the
 * global Koin context, so Koin must already be started with an Application registered.
 * FlexGateConfig must also hold a URL before the first resolve, unless the test environment flag
 * is on.
 */
package app.di

import android.app.Application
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
import com.ahzy.common.net.OkHttpClientFactory
import com.ahzy.common.net.RequestApi
import com.ahzy.common.net.RetrofitClientFactory
import network.genRetrofitClient
import network.moshi
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import prefs.PrefsUtils

object AppModules {
    /**
     * 提供通用模块的 ViewModel。
     */
    @JvmField
    val viewModelModule = module {

        viewModel { CommonViewModel(get()) }
        viewModel { FeedbackViewModel(get(), get()) } // 反馈

        viewModel { ComplaintViewModel(get(), get()) }

        // The Bundle is not resolved from the container; the caller must pass it as a parameter
        // when requesting this view model, for example with parametersOf(bundle).
        viewModel { (bundle: Bundle) -> WechatLoginViewModel(get(), bundle) }

        viewModel { AccountSettingViewModel(get()) }

        viewModel { MineViewModel(get()) }
    }

    @JvmField
    val networkModule = module {

        // Built on first injection and then reused, like every single in this module.
        single { RetrofitClientFactory().genAhzyRetrofit().create(AhzyApi::class.java) }

        single {
            val clientFactory = RetrofitClientFactory()
            val application = KoinJavaComponent.get<Application>(Application::class.java)
            // When the stored "useTestEnv" preference is true, the fixed test host is used;
            // otherwise the FlexGate URL is used, and if that is null the first resolve throws
            // IllegalStateException.
            val baseUrl = if (PrefsUtils.getBoolean(application, "useTestEnv", false)) "http://203.0.113.10:30031/" else FlexGateConfig.flexGateBaseUrl
                ?: error("FlexGate base URL not set. Call EnvConfig.setFlexGateBaseUrl() before using network.")
            clientFactory.genRetrofitClient(baseUrl).create(AhzyNewApi::class.java)
        }

        single {
            val clientFactory = OkHttpClientFactory()
            val application = KoinJavaComponent.get<Application>(Application::class.java)
            // Repeats the base URL choice of the AhzyNewApi singleton, so a change to one must be
            // mirrored here; only the client factory differs.
            val baseUrl = if (PrefsUtils.getBoolean(application, "useTestEnv", false)) "http://203.0.113.10:30031/" else FlexGateConfig.flexGateBaseUrl
                ?: error("FlexGate base URL not set. Call EnvConfig.setFlexGateBaseUrl() before using network.")
            clientFactory.genRetrofitClient(baseUrl).create(RequestApi::class.java)
        }

        // Exposes the moshi instance from the network package so injected code shares one
        // instance.
        single { moshi }
    }
}
