/*
 * Runs two recognition paths that end the same way. For lyrics, the first music file is sent as it
 * is. For subtitles, the scenes, picture-in-picture media and sounds are first exported into one
 * temporary mp4 in the asr folder. In both, the Audio2TextModel result is posted to the main
 * thread, split into timed sentences by parse, and built into WordInfo or WordInfoExt lists that
 * report passes to the listener, or turns into a toast when empty. hideEntry(true) is sent before
 * the work starts and hideEntry(false) when each path's result comes back.
 */
package com.pelvovik.handler.edit;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.Music;
import com.alvaza.VirtualVideo;
import com.alvaza.listener.ExportListener;
import com.alvaza.models.Scene;
import com.pelvovik.R;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.ExportInfo;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.WordInfo;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.model.bean.FindText;
import com.pelvovik.mvp.model.Audio2TextModel;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Captions by speech recognition: the sound of the edit (or a music) goes to the recognition
 * service, and each sentence it hears becomes a caption over the time it was said. Subtitles of
 * the edit's sound become styled captions marked as recognised; a music's lyrics plain captions.
 * While it runs, the recognition entry of the menu hides.
 */
public class EditTextHandler {
    /** One sentence of the service's text: [m:ss.sss,m:ss.sss]  words. */
    private static final Pattern SENTENCE = Pattern.compile("\\[(\\d+):(\\d+(?:\\.\\d+)?),(\\d+):(\\d+(?:\\.\\d+)?)\\]\\s*(.*)");
    /**
     * Values passed to onHideAI: 1 while recognition runs, 0 once it is over.
     */
    private static final int HIDE = 1;
    private static final int SHOW = 0;

    private final Context mContext;
    private final VideoHandlerListener mListener;
    /**
     * Recognition results are posted here, so toasts and listener calls run on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One model, built with the SDK credentials, serves every recognition.
     */
    private final Audio2TextModel mModel = new Audio2TextModel(SdkEntry.getCredential1(), SdkEntry.getCredential2());
    private OnTextListener mTextListener;

    public EditTextHandler(Context context, VideoHandlerListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setListener(OnTextListener listener) {
        mTextListener = listener;
    }

    /** Recognises the lyrics of the first music, as plain captions where they are sung. */
    public void aiIdentifyLyrics(ArrayList<SoundInfo> musics) {
        if (musics == null || musics.isEmpty() || TextUtils.isEmpty(musics.get(0).getPath())) {
            return;
        }
        SoundInfo music = musics.get(0);
        // Moves a time in the music file onto the timeline. For example, a music placed at 10000
        // and trimmed from 3000 gives offset 7000, so a sentence at 3500 in the file lands at
        // 10500.
        int offset = music.getStart() - music.getTrimStart();
        hideEntry(true);
        mModel.startParseAudio(music.getPath(), (text, errorMsg) -> mHandler.post(() -> {
            hideEntry(false);
            ArrayList<WordInfo> words = new ArrayList<>();
            for (Sentence sentence : parse(text, errorMsg)) {
                int start = sentence.start + offset;
                // The end is clipped to the music's end, and sentences that fall before the
                // music's start are dropped. For example, 1000–2500 in the file becomes 8000–9500,
                // which is below 10000 and is skipped.
                int end = Math.min(sentence.end + offset, music.getEnd());
                if (end > start && start >= music.getStart()) {
                    WordInfo word = new WordInfo();
                    word.setId(Utils.getId());
                    word.setText(sentence.text);
                    word.setTimelineRange(start, end, true);
                    words.add(word);
                }
            }
            // Lyrics go in the plain list with isClear false, so existing captions stay.
            report(words, new ArrayList<>(), false, R.string.error_identify_lyrics_no);
        }));
    }

    /**
     * Recognises the subtitles of the given scenes, picture-in-picture items and sounds, as styled
     * captions.
     *
     * @param isConceal the captions recognised before give way to the new ones
     */
    public void aiIdentifySubtitles(ArrayList<Scene> scenes, ArrayList<CollageInfo> collages,
                                    ArrayList<SoundInfo> musics, boolean isConceal) {
        // A throwaway VirtualVideo holding the same content, used only to export its sound.
        VirtualVideo video = new VirtualVideo();
        for (Scene scene : scenes) {
            video.addScene(scene);
        }
        for (CollageInfo collage : collages) {
            // Picture-in-picture items without a media object add nothing to the export.
            if (collage.getMediaObject() != null) {
                video.addPIPMediaObject(collage.getMediaObject());
            }
        }
        for (SoundInfo sound : musics) {
            if (sound.getPath() != null) {
                Music music = new Music(sound.getPath());
                // The file's trim range and the timeline range are each converted with ms2s before
                // being set on the Music.
                music.setTimeRange(Utils.ms2s(sound.getTrimStart()), Utils.ms2s(sound.getTrimEnd()));
                music.setTimelineRange(Utils.ms2s(sound.getStart()), Utils.ms2s(sound.getEnd()));
                try {
                    video.addMusic(music);
                } catch (InvalidArgumentException e) {
                    // not reached: sounds without a file are skipped
                }
            }
        }
        // A timestamp in the name keeps one run's export apart from another's.
        String path = new File(PathUtils.getRootPath(), "asr/asr_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        hideEntry(true);
        video.export(mContext, path, new ExportInfo().getVideoConfig(0f, Color.BLACK), new ExportListener() {
            @Override
            public void onExportStart() {
            }

            @Override
            public boolean onExporting(int progress, int max) {
                return true;
            }

            @Override
            public void onExportEnd(int result, int extra, String outPath) {
                // The video is released on both outcomes once the export ends.
                video.release();
                if (result != VirtualVideo.RESULT_SUCCESS) {
                    // On failure the entry shows again, and the empty lists make report toast
                    // error_scene_none.
                    hideEntry(false);
                    report(new ArrayList<>(), new ArrayList<>(), false, R.string.error_scene_none);
                    return;
                }
                mModel.startParseAudio(outPath, (text, errorMsg) -> mHandler.post(() -> {
                    hideEntry(false);
                    // The temporary export is deleted once recognition answers, whatever the
                    // result.
                    new File(outPath).delete();
                    ArrayList<WordInfoExt> words = new ArrayList<>();
                    for (Sentence sentence : parse(text, errorMsg)) {
                        WordInfoExt word = new WordInfoExt();
                        word.initDefault(sentence.text, WordInfoExt.LEVEL_SUBTITLE);
                        word.setId(Utils.getId());
                        word.setIsExtractWord(true);
                        // Sentence times are used as they are, because the exported file starts at
                        // the edit's time zero; only the end is clipped to the edit's duration.
                        word.setTimeline(sentence.start, Math.min(sentence.end, mListener.getDuration()));
                        words.add(word);
                    }
                    // isConceal becomes the listener's isClear flag.
                    report(new ArrayList<>(), words, isConceal, R.string.error_scene_none);
                }));
            }
        });
    }

    /** Hands over the captions, or shows noneMessage when there are none. */
    private void report(ArrayList<WordInfo> words, ArrayList<WordInfoExt> wordExts, boolean isClear, int noneMessage) {
        // With nothing recognised a toast shows; with captions but no listener, nothing happens.
        if (words.isEmpty() && wordExts.isEmpty()) {
            Toast.makeText(mContext, noneMessage, Toast.LENGTH_SHORT).show();
        } else if (mTextListener != null) {
            mTextListener.onSuccess(words, wordExts, isClear);
        }
    }

    private void hideEntry(boolean hide) {
        if (mTextListener != null) {
            mTextListener.onHideAI(hide ? HIDE : SHOW);
        }
    }

    /** The sentences of the service's text, in milliseconds from the audio's start. */
    private static ArrayList<Sentence> parse(FindText text, String errorMsg) {
        ArrayList<Sentence> sentences = new ArrayList<>();
        // A non-null error message, a null text, or a missing response or data all yield no
        // sentences, which ends in the toast.
        if (text == null || errorMsg != null || text.getResponse() == null || text.getResponse().getData() == null) {
            return sentences;
        }
        String result = text.getResponse().getData().getResult();
        if (result == null) {
            return sentences;
        }
        // The text holds one sentence per line. Lines that don't match the whole pattern, or whose
        // words are blank, are skipped.
        for (String line : result.split("\n")) {
            Matcher matcher = SENTENCE.matcher(line.trim());
            if (matcher.matches() && !TextUtils.isEmpty(matcher.group(5).trim())) {
                // Groups 1–2 give the start and 3–4 the end, as minutes and seconds. For example,
                // "[1:02.5,1:04] hi" gives 62500 to 64000.
                int start = time(matcher.group(1), matcher.group(2));
                int end = time(matcher.group(3), matcher.group(4));
                // Spans of zero or negative length are dropped.
                if (end > start) {
                    sentences.add(new Sentence(start, end, matcher.group(5).trim()));
                }
            }
        }
        return sentences;
    }

    private static int time(String minutes, String seconds) {
        // Minutes count 60000 each and the seconds go through s2ms. The pattern lets only digits
        // and one dot reach these parses.
        return Integer.parseInt(minutes) * 60000 + Utils.s2ms(Float.parseFloat(seconds));
    }

    /** One sentence heard, with when it was said, in milliseconds. */
    private static class Sentence {
        final int start;
        final int end;
        final String text;

        Sentence(int start, int end, String text) {
            this.start = start;
            this.end = end;
            this.text = text;
        }
    }

    /** Hears the recognised captions, and when the recognition entry hides and shows again. */
    public interface OnTextListener {
        /** 1 while a recognition runs, 0 after. */
        void onHideAI(int state);

        /**
         * @param isClear the captions there were give way to these
         */
        void onSuccess(ArrayList<WordInfo> list, ArrayList<WordInfoExt> listExt, boolean isClear);
    }
}
