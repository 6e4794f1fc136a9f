package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// A null date gives an empty string.
fun format2(date: Date?, format: String): String {
    return date?.let {
        // Uses the default locale and time zone; an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat(format, Locale.getDefault()).format(it)
    } ?: ""
}

fun Date?.formatYearMonth()  = format2(this, "yyyy-MM")

fun Date?.formatDay() = format2(this, "yyyy-MM-dd")

fun Date?.formatMinute() = format2(this, "yyyy-MM-dd HH:mm")

fun Date?.formatSecond() = format2(this, "yyyy-MM-dd HH:mm:ss")
