package d.a.a.a

import android.content.Context
import androidx.fragment.app.Fragment
import timber.log.Timber

class c_2 : Fragment() {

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
    d_2.a(this, permissions, grantResults)
  }

  fun a(request: b_2) {
    Timber.d("perform($request)")
    // requestPermissions takes an Array<String>, so each permission is mapped to its value.
    val permissions = request.a.map { it.value }
        .toTypedArray()
    // request.b_4 becomes the request code that comes back in onRequestPermissionsResult.
    requestPermissions(permissions, request.b_4)
  }
}
