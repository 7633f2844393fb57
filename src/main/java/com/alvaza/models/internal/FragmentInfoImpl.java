/*
 * Describes one Lottie composition as an editable fragment: its size, frame rate and duration come
 * from the composition, and its layers are kept in one ordered list plus an editable and a
 * non-editable sub-list. setLayers classifies and sorts the layers. updateLayerLists must then run
 * to refill the two sub-lists, which hold the same layer objects as the main list. findLayer
 * searches those sub-lists by reference id. copy builds an independent layer tree over the shared
 * composition and keeps each sub-list entry pointing at its matching copied layer.
 */
package com.alvaza.models.internal;

import com.airbnb.lottie.LottieComposition;
import com.alvaza.models.AEFragmentInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentInfoImpl implements AEFragmentInfo {

    private LottieComposition composition;
    /**
     * Full, sorted layer list that setLayers fills; the two sub-lists below hold references into
     * it, not separate objects.
     */
    private List<LayerInfo> layers = new ArrayList<>();

    /**
     * Taken from the composition bounds once, in a constructor, and never changed afterwards.
     */
    private int width;
    private int height;


    private List<LayerInfoImpl> editableLayers = new ArrayList<>();
    private List<LayerInfoImpl> noneEditLayers = new ArrayList<>();

    /**
     * Stored and returned as given; nothing in this class reads or clamps the trim values.
     */
    private float trimStart = 0;
    private float trimEnd = 0;
    private boolean useAllScene;
    private String imagesFolder;
    /**
     * Only 0 or 1 can be stored, because setRenderType ignores every other value.
     */
    private int renderType = 0;

    @Override
    public float getFPS() {
        return composition.getFrameRate();
    }

    @Override
    public String getVersion() {
        return "";
    }

    /**
     * Lowercased so they can be compared against names that setLayers has lowercased too.
     */
    private static final String REPLACEABLE_PREFIX = "Replaceable".toLowerCase();
    private static final String FROM_PIC_MARKER = "fromPic".toLowerCase();

    /**
     * The private constructor shares the same Composition; only layers are copied one by one, and
     * the layer lists refer to the same copied layers as the copied layers list.
     */
    @Override
    public AEFragmentInfo copy() {
        // The private constructor copies only the composition and its bounds, so every other
        // setting has to be copied here by hand.
        FragmentInfoImpl info = new FragmentInfoImpl(this);
        info.trimStart = trimStart;
        info.trimEnd = trimEnd;
        info.useAllScene = useAllScene;
        info.imagesFolder = imagesFolder;
        info.renderType = renderType;

        // The main layer list must be copied before the sub-lists, because copiedLayer finds each
        // copy by its index in info.layers.
        if (layers != null) {
            int len = layers.size();
            if (len > 0) {
                for (int i = 0; i < len; i++) {
                    info.layers.add(layers.get(i).copy());
                }
            }
        }

        if (editableLayers != null) {
            int len = editableLayers.size();
            if (len > 0) {
                for (int i = 0; i < len; i++) {
                    info.editableLayers.add(copiedLayer(info, editableLayers.get(i)));
                }
            }
        }

        if (noneEditLayers != null) {
            int len = noneEditLayers.size();
            if (len > 0) {
                for (int i = 0; i < len; i++) {
                    info.noneEditLayers.add(copiedLayer(info, noneEditLayers.get(i)));
                }
            }
        }
        return info;
    }

    /**
     * Finds the original by identity in this.layers and returns the copy at the same index in
     * info.layers, which relies on both lists having the same order and length. A layer that is in
     * a sub-list but not in the main list gets a fresh duplicate, which is no longer shared with
     * anything.
     */
    private LayerInfoImpl copiedLayer(FragmentInfoImpl info, LayerInfoImpl layer) {
        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i) == layer) {
                return (LayerInfoImpl) info.layers.get(i);
            }
        }
        return layer.duplicate();
    }


    private FragmentInfoImpl(FragmentInfoImpl fragmentInfoImpl) {
        this.composition = fragmentInfoImpl.composition;
        width = composition.getBounds().width();
        height = composition.getBounds().height();
    }

    public LottieComposition getComposition() {
        return composition;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public float getDuration() {
        // Lottie reports the duration in milliseconds, so 2500 ms becomes 2.5 seconds.
        return composition.getDuration() / 1000f;
    }

    public FragmentInfoImpl(LottieComposition composition) {
        this.composition = composition;
        width = composition.getBounds().width();
        height = composition.getBounds().height();
    }


    public List<LayerInfoImpl> getEditableLayers() {
        // A shallow copy: callers can't change the internal list, but they get the same layer
        // objects.
        return new ArrayList<>(editableLayers);
    }

    public List<LayerInfoImpl> getNoneEditLayers() {
        return new ArrayList<>(noneEditLayers);
    }

    @Override
    public List<LayerInfo> getLayers() {
        List<LayerInfo> list = new ArrayList<>();
        list.addAll(layers);
        return list;
    }

    /**
     * Call after setLayers, or after any layer type changes, because the sub-lists are not updated
     * anywhere else. Layers still typed UNKNOWN are left out of both lists.
     */
    public void updateLayerLists() {
        editableLayers.clear();
        noneEditLayers.clear();
        for (LayerInfo layer : layers) {
            LayerType t = layer.getLayerType();
            if (t == LayerType.NONE_EDIT) {
                noneEditLayers.add((LayerInfoImpl) layer);
            } else if (t == LayerType.EDIT) {
                editableLayers.add((LayerInfoImpl) layer);
            }
        }
    }

    /**
     * Only layers of type UNKNOWN are classified by name; an existing EDIT or NONE_EDIT type is
     * kept. A null or empty list just leaves the fragment with no layers.
     */
    public void setLayers(List<LayerInfoImpl> layers, int version) {
        this.layers.clear();
        if (null != layers && layers.size() > 0) {
            for (LayerInfo layer : layers) {
                LayerType t = layer.getLayerType();
                if (t == LayerType.UNKNOWN) {
                    String s = layer.getName().toLowerCase();
                    if (version >= 2) {
                        // For version 2 and later, a name is editable only when marked:
                        // "Replaceable_1" starts with the prefix and "photo_fromPic" contains the
                        // marker, so both become EDIT, while "title" becomes NONE_EDIT.
                        if (s.startsWith(REPLACEABLE_PREFIX) || s.contains(FROM_PIC_MARKER)) {
                            layer.setLayerType(LayerType.EDIT);
                        } else {
                            layer.setLayerType(LayerType.NONE_EDIT);
                        }
                    } else {
                        // Older versions work the other way round: every layer is editable unless
                        // its name contains one of the background markers, so "bg_background"
                        // becomes NONE_EDIT and "title" becomes EDIT.
                        if (s.contains("background".toLowerCase()) || s.contains("背景".toLowerCase())) {
                            layer.setLayerType(LayerType.NONE_EDIT);
                        }else{
                            layer.setLayerType(LayerType.EDIT);
                        }
                    }
                }
            }
            // Sorts the caller's list in place using LayerInfoImpl's natural order, then copies
            // the references into this.layers.
            Collections.sort(layers);
            this.layers.addAll(layers);

        }
    }

    // A match among the non-editable layers takes precedence over an editable one.
    public LayerInfo findLayer(String refId) {
        // Returns null when no layer in either sub-list has the refId.
        LayerInfo t = null;
        int len = editableLayers.size();
        for (int i = 0; i < len; i++) {
            LayerInfo layer = editableLayers.get(i);
            if (layer.getRefId().equals(refId)) {
                t = layer;
                break;
            }
        }

        len = noneEditLayers.size();

        for (int i = 0; i < len; i++) {
            LayerInfo layer = noneEditLayers.get(i);
            if (layer.getRefId().equals(refId)) {
                t = layer;
                break;
            }
        }
        return t;
    }

    @Override
    public float getTrimEnd() {
        return trimEnd;
    }

    @Override
    public float getTrimStart() {
        return trimStart;
    }

    @Override
    public void setTrimEnd(float e) {
        trimEnd = e;
    }

    @Override
    public void setTrimStart(float s) {
        trimStart = s;
    }

    @Override
    public AEFragmentInfo setUseAllScene(boolean useAllScene) {
        this.useAllScene = useAllScene;
        return this;
    }

    @Override
    public boolean isUseAllScene() {
        return useAllScene;
    }

    public String getImagesFolder() {
        return imagesFolder;
    }

    @Override
    public void setImagesFolder(String imagesFolder) {
        this.imagesFolder = imagesFolder;
    }

    public float getAspectRatio() {
        // Uses float division, so 1920 by 1080 gives about 1.78, and a height of 0 gives infinity
        // or NaN instead of throwing.
        return (float) width / height;
    }

    public int getRenderType() {
        return renderType;
    }

    @Override
    public void setRenderType(int type) {
        // Any other value is silently ignored and the previous render type stays.
        if (type == 0 || type == 1) {
            renderType = type;
        }
    }


    @Override
    public String toString() {
        return "AEFragmentInfoImpl{" +
                "mLottieComposition=" + composition +
                ", mListLayerInfo=" + layers +
                ", width=" + width +
                ", height=" + height +
                ", nTrimStart=" + trimStart +
                ", nTrimEnd=" + trimEnd +
                ", editableLayers=" + editableLayers +
                ", noneEditLayers=" + noneEditLayers +
                ", mUseAllScene=" + useAllScene +
                '}';
    }

    public int mode;

}
