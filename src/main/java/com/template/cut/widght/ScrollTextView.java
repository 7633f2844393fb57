/*
 * Text view that scrolls its own text when dragged. Every constructor installs the shared
 * ScrollingMovementMethod, and touch handling is left to the superclass, which passes drags to
 * that movement method.
 */
package com.template.cut.widght;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * AppCompatTextView 是 TextView 的一个扩展子类，旨在为 Android 提供兼容的 UI 组件，
 * 主要用于与 AppCompat 样式和功能更好地集成，确保在不同版本的 Android 上保持一致性
 */
public class ScrollTextView extends AppCompatTextView {
    public float scrollOffset =  0f;

    public ScrollTextView(Context context) {
        super(context);
        // Set in each constructor because only one of them runs per instance, whether the view is
        // built in code or inflated from XML.
        setMovementMethod(ScrollingMovementMethod.getInstance());  // 设置可滚动
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(ScrollingMovementMethod.getInstance());  // 设置可滚动
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(ScrollingMovementMethod.getInstance());  // 设置可滚动
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 允许滚动
        return super.onTouchEvent(event);
    }
}
