/*
 * Models the app-config answer: a BaseResponse whose optional result carries a version that holds
 * only its name.
 */
package com.dorridex.sale.model

import com.dorridex.sale.model.base.BaseResponse
import com.dorridex.sale.model.base.Status

class AppConfigResponse(status: Status, result: AppConfigResult?) : BaseResponse<AppConfigResult>(status, result)

class AppConfigResult(val version: Version) {
    class Version(val name: String)
}
