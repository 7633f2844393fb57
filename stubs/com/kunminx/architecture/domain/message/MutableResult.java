/*
 * Stand-in for UnPeek-LiveData's MutableResult (com.kunminx.arch:unpeek-livedata, not served
 * here): the ProtectedUnPeekLiveData whose value anyone may set or post.
 */
package com.kunminx.architecture.domain.message;

import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData;

public class MutableResult<T> extends ProtectedUnPeekLiveData<T> {
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }
}
