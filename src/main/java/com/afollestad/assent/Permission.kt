package com.afollestad.assent

import android.Manifest

/** The runtime permissions this app asks for, each with its Android permission name. */
enum class Permission(val value: String) {
  CALL_PHONE(Manifest.permission.CALL_PHONE),
  READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE),
  WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE)
}
