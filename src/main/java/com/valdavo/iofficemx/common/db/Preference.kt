/*
 * A Kotlin property delegate over one SharedPreferences file. The runtime type of default picks
 * the typed getter on each read. The type of the written value picks the putter. Each write opens
 * an editor and applies it asynchronously.
 */
package com.valdavo.iofficemx.common.db

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the app's "iOfficeMX" shared preferences under name; reads give default
 * until a value is written. Holds String, Boolean, Int, Long or Float.
 */
class Preference<T>(context: Context, private val name: String, private val default: T) : ReadWriteProperty<Any?, T> {
    private val prefs = context.getSharedPreferences("iOfficeMX", Context.MODE_PRIVATE)

    /**
     * Dispatch uses default's class, so a null default or any other type throws on every read. The
     * result is cast to T without checking.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
        is String -> prefs.getString(name, default)
        is Boolean -> prefs.getBoolean(name, default)
        is Int -> prefs.getInt(name, default)
        is Long -> prefs.getLong(name, default)
        is Float -> prefs.getFloat(name, default)
        else -> throw IllegalArgumentException("Unsupported preference type")
    } as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after a write sees the new value.
        prefs.edit().apply {
            when (value) {
                is String -> putString(name, value)
                is Boolean -> putBoolean(name, value)
                is Int -> putInt(name, value)
                is Long -> putLong(name, value)
                is Float -> putFloat(name, value)
                else -> throw IllegalArgumentException("Unsupported preference type")
            }
        }.apply()
    }
}
