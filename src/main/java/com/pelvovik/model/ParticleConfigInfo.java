package com.pelvovik.model;

/**
 * A particle effect as its config.json describes it: the sprite image, how many particles live at
 * once and for how long (seconds), and their speed, size and density; with the folder it is
 * unpacked in.
 */
public class ParticleConfigInfo {
    private String image;
    private int maxParticles = 100;
    private float life = 1f;
    private float speed = 1f;
    private float size = 1f;
    private float density = 1f;
    private String localPath;

    public String getImage() {
        return image;
    }

    /** The sprite image's file, null when the config names none. */
    public String getImagePath() {
        return image == null || localPath == null ? null : localPath + "/" + image;
    }

    public int getMaxParticles() {
        return maxParticles;
    }

    public float getLife() {
        return life;
    }

    public float getSpeed() {
        return speed;
    }

    public float getSize() {
        return size;
    }

    public float getDensity() {
        return density;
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
        ParticleConfigInfo config = new ParticleConfigInfo();
        config.image = image;
        config.maxParticles = maxParticles;
        config.life = life;
        config.speed = speed;
        config.size = size;
        config.density = density;
        config.localPath = localPath;
        return config;
    }
}
