// Stand-in for the video engine's renderer of an animated (AE) template (Lottie's LottieDrawable
// under another name, extended): it keeps the template, its layers and the timeline entries that
// fill them, and its progress. It paints nothing: drawing a frame only fetches, once, the
// pictures of the layers showing at that point from its ResourceFetcher.
package animation;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.alvaza.graphics.BitmapEx;
import com.alvaza.graphics.Canvas;
import com.alvaza.models.AEFragmentInfo;
import com.alvaza.models.internal.FragmentInfoImpl;
import com.alvaza.models.internal.LayerInfoImpl;
import com.alvaza.utils.internal.Result;
import com.alvaza.utils.internal.TimelineEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import resources.ResourceFetcher;
import results.FetchResult;

public class CompositionDrawable {
    /** Which render pass (preview or export) the renderer belongs to. */
    public int renderIndex;

    private final Map<String, Result<?>> mFetched = new HashMap<>();
    private final List<TimelineEntry> mFrames = new ArrayList<>();
    private final List<TimelineEntry> mSecondaryFrames = new ArrayList<>();
    private LottieComposition mComposition;
    private FragmentInfoImpl mFragmentInfo;
    private ResourceFetcher mResourceFetcher;
    private String mImagesFolder;
    private boolean mAsync;
    private boolean mEnabled = true;
    private float mProgress;

    public CompositionDrawable(Context context) {
    }

    public void setComposition(LottieComposition composition) {
        mComposition = composition;
    }

    /** Takes the template's info and sorts its layers into editable and not. */
    public void setFragmentInfo(FragmentInfoImpl fragmentInfo) {
        mFragmentInfo = fragmentInfo;
        fragmentInfo.updateLayerLists();
    }

    public void setResourceFetcher(ResourceFetcher fetcher) {
        mResourceFetcher = fetcher;
    }

    /** Folder the template's own images are read from. */
    public void setImagesFolder(String imagesFolder) {
        mImagesFolder = imagesFolder;
    }

    /** Whether pictures are to be fetched off the drawing thread. */
    public void setAsync(boolean async) {
        mAsync = async;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    /** 0 draws straight into the target canvas, 1 through an offscreen bitmap. */
    public void setRenderType(int renderType) {
        if (mFragmentInfo != null) {
            mFragmentInfo.setRenderType(renderType);
        }
    }

    /** Progress through the template, 0..1. */
    public void setProgress(float progress) {
        mProgress = Math.max(0f, Math.min(1f, progress));
    }

    /** Goes to a point of the template given in milliseconds. */
    public void seekTo(float ms) {
        float duration = getDuration() * 1000f;
        setProgress(duration > 0 ? ms / duration : 0f);
    }

    /** Length of the template, in seconds. */
    public float getDuration() {
        return mFragmentInfo == null ? 0f : mFragmentInfo.getDuration();
    }

    public boolean isUseAllScene() {
        return mFragmentInfo != null && mFragmentInfo.isUseAllScene();
    }

    public List<LayerInfoImpl> getEditableLayers() {
        return mFragmentInfo == null ? Collections.emptyList() : mFragmentInfo.getEditableLayers();
    }

    public List<LayerInfoImpl> getNonEditableLayers() {
        return mFragmentInfo == null ? Collections.emptyList() : mFragmentInfo.getNoneEditLayers();
    }

    public AEFragmentInfo.LayerInfo getLayerInfo(String refId) {
        return mFragmentInfo == null ? null : mFragmentInfo.findLayer(refId);
    }

    /** Takes the entries that fill the layers: the main ones and those drawn under them. */
    public void syncFrames(List<TimelineEntry> frames, List<TimelineEntry> secondaryFrames,
                           FragmentInfoImpl fragmentInfo) {
        mFragmentInfo = fragmentInfo;
        mFrames.clear();
        mFrames.addAll(frames);
        mSecondaryFrames.clear();
        mSecondaryFrames.addAll(secondaryFrames);
    }

    public void draw(Canvas canvas) {
        if (!mEnabled || mComposition == null || mResourceFetcher == null) {
            return;
        }
        float time = mProgress * getDuration();
        for (TimelineEntry entry : mFrames) {
            if (time >= entry.getStartTime() && time <= entry.getEndTime()) {
                fetch(entry.getRefId(), false);
            }
        }
        for (TimelineEntry entry : mSecondaryFrames) {
            if (time >= entry.getStartTime() && time <= entry.getEndTime()) {
                fetch(entry.getRefId(), true);
            }
        }
    }

    private void fetch(String refId, boolean thumbnail) {
        if (mFetched.containsKey(refId)) {
            return;
        }
        LottieImageAsset asset = mComposition.getImages().get(refId);
        if (asset == null) {
            return;
        }
        LottieImageAsset request = new LottieImageAsset(asset.getWidth(), asset.getHeight(), asset.getId(),
                asset.getFileName(), asset.getDirName());
        mFetched.put(refId, thumbnail ? mResourceFetcher.fetchThumbnail(request) : mResourceFetcher.fetch(request));
    }

    /** Lets go of the fetched pictures. */
    public void stop() {
        for (Result<?> result : mFetched.values()) {
            if (result instanceof FetchResult.BitmapResult) {
                BitmapEx bitmap = ((FetchResult.BitmapResult) result).getValue();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
        mFetched.clear();
    }

    /** Lets go of the fetched pictures and has the fetcher start over. */
    public void reset() {
        stop();
        if (mResourceFetcher != null) {
            mResourceFetcher.reset();
        }
    }

    public void release() {
        stop();
        mFrames.clear();
        mSecondaryFrames.clear();
        mComposition = null;
        mResourceFetcher = null;
    }
}
