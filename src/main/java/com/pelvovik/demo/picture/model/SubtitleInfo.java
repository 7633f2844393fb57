package com.pelvovik.demo.picture.model;

/**
 * A subtitle of a picture video. The editor's save step only asks whether its current item is
 * one; nothing makes one yet.
 */
public class SubtitleInfo {
}
