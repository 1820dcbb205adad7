/*
 * Models the login answer: the unique id, token and method symbol that the tests store as
 * preferences after signing in.
 */
package com.dorridex.sale.model

import com.dorridex.sale.model.base.BaseResponse
import com.dorridex.sale.model.base.Status

class LoginResponse(status: Status, result: LoginResult?) : BaseResponse<LoginResult>(status, result)

class LoginResult(val info: Info) {
    class Info(val unique_id: String, val token: String, val method: Method)

    class Method(val symbol: String)
}
