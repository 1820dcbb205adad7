package app.ui.fragment;

import com.dorridex.sale.model.LoginResponse;

/**
 * Empty subclass that fixes the type argument to LoginResponse for the converter.
 */
public final class LoginResponseType extends d.e.b.c.a_2<LoginResponse> {
}
