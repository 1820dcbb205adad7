/*
 * Pairs a status with a typed result; both are set once in the constructor and readable as public
 * fields or through getters.
 */
package com.dorridex.sale.model.base;

public class BaseResponse<T> {
    public final T result;
    public final Status status;

    public BaseResponse(Status status, T t) {
        this.status = status;
        this.result = t;
    }

    public Status getStatus() {
        return this.status;
    }

    public T getResult() {
        return this.result;
    }
}
