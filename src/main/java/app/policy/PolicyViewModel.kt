/*
 * Declares a view model adding nothing beyond BaseViewModel; PolicyListFragment binds it.
 */
package app.policy

import android.app.Application
import com.vellelix.belderen.module.base.BaseViewModel

class PolicyViewModel(app: Application) : BaseViewModel(app) {

}
