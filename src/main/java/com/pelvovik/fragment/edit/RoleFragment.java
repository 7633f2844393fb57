/*
 * Lets the user choose whether the edited effect applies to the main track or to one
 * picture-in-picture collage clip, using a horizontal list of covers. loadVideo builds that list
 * from the host's current scene and from the collage clips that span the playback position. It
 * greys the list with a mask when the effect does not cover that position, and it marks the
 * current choice. Clicks write the choice into the shared EffectInfo (apply range, PIP media
 * object and the pip id in its EffectsTag), then ask the host to reapply the effect. The host must
 * implement VideoHandlerListener; it supplies all data and closes the panel through position
 * updates.
 */
package com.pelvovik.fragment.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.adapter.RoleAdapter;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.listener.PreviewPositionListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.manager.layoutmanager.WrapContentLinearLayoutManager;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.CoverInfo;
import com.pelvovik.model.EffectsTag;
import com.pelvovik.utils.BitmapUtils;
import com.pelvovik.utils.EditValueUtils;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.Utils;
import com.pelvovik.utils.cache.ThumbNailCache;
import com.alvaza.base.http.MD5;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.MediaObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 主角
 */
public class RoleFragment extends BaseFragment implements PreviewPositionListener {
    /**
     * Host activity, set in onAttach; it supplies the playback position, the scene, the collage
     * list and the effect callbacks.
     */
    private VideoHandlerListener mListener;
    /**
     * Effect being edited, shared with the host through setEffectInfo; while it is null the list
     * stays masked and clicks are ignored.
     */
    private EffectInfo mEffectInfo;
    private View mMask;
    private RoleAdapter mRoleAdapter;
    private boolean isPad = false;

    public static RoleFragment newInstance() {

        RoleFragment fragment = new RoleFragment();

        return fragment;
    }

    /**
     * Each time the panel is shown again, the list and its selection are rebuilt for the playback
     * position at that moment.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadVideo();
        }
    }

    /**
     * The host must implement VideoHandlerListener; any other context makes this cast throw
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = (VideoHandlerListener) context;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The assignment inside the condition both stores the pad flag and picks the layout.
        if (isPad = SdkEntry.getSdkService().getUIConfig().isPad()) {
            mRoot = inflater.inflate(R.layout.fragment_edit_pad_role, container, false);
        } else {
            mRoot = inflater.inflate(R.layout.fragment_edit_role, container, false);
        }
        $(R.id.btnSure).setOnClickListener(v -> onBackPressed());
        ((TextView) $(R.id.tvTitle)).setText(R.string.edit_menu_role);
        // After this registration, onGetPosition closes the panel while it is running, and
        // onDestroy unregisters.
        if (mListener != null)
            mListener.registerPositionListener(this);
        initView();
        return mRoot;
    }


    /**
     * Returns before any wiring when there is no context, which leaves mRoleAdapter null.
     */
    private void initView() {
        final RecyclerView rvRole = (RecyclerView) $(R.id.rv_role);
        mMask = $(R.id.mask);
        final Context context = getContext();
        if (null == context) {
            return;
        }
        rvRole.setLayoutManager(new WrapContentLinearLayoutManager(context, OrientationHelper.HORIZONTAL, false));
        mRoleAdapter = new RoleAdapter(Glide.with(this));
        mRoleAdapter.setOnItemClickListener((position, item) -> {
            if (mEffectInfo == null)
                return;

            if (item == null)
                return;
            // The PIP media is cleared first, so a click whose id matches no collage clip leaves
            // the effect on no clip with apply range 0, and the host is not notified.
            mEffectInfo.setPIPMediaobject(null);
            // loadVideo gives an id only to collage entries, not to the main-track entry, and this
            // branch treats id 0 as the main track; apply range 1 targets it.
            if (item.getId() == 0) {
                mEffectInfo.setApplyRange(1);
                mListener.onChangeEffectFilter();
            } else {
                mEffectInfo.setApplyRange(0);
                List<CollageInfo> pips = mListener.getParamHandler().getCollageList();
                if (pips != null && pips.size() > 0) {
                    for (CollageInfo pip : pips) {
                        if (pip.getId() != item.getId()) {
                            continue;
                        }
                        // The pip id is kept in the effect's EffectsTag, which is created if
                        // absent, so loadVideo can find this clip again by id.
                        EffectsTag effectsTag = (EffectsTag) mEffectInfo.getTag();
                        if (effectsTag == null) {
                            effectsTag = new EffectsTag();
                            mEffectInfo.setTag(effectsTag);
                        }
                        effectsTag.setPipId(pip.getId());
                        mEffectInfo.setPIPMediaobject(pip.getMediaObject());
                        mListener.onChangeEffectFilter();
                        break;
                    }
                }
            }
        });
        rvRole.setAdapter(mRoleAdapter);

        // Detaches the effect from every clip (apply range 0, no PIP media), notifies the host and
        // checks no row.
        $(R.id.btn_role).setOnClickListener(v -> {
            if (mEffectInfo != null) {
                mEffectInfo.setApplyRange(0);
                mEffectInfo.setPIPMediaobject(null);
                mListener.onChangeEffectFilter();
                mRoleAdapter.setChecked(-1);
            }
        });
        loadVideo();
    }


    /**
     * Row 0 stands for the main track; each collage clip whose start is before and end after the
     * position follows it. Both comparisons are strict, so a clip starting exactly at the position
     * is left out. The mask is hidden only when the effect's start and end, compared with the
     * position through ms2s, enclose it: for example, position 3000 with an effect from 2 to 5
     * seconds hides the mask.
     */
    private void loadVideo() {
        int currentPosition = mListener.getCurrentPosition();

        ArrayList<CoverInfo> datas = new ArrayList<>();

        // The scene must hold at least one media, since its first one stands for the main track.
        List<MediaObject> medias = mListener.getCurrentScene().getAllMedia();
        //主轨道
        MediaObject mediaObject = medias.get(0);
        CoverInfo coverInfo = new CoverInfo(getCoverPath(mediaObject, false), getString(R.string.primary_medias));
        datas.add(coverInfo);

        List<CollageInfo> pips = mListener.getParamHandler().getCollageList();
        if (pips != null && pips.size() > 0) {
            for (CollageInfo pip : pips) {
                if (pip.getStart() < currentPosition && pip.getEnd() > currentPosition) {
                    coverInfo = new CoverInfo(getCoverPath(pip.getMediaObject(), true), getString(R.string.edit_menu_pip));
                    coverInfo.setId(pip.getId());
                    datas.add(coverInfo);
                }
            }
        }
        mRoleAdapter.addAdd(datas);

        if (mEffectInfo == null) {
            mMask.setVisibility(View.VISIBLE);
        } else {
            if (mEffectInfo.getStartTime() <= Utils.ms2s(currentPosition) && mEffectInfo.getEndTime() >= Utils.ms2s(currentPosition)) {
                mMask.setVisibility(View.GONE);
            } else {
                mMask.setVisibility(View.VISIBLE);
            }

            //选择
            if (mEffectInfo.getApplyRange() != 0) {
                // Any nonzero apply range checks the main-track row.
                mRoleAdapter.setChecked(0);
            } else {
                // Without PIP media no row is checked. For example, with clips A (out of range), B
                // and C (both spanning the position), a match on C checks row 2.
                MediaObject pipObj = mEffectInfo.getPIPMediaobject();
                if (pipObj != null && pips != null && pips.size() > 0) {
                    EffectsTag effectsTag;
                    // The row counts only clips that passed the time filter above, matching the
                    // list entries after the main track.
                    int row = 0;
                    for (int i = 0; i < pips.size(); i++) {
                        CollageInfo pip = pips.get(i);
                        if (!(pip.getStart() < currentPosition && pip.getEnd() > currentPosition)) {
                            continue;
                        }
                        row++;
                        effectsTag = (EffectsTag) mEffectInfo.getTag();
                        if (effectsTag == null) {
                            if (pipObj.getId() == pip.getMediaObject().getId()) {
                                mRoleAdapter.setChecked(row);
                                break;
                            }
                        } else {
                            if (effectsTag.getPipId() == pip.getId()) {
                                mRoleAdapter.setChecked(row);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Clears the running flag before reporting to the host, so a later position update does not
     * close the panel again.
     */
    @Override
    public int onBackPressed() {
        isRunning = false;
        mListener.onSure(false);
        return -1;
    }

    /**
     * Any reported position while the running flag is set closes the panel through onBackPressed.
     */
    @Override
    public void onGetPosition(int position) {
        if (isRunning)
            onBackPressed();
    }

    /**
     * Drops the registration made in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mListener != null)
            mListener.unregisterPositionListener(this);
    }

    /**
     * loadVideo reads this when the view is created or shown again, to set the mask and the
     * checked row.
     */
    public void setEffectInfo(EffectInfo mEffectInfo) {
        this.mEffectInfo = mEffectInfo;
    }

    /**
     * Returns the cover file path derived from the media path, and writes that file from the first
     * cached thumbnail found if it does not exist yet. When no cached frame is found, the path is
     * still returned but no file is written.
     */
    private String getCoverPath(MediaObject mediaObject, boolean collage) {
        String coverPath = PathUtils.getMediaNail(mediaObject.getMediaPath());
        if (!PathUtils.fileExists(coverPath)) {
            Bitmap coverBitmap = null;
            // The main track is scanned from 100 in steps of 1000. Collage clips use a step of
            // s2ms(1) scaled by PIP_WIDTH / THUMB_WIDTH, truncated to int, and start half a step
            // in: a ratio of 0.5 with s2ms(1) = 1000 gives step 500 and a first position of 250.
            int pos = 100;
            int step = 1000;
            if (collage) {
                step = (int) (Utils.s2ms(1.0f) * (1.0f * EditValueUtils.PIP_WIDTH / EditValueUtils.THUMB_WIDTH));
                pos = step / 2;
            }

            // The scan ends at the media duration without speed, passed through s2ms; a duration
            // shorter than the first position makes no lookups.
            for (; pos < Utils.s2ms(mediaObject.getDurationNoneSpeed()); pos += step) {
                // The key must be built the same way as when thumbnails are stored: media path
                // plus millisecond position, hashed with MD5; a collage's frames are keyed by their
                // time in the file, from its trim start.
                String coverKey = MD5.getMD5(mediaObject.getMediaPath()
                        + (collage ? Utils.s2ms(mediaObject.getTrimStart()) + pos : pos));
                if ((coverBitmap = ThumbNailCache.getInstance().getCache(coverKey)) != null) {
                    break;
                }
            }
            // The file is written with the overwrite flag set, and only when a frame was found.
            if (null != coverBitmap)
                BitmapUtils.saveBitmapToFile(coverBitmap, coverPath, true);
        }
        return coverPath;
    }
}
