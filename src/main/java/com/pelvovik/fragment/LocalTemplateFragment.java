/*
 * Shows the templates passed in the fragment arguments in a two-column staggered grid, opens a
 * detail screen on tap and deletes an entry's local files after a confirm dialog. onAttach copies
 * the arguments into mTemplateList before onCreateView builds the grid, and that same list is
 * shared by the adapter, the delete dialog and the detail launch. When the list is empty a prompt
 * is shown whose text depends on the mode, and tapping it reports the mode to LocalListener.
 */
package com.pelvovik.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.activity.TemplateDetailActivity;
import com.pelvovik.adapter.TemplateAdapter;
import com.pelvovik.base.BaseV4Fragment;
import com.pelvovik.model.template.TemplateShowInfo;
import com.pelvovik.utils.SysAlertDialog;
import com.alvaza.base.lib.utils.FileUtils;

import java.util.ArrayList;

/**
 * 本地模板
 */
public class LocalTemplateFragment extends BaseV4Fragment {
    /**
     * Argument keys used by newInstance and read back in onAttach.
     */
    private static final String LIST = "AETemplateInfoList";
    private static final String MODE = "mode";

    private final ArrayList<TemplateShowInfo> mTemplateList = new ArrayList<>();
    private TemplateAdapter mTemplateAdapter;

    /**
     * 0 and 1 select the empty-prompt text; any other value leaves the prompt text as the layout
     * defines it.
     */
    private int mMode = 0;

    private LocalListener mListener;

    private void init() {
        RecyclerView rv_ae = $(R.id.rv_ae);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        rv_ae.setLayoutManager(layoutManager);
        mTemplateAdapter = new TemplateAdapter(getContext(), Glide.with(this));
        rv_ae.setAdapter(mTemplateAdapter);
        mTemplateAdapter.setListener(new TemplateAdapter.OnItemClickListener() {
            // Set by onDelete and read later by the confirm handler, which runs after the dialog
            // closes.
            private int position;

            @Override
            public void onDelete(int position) {
                this.position = position;
                // Out-of-range positions are ignored so the confirm handler can index the list
                // without checking again.
                if (position >= 0 && position < mTemplateList.size()) {
                    onShowAlert();
                }
            }

            private void onShowAlert() {
                Dialog dialog = SysAlertDialog.createAlertDialog(getContext(), getString(R.string.dialog_tips), getString(R.string.sure_delete),
                        getString(R.string.cancel), R.color.cancel, (dialog1, which) -> {
                            dialog1.dismiss();
                        },
                        getString(R.string.sure), R.color.confirm_exits, (dialog1, which) -> {
                            // The files are deleted before the entry is removed, because the path
                            // is read from that entry; the adapter is then reset and the empty
                            // prompt rechecked.
                            dialog1.dismiss();
                            TemplateShowInfo info = mTemplateList.get(position);
                            FileUtils.deleteAll(info.getLocalPath());
                            mTemplateList.remove(position);
                            mTemplateAdapter.setList(mTemplateList);
                            noneShow();
                        }, false, null);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }

            @Override
            public void onItemClick(int position, TemplateShowInfo info) {
                this.position = position;
                // The detail screen gets the whole list and the tapped index rather than a single
                // item.
                TemplateDetailActivity.newInstance(mContext, mTemplateList, position, true, 200);
            }
        });
        mTemplateAdapter.setList(mTemplateList);
        noneShow();
    }

    public static LocalTemplateFragment newInstance(ArrayList<TemplateShowInfo> list, int mode) {
        LocalTemplateFragment fragment = new LocalTemplateFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(LIST, list);
        bundle.putInt(MODE, mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only ever makes the prompt visible; nothing here hides it again once templates exist.
     */
    private void noneShow() {
        if (mTemplateList.size() <= 0) {
            $(R.id.rl_none).setVisibility(View.VISIBLE);
            TextView tv = $(R.id.tv_prompt);
            if (mMode == 0)
                tv.setText(getString(R.string.template_none_mime));
            else if (mMode == 1)
                tv.setText(getString(R.string.template_none_down));
            tv.setOnClickListener(v -> {
                if (mListener != null)
                    mListener.onClickNone(mMode);
            });
        }
    }

    /**
     * Arguments are read here, before onCreateView, so the list is filled when init hands it to
     * the adapter; a null or empty list leaves it empty and the prompt shows.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (null != bundle) {
            ArrayList<TemplateShowInfo> list = bundle.getParcelableArrayList(LIST);
            if (list != null && list.size() > 0)
                mTemplateList.addAll(list);
            mMode = bundle.getInt(MODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_local_template, container, false);
        init();
        return mRoot;
    }

    /**
     * Does nothing until onCreateView has created the adapter.
     */
    public void setEdit(boolean isEdit) {
        if (mTemplateAdapter != null)
            mTemplateAdapter.setEdit(isEdit);
    }

    public void setListener(LocalListener listener) {
        this.mListener = listener;
    }

    public interface LocalListener {
        void onClickNone(int mode);
    }
}
