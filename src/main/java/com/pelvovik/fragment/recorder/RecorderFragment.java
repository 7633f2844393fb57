/*
 * Camera capture overlay that turns taps into calls on the hosting Activity through
 * RecorderMenuListener, and takes state changes back through the MenuListener setters. onAttach
 * casts the context to the listener, and onCreateView then wires the views and applies the host's
 * fixed menu status. The handlers share mMenuCurrent (0 photo, 1 video), mMenuStatue, the delay
 * and the speed. While capturing, the host calls setRecorderUI, screenDuration, setSaveFile and
 * setMusic to switch which controls are visible.
 */
package com.pelvovik.fragment.recorder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.base.BaseV4Fragment;
import com.pelvovik.manager.layoutmanager.WrapContentLinearLayoutManager;
import com.pelvovik.ui.CustomMenuView;
import com.pelvovik.ui.ExtRadioGroup;
import com.alvaza.base.lib.ui.ExtImageView;
import com.alvaza.base.lib.ui.ExtTextView;

import java.util.ArrayList;
import java.util.Locale;

public class RecorderFragment extends BaseV4Fragment implements MenuListener {
    /**
     * Speed multipliers indexed by the position the speed radio group reports; index 2 is normal
     * speed, so 0 gives one third and 4 gives triple.
     */
    private static final double SPEED_DEFINE[] = {1 / 3.0, 1 / 2.0, 1, 2.0, 3.0};

    private ImageView mMenDelay, mMenFlash;
    private CustomMenuView mMenuView;
    private ExtImageView mBtnRecorder;
    private LinearLayout mLlMenuTop, mLlMenuLeft, mLlMenuRight, mLlSpeed;
    private RelativeLayout mRlTime;
    private TextView mTvTime, mTvFps;
    private ImageView mIvSpeed, mBtnSure;
    private ExtTextView mTvMusic;
    private RecyclerView mRvFile;
    private RecorderMenuListener mMenuListener;
    private SaveFileAdapter mSaveFileAdapter;
    /**
     * 当前菜单状态
     */
    private int mMenuStatue = 0;
    /**
     * 菜单当前模式,实拍或拍照 (0 拍照, 1 录制)
     */
    private int mMenuCurrent = 0;
    /**
     * Countdown in seconds; the delay button cycles it through 0, 3, 5, 7 and back to 0.
     */
    private int mDelayTime = 0;
    private double mSpeed = 1.0;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement RecorderMenuListener,
        // so a successful attach always leaves mMenuListener set.
        mMenuListener = (RecorderMenuListener) context;
    }

    /**
     * 返回键
     */
    @Override
    public int onBackPress() {
        // Returns 0 when the press was used up closing the speed panel and -1 to let the host
        // handle it; the speed icon comes back only in video mode, the only mode where it is
        // shown.
        if (mLlSpeed.getVisibility() == View.VISIBLE) {
            mLlSpeed.setVisibility(View.GONE);
            if (mMenuCurrent == 1) {
                mIvSpeed.setVisibility(View.VISIBLE);
            }
            return 0;
        }
        return -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_recorder, container, false);
        // Views are looked up and wired only when a listener exists; otherwise the view fields
        // stay null.
        if (mMenuListener != null) {
            initView();
            init();
        }
        return mRoot;
    }

    private void init() {
        // Status 0 lets the user pick photo or video from the menu view; 2 fixes photo mode and
        // any other nonzero value fixes video mode, with the menu hidden in both fixed cases.
        mMenuStatue = mMenuListener.getMenuStatue();
        if (mMenuStatue != 0) {
            mMenuView.setVisibility(View.GONE);
            if (mMenuStatue == 2) {
                mIvSpeed.setVisibility(View.GONE);
                mMenuCurrent = 0;
                mBtnRecorder.setImageResource(R.drawable.btn_photo_n);
            } else {
                mMenuCurrent = 1;
                mBtnRecorder.setImageResource(R.drawable.btn_shutter_stop_record);
            }
        } else {
            ArrayList<String> mMenuList = new ArrayList<>();
            mMenuList.add(getString(R.string.select_camera_photo));
            mMenuList.add(getString(R.string.select_camera_video));
            // Entry 0 is photo and entry 1 is video, so the menu position maps directly onto
            // mMenuCurrent; the initial selection 0 matches its default.
            mMenuView.addMenu(mMenuList, 0);
            mMenuView.setListener(position -> {
                mMenuCurrent = position;
                // Switching mode always closes the speed panel, so it is never left open in photo
                // mode.
                mLlSpeed.setVisibility(View.GONE);
                if (mMenuCurrent == 0) {
                    mIvSpeed.setVisibility(View.GONE);
                    mBtnRecorder.setImageResource(R.drawable.btn_photo_n);
                } else {
                    mIvSpeed.setVisibility(View.VISIBLE);
                    mBtnRecorder.setImageResource(R.drawable.btn_shutter_stop_record);
                }
            });
        }
    }

    public static RecorderFragment newInstance() {
        return new RecorderFragment();
    }

    private void initView() {
        //--取消
        $(R.id.menu_cancel).setOnClickListener(v -> mMenuListener.onCancel());

        //--倒计时
        mMenDelay = $(R.id.menu_delay);
        // Adding 2 and then clamping gives the cycle: 0 becomes 2 and is raised to 3, 3 becomes 5,
        // 5 becomes 7, and 7 becomes 9, which is past 7 and wraps to 0.
        mMenDelay.setOnClickListener(v -> {
            //0,3,5,7
            mDelayTime += 2;
            if (mDelayTime > 7) {
                mDelayTime = 0;
            } else if (mDelayTime < 3) {
                mDelayTime = 3;
            }
            // The host is told the new delay before the icon changes; any value other than 3, 5 or
            // 7, that is 0, shows the plain icon.
            mMenuListener.onDelay(mDelayTime);

            if (mDelayTime == 3) {
                mMenDelay.setImageResource(R.drawable.camera_delay_3);
            } else if (mDelayTime == 5) {
                mMenDelay.setImageResource(R.drawable.camera_delay_5);
            } else if (mDelayTime == 7) {
                mMenDelay.setImageResource(R.drawable.camera_delay_7);
            } else {
                mMenDelay.setImageResource(R.drawable.camera_delay_n);
            }
        });

        //--闪光灯
        mMenFlash = $(R.id.menu_flash);
        mMenFlash.setOnClickListener(v -> mMenuListener.onFlash());

        //--配音
        $(R.id.menu_music).setOnClickListener(v -> mMenuListener.onMusic());

        //--切换摄像头
        $(R.id.menu_switch).setOnClickListener(v -> mMenuListener.onSwitch());

        mMenuView = $(R.id.cmv_rec_photo);
        mLlMenuTop = $(R.id.menu_top);
        mLlMenuLeft = $(R.id.menu_left);
        mLlMenuRight = $(R.id.menu_right);
        mRlTime = $(R.id.rl_time);
        mTvTime = $(R.id.tv_time);
        mTvFps = $(R.id.tv_fps);
        mLlSpeed = $(R.id.ll_speed);
        //--滤镜
        $(R.id.menu_filter).setOnClickListener(v -> mMenuListener.onFilter());

        //--美颜
        $(R.id.menu_beauty).setOnClickListener(v -> mMenuListener.onBeauty());

        //--速度
        mIvSpeed = $(R.id.menu_speed);
        // The speed icon and the speed panel toggle against each other, so exactly one of them is
        // visible after a tap.
        mIvSpeed.setOnClickListener(v -> {
            if (mLlSpeed.getVisibility() == View.VISIBLE) {
                mLlSpeed.setVisibility(View.GONE);
                mIvSpeed.setVisibility(View.VISIBLE);
            } else {
                mLlSpeed.setVisibility(View.VISIBLE);
                mIvSpeed.setVisibility(View.GONE);
            }
        });
        ExtRadioGroup rgSpeed = $(R.id.rg_speed);
        rgSpeed.setListener(i -> {
            mSpeed = SPEED_DEFINE[i];
            mMenuListener.onSpeed(mSpeed);
            // A tolerance check keeps the off icon for the 1.0 entry alone; picking 2.0 or one
            // third shows the on icon.
            if (Math.abs(mSpeed - 1.0) < 0.01) {
                mIvSpeed.setImageResource(R.drawable.btn_camera_speed_off);
            } else {
                mIvSpeed.setImageResource(R.drawable.btn_camera_speed_on);
            }
        });

        mTvMusic = $(R.id.tv_music);
        mTvMusic.setOnClickListener(v -> {
            // The host is asked to drop the music and the tag is hidden at once, without waiting
            // for a setMusic call.
            mMenuListener.onDeleteMusic();
            mTvMusic.setVisibility(View.GONE);
        });

        mRvFile = $(R.id.rv_file);
        //完成
        mBtnSure = $(R.id.btn_sure);
        mBtnSure.setOnClickListener(v -> mMenuListener.onNext());
        //--拍摄
        mBtnRecorder = $(R.id.btnRecorder);
        // Passes true in photo mode and false in video mode, so the host decides whether to take a
        // picture or record.
        mBtnRecorder.setOnClickListener(v -> mMenuListener.onRecorder(mMenuCurrent == 0));

        // Saved captures appear in a horizontal strip whose layout manager wraps to its content.
        mRvFile.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mSaveFileAdapter = new SaveFileAdapter(Glide.with(this));
        mRvFile.setAdapter(mSaveFileAdapter);
        // Taps on an item do nothing; deletes hand the adapter position to the host, and this
        // class does not remove the item itself.
        mSaveFileAdapter.setSaveListener(new SaveFileAdapter.OnSaveListener() {
            @Override
            public void onClickItem(int position) {

            }

            @Override
            public void onDelete(int position) {
                mMenuListener.onDeleteFile(position);
            }
        });
    }

    @Override
    public void setEnabledFlash(boolean enable) {
        // The null check lets the host call this before the views are wired.
        if (mMenFlash != null) {
            mMenFlash.setEnabled(enable);
        }
    }

    /**
     * 设置配音
     */
    @Override
    public void setMusic(String music) {
        // Clearing the text matters because setRecorderUI(false) re-shows the tag only when it
        // holds text.
        if (TextUtils.isEmpty(music)) {
            mTvMusic.setVisibility(View.GONE);
            mTvMusic.setText(null);
        } else {
            mTvMusic.setVisibility(View.VISIBLE);
            mTvMusic.setText(music);
        }
    }

    @Override
    public void screenDuration(String timeText, int fps) {
        mRlTime.setVisibility(View.VISIBLE);
        mTvTime.setText(timeText);
        // A fixed locale keeps the digits stable, for example 30 becomes "30fps".
        mTvFps.setText(String.format(Locale.CHINA, "%dfps", fps));
    }

    @Override
    public void setRecorderUI(boolean isRecorder) {
        // While recording, every control except the shutter is hidden, and the timer row appears
        // through screenDuration.
        if (isRecorder) {
            mLlMenuTop.setVisibility(View.GONE);
            mLlMenuLeft.setVisibility(View.GONE);
            mLlMenuRight.setVisibility(View.GONE);
            mLlSpeed.setVisibility(View.GONE);
            mIvSpeed.setVisibility(View.GONE);
            mRvFile.setVisibility(View.GONE);
            mTvMusic.setVisibility(View.GONE);
            mMenuView.setVisibility(View.GONE);
            mBtnRecorder.setImageResource(R.drawable.btn_record_n);
        } else {
            mLlMenuTop.setVisibility(View.VISIBLE);
            mLlMenuLeft.setVisibility(View.VISIBLE);
            mLlMenuRight.setVisibility(View.VISIBLE);
            mRlTime.setVisibility(View.GONE);
            // After recording, only controls with content return: the file strip if the adapter
            // has items, the music tag if its text is non-empty, the mode menu only when the user
            // may choose, and the speed icon only in video mode.
            if (mSaveFileAdapter != null && mSaveFileAdapter.getItemCount() > 0) {
                mRvFile.setVisibility(View.VISIBLE);
            }
            if (mTvMusic.getText() != null && !TextUtils.isEmpty(mTvMusic.getText().toString())) {
                mTvMusic.setVisibility(View.VISIBLE);
            }
            if (mMenuStatue == 0) {
                mMenuView.setVisibility(View.VISIBLE);
            }
            if (mMenuCurrent == 1) {
                mIvSpeed.setVisibility(View.VISIBLE);
            }
            mBtnRecorder.setImageResource(R.drawable.btn_shutter_stop_record);
        }
    }

    /**
     * 保存文件
     */
    @Override
    public void setSaveFile(ArrayList<String> file) {
        // A null or empty list hides both the file strip and the done button, and brings the mode
        // menu back only when it is user-selectable.
        if (file == null || file.size() <= 0) {
            mRvFile.setVisibility(View.GONE);
            mBtnSure.setVisibility(View.GONE);
            if (mMenuStatue == 0) {
                mMenuView.setVisibility(View.VISIBLE);
            }
        } else {
            mMenuView.setVisibility(View.GONE);
            mRvFile.setVisibility(View.VISIBLE);
            // The done button always shows in photo mode; in video mode it shows only when the
            // host's isNext() returns true.
            if (mMenuCurrent == 0 || mMenuListener.isNext()) {
                mBtnSure.setVisibility(View.VISIBLE);
            } else {
                mBtnSure.setVisibility(View.GONE);
            }
            // The received list goes to the adapter only after the visibility changes above.
            mSaveFileAdapter.addAll(file);
        }
    }

}
