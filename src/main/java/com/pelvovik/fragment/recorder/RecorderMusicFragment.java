/*
 * Shows a music picker: a horizontal strip of sound categories above a swipeable pager whose pages
 * are either a local music list or cloud category lists. When both URLs are present, the
 * categories come from the sort model; otherwise the screen falls back to a single local page. The
 * pager adapter builds its pages from the shared category list, so that list must be filled before
 * initViewPager runs. Tab clicks and page swipes both go through setChecked, which keeps the
 * strip, the pager and the current index in step. A picked track becomes a Music clip limited to
 * its start and end and is passed to the music listener, after which the host is told to close.
 */
package com.pelvovik.fragment.recorder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.activity.MusicSignActivity;
import com.pelvovik.activity.TrimMediaActivity;
import com.pelvovik.adapter.SortAdapter;
import com.pelvovik.base.BaseFragment;
import com.pelvovik.fragment.CloudSoundFragment;
import com.pelvovik.fragment.LocalFragment;
import com.pelvovik.listener.OnSelectionListener;
import com.pelvovik.model.AudioMusicInfo;
import com.pelvovik.model.CloudAuthorizationInfo;
import com.pelvovik.model.ISortApi;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.ui.loading.CustomLoadingView;
import com.pelvovik.utils.Utils;
import com.alvaza.BaseVirtual;
import com.alvaza.Music;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.MediaObject;

import java.util.ArrayList;

public class RecorderMusicFragment extends BaseFragment {

    /**
     * Bundle keys that newInstance writes and onAttach reads back, so both sides must use the same
     * key.
     */
    private static final String TYPE_URL = "type", DATA_URL = "data", AUTHORIZATION = "authorization";
    private String mTypeUrl, mDataUrl;
    /**
     * Category list shared by the tab strip and the pager adapter. An entry with id "-1" stands
     * for the local page; every other id selects a cloud category.
     */
    private final ArrayList<ISortApi> mISortApis = new ArrayList<>();
    private ViewPager2 mViewpager;
    private RecyclerView mRvSortSound;
    private SortModel mSortModel;
    private SortAdapter mSortAdapter;
    /**
     * Index of the page last made active. setChecked reads it as the page to pause before
     * overwriting it, and onHiddenChanged pauses it.
     */
    private int mCurFragmentItem;
    private MPageAdapter mPagerAdapter;
    private OnRecorderFragmentListener mListener;
    private OnMusicListener mMusicListener;
    private CustomLoadingView mLoadingView;
    private CloudAuthorizationInfo authorizationInfo;

    /**
     * 添加音乐
     *
     * @param result
     */
    private void addMusic(AudioMusicInfo result) {
        // Without both a result and a listener nothing happens, and the screen also stays open.
        if (result != null && mMusicListener != null) {
            Music music = BaseVirtual.createMusic(result.getPath());
            // The clip is limited to the picked start and end, each passed through Utils.ms2s
            // before setTimeRange.
            music.setTimeRange(Utils.ms2s(result.getStart()), Utils.ms2s(result.getEnd()));
            mMusicListener.onMusic(music, result.getName());
            // Closing goes through onBackPressed, so the host's onSure runs only after the
            // listener has received the music.
            onBackPressed();
        }
    }

    /**
     * Does nothing without authorization info. Otherwise it shows the sign layout, fills the
     * artist line and, if a title is present, the license line.
     */
    private void authorization() {
        if (authorizationInfo != null) {
            $(R.id.sign_layout).setVisibility(View.VISIBLE);
            TextView artistText = $(R.id.yun_artist);
            // Joins the non-empty parts with "@" only when both are present. For example, artist
            // "A" and home title "B" give "A@B", while a home title alone gives "B".
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(authorizationInfo.getArtist())) {
                stringBuilder.append(authorizationInfo.getArtist());
            }
            if (!TextUtils.isEmpty(authorizationInfo.getHomeTitle())) {
                if (stringBuilder.length() > 0)
                    stringBuilder.append("@");
                stringBuilder.append(authorizationInfo.getHomeTitle());
            }
            String text = stringBuilder.toString().trim();
            // A link is added only when the text has an "@". The span starts just after the first
            // "@", so in "A@B" only "B" is tappable and it opens the home URL.
            if (text.contains("@")) {
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // The URL is read at tap time, and nothing opens when it is empty.
                        if (!TextUtils.isEmpty(authorizationInfo.getHomeUrl())) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(authorizationInfo.getHomeUrl())));
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.transparent_white));
                        ds.setUnderlineText(true);
                    }
                }, text.indexOf("@") + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                artistText.setText(spannableString);
                // Without LinkMovementMethod the ClickableSpan would not receive taps.
                artistText.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                artistText.setText(text);
            }
            // The whole license title becomes one link that opens MusicSignActivity, but only when
            // the authorization URL is non-empty.
            if (!TextUtils.isEmpty(authorizationInfo.getAuthorizationTitle())) {
                TextView signText = $(R.id.yun_sign);
                String info = authorizationInfo.getAuthorizationTitle();
                SpannableString spannableString = new SpannableString(info);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(authorizationInfo.getAuthorizationUrl()))
                            MusicSignActivity.onSign(getContext(), authorizationInfo.getAuthorizationUrl());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.transparent_white));
                        ds.setUnderlineText(true);
                    }
                }, 0, info.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                signText.setText(spannableString);
                signText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * Called from initView once the views are found; it is skipped entirely when the fragment has
     * no activity.
     */
    private void init() {
        if (getActivity() != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRvSortSound.setLayoutManager(layoutManager);
            mSortAdapter = new SortAdapter(Glide.with(this));
            // A tab click goes through setChecked, which also moves the pager to that page.
            mSortAdapter.setOnItemClickListener((position, item) -> setChecked(position));
            mRvSortSound.setAdapter(mSortAdapter);

            // Cloud mode needs both URLs. If either is empty, the local-only branch below is used.
            if (!TextUtils.isEmpty(mTypeUrl) && !TextUtils.isEmpty(mDataUrl)) {

                mSortModel = new SortModel(getContext(), mTypeUrl, mDataUrl, "cloud_music", new SortModel.SortCallBack() {
                    @Override
                    public void onFailed(String str) {
                        // A network failure is matched by comparing the message with the localized
                        // string. In that case the fragment falls back to the same local-only
                        // layout as when no URLs were given, by hiding the tab bar and showing
                        // only the local page.
                        if (getString(R.string.please_check_network).equals(str)) {
                            mLoadingView.setVisibility(View.GONE);
                            mRvSortSound.setVisibility(View.GONE);
                            $(R.id.edit_line).setVisibility(View.GONE);
                            mISortApis.clear();
                            mISortApis.add(new ISortApi("-1", getString(R.string.local)));
                            mSortAdapter.addAll(mISortApis, 0);
                            initViewPager();
                        } else {
                            // Other failures, including an empty category list from onSort, leave
                            // the loading view visible with the error; its reload calls getApiSort
                            // again.
                            mLoadingView.setVisibility(View.VISIBLE);
                            mLoadingView.loadError(str);
                        }
                    }

                    @Override
                    public void onSort(ArrayList<ISortApi> arrayList) {
                        mISortApis.clear();
                        if (arrayList != null && arrayList.size() > 0) {
                            mISortApis.addAll(arrayList);
                        }
                        // The list is handed to the strip before the size check, so an empty
                        // result also clears the strip.
                        mSortAdapter.addAll(mISortApis, 1);

                        // An empty list is reported as a failure with the data_null message, which
                        // takes the error branch of onFailed.
                        if (mISortApis.size() <= 0) {
                            onFailed(getString(R.string.data_null));
                        } else {
                            initViewPager();
                        }
                    }
                });
                // Starts the request, whose outcome arrives through onSort or onFailed above.
                mSortModel.getApiSort();
            } else {
                mLoadingView.setVisibility(View.GONE);
                mRvSortSound.setVisibility(View.GONE);
                $(R.id.edit_line).setVisibility(View.GONE);
                mISortApis.clear();
                mISortApis.add(new ISortApi("-1", getString(R.string.local)));
                mSortAdapter.addAll(mISortApis, 0);

                initViewPager();
            }
            // Runs on both branches; in cloud mode it runs right after the request is started, not
            // after results arrive.
            authorization();
        }
    }

    private void initViewPager() {
        // A new adapter is made only when none exists or the existing one has no pages; a
        // non-empty adapter is reused with the pages it built earlier.
        if (mPagerAdapter == null || mPagerAdapter.getItemCount() == 0) {
            mPagerAdapter = new MPageAdapter(this);
        }

        mViewpager.setAdapter(mPagerAdapter);
        // Every call path reaches here with a non-empty list, so the limit is at least 1, as
        // ViewPager2 requires. With 5 categories all 5 pages stay alive.
        mViewpager.setOffscreenPageLimit(mISortApis.size());
        // Reset before setChecked(0), so the pause and resume in setChecked both target page 0.
        mCurFragmentItem = 0;
        // Keeps the tab strip in step on swipes; in that case setChecked skips setCurrentItem
        // because the pager is already on that page.
        mViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mSortAdapter.setChecked(position);
                setChecked(position);
                mRvSortSound.scrollToPosition(position);
            }
        });
        setChecked(0);
        mRvSortSound.scrollToPosition(0);
    }

    /**
     * Any argument may be null; empty URLs lead init into local-only mode, and null authorization
     * hides the sign links.
     */
    public static RecorderMusicFragment newInstance(String typeUrl, String dataUrl, CloudAuthorizationInfo authorizationInfo) {
        RecorderMusicFragment recorderMusicFragment = new RecorderMusicFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_URL, typeUrl);
        args.putString(DATA_URL, dataUrl);
        args.putParcelable(AUTHORIZATION, authorizationInfo);
        recorderMusicFragment.setArguments(args);
        return recorderMusicFragment;
    }

    /**
     * Moves the pager with a smooth scroll only if needed, pauses the old page, resumes the new
     * one and records the position. For example, going from page 0 to tab 2 scrolls to 2, pauses
     * page 0, resumes page 2 and sets the index to 2.
     */
    private void setChecked(int position) {
        if (mViewpager.getCurrentItem() != position) {
            mViewpager.setCurrentItem(position, true);
        }
        if (mPagerAdapter != null) {
            mPagerAdapter.setChecked(mCurFragmentItem, position);
        }
        mCurFragmentItem = position;
    }

    @Override
    public void initView(View view) {
        // The confirm button closes the screen the same way as the back key.
        $(R.id.iv_sure).setOnClickListener(v -> onBackPressed());
        mRvSortSound = $(R.id.rv_sort_sound);
        mViewpager = $(R.id.viewpager);
        mLoadingView = $(R.id.loading);
        mLoadingView.setHideCancel(true);
        mLoadingView.setListener(new CustomLoadingView.OnCustomLoadingListener() {
            @Override
            public boolean reloadLoading() {
                // A retry is possible only in cloud mode; returning false signals that no reload
                // was started.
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
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recorder_music;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnRecorderFragmentListener, or this cast throws
        // ClassCastException at attach time.
        mListener = (OnRecorderFragmentListener) context;
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTypeUrl = bundle.getString(TYPE_URL);
            mDataUrl = bundle.getString(DATA_URL);
            // Arguments are read here, so they are set before initView and init use them.
            authorizationInfo = bundle.getParcelable(AUTHORIZATION);
        }
    }

    @Override
    public int onBackPressed() {
        if (mListener != null) {
            mListener.onSure();
        }
        return 0;
    }

    public void setMusicListener(OnMusicListener musicListener) {
        mMusicListener = musicListener;
    }

    public interface OnMusicListener {
        void onMusic(Music music, String name);
    }

    /**
     * Builds every page fragment up front from mISortApis and hands them out by position, so the
     * page count is fixed when the adapter is constructed.
     */
    public class MPageAdapter extends FragmentStateAdapter {

        private final ArrayList<Fragment> fragments = new ArrayList<>();
        private int mLoadNum = 0;

        public MPageAdapter(@NonNull Fragment fragment) {
            super(fragment);

            for (int i = 0; i < mISortApis.size(); i++) {
                if ("-1".equals(mISortApis.get(i).getId())) {
                    LocalFragment localFragment = LocalFragment.newInstance();
                    localFragment.setListener(new LocalFragment.OnLocalListener() {
                        @Override
                        public void onVideo(String path) {
                            // If the MediaObject constructor throws InvalidArgumentException,
                            // trimming is not started and only the stack trace is printed.
                            try {
                                MediaObject mediaObject = new MediaObject(getContext(), path);
                                TrimMediaActivity.onMusictTrim(getContext(), mediaObject, 617);
                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onMusic(AudioMusicInfo info) {
                            addMusic(info);
                        }
                    });
                    fragments.add(localFragment);
                } else {
                    CloudSoundFragment cloudSoundFragment = new CloudSoundFragment();
                    // Each cloud page gets its own category id together with the shared data URL
                    // and the cloud_music tag.
                    cloudSoundFragment.setSound(mISortApis.get(i).getId(), mDataUrl, "cloud_music");
                    cloudSoundFragment.setListener(new OnSelectionListener() {
                        @Override
                        public void onSelection(AudioMusicInfo result) {
                            addMusic(result);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    // Counts loaded cloud pages and hides the loading overlay once the count
                    // exceeds two thirds of the categories or exceeds size minus one. With 6
                    // categories, the 5th load passes 4 and hides it.
                    cloudSoundFragment.setListener(() -> {
                        mLoadNum++;
                        if (mLoadNum > mISortApis.size() * 2f / 3f || mLoadNum > mISortApis.size() - 1) {
                            mLoadingView.setVisibility(View.GONE);
                        }
                    });

                    fragments.add(cloudSoundFragment);
                }
            }

        }

        public void onPause(int position) {
            // Out-of-range positions are ignored.
            if (position >= 0 && position < fragments.size()) {
                fragments.get(position).onPause();
            }
        }

        public void onStart(int position) {
            if (position >= 0 && position < fragments.size()) {
                fragments.get(position).onStart();
            }
        }

        /**
         * The first argument is the page to pause and the second the page to resume. Either index
         * out of range makes it return without doing anything, and equal indexes pause then resume
         * the same page.
         */
        public void setChecked(int opstion, int position) {
            if (opstion < 0 || opstion >= fragments.size() || position < 0 || position >= fragments.size())
                return;
            Fragment oldFragment = fragments.get(opstion);
            if (oldFragment != null) {
                oldFragment.onPause();
            }
            Fragment newFragment = fragments.get(position);
            if (newFragment != null) {
                newFragment.onResume();
            }
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the prebuilt instance for that position rather than creating a new fragment.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The sort model exists only in cloud mode, hence the null check.
        if (mSortModel != null)
            mSortModel.recycle();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the current page is paused when hidden; nothing is resumed when the fragment is
        // shown again.
        if (hidden) {
            if (mPagerAdapter != null)
                mPagerAdapter.onPause(mCurFragmentItem);
        }
    }

}
