/*
 * Lists the effects of a category and, on a pick, makes the effect ready before reporting it
 * through OnCallBack. An effect that is not local starts its download, and BaseRVAdapter calls
 * onClickItem again if the download finishes while the effect is still checked. A local effect is
 * registered with EffectManager. For a freeze-frame effect, the frame is first captured through
 * FrameSnapshot from the callback's player and thumbnail video.
 */
package com.pelvovik.adapter;

import android.content.Context;

import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.bumptech.glide.RequestManager;
import com.pelvovik.manager.EffectManager;
import com.pelvovik.model.EffectFilterInfo;
import com.pelvovik.utils.PathUtils;

import java.util.ArrayList;

/**
 * The special effects of one category. An effect is a zip on the resource server, unpacked when
 * downloaded and registered with the engine when picked; picking a freeze-frame effect also takes
 * the frame it holds from the player.
 */
public class EffectsDataAdapter extends BaseRVAdapter<EffectFilterInfo> {
    protected final Context mContext;
    protected OnCallBack mCallBack;

    public EffectsDataAdapter(Context context, RequestManager glide) {
        super(glide);
        mContext = context;
    }

    public void setCallback(OnCallBack callBack) {
        mCallBack = callBack;
    }

    public void addAll(ArrayList<EffectFilterInfo> list, int checked) {
        setData(list, checked);
    }

    @Override
    protected String getResourceId(EffectFilterInfo item) {
        return item.getResourceId();
    }

    @Override
    protected void bindItem(ItemHolder holder, EffectFilterInfo item, int position) {
        holder.tvName.setText(item.getName());
        loadCover(holder.ivIcon, item.getUrl());
    }

    @Override
    protected void onClickItem(int position, EffectFilterInfo item) {
        // Without a callback a click only moves the check; nothing downloads or registers.
        if (mCallBack == null) {
            return;
        }
        // An effect not yet local downloads first; the finished download reports the click again.
        if (isDownloaded(item)) {
            register(item);
        } else {
            startDown(position);
            return;
        }
        String path = null;
        // The path stays null for other types; a captured path is also stored on the item.
        if (FrameSnapshot.isFreeze(item.getType())) {
            path = FrameSnapshot.capture(mContext, mCallBack.getPlayer(), mCallBack.getThumbVirtualVideo());
            item.setFreeZePath(path);
        }
        mCallBack.onItemClick(position, path);
    }

    @Override
    protected String getDownUrl(EffectFilterInfo item) {
        return item.getFile();
    }

    @Override
    protected boolean isDownloaded(EffectFilterInfo item) {
        // Decided by PathUtils.fileExists on the path that onDownloaded stored, which for a zip is
        // the unpacked folder.
        return PathUtils.fileExists(item.getLocalPath());
    }

    @Override
    protected String getDownDir() {
        return "effects";
    }

    @Override
    protected void onDownloaded(EffectFilterInfo item, String localPath) {
        item.setLocalPath(localPath);
    }

    /** Registers the unpacked effect with the engine, once, under the address of its zip. */
    private static void register(EffectFilterInfo item) {
        EffectManager manager = EffectManager.getInstance();
        // A registration other than 0 for the address means the effect is already registered, so
        // init and add run at most once per address, and add runs only when init succeeds.
        if (manager.getRegistered(item.getFile()) == 0 && manager.init(item)) {
            manager.add(item.getFile(), item.getCoreFilterId());
        }
    }

    /** What the list needs from its screen, and where it reports a pick. */
    public interface OnCallBack {
        /**
         * @param path the frame a freeze-frame effect holds; null for other effects or when it
         *             could not be taken
         */
        void onItemClick(int position, String path);

        VirtualVideoView getPlayer();

        VirtualVideo getThumbVirtualVideo();
    }
}
