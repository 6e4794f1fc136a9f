/*
 * Exposes the bean's canAdd flag read-only and reads it again on every access.
 */
package app.supervise.viewmodel

import com.valdavo.iofficemx.supervise.network.bean.DetailsCanAddJsonBean

class CanAddViewModel(private val bean: DetailsCanAddJsonBean) {

    val canAdd: Boolean
        get() {
            return bean.canAdd
        }
}
