// Stand-in for the video engine's (com.alvaza) kinds of template layer.
package com.alvaza.models.internal;

public enum LayerType {
    EDIT,
    NONE_EDIT,
    UNKNOWN
}
