package com.pelvovik.demo.picture.model;

/**
 * A subtitle of a picture video. The editor only asks whether its current item is one
 * (EditMenuHandler.saveSub); no screen here makes them.
 */
public class SubtitleInfo {
}
