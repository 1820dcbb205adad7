package d.a.a.a

import com.afollestad.assent.AssentResult
import timber.log.Timber

/** Delivers a permission result from the permission fragment [c_2] to the pending request. */
object d_2 {

  /** The one request waiting for its result; set just before the fragment asks. */
  var pending: b_2? = null

  fun a(fragment: c_2, permissions: Array<String>, grantResults: IntArray) {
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

    val result = AssentResult(request.a, grantResults)
    Timber.d("onPermissionsResponse(): $result")
    request.c(result)
  }
}
