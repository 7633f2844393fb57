/*
 * Wraps a SortModel for the animation kind. initNewAnim must run first, because getAnim does
 * nothing while no SortModel exists. Each request fetches every category and filters by type on
 * the reply, so asking for in and out animations makes two full requests. Registration only
 * forwards to TemplateUtils.
 */
package com.pelvovik.mvp.model;

import android.content.Context;

import com.google.gson.JsonElement;
import com.pelvovik.model.AnimInfo;
import com.pelvovik.model.SortModelEx;
import com.pelvovik.model.template.TemplateUtils;

import java.util.ArrayList;

/**
 * Loads the media animations from the resource server (kind "animation", all categories) and
 * hands those of one type (in, out or group) to the callback; registers animations with the
 * engine.
 */
public class AnimationModel {
    private static final String KIND = "animation";
    private final Context mContext;
    private SortModel mSortModel;
    private String mDataUrl;
    private CallBackData mCallBack;

    public AnimationModel(Context context) {
        mContext = context;
    }

    /** Sets where the animations come from and who hears of them. */
    public void initNewAnim(String typeUrl, String dataUrl, CallBackData callBack) {
        // Recycles any previous SortModel, so replies for the old source are dropped instead of
        // reaching the new callback.
        reset();
        mDataUrl = dataUrl;
        mCallBack = callBack;
        mSortModel = new SortModel(mContext, typeUrl, dataUrl, KIND, callBack);
    }

    /** Loads the animations of a type ({@link AnimInfo#TYPE_IN}, TYPE_OUT or TYPE_GROUP). */
    public void getAnim(int animType) {
        if (mSortModel == null) {
            return;
        }
        // The parser is given each element's own category field, since the request spans them all.
        mSortModel.get(SortModel.url(mDataUrl, "type", KIND, "category", ""), response -> {
            ArrayList<AnimInfo> list = new ArrayList<>();
            for (JsonElement element : SortModel.data(response)) {
                AnimInfo info = SortModelEx.parseAnim(element.getAsJsonObject(), SortModel.str(element.getAsJsonObject(), "category"));
                if (info.getAnimType() == animType) {
                    list.add(info);
                }
            }
            // The callback is read when the reply is parsed and then captured. The runnable
            // returned uses that one even if initNewAnim replaces it later.
            CallBackData callBack = mCallBack;
            return () -> callBack.onData(list, animType);
        });
    }

    /** Registers an unpacked animation with the engine, which sets its id. */
    public boolean registered(AnimInfo info) {
        return TemplateUtils.registeredAnim(info);
    }

    /** Stops the loads under way; their results are dropped. */
    public void reset() {
        if (mSortModel != null) {
            mSortModel.recycle();
            mSortModel = null;
        }
    }

    public interface CallBackData extends SortModel.CallBack {
        /**
         * @param resType the type asked for
         */
        void onData(ArrayList<AnimInfo> list, int resType);
    }
}
