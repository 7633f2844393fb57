/*
 * Shows templates as a vertical list of full-screen pages, opening at a passed position, playing
 * each page's video as it comes into view and fetching further result pages as the user scrolls.
 * PageDataHandler owns the page numbers and calls queryDataImp, and SortModel's callback feeds
 * what comes back into TemplateDetailAdapter. Tapping a template either calls the adapter's
 * startDown or, once the template exists locally, loads it into the shared TemplateManager and
 * opens a media picker or an editor. The picker's result leads to the editor, and an OK editor
 * result is handed back to the caller before this screen closes.
 */
package com.pelvovik.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.adapter.BasePageAdapter;
import com.pelvovik.adapter.TemplateDetailAdapter;
import com.pelvovik.listener.OnViewPagerListener;
import com.pelvovik.manager.TemplateManager;
import com.pelvovik.manager.layoutmanager.LinearManager;
import com.pelvovik.model.template.LockingType;
import com.pelvovik.model.template.ReplaceMedia;
import com.pelvovik.model.template.TemplateShowInfo;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.utils.IntentUtils;
import com.pelvovik.utils.helper.PageDataHandler;
import com.alvaza.base.lib.utils.CoreUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class TemplateDetailActivity extends BaseActivity {
    /**
     * Intent extra keys written by the newInstance overloads and read back in onCreate.
     */
    private static final String PARAM_DATA = "param_data";
    private static final String PARAM_POSITION = "param_ae_position";
    private static final String PARAM_CURRENT_PAGE = "param_current_page";
    private static final String PARAM_LAST_PAGE = "param_last_page";
    private static final String PARAM_SEARCH_TEXT = "param_search_text";
    private static final String PARAM_CATEGORY_ID = "param_category_id";
    private static final String PARAM_DATA_URL = "param_data_url";
    private static final String PARAM_BOOK = "param_book";
    private static final String DELUXE = "deluxe";
    /**
     * CODE_EDIT is used for both BookVideoActivity and TemplateUseActivity, so onActivityResult
     * treats a result from either one the same way.
     */
    private final static int CODE_MEDIA_SELECT = 300;
    private final static int CODE_EDIT = 301;
    /**
     * Templates received through the intent, handed to the adapter as its first list.
     */
    private final ArrayList<TemplateShowInfo> mAEInfoList = new ArrayList<>();
    /**
     * Filled from TemplateManager in onSelectMedia; its size is the smallest list onActivityResult
     * accepts back from the picker.
     */
    private ArrayList<ReplaceMedia> mReplaceMediaList = new ArrayList<>();
    private RecyclerView mRvDetail;
    private TemplateDetailAdapter mDetailAdapter;
    private int mPosition;
    private PageDataHandler mPageDataHandler;
    private String mSearchText;
    private String mCategoryId;
    private String mDataUrl;
    private boolean mIsBook;
    /**
     * Created last in onCreate, after PageDataHandler; queryDataImp relies on it already being
     * set.
     */
    private SortModel mSortModel;

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException. The
     * paging state and query are passed along so this screen can keep loading the same result set,
     * and code is the request code the caller's result comes back under.
     */
    public static void newInstance(Context context, ArrayList<TemplateShowInfo> data, int position, boolean isDeluxe, int currentPage, int lastPage, String searchText, String categoryId, String url, boolean isBook, int code) {
        Intent intent = new Intent(context, TemplateDetailActivity.class);
        intent.putExtra(PARAM_POSITION, position);
        intent.putExtra(PARAM_DATA, data);
        intent.putExtra(DELUXE, isDeluxe);
        intent.putExtra(PARAM_CURRENT_PAGE, currentPage);
        intent.putExtra(PARAM_LAST_PAGE, lastPage);
        intent.putExtra(PARAM_SEARCH_TEXT, searchText);
        intent.putExtra(PARAM_CATEGORY_ID, categoryId);
        intent.putExtra(PARAM_DATA_URL, url);
        intent.putExtra(PARAM_BOOK, isBook);
        Activity activity = (Activity) context;
        activity.startActivityForResult(intent, code);
        activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    /**
     * Sends no paging extras, so onCreate falls back to page 1 of 1 with null search text,
     * category and URL.
     */
    public static void newInstance(Context context, ArrayList<TemplateShowInfo> data, int position, boolean isDeluxe, int code) {
        Intent intent = new Intent(context, TemplateDetailActivity.class);
        intent.putExtra(PARAM_POSITION, position);
        intent.putExtra(PARAM_DATA, data);
        intent.putExtra(DELUXE, isDeluxe);
        Activity activity = (Activity) context;
        activity.startActivityForResult(intent, code);
        activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    private void initView() {
        $(R.id.btnClose).setOnClickListener((v) -> onBackPressed());
        $(R.id.btnExport).setVisibility(View.GONE);
        mRvDetail = $(R.id.rv_detail);
        LinearManager linearLayoutManager = new LinearManager(this, RecyclerView.VERTICAL, false);
        linearLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            // Set when a page is released and cleared once the next selection is handled, so
            // onPageSelected only acts after a real page change; the parameter of the same name is
            // ignored.
            public boolean isNext = false;

            @Override
            public void onPageRelease(boolean isNext, int position) {
                this.isNext = true;
                GSYVideoManager.instance().stop();
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                if (isNext) {
                    // A different page starts its own player; the page already playing only
                    // resumes.
                    if (position != GSYVideoManager.instance().getPlayPosition()) {
                        View view = linearLayoutManager.findViewByPosition(position);
                        if (view != null) {
                            // Wraps the existing item view in a new holder to reach its player
                            // view; if the page is not laid out, findViewByPosition gives null and
                            // nothing plays.
                            TemplateDetailAdapter.DetailHolder holder = new TemplateDetailAdapter.DetailHolder(view);
                            if (holder.mPlayerView != null) {
                                holder.mPlayerView.startPlayLogic();
                            }
                        }
                    } else {
                        GSYVideoManager.instance().start();
                    }
                    runOnUiThread(() -> mDetailAdapter.setChecked(position));
                    isNext = false;
                }
            }
        });
        mRvDetail.setLayoutManager(linearLayoutManager);
        mDetailAdapter = new TemplateDetailAdapter(this, Glide.with(this));
        mDetailAdapter.setListener(new TemplateDetailAdapter.OnDetailListener() {
            @Override
            public void onClickItem(int position, TemplateShowInfo aeInfo) {
                // A template present locally goes to media selection; otherwise startDown is
                // called for its position.
                if (aeInfo.isExists()) {
                    onSelectMedia(aeInfo);
                } else {
                    mDetailAdapter.startDown(position);
                }
            }

            @Override
            public void onShare(String localPath) {
                if (!TextUtils.isEmpty(localPath)) {
                    // A content-scheme path is shared as a Uri, anything else as a File; an empty
                    // path shows the loading error instead.
                    if (localPath.startsWith(ContentResolver.SCHEME_CONTENT)) {
                        IntentUtils.shareVideo(TemplateDetailActivity.this, Uri.parse(localPath), getString(R.string.app_name));
                    } else {
                        IntentUtils.shareVideo(TemplateDetailActivity.this, new File(localPath), getString(R.string.app_name));
                    }
                } else {
                    onToast(getString(R.string.loading_error));
                }
            }
        });
        mRvDetail.setAdapter(mDetailAdapter);
        // scrollToPosition only requests layout, so the item view is looked up in a posted task
        // that runs after layout, when findViewByPosition can return it.
        mRvDetail.scrollToPosition(mPosition);
        mRvDetail.post(() -> {
            View view = linearLayoutManager.findViewByPosition(mPosition);
            if (view != null) {
                TemplateDetailAdapter.DetailHolder holder = new TemplateDetailAdapter.DetailHolder(view);
                if (holder.mPlayerView != null) {
                    holder.mPlayerView.startPlayLogic();
                }
            }
        });
    }

    private void queryDataImp(int page) {
        // Non-empty search text wins over the category id. Example: empty text with mIsBook true
        // gives getTemplate(mCategoryId, "templateapi_books", false, page).
        boolean isSearch = !TextUtils.isEmpty(mSearchText);
        mSortModel.getTemplate(isSearch ? mSearchText : mCategoryId, mIsBook ? "templateapi_books" : "templateapi", isSearch, page);
        mDetailAdapter.setLoadingStatue(BasePageAdapter.FootLoading.LOADING_ING);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_MEDIA_SELECT) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                final ArrayList<ReplaceMedia> replaceMediaList = data.getParcelableArrayListExtra("extra_media_list");
                // The picker must return at least one entry per slot: with 3 slots, a list of 2 is
                // ignored and the editor is not opened.
                if (replaceMediaList == null || replaceMediaList.size() < mReplaceMediaList.size()) {
                    return;
                }
                // The chosen media is stored in the shared TemplateManager before the editor is
                // opened.
                TemplateManager.getInstance().setMediaList(replaceMediaList);
                onEdit();
            }
        } else if (requestCode == CODE_EDIT) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                // The editor's result intent goes back to the caller unchanged, and this screen
                // closes with the fade transitions.
                setResult(RESULT_OK, data);
                this.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                this.finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Returns true when it left full-screen playback; that back press is consumed and the
        // activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics displayMetrics = CoreUtils.getMetrics();
        // Adding 0.0f forces float division. Example: 1080x1920 gives 0.5625, exactly 9/16, so it
        // qualifies if a virtual bar is present; 1080x2340 gives about 0.46 and never does.
        if (((float) displayMetrics.widthPixels / (displayMetrics.heightPixels + 0.0f)) >= (9f / 16f)
                && CoreUtils.checkDeviceVirtualBar(this)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_template_detail);
        Intent intent = getIntent();
        ArrayList<TemplateShowInfo> templateInfoList = intent.getParcelableArrayListExtra(PARAM_DATA);
        mPosition = intent.getIntExtra(PARAM_POSITION, 0);
        // Finishing here leaves mDetailAdapter and mPageDataHandler null, which is why onDestroy,
        // onPause and onResume check them.
        if (templateInfoList == null || templateInfoList.size() == 0) {
            finish();
            return;
        }
        int currentPage = getIntent().getIntExtra(PARAM_CURRENT_PAGE, 1);
        int lastPage = getIntent().getIntExtra(PARAM_LAST_PAGE, 1);
        mSearchText = getIntent().getStringExtra(PARAM_SEARCH_TEXT);
        mCategoryId = getIntent().getStringExtra(PARAM_CATEGORY_ID);
        mDataUrl = getIntent().getStringExtra(PARAM_DATA_URL);
        mIsBook = getIntent().getBooleanExtra(PARAM_BOOK, false);
        mAEInfoList.addAll(templateInfoList);
        initView();
        // The handler is given queryDataImp as the loader to call with a page number.
        mPageDataHandler = new PageDataHandler(mDetailAdapter, (page) -> queryDataImp(page));
        mPageDataHandler.setPage(currentPage, lastPage);
        mDetailAdapter.setList(mAEInfoList, mPageDataHandler.getLoading());
        mSortModel = new SortModel(this, null, mDataUrl, "videoae", new SortModel.PageCallBack<TemplateShowInfo>() {
            @Override
            public void onData(List<TemplateShowInfo> data, String classType, int currentPage_b, int lastPage_b) {
                // Marks the request finished and takes page numbers from the response, even when
                // it brought no data.
                mPageDataHandler.onRequstCompleted();
                mPageDataHandler.setPage(currentPage_b, lastPage_b);
                if (data.size() <= 0) {
                    return;
                }
                // Page 1 replaces the whole list; later pages are appended.
                if (currentPage_b == 1) {
                    mDetailAdapter.setList(data, mPageDataHandler.getLoading());
                } else {
                    mDetailAdapter.addList(data, mPageDataHandler.getLoading());
                }
            }

            @Override
            public void onFailed(String msg) {
                mPageDataHandler.onRequstCompleted();
                // Moves the footer back from LOADING_ING, which queryDataImp set, to LOADING.
                mDetailAdapter.setLoadingStatue(BasePageAdapter.FootLoading.LOADING);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player and the adapter's resources when the screen is destroyed.
        GSYVideoManager.releaseAllVideos();
        if (mDetailAdapter != null) {
            mDetailAdapter.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPageDataHandler != null) {
            // The scroll listener is removed here and added back in onResume, so scrolling only
            // triggers page loads while the screen is in front.
            mPageDataHandler.removeOnScrollListener(mRvDetail);
        }
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        // Orientation is requested before super.onResume: large and extra-large screens get
        // landscape, others portrait.
        if (isPad(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
        if (mPageDataHandler != null) {
            mPageDataHandler.addOnScrollListener(mRvDetail);
        }
    }


    public void onSelectMedia(TemplateShowInfo aeInfo) {
        if (aeInfo == null) {
            return;
        }
        // Loads the local template into TemplateManager; the callback's flag reports success, and
        // false shows a parsing error.
        TemplateManager.getInstance().setLocalPath(aeInfo.getLocalPath(), (r) -> {
            if (r) {
                // Book templates skip media selection and open BookVideoActivity under CODE_EDIT.
                if (TemplateManager.getInstance().isBook()) {
                    BookVideoActivity.newInstance(this, CODE_EDIT);
                } else {
                    mReplaceMediaList.clear();
                    // Counts slots by locking type. Example: 2 video slots and 1 image slot give
                    // TYPE_ALL; any slot of another type also forces TYPE_ALL.
                    int video = 0, photo = 0, unkonow = 0;
                    mReplaceMediaList.addAll(TemplateManager.getInstance().getReplaceMediaList());
                    if (mReplaceMediaList.size() > 0) {
                        for (ReplaceMedia replaceMedia : mReplaceMediaList) {
                            LockingType lockingType = replaceMedia.getLockingType();
                            if (lockingType == LockingType.LockingImage) {
                                photo++;
                            } else if (lockingType == LockingType.LockingVideo) {
                                video++;
                            } else {
                                unkonow++;
                            }
                        }
                        // media type: 1 = video only, 2 = image only, 0 = mixed
                        if (video > 0 && photo == 0 && unkonow == 0) {
                            SelectMediaActivity.templateEdit(this, SelectMediaActivity.TYPE_VIDEO, mReplaceMediaList, CODE_MEDIA_SELECT);
                        } else if (video == 0 && photo > 0 && unkonow == 0) {
                            SelectMediaActivity.templateEdit(this, SelectMediaActivity.TYPE_IMAGE, mReplaceMediaList, CODE_MEDIA_SELECT);
                        } else {
                            SelectMediaActivity.templateEdit(this, SelectMediaActivity.TYPE_ALL, mReplaceMediaList, CODE_MEDIA_SELECT);
                        }
                    } else {
                        // With no replaceable slots the editor opens directly.
                        onEdit();
                    }
                }
            } else {
                onToast(getString(R.string.error_parsing));
            }
        });
    }

    private void onEdit() {
        // Started under CODE_EDIT so its result comes back through onActivityResult.
        TemplateUseActivity.newInstance(this, CODE_EDIT);
    }

    public static boolean isPad(Context context) {
        // True when the screen size bits are LARGE or above, which covers both LARGE and XLARGE.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

}
