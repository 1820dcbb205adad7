/*
 * Supplies CheckStatusResponse as a full Type for its Gson converter.
 */
package app.ui.fragment;

import com.dorridex.sale.model.CheckStatusResponse;

public final class CheckStatusType extends com.google.gson.reflect.TypeToken<CheckStatusResponse> {
}
