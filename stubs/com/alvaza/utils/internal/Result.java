// Stand-in for the video engine's fetched resource for a template layer: the value and the layer
// it is for.
package com.alvaza.utils.internal;

import com.alvaza.models.AEFragmentInfo;

public abstract class Result<T> {
    private final T mValue;
    private final AEFragmentInfo.LayerInfo mLayerInfo;

    protected Result(T value, AEFragmentInfo.LayerInfo layerInfo) {
        mValue = value;
        mLayerInfo = layerInfo;
    }

    public T getValue() {
        return mValue;
    }

    public AEFragmentInfo.LayerInfo getLayerInfo() {
        return mLayerInfo;
    }
}
