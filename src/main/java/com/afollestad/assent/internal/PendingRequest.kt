package com.afollestad.assent.internal

import com.afollestad.assent.AssentResult
import com.afollestad.assent.Permission

/** A permission request waiting for its result, with the callback that gets it. */
class PendingRequest(
  val permissions: List<Permission>,
  val requestCode: Int,
  val callback: (AssentResult) -> Unit
) {

  override fun toString(): String {
    return "PendingRequest(permissions=$permissions, requestCode=$requestCode)"
  }
}
