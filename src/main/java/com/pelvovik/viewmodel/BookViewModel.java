/*
 * Exposes one LiveData, starting false, that setDraftStatue writes from any thread.
 */
package com.pelvovik.viewmodel;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The book video screen's state: whether the preview plays.
 */
public class BookViewModel extends ViewModel {
    private final MutableLiveData<Boolean> mPlayLiveData = new MutableLiveData<>(false);

    public LiveData<Boolean> getPlayLiveData() {
        return mPlayLiveData;
    }

    /** Sets whether the preview plays; from any thread. */
    public void setDraftStatue(boolean playing) {
        // setValue is allowed only on the main thread. Other threads use postValue, which applies
        // the change later on the main thread, and quick successive posts may collapse into the
        // last one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mPlayLiveData.setValue(playing);
        } else {
            mPlayLiveData.postValue(playing);
        }
    }
}
