/*
 * Shows a short Toast with the given message from any Context.
 */
package app.concurrent

import android.content.Context
import android.widget.Toast

fun Context.showToast(message: CharSequence) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
