/*
 * Issues runtime permission requests for a PendingRequest and passes the platform's answer, with
 * this fragment as its source, to Assent.onPermissionsResponse; attach and detach are only logged.
 */
package com.afollestad.assent.internal

import android.content.Context
import androidx.fragment.app.Fragment
import timber.log.Timber

class PermissionFragment : Fragment() {

  override fun onDetach() {
    Timber.d("onDetach()")
    super.onDetach()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    Timber.d("onAttach($context)")
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    // The request code is not forwarded; only the fragment, the names and the grant codes reach
    // Assent.
    Assent.onPermissionsResponse(this, permissions, grantResults)
  }

  fun perform(request: PendingRequest) {
    Timber.d("perform($request)")
    // Each Permission is mapped to its string value because requestPermissions takes an
    // Array<String>.
    val permissions = request.permissions.map { it.value }
        .toTypedArray()
    // request.requestCode becomes the request code that comes back in onRequestPermissionsResult.
    requestPermissions(permissions, request.requestCode)
  }
}
