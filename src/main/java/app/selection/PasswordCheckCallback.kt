/*
 * Receives the outcome of a password check and updates a drop-down menu title by index.
 */
package app.selection

import com.valdavo.iofficemx.network.model.BaseResponseModel

interface PasswordCheckCallback {
    fun updateDropDownMenuTitle(index: Int, title: String)
    fun onCheckPasswordError(response: BaseResponseModel<Int>)
    fun onCheckPasswordSuccess()
}
