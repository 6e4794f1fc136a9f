/*
 * Shows a short toast with the given text.
 */
package app.callbacks

interface ToastHandler {
    fun showShortToast(message: String)
}
