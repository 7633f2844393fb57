/*
 * Shows a horizontal list of four built-in themes, each made of asset paths for a cover image, a
 * background image and a color video, and passes taps on them to an optional OnClickListener.
 * onCreateView calls init, which fills mThemeList, before initView, so the adapter gets the list
 * already filled. The confirm button calls the host's onSure(false). mRvRecord and mRvVacuity are
 * only looked up from the layout here.
 */
package com.pelvovik.demo.musicvideo.fragemnt.edit;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.demo.musicvideo.adapter.ThemeAdapter;
import com.pelvovik.demo.musicvideo.mode.ThemeInfo;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.listener.OnItemClickListener;
import com.pelvovik.listener.VideoHandlerListener;

import java.util.ArrayList;

public class ThemeFragment extends BaseFragment {
    private VideoHandlerListener mListener;
    private RecyclerView mRvTheme;
    private RecyclerView mRvRecord;
    private RecyclerView mRvVacuity;
    private OnClickListener mOnClickListener;

    private final ArrayList<ThemeInfo> mThemeList = new ArrayList<>();
    private ThemeAdapter mThemeAdapter;

    private void getData() {
        // Clearing first stops the list from doubling if the view is created again.
        mThemeList.clear();
        mThemeList.add(new ThemeInfo(getIcon("1012/cover1012.jpg"),
                getIcon("1012/bg1012.jpg"),
                getIcon("1012/color_video1012.mp4")
        ));
        mThemeList.add(new ThemeInfo(getIcon("1214/cover1214.jpg"),
                getIcon("1214/bg1214.jpg"),
                getIcon("1214/color_video1214.mp4")
        ));
        mThemeList.add(new ThemeInfo(getIcon("1261/cover1261.jpg"),
                getIcon("1261/bg1261.jpg"),
                getIcon("1261/color_video1261.mp4")
        ));
        mThemeList.add(new ThemeInfo(getIcon("1422/cover1422.jpg"),
                getIcon("1422/bg1422.jpg"),
                getIcon("1422/color_video1422.mp4")
        ));
    }

    public static ThemeFragment newInstance() {
        return new ThemeFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host implements VideoHandlerListener.
        mListener = (VideoHandlerListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_theme,
                container, false);
        init();
        initView();
        return mRoot;
    }

    private void initView() {
        mRvTheme = $(R.id.rvTheme);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvTheme.setLayoutManager(layoutManager);
        mThemeAdapter = new ThemeAdapter(mContext, Glide.with(this));
        mThemeAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(int position, Object data) {
                // Taps are only logged unless setOnClickListener has been called with a listener.
                Log.e(TAG, "position===>: " + position);
                if (mOnClickListener != null) {
                    mOnClickListener.onThemeItem(position, data);
                }
            }
        });
        mThemeAdapter.andThemeList(mThemeList);
        mRvTheme.setAdapter(mThemeAdapter);
        mRvRecord = $(R.id.rvRecord);
        mRvVacuity = $(R.id.rvVacuity);
        $(R.id.ivSure).setOnClickListener(view -> {
            mListener.onSure(false);
        });
    }

    private void init() {
        getData();
    }

    private String getIcon(String path) {
        return "file:///android_asset/musicVideo/" + path;
    }

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * Of its three callbacks, only onThemeItem is called in this class.
     */
    public interface OnClickListener<T> {

        void onThemeItem(int position, T data);

        void onRecord(T paths, T duration);

        void onVacuity(int position, T data);
    }

}
