// Stand-in for the video engine's (com.alvaza) media kinds.
package com.alvaza.models;

public enum MediaType {
    MEDIA_VIDEO_TYPE,
    MEDIA_IMAGE_TYPE
}
