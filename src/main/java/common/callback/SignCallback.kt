package common.callback

/**
 * Progress and result of a CA signing request.
 */
interface SignCallback {
    fun success(signBase64: String?)

    fun progress(progressValue: Int, message: String?)

    fun error(errorMessage: String?)

    fun complete(isSuccess: Boolean)
}
