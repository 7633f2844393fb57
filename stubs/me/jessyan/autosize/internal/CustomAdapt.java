/*
 * Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan:autosize, not served here): a screen's
 * own design size, by width or by height, in dp.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
