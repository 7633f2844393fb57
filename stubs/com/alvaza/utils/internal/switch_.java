// Stand-in for the video engine's (com.alvaza) object pools.
package com.alvaza.utils.internal;

import java.util.ArrayDeque;

public class switch_ {
    /** A pool of at most size reusable objects. */
    public static class if_<T> {
        private final ArrayDeque<T> mPool = new ArrayDeque<>();
        private final int mSize;

        public if_(int size) {
            mSize = size;
        }

        /** Takes a pooled object, or null when the pool is empty. */
        public synchronized T This() {
            return mPool.poll();
        }

        /** Gives an object back; false when the pool is full. */
        public synchronized boolean This(T object) {
            if (mPool.size() >= mSize) {
                return false;
            }
            mPool.push(object);
            return true;
        }
    }
}
