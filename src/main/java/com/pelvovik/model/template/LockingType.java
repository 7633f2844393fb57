/*
 * ReplaceMedia parcels these by ordinal, so reordering the constants changes what saved values
 * mean.
 */
package com.pelvovik.model.template;

/**
 * What a template slot accepts: a picture only, a video only, or either.
 */
public enum LockingType {
    LockingNone,
    LockingImage,
    LockingVideo
}
