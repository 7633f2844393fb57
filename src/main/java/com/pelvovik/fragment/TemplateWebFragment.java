/*
 * Shows a paged, staggered grid of templates that SortModel fetches either for a category
 * (ISortApi) or for a search text, in book or regular mode. The newInstance arguments are read in
 * onAttach. onCreateView builds the list and refresh views, starts the page-1 query, then creates
 * a PageDataHandler that calls queryDataImp for further pages while its scroll listener is
 * attached between onResume and onPause. The SortModel callback replaces the list on page 1 and
 * appends later pages, toggles the mask view and notifies the AEPageListener.
 */
package com.pelvovik.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.activity.TemplateDetailActivity;
import com.pelvovik.adapter.BasePageAdapter;
import com.pelvovik.adapter.TemplateAdapter;
import com.pelvovik.base.BaseV4Fragment;
import com.pelvovik.manager.TemplateManager;
import com.pelvovik.model.ISortApi;
import com.pelvovik.model.template.TemplateShowInfo;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.utils.helper.PageDataHandler;

import java.util.ArrayList;
import java.util.List;

public class TemplateWebFragment extends BaseV4Fragment {
    private static final String ISORTAPI = "ISortApi";
    private static final String DATA_URL = "data_url";
    private static final String DELUXE = "deluxe";
    private static final String EXTRA_BOOK = "book";
    private static final String SEARCH_TEXT = "search_text";
    /**
     * Id that marks the placeholder item; a click on it goes to the listener's onEdit instead of
     * the detail screen.
     */
    public static final String DEFAULT_EDIT = "-1";
    /**
     * Minimum milliseconds between pull-to-refresh reloads; a pull 3000 ms after the last load
     * only stops the spinner.
     */
    private static final long LOAD_TIME = 5000;

    private RecyclerView recyclerView;
    private TemplateAdapter mTemplateAdapter;
    private SwipeRefreshLayout mRefreshLayout;
    private PageDataHandler mPageDataHandler;
    private SortModel mSortModel;
    private ISortApi mISortApi;
    private String mDataUrl;
    private boolean isDeluxe;
    private boolean mIsBook;
    private long mLoadTime;
    private String mSearchText;

    private void init() {
        Context context = getContext();
        // With no context, or with neither a category nor search text, nothing is queried and the
        // mask stays visible; mSortModel then stays null, so refresh does nothing and onDestroy
        // skips recycle.
        if (context == null || (mISortApi == null && TextUtils.isEmpty(mSearchText))) {
            $(R.id.mask).setVisibility(View.VISIBLE);
            return;
        }
        mSortModel = new SortModel(context, null, mDataUrl, "videoae", new SortModel.PageCallBack<TemplateShowInfo>() {
            @Override
            public void onData(List<TemplateShowInfo> list, String msg, int pageIndex, int maxPage) {
                // Records the page index and max page so PageDataHandler can tell whether more
                // pages remain to request.
                mPageDataHandler.onRequstCompleted();
                mPageDataHandler.setPage(pageIndex, maxPage);
                // An empty page leaves the adapter and mask as they are, but the listener is still
                // notified and the refresh spinner still stops.
                if (list.size() > 0) {
                    // Book mode without a category: the first page starts with an "edit" placeholder item
                    if (mIsBook && mISortApi != null && TextUtils.isEmpty(mISortApi.getId()) && pageIndex == 1) {
                        TemplateShowInfo info = new TemplateShowInfo();
                        info.setId(DEFAULT_EDIT);
                        info.setWidth(720);
                        info.setHeight(1280);
                        list.add(0, info);
                    }

                    $(R.id.mask).setVisibility(View.GONE);
                    // Page 1, from the first load or a refresh, replaces the list; any later page
                    // is appended.
                    if (pageIndex == 1) {
                        mTemplateAdapter.setList(list, mPageDataHandler.getLoading());
                    } else {
                        mTemplateAdapter.addList(list, mPageDataHandler.getLoading());
                    }
                }
                if (mListener != null) {
                    mListener.onComplete();
                }
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailed(String error) {
                // On failure the mask is shown and the footer goes back to the LOADING state.
                $(R.id.mask).setVisibility(View.VISIBLE);
                mPageDataHandler.onRequstCompleted();
                if (mListener != null) {
                    mListener.onComplete();
                }
                mPageDataHandler.onRequstCompleted();
                mRefreshLayout.setRefreshing(false);
                mTemplateAdapter.setLoadingStatue(BasePageAdapter.FootLoading.LOADING);
            }
        });
        // Stamps the first request so a pull-to-refresh within LOAD_TIME of it is ignored.
        mLoadTime = System.currentTimeMillis();
        queryDataImp(1);
    }

    /**
     * Empty string when no category was given; used as the query key and passed on to the detail
     * screen.
     */
    private String getCategoryId() {
        return (mISortApi != null) ? mISortApi.getId() : "";
    }

    /**
     * Masks the screen-size bits and counts large and xlarge screens as pads.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private void initView() {
        recyclerView = $(R.id.rv_ae);
        RecyclerView.LayoutManager layoutManager;
        // Five columns on pads, two otherwise.
        if (isPad(mContext)) {
            layoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        } else {
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        }
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        mTemplateAdapter = new TemplateAdapter(getContext(), Glide.with(this));
        // Item names are hidden in book mode.
        mTemplateAdapter.setHideName(mIsBook);
        recyclerView.setAdapter(mTemplateAdapter);
        mTemplateAdapter.setListener(new TemplateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TemplateShowInfo showInfo) {
                // The placeholder item goes to the listener's onEdit; every other item opens the
                // detail screen with the current list.
                if (DEFAULT_EDIT.equals(showInfo.getId())) {
                    mListener.onEdit();
                } else {
                    TemplateManager.getInstance().setBook(mIsBook);
                    List<TemplateShowInfo> list = mTemplateAdapter.getList();
                    ArrayList<TemplateShowInfo> selList = new ArrayList<>();
                    // Same condition under which the placeholder was put first on page 1, so it is
                    // dropped and the position shifted: a click at adapter position 3 opens index
                    // 2 of the list without the placeholder.
                    if (mIsBook && mISortApi != null &&
                            TextUtils.isEmpty(mISortApi.getId())) {
                        // Skip the "edit" placeholder item
                        for (int i = 1, n = list.size(); i < n; i++) {
                            selList.add(list.get(i));
                        }
                        position--;
                    } else {
                        selList.addAll(list);
                    }
                    // Also passes the current and last page plus the search text, category id and
                    // data URL that the list was loaded with.
                    TemplateDetailActivity.newInstance(mContext, selList, position,
                            isDeluxe, mPageDataHandler.getCurrentPage(),
                            mPageDataHandler.getLastPage(), mSearchText,
                            getCategoryId(), mDataUrl, mIsBook, 0x00c8);
                }
            }

            @Override
            public void onDelete(int position) {

            }
        });

        mRefreshLayout = $(R.id.swipe_ae);
        mRefreshLayout.setOnRefreshListener(() -> {
            // Example: with the last load 6000 ms ago and the mask hidden, page 1 is queried again
            // and the time restamped; at 2000 ms, or while the mask shows, only the spinner stops.
            long sec = System.currentTimeMillis() - mLoadTime;
            if (sec >= LOAD_TIME && $(R.id.mask).getVisibility() != View.VISIBLE) {
                mLoadTime = System.currentTimeMillis();
                if (mSortModel != null) {
                    queryDataImp(1);
                }
            } else {
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Search text takes precedence over the category: with search text set it is sent with search
     * true, otherwise the category id with search false. Book mode picks the other API name. The
     * footer shows LOADING_ING until the callback resets it.
     */
    private void queryDataImp(int page) {
        boolean search = !TextUtils.isEmpty(mSearchText);
        mSortModel.getTemplate(search ? mSearchText : getCategoryId(),
                mIsBook ? "templateapi_books" : "templateapi", search, page);
        mTemplateAdapter.setLoadingStatue(BasePageAdapter.FootLoading.LOADING_ING);
    }

    /**
     * Category variant; no search text is stored, so queries use the category id.
     */
    public static TemplateWebFragment newInstance(String url, ISortApi info, boolean isBook, boolean isDeluxe) {
        TemplateWebFragment fragment = new TemplateWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DATA_URL, url);
        bundle.putBoolean(DELUXE, isDeluxe);
        bundle.putParcelable(ISORTAPI, info);
        bundle.putBoolean(EXTRA_BOOK, isBook);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Search variant; no ISortApi is stored, so the category id is empty and the title is the
     * search text.
     */
    public static TemplateWebFragment newInstance(String url, boolean isBook, boolean isDeluxe, String title) {
        TemplateWebFragment fragment = new TemplateWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DATA_URL, url);
        bundle.putBoolean(DELUXE, isDeluxe);
        bundle.putBoolean(EXTRA_BOOK, isBook);
        bundle.putString(SEARCH_TEXT, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Read here so the fields are set before onCreateView builds the views and queries.
        if (getArguments() != null) {
            mISortApi = getArguments().getParcelable(ISORTAPI);
            mDataUrl = getArguments().getString(DATA_URL);
            isDeluxe = getArguments().getBoolean(DELUXE);
            mIsBook = getArguments().getBoolean(EXTRA_BOOK);
            // A missing search text stays null, which selects category mode.
            mSearchText = getArguments().getString(SEARCH_TEXT, null);
        }
    }

    /**
     * Always returns -1 and handles nothing else.
     */
    public int onBackPressed() {
        return -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run before init, because the callback and queryDataImp use the adapter and
        // refresh layout; PageDataHandler gets the adapter and queryDataImp as its page loader.
        mRoot = inflater.inflate(R.layout.fragment_template_web, container, false);
        initView();
        init();
        mPageDataHandler = new PageDataHandler(mTemplateAdapter, this::queryDataImp);
        return mRoot;
    }

    @Override
    public void onDestroy() {
        // Null when init returned early, in which case there is nothing to recycle.
        if (mSortModel != null) {
            mSortModel.recycle();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching the scroll listener while paused stops scrolling from triggering page loads.
        if (mPageDataHandler != null) {
            mPageDataHandler.removeOnScrollListener(recyclerView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPageDataHandler != null) {
            mPageDataHandler.addOnScrollListener(recyclerView);
        }
    }

    public void setListener(AEPageListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Optional for onComplete, which is null-checked; the placeholder click calls onEdit on it
     * directly.
     */
    private AEPageListener mListener;

    /**
     * onEdit reports a click on the placeholder item; onComplete is called after each response,
     * whether it succeeded or failed.
     */
    public interface AEPageListener {
        void onEdit();
        void onComplete();
    }
}
