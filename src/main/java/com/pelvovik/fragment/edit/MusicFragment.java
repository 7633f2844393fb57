/*
 * Builds a category strip and a ViewPager2 from one list of categories. The device entry always
 * comes first, and the server's categories are appended when their request answers. A failed or
 * skipped request still shows the device page. Music picked on any page goes to onMusic, which
 * places it at the play position within the edit's usable length, builds a SoundInfo and passes it
 * to addMusic. Videos picked on the device page go to the trim screen first and come back through
 * onActivityResult. Picking, switching pages, hiding and going back all pause the page whose
 * preview may be playing.
 */
package com.pelvovik.fragment.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.MediaObject;
import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.activity.MusicSignActivity;
import com.pelvovik.activity.TrimMediaActivity;
import com.pelvovik.adapter.SortAdapter;
import com.pelvovik.fragment.CloudSoundFragment;
import com.pelvovik.fragment.LocalFragment;
import com.pelvovik.listener.OnSelectionListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.listener.VideoListener;
import com.pelvovik.model.AudioMusicInfo;
import com.pelvovik.model.CloudAuthorizationInfo;
import com.pelvovik.model.ISortApi;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.ui.loading.CustomLoadingView;
import com.pelvovik.utils.Utils;

import java.io.File;
import java.util.ArrayList;

/**
 * Music panel (音乐): the device's music and the resource server's music categories, one page
 * each; a video of the device is cut to the part of its sound to use first. The picked music becomes background
 * music from the play position: the listener gets it when one is set, otherwise it is added to
 * the edit.
 */
public class MusicFragment extends BaseFragment {
    /**
     * Argument keys for the two addresses, which onAttach reads back.
     */
    private static final String TYPE_URL = "type";
    private static final String DATA_URL = "data";
    /**
     * Id of the device category. PageAdapter uses it to decide which kind of page to make.
     */
    private static final String LOCAL_ID = "-1";
    /**
     * Request code passed to the trim screen and checked in onActivityResult.
     */
    private static final int REQUEST_TRIM = 617;

    private VideoListener mListener;
    private OnMusicListener mMusicListener;
    /**
     * Set directly on the instance by newInstance, not through the arguments Bundle.
     */
    private CloudAuthorizationInfo mAuthorizationInfo;
    private String mTypeUrl;
    private String mDataUrl;
    private final ArrayList<ISortApi> mISortApis = new ArrayList<>();
    private RecyclerView mRvSort;
    private ViewPager2 mViewPager;
    private CustomLoadingView mLoadingView;
    private SortAdapter mSortAdapter;
    private SortModel mSortModel;
    private PageAdapter mPageAdapter;
    /**
     * Index of the last page shown, which is the one pause stops.
     */
    private int mCurrentPage;

    public static MusicFragment newInstance(String typeUrl, String dataUrl, CloudAuthorizationInfo authorizationInfo) {
        MusicFragment fragment = new MusicFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_URL, typeUrl);
        args.putString(DATA_URL, dataUrl);
        fragment.setArguments(args);
        fragment.mAuthorizationInfo = authorizationInfo;
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement VideoListener; any other host throws ClassCastException
        // here.
        mListener = (VideoListener) context;
        if (getArguments() != null) {
            mTypeUrl = getArguments().getString(TYPE_URL);
            mDataUrl = getArguments().getString(DATA_URL);
        }
    }

    public void setMusicListener(OnMusicListener listener) {
        mMusicListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_music, container, false);
        // Both header buttons go back, because a pick is applied as soon as it is made.
        initHeader(R.string.vemultitrack_music, v -> onBackPressed(), v -> onBackPressed());
        mRvSort = $(R.id.rv_sort_sound);
        mViewPager = $(R.id.viewpager);
        mLoadingView = $(R.id.loading);
        mLoadingView.setHideCancel(true);
        mLoadingView.setListener(new CustomLoadingView.OnCustomLoadingListener() {
            @Override
            public boolean reloadLoading() {
                // A retry is possible only once a request object exists, which happens only when
                // both addresses were given.
                if (mSortModel != null) {
                    mSortModel.getApiSort();
                    return true;
                }
                return false;
            }

            @Override
            public void onCancel() {
                onBackPressed();
            }
        });
        mRvSort.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mSortAdapter = new SortAdapter(Glide.with(this));
        // Tapping a category moves the pager to that category's page.
        mSortAdapter.setOnItemClickListener((position, item) -> setPage(position));
        mRvSort.setAdapter(mSortAdapter);
        showAuthorization();
        loadSorts();
        return mRoot;
    }

    private void showAuthorization() {
        if (mAuthorizationInfo == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        // The parts that are present are joined as artist@home title, then two spaces, then the
        // authorization title. With only the last two present, it reads home title, two spaces,
        // authorization title.
        if (!TextUtils.isEmpty(mAuthorizationInfo.getArtist())) {
            text.append(mAuthorizationInfo.getArtist());
        }
        if (!TextUtils.isEmpty(mAuthorizationInfo.getHomeTitle())) {
            text.append(text.length() > 0 ? "@" : "").append(mAuthorizationInfo.getHomeTitle());
        }
        if (!TextUtils.isEmpty(mAuthorizationInfo.getAuthorizationTitle())) {
            text.append(text.length() > 0 ? "  " : "").append(mAuthorizationInfo.getAuthorizationTitle());
        }
        TextView sign = $(R.id.tv_music_sign);
        sign.setText(text);
        // The line is hidden when all three parts are empty.
        sign.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
        sign.setOnClickListener(v -> {
            // A tap opens the authorization page only when it has an address.
            if (!TextUtils.isEmpty(mAuthorizationInfo.getAuthorizationUrl())) {
                MusicSignActivity.onSign(getContext(), mAuthorizationInfo.getAuthorizationUrl());
            }
        });
    }

    /** The device's page, then the server's categories when the server answers. */
    private void loadSorts() {
        // The device entry goes first, so its page is always page 0, whatever the server returns.
        mISortApis.clear();
        mISortApis.add(new ISortApi(LOCAL_ID, getString(R.string.local)));
        // Without both addresses no request is made, and only the device page is shown.
        if (TextUtils.isEmpty(mTypeUrl) || TextUtils.isEmpty(mDataUrl)) {
            showPages();
            return;
        }
        mSortModel = new SortModel(getContext(), mTypeUrl, mDataUrl, "cloud_music", new SortModel.SortCallBack() {
            @Override
            public void onFailed(String msg) {
                // On failure the pages are built only if they do not exist yet.
                if (mPageAdapter == null) {
                    showPages();
                }
                onToast(msg);
            }

            @Override
            public void onSort(ArrayList<ISortApi> list) {
                // A null list adds nothing, but the pages are still shown.
                if (list != null) {
                    mISortApis.addAll(list);
                }
                showPages();
            }
        });
        mSortModel.getApiSort();
    }

    private void showPages() {
        mLoadingView.setVisibility(View.GONE);
        // The strip is filled from the same list as the pages, so strip position i names page i.
        mSortAdapter.addAll(mISortApis, 0);
        mPageAdapter = new PageAdapter();
        mViewPager.setAdapter(mPageAdapter);
        // Every page is kept alive off screen, with a minimum of one. With 3 categories the limit
        // is 3.
        mViewPager.setOffscreenPageLimit(Math.max(1, mISortApis.size()));
        // Swipes keep the strip's check and mCurrentPage in step with the pager.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mSortAdapter.setChecked(position);
                mRvSort.scrollToPosition(position);
                mCurrentPage = position;
            }
        });
        // The pager starts on its first page, the device's.
        mCurrentPage = 0;
    }

    private void setPage(int position) {
        // The old page is read before setCurrentItem, whose page callback can change mCurrentPage.
        // That old page is then paused so its preview stops.
        int lastPage = mCurrentPage;
        if (mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position, true);
        }
        if (mPageAdapter != null) {
            mPageAdapter.pause(lastPage);
        }
        mCurrentPage = position;
    }

    /** The music picked on a page, from the play position and no longer than the edit. */
    private void onMusic(AudioMusicInfo music) {
        if (music == null) {
            return;
        }
        // Times are in milliseconds. The music covers its trimmed length from the play position,
        // cut off at maxEnd. For example, at 5000 with a 3000 to 23000 trim and a maxEnd of 12000,
        // end is min(25000, 12000) = 12000.
        int position = mListener.getCurrentPosition();
        int end = Math.min(position + music.getEnd() - music.getStart(), maxEnd());
        SoundInfo info = new SoundInfo();
        info.setId(Utils.getRandomId());
        info.setPath(music.getPath());
        info.setName(music.getName());
        // The trim end is shortened by the same cut: 3000 + 12000 - 5000 = 10000. The played part
        // therefore fits the timeline span from 5000 to 12000.
        info.setTrimTime(music.getStart(), music.getStart() + end - position);
        info.setLineTime(position, end);
        addMusic(info);
    }

    private int maxEnd() {
        // The edit's duration minus the theme's last part is the latest end a piece may have. The
        // theme part counts as 0 when there is no param handler.
        int themeLast = mListener.getParamHandler() == null ? 0 : mListener.getParamHandler().getThemeLast();
        return mListener.getDuration() - themeLast;
    }

    private void addMusic(SoundInfo info) {
        if (mPageAdapter != null) {
            mPageAdapter.pause(mCurrentPage);
        }
        // A set listener receives the piece and handles the rest. Otherwise an editor host adds
        // it, refreshes and closes with onSure(false). A host that is neither does nothing with
        // it.
        if (mMusicListener != null) {
            mMusicListener.onAddMusic(info);
        } else if (mListener instanceof VideoHandlerListener) {
            VideoHandlerListener editor = (VideoHandlerListener) mListener;
            editor.getParamHandler().addMusic(info, true);
            editor.onRefresh(true);
            editor.onSure(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful trim that returns data counts. A cancelled trim adds nothing.
        if (requestCode == REQUEST_TRIM && resultCode == Activity.RESULT_OK && data != null) {
            MediaObject media = data.getParcelableExtra(TrimMediaActivity.EXTRA_MEDIA);
            if (media != null) {
                String path = media.getMediaPath();
                // The trim start, end and duration pass through Utils.s2ms into the units onMusic
                // works in. The name shown is the file's name.
                onMusic(new AudioMusicInfo(path, new File(path).getName(), Utils.s2ms(media.getTrimStart()),
                        Utils.s2ms(media.getTrimEnd()), Utils.s2ms(media.getIntrinsicDuration())));
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the panel stops the current page's preview.
        if (hidden && mPageAdapter != null) {
            mPageAdapter.pause(mCurrentPage);
        }
    }

    @Override
    public int onBackPressed() {
        if (mPageAdapter != null) {
            mPageAdapter.pause(mCurrentPage);
        }
        if (mMusicListener != null) {
            mMusicListener.onCancel();
        } else if (mListener instanceof VideoHandlerListener) {
            ((VideoHandlerListener) mListener).onSure(false);
        }
        return -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the category request when the fragment is destroyed.
        if (mSortModel != null) {
            mSortModel.recycle();
        }
    }

    /** One page per category: the device's music for the local one, the server's for the others. */
    private class PageAdapter extends FragmentStateAdapter {
        /**
         * Pages are made once, in category order, so createFragment returns the same instances
         * that pause later reaches.
         */
        private final ArrayList<Fragment> mPages = new ArrayList<>();

        PageAdapter() {
            super(MusicFragment.this);
            for (ISortApi api : mISortApis) {
                // The device id gets the device page, and any other id gets a server category
                // page.
                if (LOCAL_ID.equals(api.getId())) {
                    LocalFragment local = LocalFragment.newInstance();
                    local.setListener(new LocalFragment.OnLocalListener() {
                        @Override
                        public void onVideo(String path) {
                            try {
                                // A video from the device opens the trim screen so the part to use
                                // can be chosen. If MediaObject rejects the file, a format error
                                // is shown instead.
                                TrimMediaActivity.onMusictTrim(getContext(), new MediaObject(getContext(), path), REQUEST_TRIM);
                            } catch (InvalidArgumentException e) {
                                onToast(R.string.error_format);
                            }
                        }

                        @Override
                        public void onMusic(AudioMusicInfo info) {
                            MusicFragment.this.onMusic(info);
                        }
                    });
                    mPages.add(local);
                } else {
                    CloudSoundFragment cloud = new CloudSoundFragment();
                    // The category id and the data address decide what the page lists.
                    cloud.setSound(api.getId(), mDataUrl, "cloud_music");
                    cloud.setListener(new OnSelectionListener() {
                        @Override
                        public void onSelection(AudioMusicInfo info) {
                            onMusic(info);
                        }

                        @Override
                        public void onCancel() {
                            // The page's cancel only pauses the page that is current.
                            pause(mCurrentPage);
                        }
                    });
                    mPages.add(cloud);
                }
            }
        }

        /** Stops the page's preview playing. */
        void pause(int position) {
            // Positions out of range and pages not yet added are skipped, so pausing before the
            // pages exist does nothing.
            if (position >= 0 && position < mPages.size() && mPages.get(position).isAdded()) {
                mPages.get(position).onPause();
            }
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return mPages.get(position);
        }

        @Override
        public int getItemCount() {
            return mPages.size();
        }
    }

    /** Hears the music picked, or that the panel closed without one. */
    public interface OnMusicListener {
        void onAddMusic(SoundInfo soundInfo);

        void onCancel();
    }
}
