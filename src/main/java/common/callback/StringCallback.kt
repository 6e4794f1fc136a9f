/*
 * Single-method callback that receives a String result on success.
 */
package common.callback

interface StringCallback {
    fun onSuccess(cb: String)
}
