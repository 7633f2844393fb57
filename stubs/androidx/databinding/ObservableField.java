// Stand-in for androidx.databinding.ObservableField (androidx.databinding:databinding-runtime, not
// served here).
package androidx.databinding;

import java.io.Serializable;

/** A value that tells its observers when another value is set. */
public class ObservableField<T> extends BaseObservable implements Serializable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
