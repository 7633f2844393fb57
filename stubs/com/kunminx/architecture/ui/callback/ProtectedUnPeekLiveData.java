/*
 * Stand-in for UnPeek-LiveData's ProtectedUnPeekLiveData (com.kunminx.arch:unpeek-livedata, not
 * served here), on the served androidx LiveData: each value set is delivered once to each
 * observer, and an observer added later gets none of the values set before it came.
 */
package com.kunminx.architecture.ui.callback;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public class ProtectedUnPeekLiveData<T> extends LiveData<T> {
    /** Counts the values set; an observer takes only values newer than the count it saw. */
    private int mVersion = 0;
    private final Map<Observer<? super T>, Observer<T>> mWrappers = new HashMap<>();

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<T> wrapper = mWrappers.remove(observer);
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    @Override
    protected void setValue(T value) {
        mVersion++;
        super.setValue(value);
    }

    private Observer<T> wrap(Observer<? super T> observer) {
        Observer<T> wrapper = mWrappers.get(observer);
        if (wrapper == null) {
            final int[] seen = {mVersion};
            wrapper = value -> {
                if (mVersion > seen[0]) {
                    seen[0] = mVersion;
                    observer.onChanged(value);
                }
            };
            mWrappers.put(observer, wrapper);
        }
        return wrapper;
    }
}
