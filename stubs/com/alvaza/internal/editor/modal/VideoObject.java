// Stand-in for the video engine's (com.alvaza) video on the renderer: a picture whose frames come
// from a decoder, which may be opened ahead of time and may be forced to software.
package com.alvaza.internal.editor.modal;

public class VideoObject extends ImageObject {
    private boolean mPreload;
    private boolean mSoftwareDecoder;

    public VideoObject(String sourcePath) {
        super(sourcePath);
    }

    public void setPreload(boolean preload) {
        mPreload = preload;
    }

    public void setSoftwareDecoder(boolean softwareDecoder) {
        mSoftwareDecoder = softwareDecoder;
    }

    @Override
    public String toString() {
        return super.toString() + (mPreload ? "{preload}" : "") + (mSoftwareDecoder ? "{software}" : "");
    }
}
