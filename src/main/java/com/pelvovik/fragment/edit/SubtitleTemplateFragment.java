/*
 * Lets the user pick a subtitle text template from categorised pages and edit its text. onAttach
 * reads the category and data URLs and treats the host Activity as a VideoHandlerListener.
 * onCreateView picks the pad or phone layout, wires the views, and then init loads categories
 * through SortModelEx and builds a ViewPager2 with one page per category. Picking a template
 * either creates a new WordTemplateInfo timed at the playhead and registers it, or swaps the
 * template of the item already being edited. mTemplateInfo is that shared current item;
 * restoreSelect syncs the strip, pager and checked mark to it, and onBackPressed clears it.
 */
package com.pelvovik.fragment.edit;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.adapter.EditDataPageAdapter;
import com.pelvovik.adapter.SortAdapter;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.handler.edit.EditDragHandler;
import com.pelvovik.listener.OnItemClickListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.manager.layoutmanager.WrapContentLinearLayoutManager;
import com.pelvovik.model.ISortApi;
import com.pelvovik.model.SortModelEx;
import com.pelvovik.model.WordTemplateInfo;
import com.pelvovik.model.subtitle.SubTemplateInfo;
import com.pelvovik.model.subtitle.SubTemplateManager;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.ui.loading.CustomLoadingView;
import com.pelvovik.utils.Utils;
import com.alvaza.base.lib.utils.InputUtls;
import com.alvaza.models.Scene;

import java.util.ArrayList;

/**
 * 类描述：字幕模板选择
 */
public class SubtitleTemplateFragment extends BaseFragment {

    /**
     * Argument keys that newInstance writes and onAttach reads back.
     */
    private static final String TYPE_URL = "param_type_url";
    private static final String DATA_URL = "param_data_url";

    /**
     * mCurrentID is the id of the category whose page is shown; it is passed to the page adapter
     * when a template is marked.
     */
    private String mTypeUrl, mDataUrl, mCurrentID;

    private TextView mTvSubtitle;
    private EditText mEtSubtitle;
    private LinearLayout mLlInput;
    private ImageView mIvCancel;

    private VideoHandlerListener mListener;
    private SortModelEx mModel;
    private final ArrayList<ISortApi> mISortApis = new ArrayList<>();


    private SortAdapter mSortAdapter;
    private RecyclerView mRvTemplateSort;
    private EditDataPageAdapter mPageAdapter;
    private ViewPager2 mViewPager;
    private CustomLoadingView mLoadingView;
    private EditDragHandler mDragHandler;
    private WordTemplateInfo mTemplateInfo;
    /**
     * Index of the category page currently shown. It is kept in step by strip taps, the page
     * callback and restoreSelect.
     */
    private int mCurFragmentItem = 0;

    /**
     * Set in onCreateView from the SDK UI config. The pad mode writes typed text into the template
     * live and keeps the input row instead of the cancel button.
     */
    private boolean isPad = false;
    private String mCheckID;
    /**
     * Index of the chosen template inside its category page, or -1 when nothing is chosen.
     */
    private int mCheckPosition;


    public static SubtitleTemplateFragment newInstance(String typeUrl, String dataUrl) {
        SubtitleTemplateFragment fragment = new SubtitleTemplateFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_URL, typeUrl);
        bundle.putString(DATA_URL, dataUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void init() {
        mRvTemplateSort.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mSortAdapter = new SortAdapter(Glide.with(this));
        mRvTemplateSort.setAdapter(mSortAdapter);
        mSortAdapter.setPoint();
        // A category tap records that category's id, moves the pager and moves the checked mark,
        // so the strip, the pager and the mark point at the same category.
        mSortAdapter.setOnItemClickListener((OnItemClickListener<String>) (position, me) -> {
            mCurrentID = me;
            int lastItem = mCurFragmentItem;
            if (mViewPager.getCurrentItem() != position) {
                mViewPager.setCurrentItem(position, true);
            }
            if (null != mPageAdapter) {
                // Moves the checked mark from the old category page to the new one.
                // The old index is taken before the page changes, because the page callback
                // updates mCurFragmentItem.
                mPageAdapter.setChecked(lastItem, position);
                /**选中的上次的停留的位置*/
                mPageAdapter.scrollToPosition(position, 0);
            }
            // setCurrentItem on the page already shown fires no page callback, so the index is
            // assigned here as well.
            mCurFragmentItem = position;
        });
        // Loading starts only when both URLs are present; otherwise an error is shown in the
        // loading view and no model is created.
        if (!TextUtils.isEmpty(mTypeUrl) && !TextUtils.isEmpty(mDataUrl)) {
            mModel = new SortModelEx(getContext(), mTypeUrl, mDataUrl, "text_template", new SortModel.SortCallBack() {
                @Override
                public void onFailed(String error) {
                    // Failures, including an empty category list, are shown in the loading view,
                    // whose reload calls getApiSort again.
                    mLoadingView.setVisibility(View.VISIBLE);
                    mLoadingView.loadError(error);
                }

                @Override
                public void onSort(ArrayList<ISortApi> list) {
                    mISortApis.clear();
                    mISortApis.addAll(list);
                    mSortAdapter.addAll(mISortApis, 0);
                    // An empty result is treated as a failure instead of building a pager with no
                    // pages.
                    if (mISortApis.size() > 0) {
                        initPager();
                    } else {
                        onFailed(getString(R.string.data_null));
                    }
                }
            });
            mModel.getApiSort();
        } else {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.loadError(getString(R.string.url_null), false);
        }
    }

    private void initPager() {
        // The category strip is hidden when there is one category or none.
        mRvTemplateSort.setVisibility(mISortApis.size() <= 1? View.GONE : View.VISIBLE);
        // initPager runs again on every successful onSort, so the previous page adapter is
        // recycled before it is replaced.
        if (null != mPageAdapter) {
            mPageAdapter.recycler();
        }
        mPageAdapter = new EditDataPageAdapter(this, mISortApis,
                mDataUrl, "text_template",
                false, 4, new DataSelectionFragment.OnSelectionListener() {
            @Override
            public void onData(int position, ArrayList list) {
                // Data loaded for a page that is not shown is ignored here; only the visible page
                // hides the loading view and restores the selection.
                if (position == mCurFragmentItem) {
                    mLoadingView.setVisibility(View.GONE);
                    mCurrentID = mISortApis.get(position).getId();
                    restoreSelect();
                }
            }

            @Override
            public void onItemClick(int position, Object data, ISortApi iSortApi) {
                if (data instanceof WordTemplateInfo) {
                    // Stores the tapped index, marks it under the current category, and then
                    // applies the template.
                    mCheckPosition = position;
                    mPageAdapter.setPosition(mCurrentID, mCheckPosition);
                    startSubtitle((WordTemplateInfo) data);
                }
            }
        });
        // Each rebuild starts again on the first category page.
        mCurFragmentItem = 0;
        mViewPager.setAdapter(mPageAdapter);
        mViewPager.setCurrentItem(mCurFragmentItem, false);
        // Keeps every category page alive offscreen, so pages already loaded are not rebuilt when
        // the user swipes between them.
        mViewPager.setOffscreenPageLimit(mISortApis.size());
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe updates the same state as a strip tap and scrolls the strip to the new
                // category.
                mCurFragmentItem = position;
                mCurrentID = mISortApis.get(position).getId();
                mSortAdapter.setCurrent(mCurrentID);
                mRvTemplateSort.scrollToPosition(position);
            }
        });
    }

    private void initView() {
        mRvTemplateSort = $(R.id.template_sort);
        mViewPager = $(R.id.viewpager);
        mLoadingView = $(R.id.loading);
        mLoadingView.setListener(new CustomLoadingView.OnCustomLoadingListener() {
            @Override
            public boolean reloadLoading() {
                // A retry is possible only once a model exists, that is, only when both URLs were
                // given.
                if (mModel != null) {
                    mModel.getApiSort();
                    return true;
                }
                return false;
            }

            @Override
            public void onCancel() {
                onBackPressed();
            }
        });
        mLlInput = $(R.id.ll_input);
        mTvSubtitle = $(R.id.et_subtitle);
        mEtSubtitle = $(R.id.et_subtitles);
        // Tapping the field loads the template's text with the cursor at the end, or clears the
        // field and shows the hint; with no template it only hides the keyboard.
        mEtSubtitle.setOnClickListener(v -> {
            if (null == mTemplateInfo) {
                hideInput();
                return;
            }
            if (TextUtils.isEmpty(mTemplateInfo.getText())) {
                mEtSubtitle.setHint(mTemplateInfo.getHintText());
                mEtSubtitle.setText("");
            } else {
                mEtSubtitle.setText(mTemplateInfo.getText());
                mEtSubtitle.setSelection(mTemplateInfo.getText().length());
            }
            showInput();
        });
        // On the read-only preview text, input is handed to the drag handler.
        mTvSubtitle.setOnClickListener(v -> {
            if (null != mDragHandler) {
                mDragHandler.onTemplateInput();
            }
        });
        // Only on pad are keystrokes written into the template and measured again. Empty text is
        // skipped, so clearing the field leaves the template's last non-empty text; the clear
        // button is what empties it.
        if (isPad) {
            mEtSubtitle.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    boolean empty = s.length() <= 0;
                    if (null != mTemplateInfo && !empty) {
                        String text = s.toString();
                        mTemplateInfo.setText(text);
                        mTemplateInfo.refreshMeasuring();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        // The clear button sets the template text to null, refreshes it, and shows the hint, or
        // blank when there is none, in both views.
        $(R.id.iv_clear).setOnClickListener(v -> {
            if (mTemplateInfo != null) {
                mTemplateInfo.setText(null);
                mTemplateInfo.refresh();
                String hintText = mTemplateInfo.getHintText();
                if (hintText == null) {
                    mTvSubtitle.setText("");
                    mEtSubtitle.setText("");
                } else {
                    mTvSubtitle.setText(hintText);
                    mEtSubtitle.setText("");
                    mEtSubtitle.setHint(hintText);
                }
            } else {
                mTvSubtitle.setText("");
                mEtSubtitle.setText("");
            }
        });
        $(R.id.input_save).setOnClickListener(v -> onBackPressed());
        mIvCancel = $(R.id.cancel);
        mIvCancel.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Two paths: with a template being edited, the views jump to its category and item; with none,
     * everything resets to the first category with nothing checked.
     */
    private void restoreSelect() {
        if (null != mTemplateInfo) {
            mCheckID = mTemplateInfo.getCategory();
            mSortAdapter.setCurrent(mTemplateInfo.getCategory());
            // getChecked is negative when the template's category is not in the strip; the page
            // then stays where it is. For example, editing an item from category 2 while page 0 is
            // shown calls setChecked(0, 2) and sets mCurFragmentItem to 2.
            if (mSortAdapter.getChecked() >= 0) {
                mPageAdapter.setChecked(mCurFragmentItem, mSortAdapter.getChecked());
                mCurFragmentItem = mSortAdapter.getChecked();
            }
            mRvTemplateSort.scrollToPosition(mCurFragmentItem);
            // The jump is not animated, so the page callback sees the final page at once.
            mViewPager.setCurrentItem(mCurFragmentItem, false);
            mPageAdapter.setPosition(mCurFragmentItem, mTemplateInfo.getResourceId());
            mCheckPosition = mPageAdapter.getPosition(mCurFragmentItem, mTemplateInfo.getResourceId());
            startInput();
        } else {
            // The old index is kept so the checked mark can move from it to page 0.
            int lastItem = mCurFragmentItem;
            mCurFragmentItem = 0;
            mCheckPosition = -1;
            mSortAdapter.setLastCheck(0); //分类滚动至第一个
            mRvTemplateSort.scrollToPosition(0);
            mViewPager.setCurrentItem(0, true);
            mPageAdapter.setChecked(lastItem, 0);
            mCurrentID = mSortAdapter.getCurrent();
            mPageAdapter.setPosition(mCurrentID, -1);
            mPageAdapter.scrollToPosition(0, 0);
            // On phone the cancel button replaces the input row; on pad the input row stays and
            // cancel is hidden.
            if (!isPad) {
                mIvCancel.setVisibility(View.VISIBLE);
                mLlInput.setVisibility(View.INVISIBLE);
            } else {
                mIvCancel.setVisibility(View.GONE);
            }
        }
    }


    private final Runnable mInputRunnable = new Runnable() {
        @Override
        public void run() {
            InputUtls.showInput(mEtSubtitle);
        }
    };


    /**
     * The preview text falls back in order: the template's text, then its hint, then a default
     * prompt string.
     */
    private void startInput() {
        if (null == mTemplateInfo) {
            return;
        }
        String text = mTemplateInfo.getText();
        if (TextUtils.isEmpty(text)) {
            text = mTemplateInfo.getHintText();
            if (null == text) {
                text = getString(R.string.please_sub_hint);
            }
        }
        mEtSubtitle.setHint(text);
        mTvSubtitle.setText(text);
        mLlInput.setVisibility(View.VISIBLE);
        mIvCancel.setVisibility(View.GONE);
        if (null != mDragHandler) {
            // Key events coming from the drag handler copy the caption's current text into the
            // preview view.
            mDragHandler.setKeyListener(value -> {
                if (null != mTemplateInfo)
                    mTvSubtitle.setText(mTemplateInfo.getCaption().getText());
            });
        }

    }

    private void startSubtitle(WordTemplateInfo item) {
        if (null == item) {
            return;
        }
        // With no item being edited, a new item is created and added, and its timing is set from
        // the scene or from the playhead.
        if (null == mTemplateInfo) {
            mTemplateInfo = new WordTemplateInfo(item.getUrl(), item.getIcon());
            mTemplateInfo.setId(Utils.getId());
            mTemplateInfo.setVirtualVideo(mListener.getEditorVideo(), mListener.getEditor());
            if(mListener.isBind()){
                Scene scene = mListener.getCurrentScene();
                mTemplateInfo.setApplyScene(scene, true);
                int[] indexTime = mListener.getIndexTime();
                mTemplateInfo.setTimeline(indexTime[0], indexTime[1]);
            }else {
                // When not bound to a scene, the item lasts 3000 ms from the playhead, capped at
                // the duration minus the theme tail. Example: position 10000, duration 12000 and
                // theme tail 1000 give out = min(13000, 11000) = 11000.
                int currentPosition = mListener.getCurrentPosition();
                int outMs = Math.min(currentPosition + 3000 ,
                        mListener.getDuration() - mListener.getParamHandler().getThemeLast());
                mTemplateInfo.setTimeline(currentPosition , outMs);
            }

            // The returned index tells the drag handler which item to edit. Pad selects the new
            // item at once; phone selects it further down, after the template is applied.
            int index = mListener.getParamHandler().addWordTemplateInfo(mTemplateInfo, Boolean.TRUE);
            if(isPad){
                mListener.onSelectData(mTemplateInfo.getId());
            }
            mDragHandler.edit(index, EditDragHandler.TYPE_TEMPLATE);
        } else {
            // For an existing item, removeListLiteObject is called on its caption before the
            // template URL is switched.
            mTemplateInfo.getCaption().removeListLiteObject();
            mTemplateInfo.setUrl(item.getUrl(), item.getIcon());
        }
        mTemplateInfo.setSource(item.getCategory(), item.getResourceId());
        FrameLayout container = mListener.getContainer();
        // Width over height of the preview container; for example, 1080 by 1920 gives 0.5625.
        float previewAsp = container.getWidth() * 1.0f / container.getHeight();
        mTemplateInfo.setPreviewAsp(previewAsp);

        // The template's layout config is parsed from its local file and attached before the
        // caption is refreshed or handed over.
        SubTemplateInfo subTemplateInfo = SubTemplateManager.getInstance().parsingConfig(item.getLocalPath());
        mTemplateInfo.setTemplateInfo(subTemplateInfo);
        mDragHandler.onGetPosition(mListener.getCurrentPosition());
        if (!isPad) {
            mListener.onSelectData(mTemplateInfo.getId());
        }
        mDragHandler.unRegisteredCaption();
        // Auto-size captions are refreshed and positioned again at the playhead; other captions
        // are handed to the drag handler's receiver.
        if (mTemplateInfo.getCaption().isAutoSize()) {
            mTemplateInfo.refresh(true);
            mDragHandler.onGetPosition(mListener.getCurrentPosition());
        } else {
            mTemplateInfo.getCaption().cutoverCaption(mDragHandler.getReceiver());
        }
        startInput();
        // Items bound to a scene trigger an extra refresh in the host.
        if(mListener.isBind()){
            mListener.onRefresh(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host Activity must implement VideoHandlerListener, or this cast throws
        // ClassCastException.
        mListener = (VideoHandlerListener) context;
        if (getArguments() != null) {
            mTypeUrl = getArguments().getString(TYPE_URL);
            mDataUrl = getArguments().getString(DATA_URL);
        }
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // isPad must be known before inflating, because it selects the layout and initView reads
        // it.
        isPad = SdkEntry.getSdkService().getUIConfig().isPad();
        if (isPad) {
            mRoot = inflater.inflate(R.layout.fragment_edit_pad_subtitle_template, container, false);
        } else {
            mRoot = inflater.inflate(R.layout.fragment_edit_subtitle_template, container, false);
        }
        // initView must run before init, because init uses the views it looks up.
        initView();
        init();
        return mRoot;

    }

    /**
     * Leaving editing detaches the key listener, reports onSure(false), on phone selects the item
     * again, and clears mTemplateInfo so the next pick creates a new item; it always returns -1.
     */
    @Override
    public int onBackPressed() {
        if (isPad) {
            hideInput();
            mEtSubtitle.setText("");
            mEtSubtitle.setHint("");
        }
        if (null != mDragHandler) {
            mDragHandler.setKeyListener(null);
        }
        mListener.onSure(false);
        if (null != mTemplateInfo && !isPad)
            //给父控制回调
            mListener.onSelectData(mTemplateInfo.getId());
        mTemplateInfo = null;
        return -1;
    }

    public void setDragHandler(EditDragHandler dragHandler) {
        mDragHandler = dragHandler;
    }

    /**
     * Sets the item to edit; on pad the field shows its text and hint at once, and restoreSelect
     * later moves the pages to it.
     */
    public void onEditWordTemplate(WordTemplateInfo item) {
        mTemplateInfo = item;
        if (isPad) {
            mEtSubtitle.setHint(item.getHintText());
            mEtSubtitle.setText(mTemplateInfo.getText());
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideInput() {
        InputUtls.hideKeyboard(mEtSubtitle);
    }

    /**
     * 显示键盘
     */
    public void showInput() {
        InputUtls.showInput(mEtSubtitle);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The restore is posted so it runs after the view is shown again, and only once a pager
        // has been built.
        if(!hidden && mPageAdapter != null){
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    restoreSelect();
                }
            });

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
