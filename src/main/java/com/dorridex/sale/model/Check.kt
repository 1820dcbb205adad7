/*
 * Models the check-list answer: check groups, each with a creation time and its phone numbers, and
 * each number paired with its status text.
 */
package com.dorridex.sale.model

import com.dorridex.sale.model.base.BaseResponse
import com.dorridex.sale.model.base.Status

class CheckResponse(status: Status, result: CheckResult?) : BaseResponse<CheckResult>(status, result)

/** One page of check groups, newest first. */
class CheckResult(val check_data: List<CheckData>) {
    class CheckData(val create_time: String, val phone: List<Phone>) {
        class Phone(val number: String, val status: String)
    }
}
