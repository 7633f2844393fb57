/*
 * Shows a sound-effect picker: a horizontal category strip above a ViewPager2 that has one
 * CloudSoundFragment page per category. Categories come from a SortModel built from the type and
 * data URLs in the arguments. Its callback fills mISortApis, which both the strip adapter and the
 * page adapter read, so the pager is built only after a non-empty result. A sound picked in a page
 * becomes a SoundInfo placed at the playback position and trimmed to fit the project and the music
 * length. It is added through the host's parameter handler, and then the panel closes.
 */
package com.pelvovik.fragment.edit;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.adapter.SortAdapter;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.fragment.CloudSoundFragment;
import com.pelvovik.listener.OnItemClickListener;
import com.pelvovik.listener.OnSelectionListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.AudioMusicInfo;
import com.pelvovik.model.ISortApi;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.ui.loading.CustomLoadingView;
import com.pelvovik.utils.Utils;
import com.alvaza.Music;

import java.util.ArrayList;

public class SoundFragment extends BaseFragment {
    private RecyclerView mRvSortSound;
    private ViewPager2 mViewpager;

    /**
     * onAttach reads both URLs back, and init shows an error instead of loading when either one is
     * empty.
     */
    public static SoundFragment newInstance(final String TypeUrl, final String DataUrl) {

        final SoundFragment fragment = new SoundFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(TYPE_URL, TypeUrl);
        bundle.putString(DATA_URL, DataUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    private VideoHandlerListener mListener;
    private String mTypeUrl;
    private String mDataUrl;
    /**
     * Argument keys shared by newInstance and onAttach.
     */
    private static final String TYPE_URL = "type";
    private static final String DATA_URL = "data";

    private MPageAdapter mPagerAdapter;
    private SortAdapter mSortAdapter;
    private SortModel mSortModel;
    /**
     * Current category list, replaced on each SortModel result; its order gives the indices of the
     * strip, the pager and MPageAdapter's pages.
     */
    private final ArrayList<ISortApi> mISortApis = new ArrayList<>();
    private CustomLoadingView mLoadingView;
    /**
     * Index of the page last marked current; it picks which page to pause, start or resume.
     */
    private int mCurFragmentItem;
    /**
     * Set in onCreateView; in pad mode a newly added sound is not passed to the host's
     * onSelectData.
     */
    private boolean isPad = false;

    /**
     * The host must implement VideoHandlerListener or this cast throws; without arguments both
     * URLs stay null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = (VideoHandlerListener) context;
        if (getArguments() != null) {
            mTypeUrl = getArguments().getString(TYPE_URL);
            mDataUrl = getArguments().getString(DATA_URL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (isPad = SdkEntry.getSdkService().getUIConfig().isPad()) {
            mRoot = inflater.inflate(R.layout.fragment_edit_pad_sound, container, false);
        } else {
            mRoot = inflater.inflate(R.layout.fragment_edit_sound, container, false);
        }
        $(R.id.btnSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) $(R.id.tvTitle)).setText(R.string.edit_menu_sound_effects);
        // initView must run before init, which uses the views it looks up.
        initView();
        init();
        return mRoot;
    }

    /**
     * Sets up the category strip, then either shows the url_null error or starts a category
     * request. In the error case no SortModel exists, so a reload does nothing. On a result the
     * list is replaced; an empty list is reported as a failure with data_null, otherwise the pager
     * is built.
     */
    private void init() {
        if (getActivity() == null)
            return;
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(OrientationHelper.HORIZONTAL);
        mRvSortSound.setLayoutManager(manager);
        mSortAdapter = new SortAdapter(Glide.with(this));
        mSortAdapter.setOnItemClickListener(new OnItemClickListener<Object>() {
            @Override
            public void onItemClick(int pos, Object item) {
                setChecked(pos);
            }
        });
        mRvSortSound.setAdapter(mSortAdapter);
        if (TextUtils.isEmpty(mTypeUrl) || TextUtils.isEmpty(mDataUrl)) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.loadError(getString(R.string.url_null), false);
            return;
        }
        mSortModel = new SortModel(getContext(), mTypeUrl, mDataUrl, "audio", new SortModel.SortCallBack() {
            @Override
            public void onFailed(String msg) {
                mLoadingView.setVisibility(View.VISIBLE);
                mLoadingView.loadError(msg);
            }

            @Override
            public void onSort(ArrayList<ISortApi> arrayList) {
                mISortApis.clear();
                if (null != arrayList && arrayList.size() > 0)
                    mISortApis.addAll(arrayList);
                mSortAdapter.addAll(mISortApis, 0);
                if (mISortApis.size() <= 0) {
                    onFailed(getString(R.string.data_null));
                } else {
                    initViewPager();
                }
            }
        });
        mSortModel.getApiSort();

    }

    /**
     * Reload repeats the category request, but only once init has created mSortModel; otherwise it
     * returns false.
     */
    private void initView() {
        mRvSortSound = $(R.id.rv_sort_sound);
        mViewpager = $(R.id.viewpager);
        mLoadingView = $(R.id.loading);
        mLoadingView.setHideCancel(true);
        mLoadingView.setListener(new CustomLoadingView.OnCustomLoadingListener() {
            @Override
            public boolean reloadLoading() {
                if (null != mSortModel) {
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
    }

    /**
     * Called only after a non-empty result, so mISortApis already holds the categories that the
     * adapter constructor turns into pages. An existing non-empty adapter is reused rather than
     * rebuilt.
     */
    private void initViewPager() {

        if (mPagerAdapter == null ||
                mPagerAdapter.getItemCount() == 0) {
            mPagerAdapter = new MPageAdapter(getActivity());
        }

        mViewpager.setAdapter(mPagerAdapter);
        // The limit equals the page count, so every page stays created; the list is non-empty
        // here, which keeps the value at least 1.
        mViewpager.setOffscreenPageLimit(mISortApis.size());
        mCurFragmentItem = 0;
        // On a swipe, pauses the old page and resumes the new one unless the position already
        // equals mCurFragmentItem, then records it and syncs the strip.
        mViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (mPagerAdapter != null && position != mCurFragmentItem)
                    mPagerAdapter.setChecked(mCurFragmentItem, position);
                mCurFragmentItem = position;
                mSortAdapter.setChecked(position);
                mRvSortSound.scrollToPosition(position);
            }
        });


    }

    /**
     * Pauses the current page while the panel is hidden and starts it again when shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (mPagerAdapter != null)
                mPagerAdapter.onPause(mCurFragmentItem);
        } else {
            if (mPagerAdapter != null)
                mPagerAdapter.onStart(mCurFragmentItem);
        }
    }

    /**
     * Pauses the current page before telling the host to close; always returns -1.
     */
    @Override
    public int onBackPressed() {

        if (mPagerAdapter != null) {
            mPagerAdapter.onPause(mCurFragmentItem);
        }
        mListener.onSure(false);

        return -1;
    }


    /**
     * Releases the SortModel only if init created one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSortModel != null) {
            mSortModel.recycle();
        }
    }

    /**
     * Strip click: moves the pager with smooth scrolling when needed, swaps pause and resume
     * between the old and new pages, and records the new index.
     */
    private void setChecked(int pos) {
        if (mViewpager.getCurrentItem() != pos)
            mViewpager.setCurrentItem(pos, true);
        if (mPagerAdapter != null)
            mPagerAdapter.setChecked(mCurFragmentItem, pos);
        mCurFragmentItem = pos;
    }

    /**
     * Holds one CloudSoundFragment per category, built in the constructor from mISortApis and
     * returned by createFragment. Its pause, start and resume calls therefore reach the same
     * instances the pager shows.
     */
    public class MPageAdapter extends FragmentStateAdapter {
        private final ArrayList<Fragment> fragments = new ArrayList<>();
        private int mLoadNum = 0;

        public MPageAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
            for (int i = 0; i < mISortApis.size(); i++) {
                final CloudSoundFragment fragment = new CloudSoundFragment();
                // Each page loads the sounds of one category id from the data URL.
                fragment.setSound(mISortApis.get(i).getId(), mDataUrl, "audio");

                fragment.setListener(new OnSelectionListener() {
                    @Override
                    public void onSelection(AudioMusicInfo info) {
                        // A null selection adds nothing but still closes the panel below.
                        if (info != null) {
                            int curPos = mListener.getCurrentPosition();
                            String name = info.getName();

                            // endPos is first the sound's timeline end capped at the project
                            // duration, then turned back into a trim end in the source. For
                            // example, curPos 5000, start 2000, end 8000 and duration 9000 give
                            // min(11000, 9000) = 9000, then 9000 - 5000 + 2000 = 6000.
                            int endPos = Math.min((curPos + info.getEnd() - info.getStart()), mListener.getDuration());
                            endPos = endPos - curPos + info.getStart();

                            SoundInfo soundInfo = new SoundInfo();
                            soundInfo.setId(Utils.getRandomId());
                            soundInfo.setPath(info.getPath());
                            soundInfo.setName(name);
                            Music music = soundInfo.getMusic();
                            // musicTime is 0 when there is no Music, which skips the clamp below.
                            int musicTime = Utils.s2ms(music == null ? 0 : music.getDuration());
                            soundInfo.setTrimStart(info.getStart());
                            soundInfo.setTrimEnd(endPos);
                            // A trim end beyond musicTime is cut to it. If musicTime is also
                            // before the trim start, the start moves back by the wanted span (at
                            // least 1000) and stops at 0. For example, musicTime 1500, start 2000
                            // and endPos 6000 give start max(0, 1500 - 4000) = 0 and end 1500.
                            if (musicTime > 0 && endPos > musicTime) {
                                if (musicTime < info.getStart())
                                    soundInfo.setTrimStart(Math.max(0, musicTime - Math.max((endPos - info.getStart()), 1 * 1000)));
                                soundInfo.setTrimEnd(musicTime);
                            }


                            soundInfo.setStart(curPos);
                            // The timeline span equals the trimmed span starting at the playback
                            // position; in the first example above it runs from 5000 to 9000.
                            soundInfo.setEnd(soundInfo.getTrimEnd() - soundInfo.getTrimStart() + curPos);
                            mListener.getParamHandler().addSound(soundInfo, true);
                            if (!isPad)
                                mListener.onSelectData(soundInfo.getId());
                        }

                        mListener.onSure(false);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // Completions must exceed two thirds of the category count: with 6 categories the
                // threshold is 4.0, so the fifth completion hides the view; with 1 category the
                // first completion does.
                fragment.setListener(new CloudSoundFragment.LoadingListener() {
                    @Override
                    public void onComplete() {
                        mLoadNum++;
                        //超过三分之二的页面加载完成后隐藏加载框
                        if (mLoadNum > mISortApis.size() * 2.0f / 3)
                            mLoadingView.setVisibility(View.GONE);
                    }
                });
                fragments.add(fragment);
            }
        }

        /**
         * Out-of-range positions do nothing; the page's onPause is called directly.
         */
        public void onPause(int position) {
            if (position >= 0 && position < fragments.size()) {
                Fragment fragment = fragments.get(position);
                fragment.onPause();
            }
        }

        public void onStart(int position) {
            if (position >= 0 && position < fragments.size()) {
                Fragment fragment = fragments.get(position);
                fragment.onStart();
            }
        }

        /**
         * Unlike onPause and onStart, this method needs both indices inside the page list, because
         * the list's get throws IndexOutOfBoundsException otherwise.
         */
        public void setChecked(int oldChecked, int newCheck) {
            Fragment fragment = fragments.get(oldChecked);
            if (fragment != null) {
                fragment.onPause();
            }
            fragment = fragments.get(newCheck);
            if (fragment != null) {
                fragment.onResume();
            }
        }


        /**
         * Returns the page built in the constructor rather than a new instance.
         */
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }


}
