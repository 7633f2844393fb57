// Stand-in for the video engine's request for the picture of a template layer: the layer's
// resource id, the image's file name and folder, and the size it is shown at.
package resources;

import asset.ImageAsset;

public class ResourceRequest extends ImageAsset {
    private final String mResourceId;
    private final String mFileName;
    private final String mBaseName;

    public ResourceRequest(String resourceId, String fileName, String baseName, int width, int height) {
        super(width, height);
        mResourceId = resourceId;
        mFileName = fileName;
        mBaseName = baseName;
    }

    /** The reference id of the layer the picture is for. */
    public String getResourceId() {
        return mResourceId;
    }

    public String getFileName() {
        return mFileName;
    }

    /** The folder of the image inside the template, such as "images/". */
    public String getBaseName() {
        return mBaseName;
    }
}
