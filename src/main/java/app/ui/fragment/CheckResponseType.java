/*
 * Supplies CheckResponse as a full Type for its Gson converter.
 */
package app.ui.fragment;

import com.dorridex.sale.model.CheckResponse;

public final class CheckResponseType extends com.google.gson.reflect.TypeToken<CheckResponse> {
}
