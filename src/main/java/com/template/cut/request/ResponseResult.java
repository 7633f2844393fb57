/*
 * Pairs a payload with a ResponseStatus and offers a callback interface to deliver it. The
 * one-argument constructor builds a successful status with an empty message.
 */
package com.template.cut.request;

public class ResponseResult<T> {

    public final ResponseStatus status;
    public final T data;

    public interface ResultCallback<T> {
        void onResult(ResponseResult<T> result);
    }

    public ResponseResult(T data, ResponseStatus status) {
        this.data = data;
        this.status = status;
    }

    public ResponseResult(T data) {
        this.data = data;
        this.status = new ResponseStatus(true, "");
    }

    public ResponseStatus getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    /** The payload under the name most callers read it by. */
    public T getResult() {
        return data;
    }
}
