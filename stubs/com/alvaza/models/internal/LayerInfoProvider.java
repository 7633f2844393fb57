// Stand-in for the video engine's (com.alvaza) layer lookup of a template: a layer by its id.
package com.alvaza.models.internal;

import com.alvaza.models.AEFragmentInfo;

public interface LayerInfoProvider {
    AEFragmentInfo.LayerInfo getLayerInfo(String layerId);
}
