/*
 * Shows the device's photos and videos in a four-column grid and returns what the user picks.
 * Every static starter goes through start, which packs the mode into intent extras. onCreate reads
 * them back into fields, and when template slots are given, initSlots works out which slots take a
 * pick and caps the pick count at their number. Once the permission callbacks run, loadMedia
 * queries MediaStore in the background and hands the sorted list to the grid. Taps go through
 * onClickItem into mPicked, whose order is the pick order. onSure turns mPicked into paths or, for
 * a template, into filled copies of the slots through fillSlots and pickFor.
 */
package com.pelvovik.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.base.lib.utils.ThreadPoolUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.MediaObject;
import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.model.template.LockingType;
import com.pelvovik.model.template.ReplaceMedia;
import com.pelvovik.model.template.ReplaceType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The editor's album: the device's photos and/or videos (from MediaStore) in a grid, newest first.
 * The user picks one (the pick returns at once) or several (in order, then 确定), and the screen
 * returns RESULT_OK with the picked files' paths under {@link #EXTRA_ALBUM_RESULT}; for a template
 * it returns the template's slots with the picked media in them under {@link #EXTRA_MEDIA_LIST}.
 */
public class SelectMediaActivity extends BaseActivity {
    /** Result: the picked files' paths, in the order picked (ArrayList of String). */
    public static final String EXTRA_ALBUM_RESULT = "album_result";
    /** Result of {@link #templateEdit}: the template's slots, filled (ArrayList of ReplaceMedia). */
    public static final String EXTRA_MEDIA_LIST = "extra_media_list";
    /** Photos and videos. */
    public static final int TYPE_ALL = 0;
    /**
     * loadMedia skips the image query for TYPE_VIDEO and the video query for TYPE_IMAGE; any other
     * value, TYPE_ALL included, queries both tables.
     */
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_IMAGE = 2;

    /**
     * Intent extras written by start and read back once in onCreate; together they fix the mode of
     * one session of this screen.
     */
    private static final String EXTRA_TYPE = "select_type";
    private static final String EXTRA_MULTI = "select_multi";
    private static final String EXTRA_MAX = "select_max";
    private static final String EXTRA_MIN_DURATION = "select_min_duration";
    private static final String EXTRA_TITLE = "select_title";
    private static final String EXTRA_SLOTS = "select_slots";
    /**
     * Request code of the Android 13 media permission request, matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_MEDIA_PERMISSIONS = 101;

    /**
     * Everything listed in the grid, newest first; loadMedia replaces it as a whole and the
     * adapter reads it by position.
     */
    private final ArrayList<Item> mItems = new ArrayList<>();
    /**
     * Picked items in pick order; an item's index here plus one is the number on its cell, and the
     * order decides which open slot each pick fills. Item does not override equals, so indexOf and
     * remove match by identity.
     */
    private final ArrayList<Item> mPicked = new ArrayList<>();
    private MediaAdapter mAdapter;
    private TextView mTvSure;
    private TextView mTvHint;
    private int mType;
    private boolean mMulti;
    /**
     * The most picks allowed in multi mode, where 0 means no limit; for a template, initSlots
     * replaces it with the number of open slots.
     */
    private int mMax;
    /**
     * The shortest video accepted, in milliseconds; 0 accepts any length.
     */
    private int mMinDuration;
    /** The template's slots ({@link #templateEdit}), else null. */
    private ArrayList<ReplaceMedia> mSlots;
    /** The slots the user fills, in order: the first slot of each group and every slot out of one. */
    private final ArrayList<ReplaceMedia> mOpenSlots = new ArrayList<>();

    /** Picks one photo or video to lay over the video (picture-in-picture). */
    public static void addCollage(Context context, int requestCode) {
        start(context, TYPE_ALL, false, 1, 0, R.string.select_media_collage, null, requestCode);
    }

    /**
     * Picks media to add.
     *
     * @param multi  whether several can be picked (up to max; 0 for no limit)
     * @param type   {@link #TYPE_ALL}, {@link #TYPE_VIDEO} or {@link #TYPE_IMAGE}
     */
    public static void addMedia(Context context, boolean multi, int type, int max, int requestCode) {
        start(context, type, multi, max, 0, R.string.select_media_add, null, requestCode);
    }

    /** Picks one video whose sound becomes music. */
    public static void extractMusic(Context context, int requestCode) {
        start(context, TYPE_VIDEO, false, 1, 0, R.string.select_media_extract_music, null, requestCode);
    }

    /** Picks the media that replaces one. */
    public static void replaceMedia(Context context, int type, boolean multi, int requestCode) {
        replaceMedia(context, type, multi, 0, requestCode);
    }

    /**
     * Picks the media that replaces one that lasts duration milliseconds: a video must last at
     * least as long.
     */
    public static void replaceMedia(Context context, int type, boolean multi, int duration, int requestCode) {
        // The max is always 1 here, so even with multi true a second tap only shows the max toast.
        start(context, type, multi, 1, duration, R.string.select_media_replace, null, requestCode);
    }

    /** Picks the media for the template's slots that the user may fill, one per slot in order. */
    public static void templateEdit(Activity activity, int type, ArrayList<ReplaceMedia> slots, int requestCode) {
        // The max of 0 passed here is overwritten by initSlots, so a template's limit comes from
        // its slots rather than from this call.
        start(activity, type, true, 0, 0, R.string.select_media_template, slots, requestCode);
    }

    private static void start(Context context, int type, boolean multi, int max, int minDuration, int title,
                              ArrayList<ReplaceMedia> slots, int requestCode) {
        Intent intent = new Intent(context, SelectMediaActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_MULTI, multi);
        intent.putExtra(EXTRA_MAX, max);
        intent.putExtra(EXTRA_MIN_DURATION, minDuration);
        intent.putExtra(EXTRA_TITLE, title);
        // Slots are put only when given, so onCreate gets null for every other starter, and a null
        // mSlots marks the non-template mode.
        if (slots != null) {
            intent.putParcelableArrayListExtra(EXTRA_SLOTS, slots);
        }
        startForResult(context, intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_media);
        Intent intent = getIntent();
        mType = intent.getIntExtra(EXTRA_TYPE, TYPE_ALL);
        mMulti = intent.getBooleanExtra(EXTRA_MULTI, false);
        mMax = intent.getIntExtra(EXTRA_MAX, 0);
        mMinDuration = intent.getIntExtra(EXTRA_MIN_DURATION, 0);
        mSlots = intent.getParcelableArrayListExtra(EXTRA_SLOTS);
        // initSlots has to run before updatePicked below, because the hint text reads
        // mOpenSlots.size().
        if (mSlots != null) {
            initSlots();
        }

        TextView title = $(R.id.tv_title);
        title.setText(intent.getIntExtra(EXTRA_TITLE, R.string.select_media_add));
        $(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        mTvSure = $(R.id.tv_sure);
        // The confirm button exists only for multi picks; a single pick returns straight from
        // onClickItem.
        mTvSure.setVisibility(mMulti ? View.VISIBLE : View.GONE);
        mTvSure.setOnClickListener(v -> onSure());
        mTvHint = $(R.id.tv_hint);

        RecyclerView recyclerView = $(R.id.rv_media);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new MediaAdapter();
        recyclerView.setAdapter(mAdapter);
        // Runs once before anything loads, so that the hint is set and the confirm button is
        // disabled while nothing is picked.
        updatePicked();
        // The grid stays empty until loadMedia runs from the permission callbacks below.
        checkPermission();
    }

    /** Only the slots the user may fill take a pick; slots of one group share the first one's. */
    private void initSlots() {
        // Group numbers that already have an open slot; a slot with group 0 or less opens its own
        // slot. Example: A (group 2), B (group 2, locked), C (group 0), D (group 2) and E (word)
        // give the open slots A and C, so mMax is 2.
        ArrayList<Integer> groups = new ArrayList<>();
        for (ReplaceMedia slot : mSlots) {
            // Locked slots keep their media and word slots hold text, so neither one takes a pick.
            if (slot.isLocking() || slot.getMediaType() == ReplaceType.TypeWord) {
                continue;
            }
            if (slot.getGroup() > 0) {
                if (groups.contains(slot.getGroup())) {
                    continue;
                }
                groups.add(slot.getGroup());
            }
            mOpenSlots.add(slot);
        }
        mMax = mOpenSlots.size();
    }

    /** From Android 13 on, photos and videos need their own permissions; then the album loads. */
    @Override
    public void onPermissionsSuccess() {
        // Below Android 13 nothing more is requested and the album loads at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ArrayList<String> missing = new ArrayList<>();
            for (String permission : new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO}) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (!missing.isEmpty()) {
                // The answer arrives in onRequestPermissionsResult.
                requestPermissions(missing.toArray(new String[0]), REQUEST_MEDIA_PERMISSIONS);
                return;
            }
        }
        loadMedia();
    }

    /** The album lists what it may read, all of it or what the user allowed. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_MEDIA_PERMISSIONS) {
            // Grant results are not checked: the album loads either way, and a kind the store
            // refuses is dropped by the catch in query.
            loadMedia();
        }
    }

    private void loadMedia() {
        // Built as a local list and copied into mItems only in onEnd, so the adapter's list
        // doesn't change while the queries run.
        ArrayList<Item> items = new ArrayList<>();
        ThreadPoolUtils.execute(new ThreadPoolUtils.ThreadPoolRunnable() {
            @Override
            public void onBackground() {
                if (mType != TYPE_IMAGE) {
                    query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, items);
                }
                if (mType != TYPE_VIDEO) {
                    query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, items);
                }
                // Each query is already newest first; this sort merges videos and images by
                // DATE_MODIFIED, comparing b to a for descending order. Example: video 300, image
                // 500 and video 100 end up as 500, 300, 100.
                Collections.sort(items, (a, b) -> Long.compare(b.date, a.date));
            }

            @Override
            public void onEnd() {
                // The screen may have closed while the queries ran, and then its views are no
                // longer updated.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                mItems.clear();
                mItems.addAll(items);
                mAdapter.notifyDataSetChanged();
                // The empty text shows only when neither query kept a row.
                setViewVisibility(R.id.tv_empty, mItems.isEmpty());
            }
        });
    }

    private void query(Uri table, boolean video, List<Item> items) {
        // The order of the columns matters, because the loop reads by index: 0 id, 1 DATA path, 2
        // name, 3 date, and 4 duration for videos only.
        String[] columns = video
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_MODIFIED};
        // The MIME filter keeps each table to its own kind of media.
        try (Cursor cursor = getContentResolver().query(table, columns, MediaStore.MediaColumns.MIME_TYPE + " LIKE ?",
                new String[]{video ? "video/%" : "image/%"}, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(1);
                // Rows with no file path are skipped, because the path is what the result hands
                // back.
                if (path == null) {
                    continue;
                }
                Item item = new Item();
                // The content URI built from the id is what Glide loads for the cover, while the
                // path is what gets returned.
                item.uri = ContentUris.withAppendedId(table, cursor.getLong(0));
                item.path = path;
                item.name = cursor.getString(2);
                item.date = cursor.getLong(3);
                item.video = video;
                // Images carry duration 0, and the too-short check in onClickItem applies only to
                // videos.
                item.duration = video ? cursor.getLong(4) : 0;
                items.add(item);
            }
        } catch (RuntimeException e) {
            // A store that refuses the query leaves that kind of media out.
        }
    }

    private void onClickItem(Item item) {
        // Tapping a picked item unpicks it, and the numbers of the later picks each drop by one.
        int index = mPicked.indexOf(item);
        if (index >= 0) {
            mPicked.remove(index);
            updatePicked();
            return;
        }
        // Example: with mMinDuration 5000, a 3000 ms video is refused with a toast, while any
        // photo passes.
        if (item.video && mMinDuration > 0 && item.duration < mMinDuration) {
            onToast(getString(R.string.select_media_too_short, getTime(mMinDuration)));
            return;
        }
        // In single mode this one pick returns at once.
        if (!mMulti) {
            mPicked.add(item);
            onSure();
            return;
        }
        // Example: with mMax 3 and three items picked, a fourth tap only shows a toast; mMax 0
        // never blocks.
        if (mMax > 0 && mPicked.size() >= mMax) {
            onToast(getString(R.string.select_media_max, mMax));
            return;
        }
        mPicked.add(item);
        updatePicked();
    }

    private void updatePicked() {
        if (mAdapter != null) {
            // Every cell is refreshed, because removing a pick renumbers the others.
            mAdapter.notifyDataSetChanged();
        }
        if (mSlots != null) {
            mTvHint.setVisibility(View.VISIBLE);
            // The hint shows the number of open slots next to the number picked so far.
            mTvHint.setText(getString(R.string.select_media_template_hint, mOpenSlots.size(), mPicked.size()));
        }
        mTvSure.setEnabled(!mPicked.isEmpty());
    }

    /** Returns the picks; a template takes them only when every slot the user fills has one. */
    private void onSure() {
        if (mPicked.isEmpty()) {
            return;
        }
        // Example: with three open slots and two picks, the hint shows as a toast and the screen
        // stays open. initSlots set mMax to the slot count, so there can't be more picks than
        // slots.
        if (mSlots != null && mPicked.size() < mOpenSlots.size()) {
            onToast(getString(R.string.select_media_template_hint, mOpenSlots.size(), mPicked.size()));
            return;
        }
        Intent data = new Intent();
        if (mSlots != null) {
            ArrayList<ReplaceMedia> filled = fillSlots();
            // fillSlots has already shown the reason as a toast; the screen stays open so the
            // picks can be changed.
            if (filled == null) {
                return;
            }
            data.putParcelableArrayListExtra(EXTRA_MEDIA_LIST, filled);
        } else {
            ArrayList<String> paths = new ArrayList<>();
            for (Item item : mPicked) {
                paths.add(item.path);
            }
            data.putStringArrayListExtra(EXTRA_ALBUM_RESULT, paths);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The template's slots, each a copy: the open slots take the picks in order, the other slots
     * of a group take their group's pick, locked slots stay. Null (with a toast) when a pick is not
     * of the kind its slot accepts or can't be read.
     */
    private ArrayList<ReplaceMedia> fillSlots() {
        // picks[i] is the converted pick for open slot i; only the first mOpenSlots.size() picks
        // are read.
        ArrayList<MediaObject> picks = new ArrayList<>();
        for (int i = 0; i < mOpenSlots.size(); i++) {
            Item item = mPicked.get(i);
            LockingType accepts = mOpenSlots.get(i).getLockingType();
            // Only LockingImage and LockingVideo refuse a kind of media; any other value accepts
            // both. Example: a video for the second slot when that slot wants an image gives a
            // toast with the number 2.
            if ((accepts == LockingType.LockingImage && item.video)
                    || (accepts == LockingType.LockingVideo && !item.video)) {
                onToast(getString(accepts == LockingType.LockingImage ? R.string.select_media_need_image
                        : R.string.select_media_need_video, i + 1));
                return null;
            }
            try {
                // Building a MediaObject can fail on a file it can't read, and one failure cancels
                // the whole result.
                picks.add(new MediaObject(this, item.path));
            } catch (InvalidArgumentException e) {
                onToast(R.string.unknown_mistake);
                return null;
            }
        }
        ArrayList<ReplaceMedia> filled = new ArrayList<>();
        for (ReplaceMedia slot : mSlots) {
            // Every slot is copied, locked and word slots too, so the result keeps the template's
            // count and order of slots.
            ReplaceMedia copy = slot.copy();
            MediaObject pick = pickFor(slot, picks);
            if (pick != null) {
                // Each slot gets its own copy of the pick, so the slots of one group don't share a
                // single MediaObject.
                copy.setMediaObject(pick.copy());
            }
            filled.add(copy);
        }
        return filled;
    }

    /**
     * Matches the slot to an open slot by identity, or by a shared positive group when the slot is
     * neither locked nor a word slot; no match gives null and the slot keeps its media. Example:
     * with open slots A (group 2) and C (group 0) and picks p0 and p1, an unlocked D in group 2
     * gets p0 and C gets p1.
     */
    private MediaObject pickFor(ReplaceMedia slot, List<MediaObject> picks) {
        for (int i = 0; i < mOpenSlots.size(); i++) {
            ReplaceMedia open = mOpenSlots.get(i);
            if (open == slot || (slot.getGroup() > 0 && open.getGroup() == slot.getGroup()
                    && !slot.isLocking() && slot.getMediaType() != ReplaceType.TypeWord)) {
                return picks.get(i);
            }
        }
        return null;
    }

    /** A photo or video of the device. */
    private static class Item {
        /**
         * Content URI, used only for the thumbnail.
         */
        Uri uri;
        /**
         * File path from the DATA column, returned as the result.
         */
        String path;
        String name;
        /**
         * DATE_MODIFIED as MediaStore gives it, in seconds, used for the newest-first order.
         */
        long date;
        boolean video;
        /** Milliseconds, for a video. */
        long duration;
    }

    /**
     * Holds a cell's views so that binding doesn't search the layout again.
     */
    private static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivCover;
        final TextView tvName;
        final TextView tvDuration;
        final TextView tvIndex;

        Holder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            tvIndex = itemView.findViewById(R.id.tv_index);
        }
    }

    /** The grid: each media's picture, name, a video's length and its place among the picks. */
    private class MediaAdapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_select_media, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Item item = mItems.get(position);
            Glide.with(SelectMediaActivity.this).load(item.uri).centerCrop().into(holder.ivCover);
            holder.tvName.setText(item.name);
            if (item.video) {
                holder.tvDuration.setVisibility(View.VISIBLE);
                holder.tvDuration.setText(getTime((int) item.duration));
            } else {
                holder.tvDuration.setVisibility(View.GONE);
            }
            // The picked number is looked up on every bind, because picks change without the items
            // moving.
            int index = mPicked.indexOf(item);
            holder.tvIndex.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
            // The text is set even when hidden; an index of -1 then gives 0, which is not shown.
            holder.tvIndex.setText(String.valueOf(index + 1));
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time rather than bound in, because a reused holder
                // may show another item; NO_POSITION means the cell is being removed or laid out.
                int at = holder.getAdapterPosition();
                if (at != RecyclerView.NO_POSITION) {
                    onClickItem(mItems.get(at));
                }
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
