@file:JvmName("PrefUtils")

package com.dorridex.sale.utils

import android.content.Context
import android.content.SharedPreferences

private fun Context?.preferences(): SharedPreferences? = this?.getSharedPreferences("sale", Context.MODE_PRIVATE)

/** Stores each value under its key: ints as ints, anything else as its text. */
fun putPreferences(context: Context?, map: Map<String, Any?>) {
    val editor = context.preferences()?.edit() ?: return
    for ((key, value) in map) {
        if (value is Int) editor.putInt(key, value) else editor.putString(key, value?.toString())
    }
    editor.apply()
}

/** Reads the value stored under key, of the default's type; the default when there is none. */
@Suppress("UNCHECKED_CAST")
fun <T> Context?.getPreference(key: String, default: T): T {
    val preferences = preferences() ?: return default
    return if (default is Int) preferences.getInt(key, default) as T else preferences.getString(key, default as String?) as T
}
