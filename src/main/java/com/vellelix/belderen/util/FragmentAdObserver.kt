/*
 * Guards a fragment callback: all three identity checks must still hold when it is invoked, so a
 * callback made for a view that has since been destroyed or recreated is dropped without a call.
 */
package com.vellelix.belderen.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/** Runs [emit] only while [fragment] still shows [view] under the same view lifecycle [owner]. */
internal class FragmentAdObserver(
    private val fragment: Fragment,
    private val view: View,
    private val owner: LifecycleOwner,
    private val emit: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (fragment.isAdded && fragment.view === view && fragment.viewLifecycleOwnerLiveData.value === owner) {
            emit()
        }
    }
}
