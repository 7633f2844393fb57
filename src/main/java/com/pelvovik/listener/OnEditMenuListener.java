/*
 * Each method is the action behind one entry of the edit menu. The menu calls it when the entry is
 * tapped, and the implementer opens the matching panel or applies the change. Entries that carry a
 * value pass it along: a chosen proportion, a beauty or text-animation switch, or a float
 * duration. Most entries return nothing, so their outcome shows only through the editor's own
 * panels and refreshes. The entries that do answer are the current picture-in-picture, whether
 * morph is on, and segment reverse, which answers later through the callback it is given.
 */
package com.pelvovik.listener;

import com.pelvovik.model.CollageInfo;

/**
 * The items of the editor's menu: each method is one menu entry (edit, speed, audio, text,
 * sticker, picture-in-picture, effect, filter, canvas, watermark, ...), and the menu's level
 * changes.
 */
public interface OnEditMenuListener {
    CollageInfo getCurrentCollage();

    boolean isMorph();

    void audioSeparate();

    void onAddWatermark();

    void onAdjust();

    void onAlpha();

    void onAnim();

    void onAudio();

    void onAudioDilute();

    void onBatchEdit();

    void onBeauty(boolean isBeauty);

    void onBlur();

    void onBlurry();

    void onCancel();

    void onCancelFour();

    void onCancelThree();

    void onCanvasBlurry();

    void onCanvasColor();

    void onCanvasStyle();

    void onCopy();

    void onCrop();

    void onCutout();

    void onDelete();

    void onDeleteWatermark();

    void onEdit();

    void onEqualizer();

    void onExtractMusic();

    void onFilter();

    void onFreeze();

    void onGetCurrentPosition(float duration);

    void onGroupAnim();

    void onHideFragment();

    void onIdentifyLyrics();

    void onIdentifySubtitles();

    void onInAnim();

    void onKadian();

    void onLevel();

    void onMask();

    void onMirrorH();

    void onMirrorV();

    void onMixedMode();

    void onMorph();

    void onMosaic();

    void onMusicMany();

    void onMute();

    void onNewAdjust();

    void onNewDoodle();

    void onNewEffect();

    void onNewFilter();

    void onNewPIP();

    void onNewSticker();

    void onNewText();

    void onNoise();

    void onOutAnim();

    void onPictureDuration();

    void onProportion(float proportion);

    void onReplace();

    void onRole();

    void onRotate();

    void onSegmentPerson();

    /**
     * The implementer hands back the media whose segmented person was reversed through the
     * callback's onResult rather than through a return value, so the caller must keep the callback
     * until then.
     */
    void onSegmentReverse(SegmentReverseCallBack segmentReverseCallBack);

    void onSoundEffects();

    void onSpeedConventional();

    void onSpeedCurve();

    void onSplit();

    void onSubtitleTemplate();

    void onSwitchPIP();

    void onSwitchSpindle();

    void onTemplateTextToSpeech();

    void onText();

    void onTextAlign();

    void onTextAnim(boolean isAnim);

    void onTextColor();

    void onTextFlower();

    void onTextStyle();

    void onTextToSpeech();

    void onTransition();

    void onUnifiedSetting();

    void onUpsideDown();

    void onVoiceChanger();

    void onVolume();

    void onWatermark();

    void onWatermarkPosition();

    void onWatermarkReplace();

    void particle();
}
