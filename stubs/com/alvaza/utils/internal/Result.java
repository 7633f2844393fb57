// Stand-in for the video engine's fetched resource for a template layer: its value.
package com.alvaza.utils.internal;

public abstract class Result<T> {
    private final T mValue;

    protected Result(T value) {
        mValue = value;
    }

    public T getValue() {
        return mValue;
    }
}
