/*
 * Holds a speed curve as a list of points and converts it both ways to the flat float array the
 * engine takes; getDuration works out how long media plays under it. The list is always rebuilt
 * from fresh points, so a curve does not share points with the list or curve it came from. Presets
 * and copies pass through setCurveInfo, copy and the Parcel pair.
 */
package com.pelvovik.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A speed curve: a preset's id, name and cover, and its points. The engine takes the points as
 * {@link #getSpeedPoint()}: time and speed of each point in turn.
 */
public class CurveInfo implements Parcelable {
    private int id;
    private String name;
    private int drawable;
    private String cover;
    private ArrayList<SpeedCurveInfo> curveInfos = new ArrayList<>();

    /**
     * @param drawable its cover as a drawable id, -1 when it has a cover address
     * @param points   its points, null for none (plays at normal speed)
     */
    public CurveInfo(int id, String name, int drawable, ArrayList<SpeedCurveInfo> points) {
        this.id = id;
        this.name = name;
        this.drawable = drawable;
        setCurveInfos(points);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public ArrayList<SpeedCurveInfo> getCurveInfos() {
        return curveInfos;
    }

    public void setCurveInfos(ArrayList<SpeedCurveInfo> points) {
        curveInfos = new ArrayList<>();
        if (points != null) {
            for (SpeedCurveInfo point : points) {
                // Each point is copied by time and speed, so later edits to the caller's list do
                // not reach this curve.
                curveInfos.add(new SpeedCurveInfo(point.getTime(), point.getSpeed()));
            }
        }
    }

    /** Takes the id, name, cover and points of another curve (e.g. to reset to a preset). */
    public void setCurveInfo(CurveInfo info) {
        id = info.id;
        name = info.name;
        drawable = info.drawable;
        cover = info.cover;
        setCurveInfos(info.curveInfos);
    }

    /** The points as the engine takes them: t0, s0, t1, s1, ...; null when there are none. */
    public float[] getSpeedPoint() {
        if (curveInfos.isEmpty()) {
            return null;
        }
        // Two floats per point: three points give six values, with times at even indexes and
        // speeds at odd ones.
        float[] points = new float[curveInfos.size() * 2];
        for (int i = 0; i < curveInfos.size(); i++) {
            points[i * 2] = curveInfos.get(i).getTime();
            points[i * 2 + 1] = curveInfos.get(i).getSpeed();
        }
        return points;
    }

    /** Sets the points from the engine's form (see {@link #getSpeedPoint()}). */
    public void setSpeedPoint(float[] points) {
        curveInfos = new ArrayList<>();
        if (points != null) {
            // Reads pairs; an odd trailing value has no partner and is dropped, so five values
            // give two points.
            for (int i = 0; i + 1 < points.length; i += 2) {
                curveInfos.add(new SpeedCurveInfo(points[i], points[i + 1]));
            }
        }
    }

    /**
     * How long media of the given length plays under this curve: the integral of 1/speed over the
     * curve, the speed running straight between points.
     */
    public float getDuration(float length) {
        // With no point or one point there is no segment, so the length comes back unchanged.
        if (curveInfos.size() < 2) {
            return length;
        }
        float total = 0;
        for (int i = 1; i < curveInfos.size(); i++) {
            SpeedCurveInfo a = curveInfos.get(i - 1);
            SpeedCurveInfo b = curveInfos.get(i);
            // Point times are scaled by the length, so they run as fractions of it: points at 0
            // and 1 over 10 s span all 10 s.
            float span = (b.getTime() - a.getTime()) * length;
            // Speeds are held to at least 0.01, so neither the division nor the logarithm meets
            // zero or a negative value.
            float sa = Math.max(0.01f, a.getSpeed());
            float sb = Math.max(0.01f, b.getSpeed());
            // Equal speeds give span over speed, so 10 s at 2x takes 5 s. Otherwise the
            // straight-line speed gives span·ln(sb/sa)/(sb−sa), so 10 s going from 1x to 2x takes
            // 10·ln 2 ≈ 6.93 s.
            total += Math.abs(sa - sb) < 1e-4f ? span / sa : (float) (span * Math.log(sb / sa) / (sb - sa));
        }
        return total;
    }

    public CurveInfo copy() {
        // The constructor copies the points, so the copy's list is separate; the cover is set
        // afterwards because the constructor does not take it.
        CurveInfo info = new CurveInfo(id, name, drawable, curveInfos);
        info.cover = cover;
        return info;
    }

    protected CurveInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        drawable = in.readInt();
        cover = in.readString();
        curveInfos = in.createTypedArrayList(SpeedCurveInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(drawable);
        dest.writeString(cover);
        dest.writeTypedList(curveInfos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CurveInfo> CREATOR = new Creator<CurveInfo>() {
        @Override
        public CurveInfo createFromParcel(Parcel in) {
            return new CurveInfo(in);
        }

        @Override
        public CurveInfo[] newArray(int size) {
            return new CurveInfo[size];
        }
    };
}
