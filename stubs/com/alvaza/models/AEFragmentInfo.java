// Stand-in for the video engine's (com.alvaza) animated-template (AE) fragment: its size, timing
// and layers. The project's FragmentInfoImpl implements it.
package com.alvaza.models;

import com.alvaza.models.internal.LayerType;

import java.util.List;

public interface AEFragmentInfo {
    AEFragmentInfo copy();

    float getDuration();

    float getFPS();

    int getWidth();

    int getHeight();

    List<LayerInfo> getLayers();

    float getTrimStart();

    float getTrimEnd();

    void setTrimStart(float start);

    void setTrimEnd(float end);

    String getVersion();

    boolean isUseAllScene();

    AEFragmentInfo setUseAllScene(boolean useAllScene);

    void setImagesFolder(String folder);

    void setRenderType(int type);

    interface LayerInfo {
        LayerInfo copy();

        String getName();

        String getRefId();

        LayerType getLayerType();

        void setLayerType(LayerType type);
    }
}
