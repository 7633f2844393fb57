/*
 * Holds a particle effect's sprite image, its speed and size factors (1 unless set otherwise) and
 * the folder it is unpacked in. getConfig hands each emitter its own copy, optionally pointed at
 * another folder, so changing one emitter's config never touches the source.
 */
package com.pelvovik.model;

/**
 * A particle effect as its config.json describes it: the sprite image and the particles' speed
 * and size; with the folder it is unpacked in.
 */
public class ParticleConfigInfo {
    private String image;
    private float speed = 1f;
    private float size = 1f;
    private String localPath;

    public String getImage() {
        return image;
    }

    public float getSpeed() {
        return speed;
    }

    public float getSize() {
        return size;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * The configuration for an emitter, its files in the given folder (null: this one's folder).
     */
    public ParticleConfigInfo getConfig(String localPath) {
        ParticleConfigInfo config = copy();
        if (localPath != null) {
            config.localPath = localPath;
        }
        return config;
    }

    public ParticleConfigInfo copy() {
        // A shallow copy is enough because every field is a primitive or an immutable String.
        ParticleConfigInfo config = new ParticleConfigInfo();
        config.image = image;
        config.speed = speed;
        config.size = size;
        config.localPath = localPath;
        return config;
    }
}
