package com.afollestad.assent

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.afollestad.assent.internal.Assent
import com.afollestad.assent.internal.PendingRequest
import com.afollestad.assent.internal.PermissionFragment

private const val TAG_FRAGMENT = "[assent_permission_fragment]"

/**
 * Runs [execute] once every one of [permissions] is granted: at once if they already are,
 * otherwise after the user grants them all. Nothing runs if any is denied.
 */
fun Fragment.runWithPermissions(
  vararg permissions: Permission,
  requestCode: Int = 20,
  execute: () -> Unit
) {
  val allGranted = permissions.all {
    ContextCompat.checkSelfPermission(requireContext(), it.value) == PackageManager.PERMISSION_GRANTED
  }
  if (allGranted) {
    execute()
    return
  }

  // The permission fragment is added as a child so the result comes back to it.
  var fragment = childFragmentManager.findFragmentByTag(TAG_FRAGMENT) as? PermissionFragment
  if (fragment == null) {
    fragment = PermissionFragment()
    childFragmentManager.beginTransaction()
        .add(fragment, TAG_FRAGMENT)
        .commitNow()
  }

  val request = PendingRequest(permissions.toList(), requestCode) { result ->
    if (result.grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
      execute()
    }
  }
  Assent.pending = request
  fragment.perform(request)
}
