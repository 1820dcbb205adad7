package d.a.a.a

import com.afollestad.assent.AssentResult
import com.afollestad.assent.Permission

/** A pending permission request: the permissions [a], request code [b_4] and result callback [c]. */
class b_2(
  val a: List<Permission>,
  val b_4: Int,
  val c: (AssentResult) -> Unit
) {

  override fun toString(): String {
    return "PendingRequest(permissions=$a, requestCode=$b_4)"
  }
}
