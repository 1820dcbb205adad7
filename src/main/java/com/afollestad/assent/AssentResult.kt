/*
 * Pairs each permission with the grant code at the same index and rejects lists of unequal length
 * when constructed. The array field is compared, hashed and printed by its contents, so two
 * results with equal contents are equal.
 */
package com.afollestad.assent

import com.afollestad.assent.Permission
import java.util.Arrays

/** An object representing a permission result. */
class AssentResult(
  val permissions: List<Permission>,
  val grantResults: IntArray
) {

  init {
    // Index i of grantResults belongs to permissions[i], so two permissions with one code throw
    // here.
    if (permissions.size != grantResults.size) {
      throw IllegalArgumentException("Permissions and grant results sizes should match.")
    }
  }

  /** @suppress */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as AssentResult

    if (permissions != other.permissions) return false
    // IntArray's own equals compares identity, so Arrays.equals is used to compare element by
    // element.
    if (!Arrays.equals(grantResults, other.grantResults)) return false

    return true
  }

  /** @suppress */
  override fun hashCode(): Int {
    var result = permissions.hashCode()
    result = 31 * result + Arrays.hashCode(grantResults)
    return result
  }

  /** @suppress */
  override fun toString(): String {
    return "AssentResult(permissions=$permissions, grantResults=${Arrays.toString(grantResults)})"
  }
}
