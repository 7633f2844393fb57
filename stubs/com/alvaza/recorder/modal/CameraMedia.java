// Stand-in for the video engine's (com.alvaza) camera as a media: the live picture of the
// recorder, recorded to a file, shown in the editable layer of an animated template (AE).
package com.alvaza.recorder.modal;

import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.internal.FragmentTimeline;
import com.alvaza.models.internal.LayerInfoImpl;

public class CameraMedia extends MediaObject {
    /** The camera picture of the given size, recorded to recordPath. */
    public CameraMedia(String recordPath, int width, int height) {
        super(recordPath, MediaType.MEDIA_VIDEO_TYPE, width, height);
    }

    /**
     * Shows the camera in the layer for as long as the layer plays within the timeline: one group,
     * named by the layer's id, holding the live picture, added to the timeline.
     */
    public void buildFor(FragmentTimeline timeline, LayerInfoImpl layer) {
        float start = timeline.getStartTime() + layer.getStartTime() - timeline.getTimelineStart();
        float end = timeline.getStartTime() + Math.min(layer.getEndTime(), timeline.getTimelineEnd())
                - timeline.getTimelineStart();
        if (end <= start) {
            return;
        }
        MGroup group = new MGroup();
        group.setTag(layer.getRefId());
        group.setRange(Math.round(start * 1000), Math.round(end * 1000));
        ImageObject live = getInternalObj().getImage();
        live.setTimelineRange(0, group.getEndMs() - group.getStartMs());
        live.setEnabled(true);
        group.addImage(live);
        timeline.addGroup(group);
    }
}
