/*
 * Describes each back-end call as an Api that Fuel can turn into a request: its method, a path
 * resolved against FuelManager's base path, optional parameters, and the converter for the answer.
 * Api.ask sends the call through Fuel.request and hands the converter, plus an AskHandler wrapping
 * the caller's handler, to the Request.ask extension. That extension casts the converter so that
 * Fuel's response yields a BaseResponse result. The subclasses only fix the method, path and
 * converter; CheckListRequest also adds the page.
 */
package com.dorridex.sale.utils.net

import android.content.Context
import com.dorridex.sale.model.base.BaseResponse
import com.dorridex.sale.util.api.ApiUrls
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.requests.CancellableRequest
import com.github.kittinunf.fuel.core.Encoding
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.Parameters
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.RequestFactory
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.result.Result

/** One call of the back end: where it goes, and the converter that reads its answer. */
abstract class Api(
    val context: Context?,
    private val method: Method,
    private val path: String,
    val converter: ResponseDeserializable<*>,
    private val parameters: Parameters? = null
) : RequestFactory.RequestConvertible {
    /**
     * Built anew on each access, so it uses whatever base path FuelManager holds when the call is
     * sent.
     */
    override val request: Request
        get() = Encoding(method, path, FuelManager.instance.basePath, parameters).request

    companion object {
        fun logTag() = Api::class.simpleName

        /** Sends the request; the handler gets the answer's result, or null when it failed. */
        fun <T> ask(request: Api, handler: (Request, Response, T?) -> Unit) =
            Fuel.request(request).ask(request.converter, AskHandler(request, handler))
    }
}

class AppConfigRequest(context: Context?) : Api(context, Method.GET, ApiUrls.CONFIG, app.ui.fragment.AppConfigResponseConverter())

class LoginRequest(context: Context?) : Api(context, Method.POST, ApiUrls.LOGIN, app.ui.fragment.LoginResponseConverter())

class CheckStatusRequest(context: Context?) : Api(context, Method.GET, ApiUrls.CHECK_STATUS, app.ui.fragment.CheckStatusConverter())

class CheckListRequest(context: Context?, page: Int) :
    Api(context, Method.GET, ApiUrls.CHECK_LIST, app.ui.fragment.CheckResponseConverter(), listOf("page" to page))

/**
 * The cast is unchecked; it holds only for converters whose result is a BaseResponse.
 */
@Suppress("UNCHECKED_CAST")
fun Request.ask(
    converter: ResponseDeserializable<*>,
    handler: (Request, Response, Result<BaseResponse<*>, FuelError>) -> Unit
): CancellableRequest = response(converter as ResponseDeserializable<BaseResponse<*>>, handler)
