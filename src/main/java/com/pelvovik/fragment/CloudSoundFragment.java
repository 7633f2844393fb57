/*
 * Shows a paged list of cloud sounds in a RecyclerView, fetching pages through a SortModel whose
 * callback appends each page to one shared list and pushes that list into the adapter. setSound
 * has to be called before the view is created, because init, run from onCreateView, reads the id,
 * url and type it stores. On the first reply, if more pages exist, the next page is requested at
 * once and the adapter is only updated with the second reply. Later pages are fetched by a scroll
 * listener that is attached only between onResume and onPause. Tapping a row whose file exists
 * turns it into an AudioMusicInfo carrying the adapter's min and max and hands it to the selection
 * listener.
 */
package com.pelvovik.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.adapter.SoundAdapter;
import com.pelvovik.base.BaseV4Fragment;
import com.pelvovik.listener.OnSelectionListener;
import com.pelvovik.model.AudioMusicInfo;
import com.pelvovik.model.WebMusicInfo;
import com.pelvovik.mvp.model.SortModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐
 */
public class CloudSoundFragment extends BaseV4Fragment {

    private SortModel mSortModel;
    private String mSoundUrl;
    private String mMusicType = "audio";
    private SoundAdapter mSoundAdapter;

    private RecyclerView rvSound;
    private LoadingListener mListener;
    private int mCurrentPage;
    private int mLastPage;

    private ArrayList<WebMusicInfo> mWebInfoList = new ArrayList<>();

    /**
     * True until the first page reply has been handled, so only that reply can chain an immediate
     * second request.
     */
    private boolean isFirst = true;
    /**
     * Guards LoadingListener.onComplete so it fires once, on the first adapter update.
     */
    private boolean mIsLoad = true;

    private String musicId;

    private OnSelectionListener mSelectListener;

    public void setListener(OnSelectionListener listener) {
        this.mSelectListener = listener;
    }

    /**
     * Without a context no model can be built, so the mask is shown and nothing is requested.
     */
    private void init() {
        Context context = getContext();
        if (context == null) {
            $(R.id.mask).setVisibility(View.VISIBLE);
            return;
        }
        Log.i(TAG, "MusicFragment vp-> -mSoundUrl=" + mSoundUrl);

        mSortModel = new SortModel(context, null, mSoundUrl, mMusicType, new SortModel.PageCallBack<WebMusicInfo>() {
            @Override
            public void onData(List<WebMusicInfo> list, String url, int page, int lastPage) {
                // Paging state comes from each reply, so the scroll listener compares against the
                // server's last page, not a local count.
                mCurrentPage = page;
                mLastPage = lastPage;
                // Pages are appended, never replaced, so the adapter always receives the
                // cumulative list.
                if (list != null)
                    mWebInfoList.addAll(list);
                // Example: first reply is page 1 of 3, so mCurrentPage becomes 2 and page 2 is
                // requested without an update; that reply goes through update with the footer set
                // to LOADING. With page 1 of 1, update runs at once with LOADING_NO.
                if (isFirst) {
                    if (mLastPage > mCurrentPage) {
                        mCurrentPage++;
                        mSortModel.getMusic(mMusicType, musicId, mCurrentPage);
                    } else
                        update();
                    isFirst = false;
                } else {
                    update();
                }
                $(R.id.mask).setVisibility(View.GONE);
            }

            @Override
            public void onFailed(String msg) {
                $(R.id.mask).setVisibility(View.VISIBLE);
            }

            // The footer shows LOADING while pages remain and LOADING_NO after the last one; the
            // full accumulated list is then handed to the adapter.
            private void update() {
                if (mLastPage > mCurrentPage)
                    mSoundAdapter.setLoadingStatue(SoundAdapter.FootLoading.LOADING);
                else
                    mSoundAdapter.setLoadingStatue(SoundAdapter.FootLoading.LOADING_NO);
                if (mIsLoad) {
                    if (mListener != null)
                        mListener.onComplete();
                    mIsLoad = false;
                }
                if (mSoundAdapter != null)
                    mSoundAdapter.addStyles(mWebInfoList);
            }
        });
        // Paging state and the list are reset before the first request so a repeated init does not
        // mix in earlier pages.
        mCurrentPage = 1;
        mLastPage = 1;
        mWebInfoList.clear();
        mSortModel.getMusic(mMusicType, musicId, mCurrentPage);
    }

    private void initView() {
        rvSound = $(R.id.rv_music);
        mSoundAdapter = new SoundAdapter(getContext(), Glide.with(this));
        rvSound.setAdapter(mSoundAdapter);
        mSoundAdapter.setOnItemClickListener(mItemClickListener);
    }

    private SoundAdapter.ItemClickListener mItemClickListener = new SoundAdapter.ItemClickListener<WebMusicInfo>() {
        @Override
        public void onPreview(int position) {
            // Requires the list's layout manager to be a LinearLayoutManager, otherwise the cast
            // throws ClassCastException.
            int lastItem = ((LinearLayoutManager) rvSound.getLayoutManager()).findLastVisibleItemPosition();
            // Only when the previewed row is the last visible one and more rows follow is it
            // scrolled fully into view, after a 100 ms delay.
            if (position == lastItem && lastItem + 1 < mSoundAdapter.getItemCount()) {
                Log.i(TAG, "onPreview: " + position + " " + lastItem);
                rvSound.postDelayed(() -> rvSound.smoothScrollToPosition(position), 100);
            }
        }

        @Override
        public void onItemClick(int position, WebMusicInfo info) {
            // Rows without an existing local file are ignored, since the selection needs a local
            // path.
            if (mSelectListener != null && info != null && info.isExists()) {
                AudioMusicInfo audioInfo = new AudioMusicInfo(info.getLocalPath(), info.getMusicName(),
                        mSoundAdapter.getMin(),
                        mSoundAdapter.getMax(), (int) info.getDuration());
                Log.i(TAG, "MusicFragment: audioInfo = " + audioInfo.toString());
                mSelectListener.onSelection(audioInfo);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_cloud_sound, container, false);
        // The adapter must exist before init starts loading, because the data callback writes into
        // it.
        initView();
        init();
        return mRoot;
    }

    @Override
    public void onDestroy() {
        if (mSortModel != null)
            mSortModel.recycle();
        if (mSoundAdapter != null)
            mSoundAdapter.recycle();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (mSoundAdapter != null) {
            // Leaving the screen stops the adapter and clears its checked row with -1.
            mSoundAdapter.onStop();
            mSoundAdapter.setChecked(-1);
        }
        super.onPause();
        // Removed here and re-added in onResume, so no further pages are requested while the
        // fragment is paused.
        if (rvSound != null)
            rvSound.removeOnScrollListener(mOnScrollListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rvSound != null)
            rvSound.addOnScrollListener(mOnScrollListener);
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // Updated on every scroll and read when scrolling stops.
        private int lastVisibleItem;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Example: 20 items, last visible index 19, page 1 of 3, so scrolling stops on the
            // end, page 2 is requested and the footer shows LOADING_ING.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mSoundAdapter.getItemCount() && mLastPage > mCurrentPage) {
                mCurrentPage++;
                mSoundAdapter.setLoadingStatue(SoundAdapter.FootLoading.LOADING_ING);
                mSortModel.getMusic(mMusicType, musicId, mCurrentPage);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        }
    };

    /**
     * Only stores the query; nothing is fetched until the next init.
     */
    public void setSound(String id, String url, String type) {
        this.musicId = id;
        this.mSoundUrl = url;
        mCurrentPage = 1;
        this.mMusicType = type;
        mLastPage = 1;
        Log.i(TAG, "MusicFragment vp-> id=" + id + " -url=" + url);
    }

    /**
     * Notified once, after the first batch of data reaches the adapter.
     */
    public interface LoadingListener {
        void onComplete();
    }

    public void setListener(LoadingListener listener) {
        this.mListener = listener;
    }

}
