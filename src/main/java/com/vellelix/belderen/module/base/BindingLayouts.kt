/*
 * Maps the binding type argument of a page or dialog to its layout resource through reflection.
 */
package com.vellelix.belderen.module.base

import com.vellelix.belderen.R
import java.lang.reflect.ParameterizedType

/**
 * The layout of a page or dialog, read from the binding class its base is given as the first type
 * argument: ActivityQrCreateBinding gives R.layout.activity_qr_create.
 */
internal fun bindingLayoutId(owner: Any, base: Class<*>): Int {
    var type = owner.javaClass.genericSuperclass
    while (!(type is ParameterizedType && type.rawType == base)) {
        // Moves one class up the hierarchy, taking the raw class when the supertype is a
        // parameterized type of another generic class, until base with its type arguments is
        // reached.
        type = ((type as? ParameterizedType)?.rawType as? Class<*> ?: type as Class<*>).genericSuperclass
    }
    val bindingName = (type.actualTypeArguments[0] as Class<*>).simpleName.removeSuffix("Binding")
    val layoutName = bindingName.replace(Regex("(?<=.)([A-Z])"), "_$1").lowercase()
    return R.layout::class.java.getField(layoutName).getInt(null)
}
