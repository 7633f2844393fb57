/*
 * Couples a chosen particle item with the Particle effect added to a VirtualVideo and drives that
 * effect from touch events. A drag calls startEmit, then emitPosition for each move, then endEmit,
 * and only points that arrive while emitting is true join the path. freshTime sets where the
 * effect ends. The ParticleConfigInfo set here is shared with the emitter. copy builds a fresh
 * emitter with the same size, speed and density but an empty path.
 */
package com.pelvovik.model;

import android.graphics.PointF;

import com.alvaza.VirtualVideo;
import com.alvaza.models.EffectInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A particle effect drawn with a finger: the category and item it came from, its configuration,
 * and the emitter the video shows, which follows the finger from the time the touch starts until
 * {@link #freshTime(float)} ends it (seconds).
 */
public class ParticleInfo {
    private ISortApi sortApi;
    private ICategoryApi categoryApi;
    private int id;
    private String localPath;
    private ParticleConfigInfo config;
    /**
     * Created with the info and never replaced; each startEmit reuses this same emitter.
     */
    private Particle particle = new Particle();

    public ParticleInfo(ISortApi sortApi, ICategoryApi categoryApi) {
        setParticle(sortApi, categoryApi);
    }

    /** Switches to another particle item; the emitter's size, speed and density stay. */
    public void setParticle(ISortApi sortApi, ICategoryApi categoryApi) {
        this.sortApi = sortApi;
        this.categoryApi = categoryApi;
    }

    public ISortApi getSortApi() {
        return sortApi;
    }

    public ICategoryApi getCategoryApi() {
        return categoryApi;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /** Folder the particle is unpacked in. */
    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public ParticleConfigInfo getConfig() {
        return config;
    }

    public void setConfig(ParticleConfigInfo config) {
        this.config = config;
        // Makes the emitter hold the same configuration object as this info, so both see the same
        // settings.
        particle.config = config;
    }

    /** The emitter the video shows. */
    public Particle getParticle() {
        return particle;
    }

    /** Starts emitting at the point (fractions of the frame) at the time, and adds it to the video. */
    public void startEmit(VirtualVideo video, PointF point, float time) {
        // Clearing first keeps an earlier drag's points out of this one.
        particle.path.clear();
        // Starts with zero length; freshTime later sets the end.
        particle.setTimelineRange(time, time);
        particle.emitting = true;
        // Stores a copy, so later changes to the caller's PointF don't move recorded points.
        particle.path.add(new PointF(point.x, point.y));
        video.addEffect(particle);
    }

    /** The finger moved: the emitter follows. */
    public void emitPosition(PointF point) {
        // Moves after endEmit, or before any startEmit, are ignored.
        if (particle.emitting) {
            particle.path.add(new PointF(point.x, point.y));
        }
    }

    /** The finger lifted: the emitter stops following. */
    public void endEmit() {
        particle.emitting = false;
    }

    /** Ends the effect at this time (seconds). */
    public void freshTime(float end) {
        // The end never falls before the start: start 2.0 with end 1.5 gives 2.0–2.0, a
        // zero-length effect.
        particle.setTimelineRange(particle.getStartTime(), Math.max(particle.getStartTime(), end));
    }

    public float getTimelineStart() {
        return particle.getStartTime();
    }

    /** Length in seconds. */
    public float getDuration() {
        return particle.getDuration();
    }

    /** A copy with an emitter of its own (same settings, no path yet). */
    public ParticleInfo copy() {
        ParticleInfo info = new ParticleInfo(sortApi, categoryApi);
        info.id = id;
        info.localPath = localPath;
        // The configuration object is shared, not copied.
        info.setConfig(config);
        info.particle.size = particle.size;
        info.particle.speed = particle.speed;
        info.particle.density = particle.density;
        return info;
    }

    /**
     * The emitter in the video: an effect over its time with its configuration, its size, speed
     * and density (1 is as configured) and the path it follows.
     */
    public static class Particle extends EffectInfo {
        private ParticleConfigInfo config;
        private float size = 1f;
        private float speed = 1f;
        private float density = 1f;
        /**
         * True between startEmit and endEmit; emitPosition checks it before adding points.
         */
        private boolean emitting;
        private final List<PointF> path = new ArrayList<>();

        public ParticleConfigInfo getConfig() {
            return config;
        }

        public float getSize() {
            return size;
        }

        public void setSize(float size) {
            this.size = size;
        }

        public float getSpeed() {
            return speed;
        }

        public void setSpeed(float speed) {
            this.speed = speed;
        }

        public void setDensity(float density) {
            this.density = density;
        }

        /** Where the emitter was, in the order of the touch. */
        public List<PointF> getPath() {
            return path;
        }
    }
}
