/*
 * Shows the media items of one category in a five-column vertical grid and forwards load results
 * and item clicks to an OnSelectionListener. newInstance stores the data URL and the category in
 * the arguments, onAttach reads them back, and onCreateView inflates the layout and starts loading
 * through init. The request runs through a SortModelEx whose callback fills the MediaDataAdapter,
 * so the adapter has to exist before the request starts. onDestroy closes the adapter and recycles
 * the model.
 */
package com.pelvovik.demo.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.demo.live.adapter.MediaDataAdapter;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.model.ISortApi;
import com.pelvovik.model.SortModelEx;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.utils.SysAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体数据选择
 */
public class MediaItemFragment extends BaseFragment {

    private static final String DATA_URL = "data_url";
    private static final String SORT_API = "sort_api";

    private String mDataUrl;
    private ISortApi mSortApi;

    private RecyclerView mRvData;
    private SortModelEx mSortModel;
    private MediaDataAdapter mMediaDataAdapter;

    private OnSelectionListener mListener;

    /**
     * Both values travel in the Bundle so they are available again in onAttach; putParcelable
     * means the category object must be Parcelable.
     */
    public static MediaItemFragment newInstance(String dataUrl, ISortApi sortApi) {
        MediaItemFragment fragment = new MediaItemFragment();
        Bundle args = new Bundle();
        args.putString(DATA_URL, dataUrl);
        args.putParcelable(SORT_API, sortApi);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // mHideFragment, a BaseFragment field, is reset before the superclass attach logic runs.
        mHideFragment = false;
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            mDataUrl = args.getString(DATA_URL);
            mSortApi = args.getParcelable(SORT_API);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_data_selection, container, false);
        init();
        return mRoot;
    }

    private void init() {
        mRvData = $(R.id.rv_data);
        loadData();
    }

    private void loadData() {
        mSortModel = new SortModelEx(getContext(), null, mDataUrl, "scale",
                new SortModel.DataCallBack() {
            // A non-empty result is copied into a new list for the adapter; a null or empty result
            // still reaches addDataAll as an empty list, and the listener then gets
            // onSuccess(null).
            @Override
            public void onData(List datas, String sign) {
                SysAlertDialog.cancelLoadingDialog();

                List temp = new ArrayList<>();
                if (null != datas && datas.size() > 0) {
                    temp.addAll(datas);
                }
                mMediaDataAdapter.addDataAll(temp, -1);

                if (mListener != null) {
                    mListener.onSuccess(null);
                }
            }

            // Failures go through the same onSuccess callback carrying the error text, so a
            // listener tells success from failure by whether the argument is null.
            @Override
            public void onFailed(String error) {
                if (mListener != null) {
                    mListener.onSuccess(error);
                }
            }
        });

        // Created after the model but before getMediaList, because the onData callback above
        // writes into this adapter.
        mMediaDataAdapter = new MediaDataAdapter(mContext, Glide.with(this));
        mMediaDataAdapter.setOnItemClickListener((position, data) -> {
            if (mListener != null) {
                mListener.onItemClick(position, data, mSortApi);
            }
        });
        // Requests the items of the category passed to newInstance; results arrive in onData
        // above.
        mSortModel.getMediaList(mSortApi.getId());

        mRvData.setLayoutManager(new GridLayoutManager(getContext(), 5, RecyclerView.VERTICAL, false));
        mRvData.setAdapter(mMediaDataAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both null checks cover a fragment destroyed before onCreateView created these objects.
        if (mMediaDataAdapter != null) {
            mMediaDataAdapter.closeDown();
        }
        if (mSortModel != null) {
            mSortModel.recycle();
        }
    }

    public void scrollToPosition(int position) {
        if (mRvData != null) {
            mRvData.scrollToPosition(position);
        }
    }

    public void scrollToPositionLast() {
        // Scrolls to the index of the last item, for example index 11 when the adapter holds 12
        // items.
        scrollToPosition(mMediaDataAdapter.getItemCount() - 1);
    }

    public void setListener(OnSelectionListener listener) {
        mListener = listener;
    }

    /**
     * Callbacks for the host: onSuccess(null) after data loads, onSuccess(error) on failure, and
     * onItemClick together with the category this fragment shows.
     */
    public interface OnSelectionListener {
        void onSuccess(String error);

        void onItemClick(int position, Object data, ISortApi sortApi);
    }
}
