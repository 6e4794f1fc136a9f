package common.callback

/** Result of a sign-in through the HEBCA certificate service. */
interface LoginCallback {
    fun onSuccess(certId: String, signValue: String)

    fun onError(message: String?)
}
