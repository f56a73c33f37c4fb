/*
 * Policy text is read again from raw resources on every property access, using the Application
 * from Koin's global context. Koin must therefore be started before either property is read.
 */
package config

import android.app.Application
import com.vellelix.belderen.R
import org.koin.java.KoinJavaComponent

/**
 * Where the policy pages come from. The pages ship with the app as raw resources, so each value is
 * the page itself (inline HTML, with no ':' so that PolicyContentParser takes it as content rather
 * than as a URL with an unknown scheme).
 */
object AppConfig {

    val privacyUrl: String
        get() = readRaw(R.raw.privacy_policy)

    val userAgreementUrl: String
        get() = readRaw(R.raw.user_agreement)

    private fun readRaw(resId: Int): String =
        KoinJavaComponent.get<Application>(Application::class.java).resources.openRawResource(resId)
            .bufferedReader().use { it.readText() }
}
