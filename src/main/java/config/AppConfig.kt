package config

import android.app.Application
import org.koin.java.KoinJavaComponent

/**
 * Where the policy pages come from. The pages ship with the app in assets/policy, so each value is
 * the page itself (inline HTML, with no ':' so that PolicyContentParser takes it as content rather
 * than as a URL with an unknown scheme).
 */
object AppConfig {

    val privacyUrl: String
        get() = readAsset("policy/privacy_policy.html")

    val userAgreementUrl: String
        get() = readAsset("policy/user_agreement.html")

    private fun readAsset(path: String): String =
        KoinJavaComponent.get<Application>(Application::class.java).assets.open(path)
            .bufferedReader().use { it.readText() }
}
