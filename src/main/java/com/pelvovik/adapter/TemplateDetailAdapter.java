/*
 * Shows templates as full pages in a pager kept by BasePageAdapter and runs two kinds of downloads
 * for them: the template zip, unpacked under the root's template folder, and the preview video for
 * sharing. Both kinds are tracked by url in mDownloads, which stops a second start for the same
 * url. mProgress holds the percent for each template being fetched; while it has an entry, the
 * page shows progress and ignores the use button. When a template unpacks and its page is still
 * the checked one, the listener's onClickItem runs, so the template is used without a second tap.
 */
package com.pelvovik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.base.downfile.utils.DownLoadUtils;
import com.alvaza.base.downfile.utils.IDownListener;
import com.alvaza.base.http.MD5;
import com.alvaza.base.lib.utils.FileUtils;
import com.bumptech.glide.RequestManager;
import com.pelvovik.R;
import com.pelvovik.model.template.TemplateShowInfo;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.glide.GlideUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The templates one page each: the template's preview video (played by the screen for the page on
 * screen), its name, a button that uses it (downloading it first) and one that shares the preview.
 */
public class TemplateDetailAdapter extends BasePageAdapter<TemplateShowInfo> {
    private final Context mContext;
    private final RequestManager mGlide;
    /**
     * Keyed by the template object, so a template that moves to another index still finds its
     * progress. A key being present means a download is running.
     */
    private final Map<TemplateShowInfo, Integer> mProgress = new HashMap<>();
    /**
     * Keyed by url and shared by template and preview downloads. Removing an entry is what lets
     * that url be fetched again.
     */
    private final Map<String, DownLoadUtils> mDownloads = new HashMap<>();
    /**
     * -1 means no page is checked, so no finished download is used on its own.
     */
    private int mChecked = -1;
    /**
     * Incremented before each download, so every DownLoadUtils gets a new id.
     */
    private int mDownId;
    private OnDetailListener mListener;

    public TemplateDetailAdapter(Context context, RequestManager glide) {
        mContext = context;
        mGlide = glide;
    }

    public void setListener(OnDetailListener listener) {
        mListener = listener;
    }

    /** The page on screen; its template is used as soon as its download ends. */
    public void setChecked(int position) {
        mChecked = position;
    }

    /** Downloads the template of the page at position and unpacks it into its folder. */
    public void startDown(int position) {
        if (position < 0 || position >= mList.size()) {
            return;
        }
        TemplateShowInfo info = mList.get(position);
        String url = info.getFile();
        // A template without a file url, or one already downloading, is left alone.
        if (url == null || mDownloads.containsKey(url)) {
            return;
        }
        // The url's MD5 names both the zip and the unpack folder, so the same template always
        // lands in the same places.
        String name = MD5.getMD5(url);
        String zip = PathUtils.getDownloadZip(name);
        DownLoadUtils download = new DownLoadUtils(mContext, ++mDownId, url, zip);
        mDownloads.put(url, download);
        // Setting progress to 0 before the download starts makes the page show the downloading
        // text right away.
        mProgress.put(info, 0);
        notifyPage(info);
        download.DownFile(new IDownListener() {
            @Override
            public void onFailed(long id, int errorCode) {
                endDown(info, url);
                Toast.makeText(mContext, R.string.adapter_down_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(long id, int progress) {
                // Without this check, progress that arrives after the entry is gone (ended or
                // released) would put the template back into the downloading state.
                if (mProgress.containsKey(info)) {
                    mProgress.put(info, progress);
                    notifyPage(info);
                }
            }

            @Override
            public void Finished(long id, String localPath) {
                boolean unpacked;
                try {
                    // The unpacked folder becomes the template's local path. On IOException the
                    // path is not set and a failure toast shows.
                    info.setLocalPath(FileUtils.unzip(localPath,
                            new File(PathUtils.getRootPath(), "template/" + name).getAbsolutePath()));
                    unpacked = true;
                } catch (IOException e) {
                    unpacked = false;
                    Toast.makeText(mContext, R.string.adapter_down_failed, Toast.LENGTH_SHORT).show();
                }
                // The zip is deleted whether or not unpacking worked.
                new File(localPath).delete();
                endDown(info, url);
                // The index is looked up again because the list may have changed during the
                // download. The template is used only if its page is still the checked one.
                int index = mList.indexOf(info);
                if (unpacked && index >= 0 && index == mChecked && mListener != null) {
                    mListener.onClickItem(index, info);
                }
            }

            @Override
            public void Canceled(long id) {
                endDown(info, url);
            }
        });
    }

    /** Cancels the downloads and lets go of the pages' players. */
    public void release() {
        // Both maps are cleared after cancelling. Callbacks that arrive later for these downloads
        // then find no progress entry, so no page shows downloading.
        for (DownLoadUtils download : mDownloads.values()) {
            download.cancel();
        }
        mDownloads.clear();
        mProgress.clear();
    }

    private void endDown(TemplateShowInfo info, String url) {
        mDownloads.remove(url);
        mProgress.remove(info);
        // The page is redrawn so its button falls back to the use or download text.
        notifyPage(info);
    }

    private void notifyPage(TemplateShowInfo info) {
        // indexOf matches by equals, and a template that is no longer listed is skipped.
        int position = mList.indexOf(info);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    /** Downloads the template's preview video (once) and hands its file to the listener to share. */
    private void share(TemplateShowInfo info) {
        String url = info.getVideo();
        // A missing or empty preview url means there is nothing to share, and that is reported as
        // null.
        if (url == null || url.isEmpty()) {
            mListener.onShare(null);
            return;
        }
        File file = new File(new File(PathUtils.getRootPath(), "share"), MD5.getMD5(url) + ".mp4");
        // A preview saved by an earlier share is handed over without downloading it again.
        if (file.isFile()) {
            mListener.onShare(file.getAbsolutePath());
            return;
        }
        // A share tapped while the same video is still downloading is dropped; the download
        // already running reports when it ends.
        if (mDownloads.containsKey(url)) {
            return;
        }
        // Creates the share folder, since it may not exist yet.
        file.getParentFile().mkdirs();
        DownLoadUtils download = new DownLoadUtils(mContext, ++mDownId, url, file.getAbsolutePath());
        mDownloads.put(url, download);
        download.DownFile(new IDownListener() {
            @Override
            public void onFailed(long id, int errorCode) {
                mDownloads.remove(url);
                if (mListener != null) {
                    mListener.onShare(null);
                }
            }

            @Override
            public void onProgress(long id, int progress) {
            }

            @Override
            public void Finished(long id, String localPath) {
                mDownloads.remove(url);
                if (mListener != null) {
                    mListener.onShare(localPath);
                }
            }

            @Override
            public void Canceled(long id) {
                mDownloads.remove(url);
            }
        });
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent) {
        return new DetailHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_edit_template_detail, parent, false));
    }

    @Override
    protected void onBindItemHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DetailHolder holder = (DetailHolder) viewHolder;
        TemplateShowInfo info = mList.get(position);
        holder.tvName.setText(info.getName());
        GlideUtils.setCover(mGlide, holder.ivCover, info.getCover(), 0);
        holder.mPlayerView.setUp(info.getVideo(), true, info.getName());
        holder.mPlayerView.setLooping(true);
        // Tags the player with its page position.
        holder.mPlayerView.setPlayPosition(position);
        // A progress entry means a download is running, so the button shows its percent instead of
        // the use or download label.
        Integer progress = mProgress.get(info);
        if (progress != null) {
            holder.tvUse.setText(mContext.getString(R.string.adapter_template_downloading, progress));
        } else {
            // isExists decides between the use and download labels.
            holder.tvUse.setText(info.isExists() ? R.string.adapter_template_use : R.string.adapter_template_download);
        }
        holder.tvUse.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            // Taps are ignored while the template at this position is downloading.
            if (mListener != null && index != RecyclerView.NO_POSITION && index < mList.size()
                    && !mProgress.containsKey(mList.get(index))) {
                mListener.onClickItem(index, mList.get(index));
            }
        });
        holder.tvShare.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (mListener != null && index != RecyclerView.NO_POSITION && index < mList.size()) {
                share(mList.get(index));
            }
        });
    }

    /** The views of a page; the screen also wraps a page's view in one to reach its player. */
    public static class DetailHolder extends RecyclerView.ViewHolder {
        public final StandardGSYVideoPlayer mPlayerView;
        final ImageView ivCover;
        final TextView tvName;
        final TextView tvUse;
        final TextView tvShare;

        public DetailHolder(@NonNull View itemView) {
            super(itemView);
            mPlayerView = itemView.findViewById(R.id.player_view);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvName = itemView.findViewById(R.id.tv_name);
            tvUse = itemView.findViewById(R.id.tv_use);
            tvShare = itemView.findViewById(R.id.tv_share);
        }
    }

    /** Taps on a page's buttons. */
    public interface OnDetailListener {
        /** The use button; the template may still need downloading ({@link #startDown}). */
        void onClickItem(int position, TemplateShowInfo info);

        /** The share button, with the preview video's file (null when it could not be had). */
        void onShare(String localPath);
    }
}
