/*
 * Models the check-status answer: available and checked counts plus the user's available checks,
 * which the tests compare against the checks granted.
 */
package com.dorridex.sale.model

import com.dorridex.sale.model.base.BaseResponse
import com.dorridex.sale.model.base.Status

class CheckStatusResponse(status: Status, result: CheckStatusResult?) : BaseResponse<CheckStatusResult>(status, result)

class CheckStatusResult(val available: Int, val checked: Int, val user: User) {
    class User(val available_check: Int)
}
