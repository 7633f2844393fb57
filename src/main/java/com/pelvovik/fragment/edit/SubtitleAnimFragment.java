/*
 * Shows a horizontal strip of caption animation choices as circular icons with labels, and passes
 * the tapped index to the registered IPreviewCaptionAnim. onCreateView builds the adapter first
 * and then fills it. setIn swaps one entry between a zoom and a narrow option and refills the
 * list. Because getData uses the adapter and context, setIn works only after the view exists, and
 * the callback must be set before the first tap.
 */
package com.pelvovik.fragment.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.adapter.ImageTextAdapter;
import com.pelvovik.base.BaseV4Fragment;
import com.pelvovik.manager.layoutmanager.WrapContentLinearLayoutManager;
import com.pelvovik.model.CoverInfo;

import java.util.ArrayList;

/**
 * 类描述：字幕动画
 */
public class SubtitleAnimFragment extends BaseV4Fragment {


    private IPreviewCaptionAnim mIPreviewCaptionAnim;
    private ImageTextAdapter mImageAdapter;

    /**
     * The same list is reused across refreshes; getData clears it before adding entries, so
     * entries are never duplicated.
     */
    private final ArrayList<CoverInfo> mArrayList = new ArrayList<>();

    /**
     * Builds the eight entries in a fixed order, because previewAnim receives a position and not a
     * name: 0 none, 1 to 4 push left, right, top and bottom, 5 zoom when isIn is true or narrow
     * otherwise, 6 scroll, 7 fade in. Each icon is a drawable resource id turned into a string.
     */
    private void getData() {
        mArrayList.clear();
        mArrayList.add(new CoverInfo(String.valueOf(R.drawable.subtitle_anim_none), mContext.getString(R.string.vemultitrack_none)));
        mArrayList.add(new CoverInfo(String.valueOf(R.drawable.subtitle_anim_left), mContext.getString(R.string.caption_anim_push_left)));
        mArrayList.add(new CoverInfo(String.valueOf(R.drawable.subtitle_anim_right), mContext.getString(R.string.caption_anim_push_right)));
        mArrayList.add(new CoverInfo(String.valueOf(R.drawable.subtitle_anim_top), mContext.getString(R.string.caption_anim_push_top)));
        mArrayList.add(new CoverInfo(String.valueOf(R.drawable.subtitle_anim_bottom), mContext.getString(R.string.caption_anim_push_bottom)));
        if (isIn) {
            mArrayList.add(new CoverInfo(String.valueOf(R.drawable.subtitle_anim_zoom), mContext.getString(R.string.caption_anim_zoom)));
        } else {
            mArrayList.add(new CoverInfo(String.valueOf(R.drawable.subtitle_anim_narrow), mContext.getString(R.string.caption_anim_narrow)));
        }
        mArrayList.add(new CoverInfo(String.valueOf(R.drawable.subtitle_anim_scroll), mContext.getString(R.string.caption_anim_scroll)));
        mArrayList.add(new CoverInfo(String.valueOf(R.drawable.subtitle_anim_fade_in), mContext.getString(R.string.caption_anim_fade_in)));
        mImageAdapter.addCoverData(mArrayList, 0);
    }

    private void initView() {
        RecyclerView recyclerView = $(R.id.rv_anim);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mImageAdapter = new ImageTextAdapter(Glide.with(this));
        mImageAdapter.setLocal(true);
        recyclerView.setAdapter(mImageAdapter);
        mImageAdapter.setCircle(true);

        // The callback is invoked without a null check, so setIPreviewCaptionAnim has to run
        // before any item can be tapped.
        mImageAdapter.setOnItemClickListener((pos, item) -> mIPreviewCaptionAnim.previewAnim(pos));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_subtitle_anim, container, false);
        initView();
        getData();
        return mRoot;
    }

    /**
     * 设置选中
     * @param isSecond 是否是第二个
     * @param intTime 动画入点
     * @param outTime 动画出点
     */
    public void setChecked(boolean isSecond,int intTime,int outTime){
        // Calls made before onCreateView are ignored, because the adapter does not exist yet.
        if (mImageAdapter != null) {
            // When isSecond is true, intTime is the index marked; otherwise outTime is. For
            // example, setChecked(true, 3, 6) marks entry 3, which is push top.
            mImageAdapter.setChecked(isSecond? intTime : outTime);
        }
    }


    /**
     * true  表示入场动画
     * false 表示出场动画
     */
    private boolean isIn = true;

    /**
     * After the flag changes, entry 5 changes and the adapter is told to redraw. The adapter must
     * already exist, so this only works after the view has been created.
     */
    public void setIn(boolean in) {
        isIn = in;
        getData();
        mImageAdapter.notifyDataSetChanged();
    }

    public static SubtitleAnimFragment newInstance() {
        return new SubtitleAnimFragment();
    }

    public interface IPreviewCaptionAnim{
        void previewAnim(int pos);
    }

    public void setIPreviewCaptionAnim(IPreviewCaptionAnim IPreviewCaptionAnim) {
        mIPreviewCaptionAnim = IPreviewCaptionAnim;
    }
}
