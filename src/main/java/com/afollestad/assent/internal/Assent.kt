package com.afollestad.assent.internal

import com.afollestad.assent.AssentResult
import timber.log.Timber

/** Delivers a permission result from [PermissionFragment] to the pending request. */
object Assent {

  /** The one request waiting for its result; set just before the fragment asks. */
  var pending: PendingRequest? = null

  fun onPermissionsResponse(fragment: PermissionFragment, permissions: Array<String>, grantResults: IntArray) {
    val request = pending
    if (request == null) {
      Timber.d("onPermissionsResponse(): no pending request for ${permissions.toList()}")
      return
    }
    pending = null

    // The permission fragment has done its job, so it is removed from its host.
    fragment.parentFragmentManager.beginTransaction()
        .remove(fragment)
        .commitAllowingStateLoss()

    val result = AssentResult(request.permissions, grantResults)
    Timber.d("onPermissionsResponse(): $result")
    request.callback(result)
  }
}
