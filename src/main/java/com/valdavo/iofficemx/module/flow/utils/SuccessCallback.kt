/*
 * Single-method hook that CommonTemplateOps calls after a save succeeds.
 */
package com.valdavo.iofficemx.module.flow.utils

interface SuccessCallback {
    fun onSuccess()
}
