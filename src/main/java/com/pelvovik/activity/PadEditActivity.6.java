package com.pelvovik.activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelvovik.R;
import com.pelvovik.adapter.MediaListAdapter;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.fragment.NoviceTutorialFragment;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.listener.ILoading;
import com.pelvovik.listener.IMediaSelector;
import com.pelvovik.listener.IStateCallBack;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.listener.pad.Callback;
import com.pelvovik.manager.DraftManager;
import com.pelvovik.manager.ExportConfiguration;
import com.pelvovik.manager.UIConfiguration;
import com.pelvovik.model.ShortVideoInfoImp;
import com.pelvovik.model.template.TemplateInfo;
import com.pelvovik.ui.DragLibraryView;
import com.pelvovik.utils.Utils;
import com.alvaza.base.cache.GalleryImageFetcher;
import com.alvaza.base.cache.ImageCache;
import com.alvaza.models.Scene;
import java.util.List;

public class PadEditActivity extends BaseActivity implements View.OnClickListener, VideoHandlerListener, IMediaSelector,
        IStateCallBack, MediaListAdapter.IAdapterListener, ILoading, Callback {

    private DragLibraryView mDragLibraryView;
    private EditDataHandler mEditDataHandler;
    private NoviceTutorialFragment mNoviceTutorialFragment;
    private RelativeLayout rlNovice;
    private UIConfiguration mUIConfig;
    private ExportConfiguration mExportConfig;
    private int mDuration;
    private float mPreviewAsp;
    private List<Scene> mSceneList ;

    /**
     * Thumbnails share a named cache that may use a tenth of the memory cache. The grid item
     * dimensions give the decode size.
     */
    private void initImageFetcher() {
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(this, "video_thumbnails");
        cacheParams.setMemCacheSizePercent(0.10f);

        GalleryImageFetcher mImageFetcher = new GalleryImageFetcher(this, getResources().getDimensionPixelSize(R.dimen.video_list_grid_item_width), getResources().getDimensionPixelSize(R.dimen.video_list_grid_item_height));
        mImageFetcher.setLoadingImage(R.drawable.ve_default);
        mImageFetcher.addImageCache(this, cacheParams);

        mDragLibraryView.setGalleryImageFetcher(mImageFetcher);
    }

    private void initNovice() {
        if (mNoviceTutorialFragment == null) {
            mNoviceTutorialFragment = NoviceTutorialFragment.newInstance();
            mNoviceTutorialFragment.setOnClickClose(new NoviceTutorialFragment.OnClickClose() {
                @Override
                public void onClose() {
                    rlNovice.setVisibility(View.GONE);
                    // Allowing state loss lets the close tap remove the tutorial even after the
                    // activity state has been saved, where a plain commit would throw.
                    getSupportFragmentManager().beginTransaction().remove(mNoviceTutorialFragment).commitAllowingStateLoss();
                }
            });
        }
        // Removing before adding keeps the fragment from being added twice when initNovice runs
        // again on the reused instance. Without it, a second call would try to add a fragment that
        // is already attached.
        getSupportFragmentManager().beginTransaction().remove(mNoviceTutorialFragment).commitAllowingStateLoss();

        getSupportFragmentManager().beginTransaction().add(R.id.rlNovice, mNoviceTutorialFragment).show(mNoviceTutorialFragment).commitAllowingStateLoss();
    }

    private ShortVideoInfoImp initTemplate(TemplateInfo templateInfo){
        mExportConfig = SdkEntry.getSdkService().getExportConfig();
        mUIConfig = SdkEntry.getSdkService().getUIConfig();

        //设置预览比例
        mPreviewAsp = templateInfo.getWidth() * 1.0f / templateInfo.getHeight();
        // The template duration is converted from seconds to milliseconds, so 3.5 seconds becomes
        // 3500.
        mDuration = Utils.s2ms(templateInfo.getDuration());

        ShortVideoInfoImp info = templateInfo.getShortInfoImp();
        info.setTemplate(true);
        info.setBackupRecover(true);//模板要使用备份中间数据恢复
        // This appends to mSceneList, so the list must already exist, and scenes from an earlier
        // call stay in it.
        mSceneList.addAll(info.getSceneList());
        mEditDataHandler.setShortVideoInfo(info);
        mEditDataHandler.setEditingVideoDuration(Utils.s2ms(templateInfo.getDuration()));
        mEditDataHandler.setAsp(mPreviewAsp);
        mEditDataHandler.setEditingVideoDuration(mDuration);
        DraftManager.getInstance().setShortInfo(info);
        // The info is registered with DraftManager first, and only then moved to the draft and
        // restored.
        info.moveToDraft(this);
        info.restoreData(this);
        return info;
    }
}
