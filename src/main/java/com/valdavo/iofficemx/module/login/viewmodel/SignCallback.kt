/*
 * Carries a signing request's parameters, context and login view model as a LoginCallback, with no
 * body of its own.
 */
package com.valdavo.iofficemx.module.login.viewmodel

import android.content.Context
import common.callback.LoginCallback

class SignCallback(
    val appId: String,
    val userId: String,
    val signData: String,
    val certNo: String,
    val signType: Int,
    val signName: String,
    val context: Context,
    val model: LoginViewModel
) : LoginCallback
