/*
 * Lists the saved drafts from SdkEntry in a RecyclerView and runs per-draft actions: edit,
 * preview, backup, export, rename and delete, either one at a time from a popup menu or in batches
 * in multiple-choice mode. Adapter callbacks and the menu set mPosition and mCurrentDraft, and the
 * action methods then read them. initData reloads mVideoInfoList from the SDK and pushes it to the
 * adapter. The hosting context must implement DraftListener; it is told about multiple-choice
 * changes, refreshes, backup requests and finished exports. A draft id passed to newInstance makes
 * onCreateView open that draft in the editor straight away.
 */
package com.pelvovik.demo.draft;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.api.IShortVideoInfo;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.base.BaseFragment;
import com.pelvovik.manager.layoutmanager.WrapContentLinearLayoutManager;
import com.pelvovik.ui.LoadingDialog;
import com.pelvovik.ui.SelectDialog;
import com.pelvovik.utils.SysAlertDialog;
import com.alvaza.BaseVirtual;
import com.alvaza.base.lib.utils.ThreadPoolUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.listener.ExportListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/*
 *草稿
 */
public class DraftFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the draft id and onAttach reads it back.
     */
    private static final String DRAFT_ID = "draft_id";
    /**
     * Backing list for the adapter. Adapter positions, including the selected positions kept as
     * strings, index into this list, so it must match what the adapter shows.
     */
    private final List<IShortVideoInfo> mVideoInfoList = new ArrayList<>();
    /**
     * Draft that the single-draft actions operate on; clicks and the menu set it just before each
     * action.
     */
    private IShortVideoInfo mCurrentDraft = null;
    private boolean mMultipleChoice = false;
    private DraftAdapter mAdapter;
    private SwipeRefreshLayout mRefreshLayout;
    private LinearLayout mLlNoneDraft;
    private DraftRenameDialog mRenameDialog;
    /**
     * Non-null only while an export is running. onExport will not start a second one, and
     * onBackPressed cancels through it.
     */
    private ExportVideoListener mExportListener;
    private LoadingDialog mLoadingDialog;
    private int mPosition;
    private SelectDialog mSelectDialog;
    /**
     * A value of -1 means no draft should be opened when the view is created.
     */
    private int mCurrentId = -1;
    private DraftListener mDraftListener;

    /**
     * Opens the requested draft first, if an id was supplied, and then loads the list.
     */
    private void init() {
        if (mCurrentId > -1) {
            mCurrentDraft = SdkEntry.queryOne(this.getContext(), mCurrentId);
            onEditDraft();
        }
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Clearing first makes a refresh replace the list rather than append to it; a null or
        // empty SDK result leaves the list empty.
        mVideoInfoList.clear();
        List<IShortVideoInfo> list = SdkEntry.getDraftList(this.getContext());
        if (list != null && list.size() > 0) {
            mVideoInfoList.addAll(list);
        }
        // Before the adapter exists, only the data list is filled; the views are updated on a
        // later call.
        if (mAdapter == null) {
            return;
        }
        mAdapter.addData(mVideoInfoList);
        // Stops the pull-to-refresh spinner, because initData is also the swipe refresh handler.
        mRefreshLayout.setRefreshing(false);
        if (mVideoInfoList.size() <= 0) {
            mLlNoneDraft.setVisibility(View.VISIBLE);
        } else {
            mLlNoneDraft.setVisibility(View.GONE);
        }
    }

    /**
     * Pushes mMultipleChoice to both the host and the adapter, so callers set the flag before
     * calling this.
     */
    private void multipleChoice() {
        mDraftListener.onMultiple(mMultipleChoice);
        mAdapter.setMultipleChoice(mMultipleChoice);
    }

    public static DraftFragment newInstance(int id) {
        DraftFragment fragment = new DraftFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(DRAFT_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 弹出删除提示框
     */
    private void onAlertDelete() {
        // Only the second button deletes, and it acts on mCurrentDraft, which showMenuDialog set.
        Dialog dialog = SysAlertDialog.createAlertDialog(this.getContext(), getString(R.string.dialog_tips),
                getString(R.string.vemultitrack_draft_dialog_title_choice), getString(R.string.vemultitrack_cancel), R.color.confirm_exits,
                (dialog1, which) -> {
                    dialog1.dismiss();
                }, getString(R.string.del), R.color.cancel, (dialog1, which) -> {
                    dialog1.dismiss();
                    onDeleteShortImp(mCurrentDraft);
                }, false, null);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 更改草稿名
     */
    private void onChangeName() {
        mCurrentDraft = mVideoInfoList.get(mPosition);
        mRenameDialog = new DraftRenameDialog.Builder(this.getContext())
                .setName(mCurrentDraft.getName())
                .setListener(new DraftRenameDialog.OnClickRenameListener() {
                    @Override
                    public void changeName(String name) {
                        // The dialog stays open when the SDK reports the rename failed, so the
                        // user can retry or cancel.
                        if (SdkEntry.updateNameDraft(name, mCurrentDraft)) {
                            mAdapter.notifyDataSetChanged();
                            mRenameDialog.dismiss();
                        }
                    }

                    @Override
                    public void cancel() {
                        mRenameDialog.dismiss();
                    }
                })
                .create();
        mRenameDialog.show();
    }

    /**
     * 删除草稿
     */
    private void onDeleteShortImp(IShortVideoInfo film) {
        // The toast reports the result, but the list is reloaded and the host notified either way.
        boolean delete = SdkEntry.deleteDraft(this.getContext(), film);
        Toast.makeText(this.getContext(), getString(delete ? R.string.vemultitrack_delete_success : R.string.vemultitrack_delete_failed), Toast.LENGTH_SHORT).show();
        onRefreshData();
        mDraftListener.onRefresh();
    }

    /**
     * 进入编辑页
     */
    private void onEditDraft() {
        // mCurrentDraft can be null, for example when onClickEdit finds no draft with a matching
        // UBid.
        if (mCurrentDraft == null) {
            return;
        }
        // A draft that needs upgrading is upgraded on a pool thread behind the loading dialog.
        // onEnd hides the dialog and calls onEditDraft again, which re-checks isUpgrade before
        // opening the editor.
        if (mCurrentDraft.isUpgrade()) {
            showLoading(getString(R.string.loading));
            ThreadPoolUtils.execute(new ThreadPoolUtils.ThreadPoolRunnable() {
                @Override
                public void onEnd() {
                    super.onEnd();
                    hideLoading();
                    onEditDraft();
                }

                @Override
                public void onBackground() {
                    mCurrentDraft.onUpgrade();
                }
            });
            return;
        }
        // Request code 500 is the value onActivityResult checks for to receive the editor's
        // result.
        if (!SdkEntry.onEditDraft(this.getContext(), mCurrentDraft, SdkEntry.getSdkService().getUIConfig().isDeluxe(), 500)) {
            onToast("Error");
        }
    }

    /**
     * 导出
     */
    private void onExport() {
        // Allows one export at a time while an earlier one is still in flight.
        if (mExportListener != null) {
            return;
        }
        IShortVideoInfo film = mVideoInfoList.get(mPosition);
        mExportListener = new ExportVideoListener();
        try {
            // The returned output path is stored on the listener, and onExportEnd reports it on
            // success. On InvalidArgumentException the listener is cleared so a later export can
            // start.
            String path = SdkEntry.onExportDraft(this.getContext(), film, mExportListener, false);
            mExportListener.setPath(path);
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
            onToast(e.getMessage());
            mExportListener = null;
        }
    }

    /**
     * 弹出草稿操作对话框
     */
    private void showMenuDialog(int position) {
        // Ignores stale positions, for example from a click that arrives after the list has
        // shrunk.
        if (position < 0 || position >= mVideoInfoList.size()) {
            return;
        }
        mPosition = position;
        mCurrentDraft = mVideoInfoList.get(mPosition);
        List<SelectDialog.SelectOption> list = new ArrayList<>();
        // setBounds gives each icon its intrinsic size, because a freshly loaded drawable has
        // empty bounds.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_upload);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        list.add(new SelectDialog.SelectOption(getString(R.string.vemultitrack_backup), drawable));
        drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_draft_menu_export);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        list.add(new SelectDialog.SelectOption(getString(R.string.export), drawable));
        drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_go);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        list.add(new SelectDialog.SelectOption(getString(R.string.edit_menu_edit_level_2), drawable));
        drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_draft_menu_rename);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        list.add(new SelectDialog.SelectOption(getString(R.string.vemultitrack_rename), drawable));
        drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_draft_delete);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }

        list.add(new SelectDialog.SelectOption(getString(R.string.edit_menu_delete), drawable));
        // The order in which options are added fixes the `which` indices 0–4 handled below, so
        // reordering the list means updating the listener too.
        mSelectDialog = new SelectDialog.Builder(getContext())
                .setOption(list)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setListener(which -> {
                    mSelectDialog.dismiss();
                    mCurrentDraft = mVideoInfoList.get(mPosition);
                    // Backup marks this single row as the adapter selection, because onClickBackup
                    // works only from the adapter's selected positions.
                    if (which == 0) {//备份
                        List<String> list1 = new ArrayList<>();
                        list1.add(String.valueOf(mPosition));
                        mAdapter.setChoicePosition(list1);
                        onClickBackup();
                    } else if (which == 1) {//导出
                        onExport();
                    } else if (which == 2) {//编辑
                        onEditDraft();
                    } else if (which == 3) {//重命名
                        onChangeName();
                    } else if (which == 4) {//删除
                        onAlertDelete();
                    }
                })
                .create();
        mSelectDialog.show();
    }

    /**
     * 退出多选编辑
     */
    public void cancelMultiple() {
        mMultipleChoice = false;
        multipleChoice();
    }

    /**
     * 隐藏加载框
     */
    public void hideLoading() {
        // Safe to call when no loading dialog was ever created or shown.
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
    }

    @Override
    public void initView(View rootView) {
        RecyclerView recyclerView = $(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The fragment handles all adapter callbacks and keeps mPosition and mCurrentDraft in step
        // with the clicked row.
        mAdapter = new DraftAdapter(getContext(), 1, Glide.with(this));
        mAdapter.setListener(new DraftAdapter.OnDraftRecyclerListener() {
            @Override
            public void onClickChoice() {
                // The host learns whether anything is selected, not whether multiple-choice mode
                // is active.
                List<String> list = mAdapter.getChoicePosition();
                mDraftListener.onMultiple(list.size() > 0);
            }

            @Override
            public void onClickEdit(int position, boolean multiple) {
                mPosition = position;
                mCurrentDraft = mVideoInfoList.get(mPosition);
                onEditDraft();
            }

            @Override
            public void onClickMultiple() {
                // Turns on multiple-choice mode in the adapter only; the host is not notified
                // here.
                mMultipleChoice = true;
                mAdapter.setMultipleChoice(mMultipleChoice);
            }

            @Override
            public void onClickPlay(int position) {
                mPosition = position;
                mCurrentDraft = mVideoInfoList.get(mPosition);
                SdkEntry.draftPreview(getActivity(), mCurrentDraft.getId());
            }

            @Override
            public void onClickMore(int position) {
                showMenuDialog(position);
            }
        });
        recyclerView.setAdapter(mAdapter);
        mLlNoneDraft = $(R.id.ll_none_draft);
        mRefreshLayout = $(R.id.swipe);
        // Pull-to-refresh reloads the whole list from the SDK.
        mRefreshLayout.setOnRefreshListener(() -> {
            initData();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the editor returns a non-empty "edit_result" path, it is handed to the host as an
        // export and no refresh happens. Any other result refreshes both the host and the list.
        if (resultCode == Activity.RESULT_OK && requestCode == 500 && data != null) {
            String path = data.getStringExtra("edit_result");
            if (!TextUtils.isEmpty(path)) {
                if (mDraftListener != null) {
                    mDraftListener.onExport(path);
                }
                return;
            }
        }
        if (mDraftListener != null) {
            mDraftListener.onRefresh();
        }
        onRefreshData();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context does not implement DraftListener.
        mDraftListener = (DraftListener) context;
        if (getArguments() != null) {
            mCurrentId = getArguments().getInt(DRAFT_ID);
        }
    }

    @Override
    public int onBackPressed() {
        if (mMultipleChoice) {
            mMultipleChoice = false;
            multipleChoice();
            return 0;
        }
        if (mExportListener != null) {
            // Cancelling only makes the next onExporting return false. mExportListener stays set
            // until onExportEnd clears it.
            mExportListener.cancel();
            return 0;
        }
        return super.onBackPressed();
    }

    /**
     * 备份
     */
    public void onClickBackup() {
        // Selected positions are decimal strings that are parsed back into list indices; for
        // example, ["0","2"] backs up the first and third drafts.
        List<String> list = mAdapter.getChoicePosition();
        if (list.size() <= 0) {//没有选中草稿
            mMultipleChoice = false;
            multipleChoice();
            return;
        }
        List<IShortVideoInfo> films = new ArrayList<>();
        for (String s : list) {
            films.add(mVideoInfoList.get(Integer.parseInt(s)));
        }
        mDraftListener.onBackupList(films);
        // Only the adapter leaves multiple-choice mode here; mMultipleChoice and the host are not
        // reset.
        mAdapter.setMultipleChoice(false);
    }

    /**
     * 批量删除
     */
    public void onClickDelete() {
        Dialog dialog = SysAlertDialog.createAlertDialog(this.getContext(), getString(R.string.dialog_tips),
                getString(R.string.vemultitrack_draft_dialog_title_choice), getString(R.string.vemultitrack_cancel), R.color.confirm_exits,
                (dialog1, which) -> {
                    dialog1.dismiss();
                }, getString(R.string.del), R.color.cancel, (dialog1, which) -> {
                    dialog1.dismiss();
                    mMultipleChoice = false;
                    multipleChoice();
                    showLoading(getString(R.string.loading));
                    List<String> list = mAdapter.getChoicePosition();
                    // Deletes in selection order on the calling thread and stops at the first
                    // failure with a toast. Drafts deleted before the failure stay deleted, and
                    // the list is reloaded in either case.
                    for (String s : list) {
                        IShortVideoInfo film = mVideoInfoList.get(Integer.parseInt(s));
                        if (!SdkEntry.deleteDraft(this.getContext(), film)) {
                            onToast(getString(R.string.vemultitrack_delete_failed));
                            break;
                        }
                    }
                    initData();
                    hideLoading();
                    mDraftListener.onRefresh();
                }, false, null);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 按UBid查找草稿并编辑，优先未上传的草稿
     */
    public void onClickEdit(IShortVideoInfo film) {
        // Finds drafts whose UBid matches and prefers one that is not uploaded. Example: for
        // matches A (uploaded) then B (not uploaded), A is taken first, B replaces it, and the
        // loop stops. If nothing matches, mCurrentDraft stays null and onEditDraft does nothing.
        if (film.getUBid() == null) {
            return;
        }
        mCurrentDraft = null;
        for (IShortVideoInfo videoInfo : mVideoInfoList) {
            if (!film.getUBid().equals(videoInfo.getUBid())) {
                continue;
            }
            if (mCurrentDraft == null) {
                mCurrentDraft = videoInfo;
            } else {
                if (!videoInfo.isUpload()) {
                    mCurrentDraft = videoInfo;
                }
            }
            if (!mCurrentDraft.isUpload()) {
                break;
            }
        }
        onEditDraft();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        init();
        return mRoot;
    }

    /**
     * Creates one loading dialog on first use and reuses it; each call only updates the message,
     * which is how export progress is shown.
     */
    public void showLoading(String message) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog.Builder(getContext())
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(false)
                    .create();
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        mLoadingDialog.setProgress(message);
    }

    private void onToast(String s) {
        Toast.makeText(getContext(), s, Toast.LENGTH_LONG).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_draft;
    }

    public void onRefreshData() {
        initData();
    }

    /**
     * Receives SDK export callbacks and drives the loading dialog and mExportListener.
     */
    public class ExportVideoListener implements ExportListener {
        private String mPath;
        /**
         * Set to false by cancel, which onExporting returns to the SDK.
         */
        private boolean mIsExport = true;

        @Override
        public void onExportEnd(int what, int result, String path) {
            hideLoading();
            mExportListener = null;
            // Success is any `what` at or above RESULT_SUCCESS and reports the path stored by
            // setPath, not the callback's path. A cancel ends silently; any other result shows a
            // failure toast.
            if (what >= BaseVirtual.RESULT_SUCCESS) {
                mDraftListener.onExport(mPath);
            } else if (what != BaseVirtual.WHAT_EXPORT_CANCEL) {
                onToast(getString(R.string.export_failed));
            }
        }

        @Override
        public boolean onExporting(int current, int total) {
            // Progress is current × 100 / total in float with one decimal; for example, 30 of 120
            // shows "25.0 %". Because the division is in float, a total of 0 does not throw.
            showLoading(getString(R.string.export) + String.format(Locale.CHINA, "%.1f %%", (current * 100f / total)));
            return mIsExport;
        }

        public void cancel() {
            mIsExport = false;
        }

        @Override
        public void onExportStart() {
            showLoading(getString(R.string.export_direct));
        }

        public void setPath(String path) {
            mPath = path;
        }
    }
}
