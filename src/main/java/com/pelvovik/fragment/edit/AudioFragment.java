/*
 * Records microphone audio against the edit's timeline. startRecord checks the permission and the
 * room left before maxEnd, writes an m4a file through MediaRecorder and starts playback. mTick
 * updates the clock every 100 ms until the recording reaches maxEnd. stopRecord stops the recorder
 * and the playback. When asked, and if the recorder stopped cleanly, it turns the file into a
 * SoundInfo placed at the start position; otherwise it deletes the file. Recordings added while
 * the panel is open are kept in mAdded, so cancel can take them off and delete their files.
 */
package com.pelvovik.fragment.edit;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelvovik.R;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Recording panel (录音): records from the microphone while the edit plays from the play position,
 * until the button, the end of the edit or a pause stops it; the recording is added as an audio
 * item where it was made.
 */
public class AudioFragment extends BaseFragment {
    /**
     * The request code matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_RECORD_AUDIO = 1;
    /**
     * Clock refresh period in ms; it is also the least room left on the timeline needed to start.
     */
    private static final int TICK = 100;

    private VideoHandlerListener mListener;
    private OnAudioListener mAudioListener;
    private TextView mTvTime;
    private TextView mBtnRecord;
    /**
     * Posts to the main looper, so mTick updates the views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaRecorder mRecorder;
    /**
     * The stream whose descriptor the recorder writes to; releaseRecorder closes it.
     */
    private FileOutputStream mOutput;
    private String mPath;
    private boolean mIsRecording = false;
    /**
     * Play position in ms where the recording began; it is the new item's timeline start.
     */
    private int mStartPosition;
    /**
     * SystemClock.elapsedRealtime at start, which wall-clock changes do not move.
     */
    private long mStartTime;
    /** The recordings added while the panel is open; cancel takes them off again. */
    private final ArrayList<SoundInfo> mAdded = new ArrayList<>();

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mIsRecording) {
                return;
            }
            // Milliseconds recorded so far.
            int elapsed = (int) (SystemClock.elapsedRealtime() - mStartTime);
            showTime(elapsed);
            // Stops once the recording's timeline position reaches maxEnd: a start of 8000 and
            // maxEnd of 10000 stop at elapsed 2000.
            if (mStartPosition + elapsed >= maxEnd()) {
                stopRecord(true);
            } else {
                mHandler.postDelayed(this, TICK);
            }
        }
    };

    public static AudioFragment newInstance() {
        return new AudioFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement VideoHandlerListener; any other host throws a
        // ClassCastException here.
        mListener = (VideoHandlerListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_audio, container, false);
        // Sure works like back: a recording in progress is added and the panel closes.
        initHeader(R.string.vemultitrack_recorder, v -> onCancel(), v -> onBackPressed());
        mTvTime = $(R.id.tv_record_time);
        mBtnRecord = $(R.id.btn_record);
        mBtnRecord.setOnClickListener(v -> {
            if (mIsRecording) {
                stopRecord(true);
            } else {
                startRecord();
            }
        });
        showTime(0);
        return mRoot;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hiding keeps a recording in progress and forgets the list, so nothing from this
            // session can be cancelled later.
            stopRecord(true);
            mAdded.clear();
        } else {
            showTime(0);
        }
    }

    public void setOnAudioListener(OnAudioListener listener) {
        mAudioListener = listener;
    }

    /** The edit paused: a recording in progress stops and is added. */
    public void pause() {
        stopRecord(true);
    }

    /**
     * The last timeline position a recording may reach: the duration less getThemeLast(), e.g.
     * 60000 − 3000 = 57000.
     */
    private int maxEnd() {
        return mListener.getDuration() - mListener.getParamHandler().getThemeLast();
    }

    private void showTime(int ms) {
        if (mTvTime != null) {
            // 75300 ms shows as 01:15.3: minutes, seconds within the minute, then tenths; the
            // fixed locale keeps the digits ASCII.
            mTvTime.setText(String.format(Locale.CHINA, "%02d:%02d.%d", ms / 60000, ms / 1000 % 60, ms / 100 % 10));
            // The button text follows mIsRecording, so showTime is called after every change of
            // state.
            mBtnRecord.setText(mIsRecording ? R.string.audio_record_stop : R.string.audio_record_start);
        }
    }

    private void startRecord() {
        // Without permission, the request is made and startRecord runs again from
        // onRequestPermissionsResult once it is granted.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            return;
        }
        mStartPosition = mListener.getCurrentPosition();
        // Less than one tick of room refuses to start: a position of 9950 with maxEnd 10000 leaves
        // 50.
        if (maxEnd() - mStartPosition < TICK) {
            onToast(R.string.audio_record_no_room);
            return;
        }
        File dir = new File(PathUtils.getRootPath(), "recorder");
        // A timestamp in the name keeps each recording in its own file.
        mPath = PathUtils.getFilePath(dir.getAbsolutePath(), "audio_" + System.currentTimeMillis() + ".m4a");
        try {
            mOutput = new FileOutputStream(mPath);
            // From Build.VERSION_CODES.S on, the constructor taking a Context is used.
            mRecorder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new MediaRecorder(mContext) : new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // The recorder writes through the stream's file descriptor.
            mRecorder.setOutputFile(mOutput.getFD());
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            releaseRecorder();
            onToast(R.string.audio_record_failed);
            return;
        }
        // The state is set only after start succeeded, so stopRecord's guard skips a failed start.
        mIsRecording = true;
        mStartTime = SystemClock.elapsedRealtime();
        // Playback starts with the recording, so the edit plays under it.
        mListener.onVideoStart();
        if (mAudioListener != null) {
            mAudioListener.onStartRecord();
        }
        showTime(0);
        mHandler.postDelayed(mTick, TICK);
    }

    /**
     * Ends the recording in progress.
     *
     * @param add whether what was recorded becomes an audio item
     */
    private void stopRecord(boolean add) {
        // The guard makes repeated calls from the button, the tick, hiding, pausing and destroy do
        // nothing.
        if (!mIsRecording) {
            return;
        }
        mIsRecording = false;
        // Removes a pending tick so it cannot run after the stop.
        mHandler.removeCallbacks(mTick);
        // The length is taken before stopping, so the stop's own delay is not counted.
        int length = (int) (SystemClock.elapsedRealtime() - mStartTime);
        boolean recorded = true;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was captured; the
            // recording then counts as failed and its file is deleted.
            mRecorder.stop();
        } catch (RuntimeException e) {
            recorded = false;
        }
        releaseRecorder();
        mListener.onVideoPause();
        // The end is clamped to maxEnd because the tick can run up to 100 ms late: a start of
        // 8000, a length of 2080 and maxEnd 10000 give an end of 10000 and a trimmed length of
        // 2000.
        int end = Math.min(mStartPosition + length, maxEnd());
        boolean added = false;
        if (add && recorded && end > mStartPosition) {
            SoundInfo info = new SoundInfo();
            info.setId(Utils.getRandomId());
            info.setPath(mPath);
            // Numbered after the current audio count, so the fourth audio is given 4.
            info.setName(getString(R.string.audio_record_name, mListener.getParamHandler().getAudios().size() + 1));
            // The file is used from its start for exactly the span it covers on the timeline.
            info.setTrimTime(0, end - mStartPosition);
            info.setLineTime(mStartPosition, end);
            mListener.getParamHandler().addSound(info, true);
            // Remembered so that cancel can take it off again.
            mAdded.add(info);
            mListener.freshDataGroup();
            added = true;
        } else {
            // A cancelled, failed or empty recording has its file removed.
            new File(mPath).delete();
        }
        showTime(0);
        if (mAudioListener != null) {
            mAudioListener.onStopRecord(added);
        }
    }

    /**
     * Each field is nulled after release, so a second call does nothing.
     */
    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        if (mOutput != null) {
            try {
                mOutput.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mOutput = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since one permission was asked for.
        if (requestCode == REQUEST_RECORD_AUDIO && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startRecord();
        }
    }

    private void onCancel() {
        stopRecord(false);
        // Each added item is taken off the audio list with one onDeleteStep call, and its file is
        // deleted.
        for (SoundInfo info : mAdded) {
            mListener.getParamHandler().getAudios().remove(info);
            mListener.getParamHandler().onDeleteStep();
            new File(info.getPath()).delete();
        }
        if (!mAdded.isEmpty()) {
            mAdded.clear();
            // The data group is refreshed only when something was removed.
            mListener.freshDataGroup();
        }
        mListener.onSure(false);
    }

    @Override
    public int onBackPressed() {
        // Back keeps the added recordings and forgets the list, so they stay in the edit.
        stopRecord(true);
        mAdded.clear();
        mListener.onSure(false);
        // -1 tells the host the panel closed itself.
        return -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A recording still in progress when the panel is destroyed is discarded.
        stopRecord(false);
    }

    /** Hears the recording start and stop. */
    public interface OnAudioListener {
        void onStartRecord();

        /**
         * @param add whether the recording was added as an audio item
         */
        void onStopRecord(boolean add);
    }
}
