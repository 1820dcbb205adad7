/*
 * Loads native-lib at class initialization so native getSecret can resolve.
 */
package com.dorridex.sale.utils.jni;

public final class Jni {
    public final native String getSecret();

    static {
        System.loadLibrary("native-lib");
    }
}
