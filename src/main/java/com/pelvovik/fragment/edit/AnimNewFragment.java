/*
 * Lets the user pick and time an in, out or group animation for one media clip, either the current
 * scene's clip or a collage item's clip. init asks AnimationModel for the animation list and
 * prepends a "none" entry. A list click or a seek bar release calls setAnim, which applies the
 * animation ID and duration to the MediaObject, records the choice in its VideoOb tag and previews
 * the affected time range through VideoHandlerListener. restore and switchScene read that tag back
 * so the list and seek bar show the saved choice, and onBackPressed writes the final choice before
 * closing. mAnimType must be set before onCreateView, since the title, the loaded list and every
 * apply step branch on it.
 */
package com.pelvovik.fragment.edit;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.adapter.AnimDataAdapter;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.listener.OnItemClickListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.manager.layoutmanager.WrapContentLinearLayoutManager;
import com.pelvovik.model.AnimInfo;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.VideoOb;
import com.pelvovik.mvp.model.AnimationModel;
import com.pelvovik.ui.ExtSeekBar2;
import com.pelvovik.ui.loading.CustomLoadingView;
import com.pelvovik.utils.Utils;
import com.alvaza.models.MediaObject;

import java.util.ArrayList;

public class AnimNewFragment extends BaseFragment {
    private RecyclerView mRvAnim;
    /**
     * Argument keys used by newInstance and read back in onAttach.
     */
    private static final String TYPE_URL = "type_url";
    private static final String DATA_URL = "data_url";
    private AnimDataAdapter mAnimDataAdapter;
    private ExtSeekBar2 mSbAnim;
    /**
     * 1 means in animation, 2 out animation, 3 group animation (see the title choice in
     * onCreateView); 0 is the reset state set by onBackPressed.
     */
    private int mAnimType = 0;
    /**
     * Holds the type that was active before the last setAnimType call, and is what getAnimType
     * reports.
     */
    private int mTempAnimType = -1;
    private RelativeLayout mLlTime;
    /**
     * Length of the clip in seconds once a clip is known; a group animation is given this whole
     * length as its duration.
     */
    private float MAX_DURATION = 10F;

    private
    final float MIN_DURATION = 0.1F;

    /**
     * Seconds covered by the full seek bar range, set to clip length minus the 0.1 s minimum so
     * that progress max maps to the whole clip.
     */
    private float DURATION = 10F;
    private float mAnimDuration = 1.0F;

    /**
     * Adapter index of the selected item; index 0 is the "none" entry, so setAnim treats 0 as
     * removing the animation.
     */
    private int mPosition = 0;
    private VideoHandlerListener mListener;
    private MediaObject mMediaObject;
    private CollageInfo mCollageInfo;

    private AnimInfo mCurrentAnim;//全局变量记录当前的动画
    /**
     * True once an undo step has been saved during this showing, so repeated clicks or drags save
     * only one step; onHiddenChanged clears it.
     */
    private boolean mIsChange = false;

    private CustomLoadingView mLoadingView;
    private AnimationModel mModel;
    private String mTypeUrl;
    private String mDataUrl;
    private boolean isPad = false;

    private void getData() {
        // Does nothing until init has created mModel; the request is keyed by the current
        // animation type.
        if (null != mModel) {
            mModel.getAnim(mAnimType);
        }
    }

    /**
     * 获取数据
     */
    private void init() {
        // Without a context the model and adapter cannot be built; mRvAnim and mLoadingView must
        // already exist, so initView runs first.
        if (getContext() == null)
            return;
        mModel = new AnimationModel(getContext());
        if (TextUtils.isEmpty(mTypeUrl) || TextUtils.isEmpty(mDataUrl)) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.loadError(getString(R.string.url_null), false);
        } else {
            mModel.initNewAnim(mTypeUrl, mDataUrl, new AnimationModel.CallBackData() {
                @Override
                public void onData(ArrayList<AnimInfo> animInfos, int resType) {
                    ArrayList<AnimInfo> data = new ArrayList<>();
                    // Index 0 is always the "none" item, which restore and setAnim rely on.
                    data.add(new AnimInfo(getString(R.string.anim_none), null, String.valueOf(R.drawable.none_gray)));
                    if (null != animInfos && animInfos.size() > 0) {
                        data.addAll(animInfos);
                    }
                    mAnimDataAdapter.addStyles(data);
                    restoreSelect();
                    // A list with only the "none" item counts as a failure and shows the error
                    // view.
                    if (data.size() <= 1) {
                        onFailed(mContext.getString(R.string.data_null));
                    } else {
                        mLoadingView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    mLoadingView.setVisibility(View.VISIBLE);
                    mLoadingView.loadError(msg);
                }
            });
        }
        // The adapter is rebuilt on every call, including calls from setResTypeUrl.
        mAnimDataAdapter = new AnimDataAdapter(getContext(), Glide.with(this));
        if (isPad) {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5, RecyclerView.VERTICAL, false);
            mRvAnim.setLayoutManager(layoutManager);
        } else {
            WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            mRvAnim.setLayoutManager(layoutManager);
        }

        mRvAnim.setAdapter(mAnimDataAdapter);
        // The first change in a showing saves an undo step before applying, using the media step
        // for a scene clip and the general step for a collage.
        mAnimDataAdapter.setOnItemClickListener((OnItemClickListener<AnimInfo>) (position, data) -> {
            if (position >= 0) {
                if (!mIsChange) {
                    mIsChange = true;
                    if (mCollageInfo == null) {
                        mListener.getParamHandler().onSaveMediaStep(
                                mContext.getString(R.string.edit_menu_anim));
                    } else {
                        mListener.getParamHandler().onSaveStep(
                                mContext.getString(R.string.edit_menu_anim), 5);
                    }
                }

                mPosition = position;
                setAnim(data);
            }
        });
        getData();

        showTime();
    }

    private void initView() {
        mRvAnim = $(R.id.rv_anim);
        mSbAnim = $(R.id.sb_anim);
        mLlTime = $(R.id.ll_time);
        mLoadingView = $(R.id.loading);
        mLoadingView.setListener(new CustomLoadingView.OnCustomLoadingListener() {
            @Override
            public void onCancel() {
                onBackPressed();
            }

            @Override
            public boolean reloadLoading() {
                if (mModel != null) {
                    getData();
                    return true;
                }
                return false;
            }

        });

        // Seek bar mapping: progress = (duration − 0.1) / DURATION × max. For example, with a max
        // of 100, DURATION 10 and duration 1.0, progress is 0.9 / 10 × 100 = 9.
        mSbAnim.setProportion(mSbAnim.getMax() / DURATION);
        mSbAnim.setMinValue(MIN_DURATION / DURATION * mSbAnim.getMax());
        mSbAnim.setProgress((int) ((mAnimDuration - MIN_DURATION) / DURATION * mSbAnim.getMax()));
        mSbAnim.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (!mIsChange) {
                    mIsChange = true;
                    if (mCollageInfo == null) {
                        mListener.getParamHandler().onSaveMediaStep(
                                mContext.getString(R.string.edit_menu_anim_time));
                    } else {
                        mListener.getParamHandler().onSaveStep(
                                mContext.getString(R.string.edit_menu_anim_time), 5);
                    }
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Inverse of the mapping used when setting progress: 9 / 100 × 10 + 0.1 gives
                    // back 1.0 s. Only user drags change the duration.
                    mAnimDuration = progress * 1.0F / seekBar.getMax() * DURATION + 0.1F;

                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The new duration is applied only on release, re-running setAnim with the current
                // animation rather than updating on every drag step.
                setAnim(mCurrentAnim);
            }
        });
    }

    /**
     * The URLs travel in the arguments bundle so they survive fragment re-creation; onAttach
     * copies them into fields.
     */
    public static AnimNewFragment newInstance(String typeURL, String resURL) {
        AnimNewFragment animNewFragment = new AnimNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_URL, typeURL);
        bundle.putString(DATA_URL, resURL);
        animNewFragment.setArguments(bundle);
        return animNewFragment;
    }

    /**
     * 恢复
     */
    private void restore(MediaObject media) {
        // The saved animation for the current type lives in the clip's VideoOb tag; no clip or no
        // tag means nothing is selected.
        if (null == media) {
            mCurrentAnim = null;
        } else {
            VideoOb ob = (VideoOb) media.getTag();
            //原来没动画
            if (null == ob) {
                mCurrentAnim = null;
            } else {
                if (mAnimType == 1) {
                    mCurrentAnim = ob.getInAnimInfo();
                } else if (mAnimType == 2) {
                    mCurrentAnim = ob.getOutAnimInfo();
                } else if (mAnimType == 3) {
                    mCurrentAnim = ob.getGroupAnimInfo();
                }
            }
        }
        // With nothing saved, the "none" entry is checked; mPosition and the duration are left
        // unchanged.
        if (null == mCurrentAnim) {
            mAnimDataAdapter.setChecked(0);
            mRvAnim.scrollToPosition(mAnimDataAdapter.getChecked());
        } else {
            // The adapter finds the saved item by resource ID, and mPosition, the duration and the
            // seek bar are synced from it, so a later release re-applies the same item.
            mAnimDataAdapter.setCheckItem(mCurrentAnim.getResourceId());
            mRvAnim.scrollToPosition(mAnimDataAdapter.getChecked());
            mPosition = mAnimDataAdapter.getChecked();
            mAnimDuration = mCurrentAnim.getAnimDuration();
            mSbAnim.setProgress((int) ((mAnimDuration - MIN_DURATION) / DURATION * mSbAnim.getMax()));
        }

        showTime();
    }

    private void restoreSelect() {
        // A scene clip goes through switchScene, which also saves the previous clip. A collage
        // clip keeps the current DURATION scale and restores directly.
        if (mCollageInfo == null) {
            switchScene();
        } else {
            MediaObject media = mCollageInfo.getMediaObject();
            // Default duration is min(clip length, 1.0 s): a 0.6 s clip gives 0.6 and a 4 s clip
            // gives 1.0.
            if (media.getDuration() < 1.0f) {
                mAnimDuration = media.getDuration();
            } else if (media.getDuration() >= 1.0f) {
                mAnimDuration = 1.0f;
            }
            if (mAnimType == 3) {
                mAnimDuration = MAX_DURATION;
            }
            mSbAnim.setProportion(mSbAnim.getMax() / DURATION);
            mSbAnim.setMinValue(MIN_DURATION / DURATION * mSbAnim.getMax());
            mSbAnim.setProgress((int) ((mAnimDuration - MIN_DURATION) / DURATION * mSbAnim.getMax()));
            restore(media);
        }
    }

    /**
     * 保存
     */
    private void save(MediaObject media) {
        // Writes mCurrentAnim into the slot for the current type, creating a VideoOb from the trim
        // points if the clip has none. Other slots are left untouched here.
        if (null == media) {
            return;
        }
        VideoOb ob = (VideoOb) media.getTag();
        if (null == ob) {
            ob = new VideoOb(
                    media.getTrimStart(),
                    media.getTrimEnd(),
                    media.getTrimStart(),
                    media.getTrimEnd(),
                    media.getTrimStart(),
                    media.getTrimEnd(), 0, null,
                    1);
            media.setTag(ob);
        }
        if (mAnimType == 1) {
            ob.setInAnimInfo(mCurrentAnim);
        } else if (mAnimType == 2) {
            ob.setOutAnimInfo(mCurrentAnim);
        } else if (mAnimType == 3) {
            ob.setGroupAnimInfo(mCurrentAnim);
        }
    }

    private void setAnim(AnimInfo info) {
        // Skipped while the fragment is not running.
        if (!isRunning)
            return;
        if (mCollageInfo == null) {
            // On pad in edit mode 1, with no clip set yet, the first media of the current scene is
            // taken and the range is set up as in switchScene before applying.
            if (isPad
                    && mListener.getParamHandler().getEditMode() == 1
                    && mMediaObject == null) {
                mMediaObject = mListener.getCurrentScene()
                        .getAllMedia().get(0);
                if (mMediaObject.getDuration() < 1.0f) {
                    mAnimDuration = mMediaObject.getDuration();
                } else if (mMediaObject.getDuration() >= 1.0f) {
                    mAnimDuration = 1.0f;
                }
                MAX_DURATION = mMediaObject.getDuration();
                DURATION = mMediaObject.getDuration() - 0.1f;
                if (mAnimType == 3) {
                    mAnimDuration = MAX_DURATION;
                }
                mSbAnim.setProportion(mSbAnim.getMax() / DURATION);
                mSbAnim.setMinValue(MIN_DURATION / DURATION * mSbAnim.getMax());
                mSbAnim.setProgress((int) ((mAnimDuration - MIN_DURATION) / DURATION * mSbAnim.getMax()));
                restore(mMediaObject);
            }
            // Without a clip to apply to, nothing happens.
            if (mMediaObject == null) {
                return;
            }
            // A true result means the apply step stopped early for a download or a failed
            // registration, so showTime is skipped.
            if (setAnim(info, mMediaObject))
                return;

        } else {
            if (setAnim(info, mCollageInfo.getMediaObject()))
                return;
        }
        showTime();
    }

    /**
     * 设置动画效果
     */
    private boolean setAnim(AnimInfo info, MediaObject mediaObject) {
        // The "none" entry or a null info clears the animation by setting ID 0 on the affected
        // slot, using the current duration.
        if (mPosition == 0 || info == null) {
            mCurrentAnim = null;
            if (mAnimType == 1) {
                mediaObject.setAnimation(1, 0, mAnimDuration);
            } else if (mAnimType == 2) {
                mediaObject.setAnimation(2, 0, mAnimDuration);
            } else if (mAnimType == 3) {
                // A group animation is applied through slot 1 after clearing slot 2, so the clip
                // never keeps a separate out animation alongside it.
                mediaObject.setAnimation(2, 0, mAnimDuration);
                mediaObject.setAnimation(1, 0, mAnimDuration);
            }
        } else {
            mCurrentAnim = info;
            info.setAnimDuration(mAnimDuration);
            // An item not yet downloaded only starts its download here; it is applied on a later
            // click or release.
            if (!mCurrentAnim.isDownloaded()) {
                mAnimDataAdapter.startDown(mPosition);
                return true;
            }
            if (mCurrentAnim.getAnimId() == -1 && !mModel.registered(info)) {
                //重新注册下特效
                return true;
            }

            if (mAnimType == 1) {
                mediaObject.setAnimation(1, info.getAnimId(), mAnimDuration);
            } else if (mAnimType == 2) {
                mediaObject.setAnimation(2, info.getAnimId(), mAnimDuration);
            } else if (mAnimType == 3) {
                mediaObject.setAnimation(2, 0, mAnimDuration);
                mediaObject.setAnimation(1, info.getAnimId(), mAnimDuration);
            }
        }

        // The tag bookkeeping keeps the slots exclusive: in or out clears group, and group clears
        // both in and out.
        VideoOb ob = (VideoOb) mediaObject.getTag();
        if (null == ob) {
            ob = new VideoOb(
                    mediaObject.getTrimStart(),
                    mediaObject.getTrimEnd(),
                    mediaObject.getTrimStart(),
                    mediaObject.getTrimEnd(),
                    mediaObject.getTrimStart(),
                    mediaObject.getTrimEnd(), 0, null,
                    1);
            mediaObject.setTag(ob);
        }
        if (mAnimType == 1) {
            ob.setGroupAnimInfo(null);
            ob.setInAnimInfo(mCurrentAnim);
        } else if (mAnimType == 2) {
            // A group animation occupied slot 1, so switching to an out animation also resets slot
            // 1 to 0.
            if (null != ob.getGroupAnimInfo()) {
                mediaObject.setAnimation(1, 0, mAnimDuration);
            }
            ob.setGroupAnimInfo(null);
            ob.setOutAnimInfo(mCurrentAnim);
        } else if (mAnimType == 3) {
            ob.setInAnimInfo(null);
            ob.setOutAnimInfo(null);
            ob.setGroupAnimInfo(mCurrentAnim);
        }

        // Refresh pushes the changed animation to the clip before the preview replays it.
        mediaObject.setBlendEnabled(true);
        mediaObject.refresh();
        onPreview(mCurrentAnim);
        return false;
    }


    /**
     * 预览视频
     */
    private void onPreview(AnimInfo info) {
        // Both bounds default to the playhead and are overwritten below for each known animation
        // type.
        int curPos = mListener.getCurrentPosition();
        int start = curPos;
        int end = curPos;

        // With no animation, playback pauses and the whole selection is previewed, inset by 50 ms
        // at each end: a selection of [2000, 8000] previews 2050 to 7950.
        if (info == null) {
            mListener.onVideoPause();
            if (mCollageInfo == null) {
                int[] selectPos = mListener.getIndexTime();
                start = selectPos[0] + 50;
                end = selectPos[1] - 50;
            } else {
                start = (int) mCollageInfo.getStart();
                end = (int) mCollageInfo.getEnd();
            }
            mListener.onRefresh(true);
            mListener.onPreview(
                    -1,
                    start, end);
            return;
        }
        // Element 0 of getIndexTime is the selection start and element 1 the end. In and group
        // animations preview from the start for the animation's length.
        if (mCollageInfo == null) {
            int[] selectPos = mListener.getIndexTime();
            if (info.getAnimType() == 1) {
                start = selectPos[0];
                end = selectPos[0] + Utils.s2ms(info.getAnimDuration());
            } else if (info.getAnimType() == 2) {
                // An out animation previews its length before the selection end and stops 50 ms
                // short of the end.
                start = selectPos[1] - Utils.s2ms(info.getAnimDuration());
                end = selectPos[1] - 50;
            } else if (info.getAnimType() == 3) {
                start = selectPos[0];
                end = selectPos[0] + Utils.s2ms(info.getAnimDuration());
            }
        } else {
            if (info.getAnimType() == 1) {
                start = (int) mCollageInfo.getStart();
                end = start + Utils.s2ms(info.getAnimDuration());
            } else if (info.getAnimType() == 2) {
                // In a collage the out preview ends 50 ms before the collage end and starts the
                // animation's length earlier.
                end = (int) (mCollageInfo.getEnd() - 50);
                start = end - Utils.s2ms(info.getAnimDuration());
            } else if (info.getAnimType() == 3) {
                start = (int) mCollageInfo.getStart();
                end = start + Utils.s2ms(info.getAnimDuration());
            }
        }

        mListener.onRefresh(true);
        mListener.onPreview(
                -1,
                start, end);
    }

    /**
     * 切换场景
     */
    @Override
    public void switchScene() {
        // Collage editing has no scenes to switch, so this is skipped.
        if (mCollageInfo != null) {
            return;
        }
        save(mMediaObject);
        // The outgoing clip is saved first. A new clip is taken only in no-preview mode with edit
        // mode 1; otherwise the reference is dropped and nothing is restored.
        if (mListener != null && mListener.isNoPreview()) {
            if (mListener.getParamHandler().getEditMode() == 1) {
                mMediaObject = null;
                mMediaObject = mListener.getCurrentScene()
                        .getAllMedia().get(0);
            }
        } else {
            mMediaObject = null;
        }
        if (mMediaObject == null) {
            return;
        }
        if (mMediaObject.getDuration() < 1.0f) {
            mAnimDuration = mMediaObject.getDuration();
        } else if (mMediaObject.getDuration() >= 1.0f) {
            mAnimDuration = 1.0f;
        }
        MAX_DURATION = mMediaObject.getDuration();
        // Sets the bar span so progress max gives the full clip: a 3 s clip gives DURATION 2.9,
        // and max maps to 2.9 + 0.1 = 3.0 s.
        DURATION = mMediaObject.getDuration() - 0.1f;
        if (mAnimType == 3) {
            mAnimDuration = MAX_DURATION;
        }
        mSbAnim.setProportion(mSbAnim.getMax() / DURATION);
        mSbAnim.setMinValue(MIN_DURATION / DURATION * mSbAnim.getMax());
        mSbAnim.setProgress((int) ((mAnimDuration - MIN_DURATION) / DURATION * mSbAnim.getMax()));
        restore(mMediaObject);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement VideoHandlerListener, or this cast throws
        // ClassCastException.
        mListener = (VideoHandlerListener) context;
        if (getArguments() != null) {
            mTypeUrl = getArguments().getString(TYPE_URL);
            mDataUrl = getArguments().getString(DATA_URL);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, a new undo step is allowed and the list is
        // reloaded for the possibly changed type.
        if (!hidden) {
            mIsChange = false;
            getData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // The pad layout also switches the list to a five-column grid in init.
        if (SdkEntry.getSdkService().getUIConfig().isPad()) {
            isPad = true;
            mRoot = inflater.inflate(R.layout.fragment_edit_pad_new_anim, container, false);
        } else {
            mRoot = inflater.inflate(R.layout.fragment_edit_new_anim, container, false);
        }
        $(R.id.btnSure).setOnClickListener(v -> onBackPressed());
        // Any type other than 1 or 2 gets the group title.
        if (mAnimType == 1) {
            ((TextView) $(R.id.tvTitle)).setText(R.string.edit_menu_anim_in);
        } else if (mAnimType == 2) {
            ((TextView) $(R.id.tvTitle)).setText(R.string.edit_menu_anim_out);
        } else {
            ((TextView) $(R.id.tvTitle)).setText(R.string.edit_menu_anim_group);
        }
        // initView must run before init, because init fills the list and loading views that
        // initView looks up.
        initView();
        init();
        return mRoot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Downloads are stopped and the model is reset so no callback reaches the destroyed view.
        if (mAnimDataAdapter != null) {
            mAnimDataAdapter.closeDown();
        }
        if (mModel != null) {
            mModel.reset();
        }
    }

    @Override
    public int onBackPressed() {
        // Both types are reset before save, so save writes to no slot; the clip references are
        // then dropped and the host is told to close.
        mTempAnimType = 0;
        mAnimType = 0;
        save(mCollageInfo == null ? mMediaObject : mCollageInfo.getMediaObject());
        mMediaObject = null;
        mCollageInfo = null;
        mListener.onSure(false);
        return -1;
    }

    private void showTime() {
        if (null == mLlTime)
            return;
        // INVISIBLE rather than GONE keeps the time row's space in the layout; the row is shown
        // only while an animation is selected.
        mLlTime.setVisibility(View.INVISIBLE);
        if (null != mCurrentAnim)
            mLlTime.setVisibility(View.VISIBLE);
    }

    public void setMediaObject(MediaObject mediaObject) {
        mMediaObject = mediaObject;
    }

    public void setCollageInfo(CollageInfo collage_info) {
        mCollageInfo = collage_info;
    }

    /**
     * Remembers the previous type before replacing it, so getAnimType reports that earlier value.
     */
    public void setAnimType(int animType) {
        mTempAnimType = mAnimType;
        mAnimType = animType;
    }

    /**
     * Storing the URLs and calling init again reloads the list and rebuilds the adapter; this
     * needs the views created by onCreateView.
     */
    public void setResTypeUrl(String dataUrl, String typeUrl) {
        mDataUrl = dataUrl;
        mTypeUrl = typeUrl;
        init();
    }

    /**
     * Returns the type active before the last setAnimType, or 0 after onBackPressed, not the
     * current mAnimType.
     */
    public int getAnimType() {
        return mTempAnimType;
    }
}
