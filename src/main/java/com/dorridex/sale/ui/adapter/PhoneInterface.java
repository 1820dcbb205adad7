package com.dorridex.sale.ui.adapter;

/**
 * Gets the number of a row whose call button was tapped.
 */
public interface PhoneInterface {
    void onCall(String number);
}
