package common.callback

/**
 * What a sign-in through the HEBCA certificate service gets from the app: the implementing object
 * carries the data to sign and the login it belongs to, and hears the signed result or the failure.
 */
interface LoginCallback {
    fun success(companyId: String, signBase64: String?) {}

    fun failed() {}
}
