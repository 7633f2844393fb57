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

    /** A span of a layer on the fragment's time, in seconds. */
    interface TimeLine {
        float getStartTime();

        float getEndTime();
    }

    /**
     * How a fragment stretches to a slot longer than itself: its first fixedStart and last
     * fixedEnd seconds play once, the part between loops.
     */
    interface FlexibleTimeParam {
        float getFixedStart();

        float getFixedEnd();

        /** Whether the fixed start plays before the loop (else the loop starts at once). */
        boolean isFixedStartVisibility();
    }
}
