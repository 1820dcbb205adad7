/*
 * Supplies LoginResponse as a full Type for its Gson converter.
 */
package app.ui.fragment;

import com.dorridex.sale.model.LoginResponse;

public final class LoginResponseType extends com.google.gson.reflect.TypeToken<LoginResponse> {
}
