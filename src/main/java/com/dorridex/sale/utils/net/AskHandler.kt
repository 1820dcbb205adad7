/*
 * Adapts a typed callback to the shape used for a deserialized BaseResponse result. A success with
 * status code 0 passes its payload to the callback. A nonzero status or a transport failure is
 * reported through MobclickAgent and the error log, and the callback is then called with null.
 * Each invoke calls the wrapped handler exactly once, so callers must read null as failure.
 */
package com.dorridex.sale.utils.net

import android.util.Log
import com.dorridex.sale.model.base.BaseResponse
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import com.umeng.analytics.MobclickAgent

class AskHandler<T>(val outer: Api, private val handler: (Request, Response, T?) -> Unit) : (Request, Response, Result<BaseResponse<*>, FuelError>) -> Unit {
    override fun invoke(request: Request, response: Response, result: Result<BaseResponse<*>, FuelError>) {
        when (result) {
            is Result.Success -> {
                val value = result.value
                // Only code 0 counts as success, and any other code yields null even when a result
                // body is present.
                if (value.status.code == 0) {
                    val r = value.result

                    // Because of erasure this cast checks nothing, so a wrong T fails only where
                    // the caller uses the value.
                    @Suppress("UNCHECKED_CAST")
                    handler(request, response, r as T?)
                } else {
                    val error = "${request.url}\n[${value.status.code}], ${value.status.description}, extra:${value.status.extra}"
                    MobclickAgent.reportError(outer.context, error)

                    val tag = Api.logTag()
                    Log.e(tag, error)

                    handler(request, response, null)
                }
            }
            is Result.Failure -> {
                val ex = result.error

                MobclickAgent.reportError(outer.context, ex.exception)

                val tag = Api.logTag()
                Log.e(tag, ex.message)

                handler(request, response, null)
            }
        }
    }
}
