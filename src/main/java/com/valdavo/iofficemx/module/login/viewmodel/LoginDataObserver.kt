/*
 * Receives the employee loaded after sign-in and stores it with NetworkCache's saveUserInfo. Only
 * onNext is overridden, so failures get AuthAwareObserver's own handling.
 */
package com.valdavo.iofficemx.module.login.viewmodel

import android.content.Context
import app.network.AuthAwareObserver
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.valdavo.iofficemx.network.model.privilege.Employee

/** Keeps the signed-in user's data loaded after a login. */
class LoginDataObserver(private val context: Context) : AuthAwareObserver<Employee>(context) {
    override fun onNext(employee: Employee) {
        NetworkCache.getInstance().saveUserInfo(context, employee)
    }
}
