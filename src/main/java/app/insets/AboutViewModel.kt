/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package app.insets

import android.app.Application
import com.vellelix.belderen.module.base.BaseViewModel

class AboutViewModel(app: Application) : BaseViewModel(app) {

}
