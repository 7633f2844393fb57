/*
 * Lets the user set a speed and a pitch on two bars and, on the header's confirm, starts a new
 * speech engine, waits for it to start, then has it write the caption's text to a wav file. The
 * engine's start result and its progress callbacks are posted to mMain, so onInit, done and fail
 * all run on the main looper. mTts is the state they share: shutdown sets it to null, and onInit,
 * done and fail return at once when it is null, so late callbacks after a cancel or a second make
 * are ignored. setText may come before or after the view exists, since showText fills the text
 * view only when both are there.
 */
package com.pelvovik.fragment.subtitle;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvovik.R;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.handler.edit.EditDragHandler;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.model.WordTemplateInfo;
import com.pelvovik.ui.ExtSeekBar2;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.SysAlertDialog;

import java.io.File;

/**
 * 文字转语音: reads a caption's text aloud with the device's speech engine (at the chosen speed and
 * pitch) into a sound file, which becomes the caption's dubbing: a sound with the caption's id,
 * over the caption's time, in the edit's dubbing list (replacing the one it had). When the engine
 * can't start or write the file, a prompt says so and nothing changes.
 */
public class TextToSpeechFragment extends BaseFragment {
    /**
     * Passed to synthesizeToFile; the progress listener does not check it, since each engine is
     * given exactly one utterance.
     */
    private static final String UTTERANCE_ID = "caption";
    /** The bars go from 0 to this and stand for 0.5 to 2 times the normal speed or pitch. */
    private static final int BAR_MAX = 150;

    /**
     * Every engine callback goes through this handler, so mTts and the caption fields are only
     * touched on the main thread.
     */
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private VideoHandlerListener mListener;
    private TextView mTvText;
    private ExtSeekBar2 mSbSpeed;
    private ExtSeekBar2 mSbPitch;
    private TextToSpeech mTts;

    private WordTemplateInfo mTemplateInfo;
    private WordInfoExt mWordInfo;
    /**
     * The caption's current dubbing: done takes it out of the dubbing list before adding the new
     * sound, then points this field at the new sound.
     */
    private SoundInfo mSoundInfo;

    public static TextToSpeechFragment newInstance() {
        return new TextToSpeechFragment();
    }

    /**
     * The caption to read: a template caption or a caption, and the dubbing it has already (or
     * null).
     */
    public void setText(WordTemplateInfo templateInfo, WordInfoExt wordInfo, SoundInfo soundInfo) {
        mTemplateInfo = templateInfo;
        mWordInfo = wordInfo;
        mSoundInfo = soundInfo;
        showText();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement VideoHandlerListener, or this cast throws.
        mListener = (VideoHandlerListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_text_to_speech, container, false);
        // The back arrow closes without a result, and confirm starts make.
        initHeader(R.string.menu_text_to_speech, v -> close(false), v -> make());
        mTvText = $(R.id.tv_tts_text);
        mSbSpeed = $(R.id.sb_tts_speed);
        mSbPitch = $(R.id.sb_tts_pitch);
        mSbSpeed.setMax(BAR_MAX);
        mSbPitch.setMax(BAR_MAX);
        // 150 / 3 = 50, and valueOf gives 0.5 + 50 * 1.5 / 150 = 1.0, so both bars start at normal
        // speed and pitch.
        mSbSpeed.setProgress(BAR_MAX / 3);
        mSbPitch.setProgress(BAR_MAX / 3);
        showText();
        return mRoot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops an engine that is still writing when the fragment goes away.
        shutdown();
    }

    private void showText() {
        // Null before onCreateView, in which case onCreateView calls showText again once the view
        // exists.
        if (mTvText != null) {
            mTvText.setText(getText());
        }
    }

    private String getText() {
        // A styled caption wins over a template caption when both are set.
        if (mWordInfo != null) {
            return mWordInfo.getText();
        }
        return mTemplateInfo != null ? mTemplateInfo.getText() : null;
    }

    private static float valueOf(ExtSeekBar2 bar) {
        // Linear map: progress 0 gives 0.5, 100 gives 1.5 and 150 gives 2.0.
        return 0.5f + bar.getProgress() * 1.5f / BAR_MAX;
    }

    /** Starts the speech engine and has it write the caption's text to a sound file. */
    private void make() {
        String text = getText();
        // With empty text or no caption, only a prompt is shown and no engine is started.
        if (TextUtils.isEmpty(text) || (mWordInfo == null && mTemplateInfo == null)) {
            onToast(R.string.tts_empty);
            return;
        }
        // Drops any engine from an earlier make so that its late callbacks find mTts replaced and
        // do nothing.
        shutdown();
        int id = mWordInfo != null ? mWordInfo.getId() : mTemplateInfo.getId();
        File dir = new File(PathUtils.getRootPath(), "tts");
        // The caption id plus the current milliseconds makes each make write a new file, for
        // example tts_12_<millis>.wav, rather than overwrite an earlier dubbing.
        File file = new File(PathUtils.getFilePath(dir.getAbsolutePath(), "tts_" + id + "_" + System.currentTimeMillis() + ".wav"));
        // Speed and pitch are read now, so moving the bars during synthesis has no effect on this
        // file.
        float speed = valueOf(mSbSpeed);
        float pitch = valueOf(mSbPitch);
        // Cancelling the loading dialog shuts the engine down, and every later callback then
        // returns at its null check.
        SysAlertDialog.showLoadingDialog(mContext, getString(R.string.tts_making), true, dialog -> shutdown());
        mTts = new TextToSpeech(mContext.getApplicationContext(),
                status -> mMain.post(() -> onInit(status, text, file, speed, pitch)));
    }

    private void onInit(int status, String text, File file, float speed, float pitch) {
        // The engine was shut down (cancel, destroy or another make) before its start result came
        // back.
        if (mTts == null) {
            return;
        }
        if (status != TextToSpeech.SUCCESS) {
            fail();
            return;
        }
        mTts.setSpeechRate(speed);
        mTts.setPitch(pitch);
        // Each callback posts to mMain instead of acting on the listener's thread.
        mTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                // The file is taken once it is written.
            }

            @Override
            public void onDone(String utteranceId) {
                mMain.post(() -> done(file));
            }

            @Override
            public void onError(String utteranceId) {
                mMain.post(() -> fail());
            }

            // Both error forms end the same way, in fail.
            @Override
            public void onError(String utteranceId, int errorCode) {
                mMain.post(() -> fail());
            }
        });
        // A refused request fails at once; otherwise the outcome arrives through onDone or
        // onError.
        if (mTts.synthesizeToFile(text, null, file, UTTERANCE_ID) != TextToSpeech.SUCCESS) {
            fail();
        }
    }

    /** The sound file is written: it becomes the caption's dubbing. */
    private void done(File file) {
        // Ignores a finish that arrives after a cancel or after fail.
        if (mTts == null) {
            return;
        }
        // The engine is released and the dialog closed before the file is checked, so both
        // outcomes leave no engine behind.
        shutdown();
        SysAlertDialog.cancelLoadingDialog();
        // A missing or empty file counts as a failure even after onDone.
        if (!file.isFile() || file.length() == 0 || (mWordInfo == null && mTemplateInfo == null)) {
            onToast(R.string.tts_failed);
            return;
        }
        // The mode tells the undo step and the draft save which caption list the change belongs
        // to.
        int mode = mWordInfo != null ? EditDragHandler.TYPE_WORD_EXT : EditDragHandler.TYPE_TEMPLATE;
        EditDataHandler data = mListener.getParamHandler();
        // The undo step is saved before the dubbing list changes, so undoing brings back the
        // earlier dubbing.
        data.onSaveStep(getString(R.string.menu_text_to_speech), mode);
        SoundInfo sound = new SoundInfo();
        // The sound carries the caption's id and, below, its start and end, which ties the dubbing
        // to that caption.
        sound.setId(mWordInfo != null ? mWordInfo.getId() : mTemplateInfo.getId());
        sound.setName(getText());
        sound.setPath(file.getAbsolutePath());
        if (mWordInfo != null) {
            sound.setLineTime(mWordInfo.getStart(), mWordInfo.getEnd());
        } else {
            sound.setLineTime(mTemplateInfo.getStart(), mTemplateInfo.getEnd());
        }
        if (mSoundInfo != null) {
            // The dubbing given to setText is taken out before the new one goes in.
            data.getFictitiousCvList().remove(mSoundInfo);
        }
        data.getFictitiousCvList().add(sound);
        mSoundInfo = sound;
        data.onSaveDraft(mode);
        onToast(R.string.tts_done);
        close(true);
    }

    private void fail() {
        // Runs at most once per engine: the first call sets mTts to null, so a second error or a
        // refused request that follows does nothing.
        if (mTts == null) {
            return;
        }
        shutdown();
        SysAlertDialog.cancelLoadingDialog();
        onToast(R.string.tts_failed);
    }

    private void shutdown() {
        if (mTts != null) {
            mTts.shutdown();
            mTts = null;
        }
    }

    private void close(boolean isUse) {
        // The engine is stopped before the listener hears whether the result is used.
        shutdown();
        mListener.onSure(isUse);
    }

    @Override
    public int onBackPressed() {
        close(false);
        // Back always closes without using a result.
        return -1;
    }
}
