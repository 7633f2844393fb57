// Stand-in for the video engine's (com.alvaza) two-part cache key.
package util;

import java.util.Objects;

public class CacheKey<T> {
    private T mFirst;
    private T mSecond;

    public void set(T first, T second) {
        mFirst = first;
        mSecond = second;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheKey && Objects.equals(mFirst, ((CacheKey<?>) o).mFirst)
                && Objects.equals(mSecond, ((CacheKey<?>) o).mSecond);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mFirst, mSecond);
    }
}
