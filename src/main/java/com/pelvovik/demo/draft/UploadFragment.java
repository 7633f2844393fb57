/*
 * Runs a one-at-a-time backup queue for drafts shown in a list, with a progress bar and a
 * done/total summary. addUploadList merges drafts into the adapter. The backup button calls
 * startUpload. uploadDraft then decides for each row whether to finish it at once, hand it to the
 * listener's backupDraft, or first ask through onUpload whether to upload it as new or overwrite.
 * The host reports back through setProgress, setUbid and uploadEnd, all of which act on the shared
 * current row mDraftUpload, and uploadEnd calls nextUpload to pick the following row. mIsUploadEnd
 * marks whether the queue is idle and gates the backup button.
 */
package com.pelvovik.demo.draft;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.base.BaseFragment;
import com.pelvovik.database.DraftData;
import com.pelvovik.manager.DraftManager;
import com.pelvovik.manager.layoutmanager.WrapContentLinearLayoutManager;
import com.pelvovik.model.ShortVideoInfoImp;
import com.pelvovik.ui.LineProView;
import com.pelvovik.utils.SysAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class UploadFragment extends BaseFragment {

    private RecyclerView mRvUpload;
    private UploadAdapter mBackAdapter;
    private UploadListener mUploadListener;
    private Button mBtnBackup;

    private TextView mTvUpload;
    private LineProView mProView;

    /**
     * Merges by draft id: a matching row keeps its position and status but takes the new info, and
     * an unmatched draft is appended. A matched row goes back to waiting (0) unless it is in
     * progress (1) or the new info is already backed up with nothing to upload. For example, a row
     * with id 5 in status 2 that receives info for id 5 still needing upload becomes 0 and is
     * queued again. Null or empty input changes nothing.
     */
    public void addUploadList(List<DraftUpload> uploadList) {
        if (uploadList == null || uploadList.size() <= 0) {
            return;
        }

        // Works on a copy so the adapter list is replaced in a single addAllData call.
        ArrayList<DraftUpload> draftList = new ArrayList<>(mBackAdapter.getInfoList());
        for (DraftUpload uploadAdd : uploadList) {
            boolean isAdd = false;
            for (int i = 0; i < draftList.size(); i++) {
                DraftUpload upload = draftList.get(i);
                if (upload.getInfo().getId() == uploadAdd.getInfo().getId()) {
                    int status = upload.getStatue();
                    if (!(uploadAdd.getInfo().isBackup() && !uploadAdd.getInfo().isUpload()) && status != 1) {
                        upload.setStatue(0);
                    }
                    isAdd = true;
                    // Ends the inner scan at the first match, so only one existing row per id is
                    // updated.
                    i = draftList.size();
                    upload.setInfo(uploadAdd.getInfo());
                }
            }

            if (!isAdd) {
                draftList.add(uploadAdd);
            }
        }

        mBackAdapter.addAllData(draftList);
        statistics();
    }

    /**
     * True while no upload is running; cleared when a draft is handed to the listener, and set
     * again when nextUpload finds nothing left.
     */
    private boolean mIsUploadEnd = true;
    /**
     * Tells the dialog's cancel listener whether a button was pressed, so closing the dialog after
     * a choice does not re-enable the backup button.
     */
    private boolean mUploadSelect = false;
    /**
     * Row currently being processed; setProgress, setUbid and uploadEnd all act on it, so host
     * callbacks must refer to the draft started last.
     */
    private DraftUpload mDraftUpload;

    /**
     * Refreshes the counts and picks the next row to process. Rows with status 1 or 0 count as
     * unfinished. While any are left, the first waiting row (0) in list order is taken, falling
     * back to the row at index uploadEnd when none is waiting.
     */
    private void nextUpload() {
        int uploadSuccess = 0;
        int uploadFail = 0;
        int uploadIng = 0;
        List<DraftUpload> infoList = mBackAdapter.getInfoList();
        for (DraftUpload upload : infoList) {
            if (upload.isSuccess()) {
                uploadSuccess++;
            } else if (upload.isFail()) {
                uploadFail++;
            } else if (upload.getStatue() == 4) {
                uploadIng++;
            }
        }
        String promptUpload = getString(R.string.vemultitrack_upload_prompt);
        promptUpload = String.format(promptUpload, uploadSuccess + uploadFail, mBackAdapter.getItemCount(), uploadSuccess, uploadFail);
        mTvUpload.setText(promptUpload);
        mBackAdapter.notifyDataSetChanged();

        // Counts successes, failures and status 4 as finished. Example: 5 rows with 2 successes
        // and 1 failure give 3, so the else branch runs and, if no row is in status 0, index 3 is
        // taken.
        int uploadEnd = uploadFail + uploadIng + uploadSuccess;
        if (uploadEnd >= mBackAdapter.getItemCount()) {
            mDraftUpload = null;
            for (DraftUpload upload : infoList) {
                int status = upload.getStatue();
                // When idle, failed rows (3) are moved to 4. The pick is the last row in status 0
                // or, if there is none, the first row in status 4.
                if (mIsUploadEnd) {
                    if (status == 4) {
                        if (mDraftUpload == null)
                            mDraftUpload = upload;
                    } else if (status == 3) {
                        upload.setStatue(4);
                    } else if (status == 0) {
                        mDraftUpload = upload;
                    }
                } else {
                    // While running, the first row in status 4 or 0 in list order is taken.
                    if (status == 4) {
                        mDraftUpload = upload;
                        break;
                    }

                    if (status == 0) {
                        mDraftUpload = upload;
                        break;
                    }
                }
            }

            // Nothing is left, so the queue goes idle and the backup button is enabled again.
            if (mDraftUpload == null) {
                mIsUploadEnd = true;
                mBtnBackup.setEnabled(true);
                return;
            }


            uploadDraft();
        } else {
            mDraftUpload = null;
            for (DraftUpload upload : infoList) {
                if (upload.getStatue() == 0) {
                    mDraftUpload = upload;
                    break;
                }
            }
            if (mDraftUpload == null) {
                mDraftUpload = mBackAdapter.getItem(uploadEnd);
            }
            uploadDraft();
        }
    }

    /**
     * Dispatches the current row. A draft already backed up and not marked for upload ends at once
     * as a success. A draft without a UBid is handed to the listener as a fresh backup and marked
     * 1. A draft that already has a UBid goes through the onUpload choice. With no current row it
     * falls back to nextUpload.
     */
    private void uploadDraft() {
        if (mDraftUpload == null) {
            nextUpload();
            return;
        }
        ShortVideoInfoImp info = mDraftUpload.getInfo();
        if (info.isBackup() && !info.isUpload()) {
            // uploadEnd calls nextUpload, so this keeps the queue moving without waiting for the
            // host.
            uploadEnd(true, 0, null);
        } else if (TextUtils.isEmpty(info.getUBid())) {
            mIsUploadEnd = false;
            mUploadListener.backupDraft(info);
            mDraftUpload.setStatue(1);
            mBackAdapter.notifyDataSetChanged();
        } else {
            onUpload();
        }
    }

    /**
     * Always starts from the first row in the list, whatever its status.
     */
    private void startUpload() {
        statistics();
        mBtnBackup.setEnabled(false);
        mDraftUpload = mBackAdapter.getItem(0);
        uploadDraft();
    }

    public boolean isUploading() {
        return !mIsUploadEnd;
    }

    /**
     * Recounts successes and failures for the summary text, whose format receives done, total,
     * successes and failures in that order. The button is touched only when idle, and then it is
     * enabled only while some row is neither succeeded nor failed; for example, 4 rows with 3 done
     * enable it.
     */
    private void statistics() {
        // Returns early if initView has not yet created the adapter.
        if (mBackAdapter == null)
            return;
        int uploadSuccess = 0;
        int uploadFail = 0;
        List<DraftUpload> versionInfoList = mBackAdapter.getInfoList();
        for (DraftUpload upload : versionInfoList) {
            if (upload.isSuccess()) {
                uploadSuccess++;
            } else if (upload.isFail()) {
                uploadFail++;
            }
        }
        String promptUpload = getString(R.string.vemultitrack_upload_prompt);
        promptUpload = String.format(promptUpload, uploadSuccess + uploadFail, mBackAdapter.getItemCount(), uploadSuccess, uploadFail);
        mTvUpload.setText(promptUpload);
        if (mIsUploadEnd)
            mBtnBackup.setEnabled(mBackAdapter.getItemCount() > (uploadSuccess + uploadFail));
    }


    @Override
    public void initView(View view) {
        $(R.id.btnClose).setOnClickListener(v -> {
            mUploadListener.onBack();
        });
        TextView tvTitle = $(R.id.tvTitle);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.vemultitrack_backup));
        $(R.id.btnExport).setVisibility(View.GONE);
        mBtnBackup = $(R.id.btn_backup);
        mBtnBackup.setOnClickListener(v -> {
            startUpload();
        });

        mRvUpload = $(R.id.rv_upload);
        mRvUpload.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mBackAdapter = new UploadAdapter(getContext(), Glide.with(this));
        mRvUpload.setAdapter(mBackAdapter);
        // Adapter changes refresh the summary and the button state.
        mBackAdapter.setListener(this::statistics);

        mTvUpload = $(R.id.tv_prompt);

        mProView = $(R.id.progress);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement UploadListener, or the cast throws ClassCastException.
        mUploadListener = (UploadListener) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_draft_upload;
    }


    public static UploadFragment newInstance() {
        return new UploadFragment();
    }

    @Override
    public int onBackPressed() {
        mUploadListener.onBack();
        return super.onBackPressed();
    }

    /**
     * Asks whether a draft that already has a UBid should be uploaded as new or should overwrite
     * the existing copy. The first button clears the UBid before handing the draft to backupDraft,
     * and the second keeps it. Both mark the row in progress (1) and the queue busy.
     */
    public void onUpload() {
        mUploadSelect = false;
        Dialog dialog = SysAlertDialog.createAlertDialog(getContext(), getString(R.string.dialog_tips),
                getString(R.string.vemultitrack_draft_upload_prompt_title),
                getString(R.string.vemultitrack_draft_upload_new), R.color.confirm_exits, (dialog1, button) -> {
                    mUploadSelect = true;
                    dialog1.dismiss();
                    mIsUploadEnd = false;
                    ShortVideoInfoImp info = mDraftUpload.getInfo();
                    info.setUBid(null);
                    mUploadListener.backupDraft(info);
                    mDraftUpload.setStatue(1);
                    mBackAdapter.notifyDataSetChanged();
                }, getString(R.string.vemultitrack_draft_upload_cover), R.color.cancel,
                (dialog1, button) -> {
                    mUploadSelect = true;
                    dialog1.dismiss();
                    mIsUploadEnd = false;
                    ShortVideoInfoImp info = mDraftUpload.getInfo();
                    mUploadListener.backupDraft(info);
                    mDraftUpload.setStatue(1);
                    mBackAdapter.notifyDataSetChanged();
                }, false, null);
        // Cancelling without a choice re-enables the backup button, and the row keeps its status.
        dialog.setOnCancelListener(dialog12 -> {
            if (!mUploadSelect) {
                mBtnBackup.setEnabled(true);
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * process is a fraction scaled to the view's maximum; 0.5 with a maximum of 100 draws 50.
     */
    public void setProgress(float process) {
        mProView.setVisibility(View.VISIBLE);
        mProView.setProgress(process * mProView.getMaxProgress());
    }

    /**
     * Stores the id the host assigned and persists it, so a later run sees a UBid and offers the
     * overwrite choice.
     */
    public void setUbid(String ubid) {
        if (mDraftUpload != null) {
            mDraftUpload.getInfo().setUBid(ubid);
            DraftData.getInstance().update(mDraftUpload.getInfo());
        }
    }

    /**
     * Records the result for the current row and moves the queue on. Success clears the upload
     * flag, persists the info and sets status 2. Failure sets status 3; code -2 also clears and
     * persists the stored UBid and puts a fixed prompt string before the message.
     */
    public void uploadEnd(boolean success, int code, String msg) {
        mProView.setVisibility(View.INVISIBLE);
        if (success) {
            ShortVideoInfoImp info = mDraftUpload.getInfo();
            info.setUpload(false);
            DraftManager.getInstance().update(info);
            mDraftUpload.setStatue(2);
        } else {
            if (code == -2) {
                ShortVideoInfoImp info = mDraftUpload.getInfo();
                info.setUBid(null);
                DraftManager.getInstance().update(info);
                msg = getString(R.string.vemultitrack_draft_upload_none) + "(" + msg + ")";
            }
            mDraftUpload.setStatue(3);
        }
        mDraftUpload.setMsg(msg);
        // statistics refreshes the summary before nextUpload picks the next row.
        statistics();
        nextUpload();
    }
}
