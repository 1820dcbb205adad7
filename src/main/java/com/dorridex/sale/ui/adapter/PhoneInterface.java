package com.dorridex.sale.ui.adapter;

/**
 * Single-method callback that is handed one string value.
 */
public interface PhoneInterface {
    void onCall(String str);
}
