/*
 * Supplies AppConfigResponse as a full Type for its Gson converter.
 */
package app.ui.fragment;

import com.dorridex.sale.model.AppConfigResponse;

public final class AppConfigResponseType extends com.google.gson.reflect.TypeToken<AppConfigResponse> {
}
