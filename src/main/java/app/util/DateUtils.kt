/*
 * Formats nullable Dates with fixed patterns in the device locale; each extension delegates to
 * formatDate, which builds a new SimpleDateFormat on every call.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// A null date gives an empty string.
fun formatDate(date: Date?, format: String): String {
    return date?.let {
        SimpleDateFormat(format, Locale.getDefault()).format(it)
    } ?: ""
}

fun Date?.formatYearMonth()  = formatDate(this, "yyyy-MM")

fun Date?.formatDay() = formatDate(this, "yyyy-MM-dd")

fun Date?.formatMinute() = formatDate(this, "yyyy-MM-dd HH:mm")

fun Date?.formatSecond() = formatDate(this, "yyyy-MM-dd HH:mm:ss")
