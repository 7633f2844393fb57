/*
 * Enumerates the four kinds of slot a template can ask the user to fill.
 */
package com.pelvovik.model.template;

/**
 * The kind of a template slot: a scene's media, a picture-in-picture media, the watermark, or a
 * text.
 */
public enum ReplaceType {
    TypeScene,
    TypePip,
    TypeWater,
    TypeWord
}
