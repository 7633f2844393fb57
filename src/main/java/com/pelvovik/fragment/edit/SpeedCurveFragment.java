/*
 * Lets the user pick a speed curve preset and edit its points, then applies it to one target: the
 * first media of the current scene, a collage clip, or a sound. The host activity must implement
 * VideoHandlerListener; onAttach registers the fragment with it, and the host then drives it
 * through switchScene, position, play-state and completion callbacks. onCreateView builds the
 * views, the adapter, the label-hiding handler and the preset list, then binds a target. Selecting
 * a preset stores a copy in mCurveInfo, and setSpeed writes it to the target and tells the host.
 * Tapping the selected preset again opens the editing panel, where SpeedCurveView callbacks seek,
 * show the speed and reapply edits.
 */
package com.pelvovik.fragment.edit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.adapter.SpeedCurveAdapter;
import com.pelvovik.api.ChangeLanguageHelper;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.listener.OnItemClickListener;
import com.pelvovik.listener.PreviewListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.manager.DataManager;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.CurveInfo;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.SpeedCurveInfo;
import com.pelvovik.model.VideoOb;
import com.pelvovik.ui.edit.SpeedCurveView;
import com.pelvovik.utils.Utils;
import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.Scene;
import com.alvaza.utils.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpeedCurveFragment extends BaseFragment implements PreviewListener {
    /**
     * Message id for mHandler that fades out the speed label; onUp posts it 1000 ms after a drag
     * and the first onSpeed of a drag cancels a pending one.
     */
    private static final int MSG_HIDE_SPEED = 20;
    /**
     * Formats durations and speeds with one decimal place, e.g. 7.46 becomes "7.5" and 0.04
     * becomes "0.0".
     */
    private final DecimalFormat mDecimalFormat = new DecimalFormat("##0.0");
    /**
     * Position 0 is always the "original" entry with id 0 and null points, followed by presets in
     * JSON order; adapter positions index this list in onItemClick and the reset button.
     */
    private final ArrayList<CurveInfo> mCurveInfoList = new ArrayList<>();
    /**
     * Set only through setCollageInfo; when non-null, switchScene leaves the bound media alone and
     * setSpeed reports the collage's start and end to the host.
     */
    private CollageInfo mCollageInfo;
    private SoundInfo mSoundInfo;
    /**
     * Set by switchScene; when non-null, setSpeed updates this scene and reports the host's index
     * time.
     */
    private Scene mScene;
    private MediaObject mMediaObject;
    private VideoHandlerListener mListener;
    private RecyclerView mRecyclerView;
    private SpeedCurveAdapter mAdapter;
    private SpeedCurveView mSpcCurve;
    private LinearLayout mRlEdit;
    private TextView mTvName;
    private TextView mTvSpeed;
    private TextView mTvDuration;
    private TextView mBtnPoint;
    private TextView mTvChange;
    private ImageView mBtnPlay;
    private Drawable mAddDrawable;
    private Drawable mDeleteDrawable;
    /**
     * Working copy of the selected preset, made with copy(), so edits never change the entries in
     * mCurveInfoList.
     */
    private CurveInfo mCurveInfo;
    /**
     * Adapter position last clicked, -1 before any click; the reset button acts only when it is
     * above 0.
     */
    private int mIndex = -1;
    /**
     * Makes setSpeed call onSaveStep once per session; onBackPressed clears it so the next session
     * saves a step again.
     */
    private boolean mIsChange = false;
    private Handler mHandler;
    private View mMask;

    /**
     * Read in onCreateView; chooses the pad layout and a 5-column grid instead of a horizontal
     * list.
     */
    private boolean isPad = false;

    public static SpeedCurveFragment newInstance() {
        return new SpeedCurveFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = (VideoHandlerListener) context;
        mListener.registerPositionListener(this);
    }


    @Override
    public int onBackPressed() {
        if (mRlEdit.getVisibility() == View.VISIBLE) {
            customize(true);
            return -1;
        }
        mIsChange = false;
        mCollageInfo = null;
        mSoundInfo = null;
        mMediaObject = null;
        mScene = null;
        mListener.onSure(false);
        return -1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        isPad = SdkEntry.getSdkService().getUIConfig().isPad();
        if (isPad) {
            mRoot = inflater.inflate(R.layout.fragment_edit_pad_speed_curve, container, false);
        } else {
            mRoot = inflater.inflate(R.layout.fragment_edit_speed_curve, container, false);
        }
        $(R.id.btnSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView tvTitle = $(R.id.tvTitle);
        tvTitle.setText(R.string.edit_menu_speed_curve);
        initView();
        init();
        initHandle();
        initData();
        // With no collage or sound injected, the current scene's media is bound; otherwise the
        // stored curve of the injected target is shown.
        if (null == mCollageInfo && null == mSoundInfo) {
            switchScene();
        } else {
            restoreSelect();
        }
        return mRoot;
    }

    /**
     * Hiding only closes the panel; showing first pauses playback and opens the panel only when a
     * curve is selected, loading its name and points into the curve view.
     */
    private void customize(boolean hide) {
        if (hide) {
            mRlEdit.setVisibility(View.GONE);
        } else {
            videoPause();
            if (mCurveInfo != null) {
                mRlEdit.setVisibility(View.VISIBLE);
                mTvName.setText(mCurveInfo.getName());
                mSpcCurve.initPoint(mCurveInfo.getCurveInfos());
            }
        }
    }


    /**
     * Builds the preset list. Without a Context no asset is read and only the "original" entry is
     * listed, with isZh defaulting to true. A JSONException stops parsing at the failing element;
     * presets added before it stay.
     */
    private void initData() {
        mCurveInfoList.clear();
        mCurveInfoList.add(new CurveInfo(0, getString(R.string.original), R.drawable.none_gray, null));
        String strJson = null;
        boolean isZh = true;
        if (getContext() != null) {
            strJson = CoreUtils.getAssetText(getContext().getAssets(), "speed/curve_speed.json");
            isZh = ChangeLanguageHelper.isZh(getContext());
        }
        if (!TextUtils.isEmpty(strJson)) {
            try {
                JSONArray jsonArray = new JSONArray(strJson);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ArrayList<SpeedCurveInfo> speedCurveInfos = new ArrayList<SpeedCurveInfo>();
                    // The display name key depends on whether the app language is Chinese.
                    String name = jsonObject.optString(isZh ? "name_zh" : "name_en");
                    int id = jsonObject.optInt("id");
                    // Icon file names are prefixed so they resolve inside the app's assets/speed
                    // folder.
                    String icon = "file:///android_asset/speed/" + jsonObject.optString("icon");

                    // Each point carries t and s; a missing key yields NaN from optDouble. A
                    // preset without speed_points gets an empty list, unlike the original entry's
                    // null.
                    JSONArray speedPoints = jsonObject.optJSONArray("speed_points");
                    if (speedPoints != null) {
                        for (int j = 0; j < speedPoints.length(); j++) {
                            JSONObject speedObj = speedPoints.getJSONObject(j);
                            float t = (float) speedObj.optDouble("t");
                            float s = (float) speedObj.optDouble("s");
                            speedCurveInfos.add(new SpeedCurveInfo(t, s));
                        }
                    }
                    CurveInfo info = new CurveInfo(id, name, -1, speedCurveInfos);
                    info.setCover(icon);
                    mCurveInfoList.add(info);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mAdapter.addData(mCurveInfoList, 0);
    }


    private void initView() {
        mMask = $(R.id.mask);
        mRecyclerView = $(R.id.rv_curve);
        mRlEdit = $(R.id.rl_edit);
        mTvName = $(R.id.tvName);
        mTvSpeed = $(R.id.tv_speed);

        mTvChange = $(R.id.tv_change);
        mTvDuration = $(R.id.tv_duration);
        mBtnPoint = $(R.id.btn_point);
        mBtnPlay = $(R.id.btn_play);

        mSpcCurve = $(R.id.scv_curve);

        // The fields below belong to this listener instance; time is captured in onDown and reused
        // by onProgress during the same drag.
        mSpcCurve.setListener(new SpeedCurveView.OnSpeedCurveListener() {

            // True while a drag is reporting speeds; it shows the label only once per drag and
            // tells onUp to schedule hiding it.
            public boolean mIsSpeed = false;
            // The host's index time, captured in onDown; onProgress does nothing until the first
            // onDown.
            public int[] time;

            @Override
            public void onProgress(float progress) {
                if (time != null && mMediaObject != null) {
                    int dTime = Utils.s2ms(progress * mMediaObject.getDuration());
                    int calTime;
                    // keep the seek position 50 ms away from both ends of the clip
                    if (dTime < 50) {
                        calTime = time[0] + dTime + 50;
                    } else if (dTime >= Utils.s2ms(mMediaObject.getDuration())) {
                        calTime = time[0] + dTime - 50;
                    } else {
                        calTime = dTime + time[0];
                    }

                    mListener.onSeekTo(calTime, true);
                }
            }

            @Override
            public void onDown() {
                time = mListener.getIndexTime();
                mListener.onVideoPause();
                mBtnPlay.setImageResource(R.drawable.btn_edit_play);
            }

            @Override
            public void onSpeed(float speed) {
                if (!mIsSpeed) {
                    if (mHandler != null)
                        mHandler.removeMessages(MSG_HIDE_SPEED);
                    mTvSpeed.setVisibility(View.VISIBLE);
                }
                mIsSpeed = true;
                String dSuccess = mDecimalFormat.format(speed);
                mTvSpeed.setText(getString(R.string.speed_show, dSuccess));
            }

            @Override
            public void onChange(ArrayList<SpeedCurveInfo> points) {
                $(R.id.btnReset).setEnabled(true);
                mCurveInfo.setCurveInfos(points);
                if (mMediaObject != null) {
                    mMediaObject.setSpeed(mCurveInfo.getSpeedPoint());
                    String dSuccess1 = mDecimalFormat.format(mMediaObject.getDuration());
                    mTvChange.setText(getString(R.string.time_show, dSuccess1));
                } else if (null != mSoundInfo) {
                    mSoundInfo.setCurveInfo(mCurveInfo);
                    String dSuccess1 = mDecimalFormat.format(mSoundInfo.getDuration());
                    mTvChange.setText(getString(R.string.time_show, dSuccess1));
                }
            }

            @Override
            public void onUp() {
                setSpeed();
                mListener.onVideoPause();
                if (mHandler != null && mIsSpeed) {
                    mHandler.removeMessages(MSG_HIDE_SPEED);
                    mHandler.sendEmptyMessageDelayed(MSG_HIDE_SPEED, 1000);
                }
                mIsSpeed = false;
            }

            @Override
            public void onClickStatus(int status) {
                if (status == 1) {
                    mBtnPoint.setEnabled(true);
                    mBtnPoint.setText(getText(R.string.add_point));
                    mBtnPoint.setCompoundDrawables(mAddDrawable, null, null, null);
                } else if (status == 2) {
                    mBtnPoint.setEnabled(true);
                    mBtnPoint.setText(getText(R.string.delete_point));
                    mBtnPoint.setCompoundDrawables(mDeleteDrawable, null, null, null);
                } else {
                    mBtnPoint.setEnabled(false);
                    mBtnPoint.setText(getText(R.string.delete_point));
                    mBtnPoint.setCompoundDrawables(mDeleteDrawable, null, null, null);
                }
            }
        });


        // Only for presets (position 1 or higher): copies the preset's own points from the adapter
        // item back into the working copy, redraws, reapplies, and disables reset until the next
        // edit.
        $(R.id.btnReset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIndex > 0 && mIndex < mCurveInfoList.size()) {
                    CurveInfo curveInfo = mAdapter.getItem(mIndex);
                    mCurveInfo.setCurveInfo(curveInfo);
                    mSpcCurve.initPoint(mCurveInfo.getCurveInfos());
                    setSpeed();
                    $(R.id.btnReset).setEnabled(false);
                }
            }
        });

        $(R.id.btnDefine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customize(true);
            }
        });

        // With the panel open, play previews only the target's range through preview(); otherwise
        // it resumes normal playback.
        mBtnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRlEdit.getVisibility() == View.VISIBLE) {
                    if (mListener.getEditor().isPlaying()) {
                        mListener.onVideoPause();
                        mBtnPlay.setImageResource(R.drawable.btn_edit_play);
                    } else {
                        preview();
                    }
                } else {
                    if (mListener.getEditor().isPlaying()) {
                        videoPause();
                    } else {
                        mListener.onVideoStart();
                        mBtnPlay.setImageResource(R.drawable.btn_edit_pause);
                    }
                }
            }
        });

        mBtnPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSpcCurve.addOrDelete();
            }
        });


        $(R.id.btnReset).setEnabled(false);
    }


    /**
     * setCompoundDrawables draws a drawable only within its bounds, so both icons get their
     * minimum size as bounds here.
     */
    private void init() {
        mAddDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_symbol_add, null);
        if (mAddDrawable != null) {
            mAddDrawable.setBounds(0, 0, mAddDrawable.getMinimumWidth(), mAddDrawable.getMinimumHeight());
        }
        mDeleteDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_symbol_delete, null);
        if (mDeleteDrawable != null) {
            mDeleteDrawable.setBounds(0, 0, mDeleteDrawable.getMinimumWidth(), mDeleteDrawable.getMinimumHeight());
        }

        if (isPad) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5, RecyclerView.VERTICAL, false));
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        }
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new SpeedCurveAdapter(Glide.with(this), mContext);
        // Repeat clicks are enabled; the item listener treats a second tap on the selected preset
        // as a request to open the editing panel.
        mAdapter.setEnableRepeatClick(true);
        mAdapter.setOnItemClickListener(new OnItemClickListener<CurveInfo>() {
            @Override
            public void onItemClick(int position, CurveInfo curveInfo) {
                mIndex = position;
                CurveInfo tempInfo = mCurveInfoList.get(position);
                if (mCurveInfo == null || tempInfo.getId() != mCurveInfo.getId()) {
                    mCurveInfo = tempInfo.copy();
                    setSpeed();
                } else {
                    // clicking the selected curve again opens its editor
                    if (position != 0) {
                        customize(false);
                    }
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (null == mCollageInfo && null == mSoundInfo) {
                switchScene();
            } else {
                restoreSelect();
            }
        }
    }

    @Override
    public void switchScene() {
        if (mCollageInfo != null || (mMediaObject != null && mRlEdit.getVisibility() == View.VISIBLE)) {
            return;
        }
        mMediaObject = null;
        if (mAdapter == null) {
            return;
        }
        mScene = mListener.getCurrentScene();
        // Only the scene's first media is edited; an empty media list would throw here. Image
        // media get the mask and keep the current selection.
        mMediaObject = mScene.getAllMedia().get(0);
        if (mMediaObject.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
            mMask.setVisibility(View.VISIBLE);
        } else {
            mMask.setVisibility(View.GONE);
            restoreSelect();
        }
    }

    /**
     * Clears the working curve, then reads the curve stored in the media's VideoOb tag or in the
     * SoundInfo. It selects that preset by id in the list, or position 0 when a media has none.
     * Media is checked first, so a sound is used only when no media object is bound.
     */
    private void restoreSelect() {
        mCurveInfo = null;
        if (mMediaObject != null) {
            String dSuccess = mDecimalFormat.format(mMediaObject.getDurationNoneSpeed());
            mTvDuration.setText(getString(R.string.time_show, dSuccess));
            String dChange = mDecimalFormat.format(mMediaObject.getDuration());
            mTvChange.setText(getString(R.string.time_show, dChange));
            Object o = mMediaObject.getTag();
            if (o instanceof VideoOb) {
                VideoOb ob = (VideoOb) o;
                mCurveInfo = ob.getCurveInfo();
                if (mCurveInfo != null) {
                    // Points are taken from the media itself, so the curve view shows the curve
                    // that is actually applied.
                    mCurveInfo.setSpeedPoint(mMediaObject.getSpeedCurvePoints());
                    mSpcCurve.initPoint(mCurveInfo.getCurveInfos());
                    if (mAdapter != null) {
                        mAdapter.setCheck(mCurveInfo.getId());
                        mRecyclerView.scrollToPosition(mAdapter.getChecked());
                    }
                    return;
                }
            }
            mAdapter.setCheck(0);
            mRecyclerView.scrollToPosition(mAdapter.getChecked());
        } else if (null != mSoundInfo) {
            mCurveInfo = mSoundInfo.getCurveInfo();
            String dSuccess = mDecimalFormat.format(mSoundInfo.getDurationNoneSpeed());
            mTvDuration.setText(getString(R.string.time_show, dSuccess));
            String dChange = mDecimalFormat.format(mSoundInfo.getDuration());
            mTvChange.setText(getString(R.string.time_show, dChange));
            if (mCurveInfo != null) {
                mCurveInfo.setSpeedPoint(mSoundInfo.getCurveInfo().getSpeedPoint());
                mSpcCurve.initPoint(mCurveInfo.getCurveInfos());
                if (mAdapter != null) {
                    mAdapter.setCheck(mCurveInfo.getId());
                    mRecyclerView.scrollToPosition(mAdapter.getChecked());
                }
            }
        }
    }

    /**
     * Applies the working curve. For a media it pauses, saves one step per session (1 for a scene,
     * 5 for a collage), sets the speed from the curve points or null, and stores the curve on the
     * media's VideoOb tag. It then pushes the change to the host. For a sound it only stores the
     * curve and refreshes the duration label.
     */
    private void setSpeed() {
        if (mMediaObject != null) {
            videoPause();
            if (!mIsChange) {
                mIsChange = true;
                if (mScene != null) {
                    mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_speed), 1);
                } else if (mCollageInfo != null) {
                    mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_speed), 5);
                }
            }
            mMediaObject.setSpeed(1.0f);
            if (mCurveInfo == null) {
                mMediaObject.setSpeed(null);
            } else {
                mMediaObject.setSpeed(mCurveInfo.getSpeedPoint());
                String dSuccess1 = mDecimalFormat.format(mMediaObject.getDuration());
                mTvChange.setText(getString(R.string.time_show, dSuccess1));
            }
            Object obj = mMediaObject.getTag();
            VideoOb ob;
            if (obj instanceof VideoOb) {
                ob = (VideoOb) obj;
                ob.setCurveInfo(mCurveInfo);
            } else {
                // Media without a VideoOb tag get one built from the trim start and end, flagged 1
                // for images and 0 otherwise, so restoreSelect can find the curve later.
                ob = new VideoOb(mMediaObject.getTrimStart(), mMediaObject.getTrimEnd(),
                        mMediaObject.getTrimStart(), mMediaObject.getTrimEnd(),
                        mMediaObject.getTrimStart(), mMediaObject.getTrimEnd(),
                        mMediaObject.getMediaType() == MediaType.MEDIA_IMAGE_TYPE ? 1 : 0, null, 1);
                ob.setCurveInfo(mCurveInfo);
                mMediaObject.setTag(ob);
            }

            if (mScene != null) {
                mListener.getEditorVideo().updateScene(mScene);
                int[] time = mListener.getIndexTime();
                // Index time [4000, 9000] is reported as [4050, 8950], the same 50 margin used by
                // onProgress and preview.
                time[0] += 50;
                time[1] -= 50;
                mListener.onSpeed(false, time);
            } else if (mCollageInfo != null) {
                mCollageInfo.updateSpeed();
                DataManager.upInsertCollage(mListener.getEditorVideo(), mCollageInfo);
                int[] time = new int[2];
                time[0] = (int) mCollageInfo.getStart();
                time[1] = (int) mCollageInfo.getEnd();
                mListener.onSpeed(true, time);
            }
        } else if (null != mSoundInfo) {
            mSoundInfo.setCurveInfo(mCurveInfo);
            String dSuccess1 = mDecimalFormat.format(mSoundInfo.getDuration());
            mTvChange.setText(getString(R.string.time_show, dSuccess1));
        }
    }

    /**
     * Rewinds the curve cursor and asks the host to play only the target's range: the scene's
     * index time narrowed by 50 on each side, the collage's start and end cast to int, or the
     * sound's start and end. Without a target nothing plays.
     */
    private void preview() {
        mSpcCurve.setProgress(0);
        int[] time;
        if (mScene != null) {
            time = mListener.getIndexTime();
            time[0] += 50;
            time[1] -= 50;
        } else if (mCollageInfo != null) {
            time = new int[2];
            time[0] = (int) mCollageInfo.getStart();
            time[1] = (int) mCollageInfo.getEnd();
        } else if (mSoundInfo != null) {
            time = new int[2];
            time[0] = mSoundInfo.getStart();
            time[1] = mSoundInfo.getEnd();
        } else {
            return;
        }
        mListener.onPreview(-1, time[0], time[1]);
        mBtnPlay.setImageResource(R.drawable.btn_edit_pause);
    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onCompletion() {
        videoPause();
    }


    /**
     * Pauses through the host and keeps the play button icon in step with it.
     */
    private void videoPause() {
        mListener.onVideoPause();
        mBtnPlay.setImageResource(R.drawable.btn_edit_play);
    }

    @Override
    public void onPlayPause(boolean isPlaying) {
        if (isPlaying) {
            mBtnPlay.setImageResource(R.drawable.btn_edit_pause);
        } else {
            mBtnPlay.setImageResource(R.drawable.btn_edit_play);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mListener.unregisterPositionListener(this);
    }

    @Override
    public void onGetPosition(int position) {
        if (isRunning && mRlEdit.getVisibility() == View.VISIBLE) {
            if (mListener.getEditor().isPlaying()) {
                if (mMediaObject != null) {
                    mSpcCurve.setProgress(mMediaObject.getCurrentPosition() / mMediaObject.getDurationNoneSpeed());
                } else if (null != mSoundInfo) {
                    Log.e("===>", "===>" + position);
                    mSpcCurve.setProgress(position / 1000f / mSoundInfo.getDurationNoneSpeed());
                }
            }
        }
    }

    private void initHandle() {
        // Created in onCreateView, so messages run on that thread's Looper. The label fades out
        // and then becomes INVISIBLE, keeping its layout space.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == MSG_HIDE_SPEED) {
                    mTvSpeed.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out));
                    mTvSpeed.setVisibility(View.INVISIBLE);
                }
                return false;
            }
        });
    }

    /**
     * A null argument is ignored. A non-null collage binds its media as the target; onCreateView
     * or onHiddenChanged then shows its curve through restoreSelect.
     */
    public void setCollageInfo(CollageInfo mCollageInfo) {
        if (null != mCollageInfo) {
            this.mCollageInfo = mCollageInfo;
            mMediaObject = mCollageInfo.getMediaObject();
        }
    }

    /**
     * A null argument is ignored. The sound is edited only when no media object is bound, since
     * restoreSelect and setSpeed check mMediaObject first.
     */
    public void setSoundInfo(SoundInfo soundInfo) {
        if (null != soundInfo) {
            this.mSoundInfo = soundInfo;
        }
    }

}
