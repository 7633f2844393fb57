/*
 * Adapts the platform's TextWatcher to a single Consumer: the two earlier callbacks stay empty,
 * and the text is read once the Editable holds the finished change.
 */
package com.pelvovik.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.function.Consumer;

/** Hears the text of a field after each change. */
public final class TextChanged {
    private TextChanged() {
    }

    /** Passes the field's text to onText after each change. */
    public static void listen(TextView field, Consumer<String> onText) {
        // Each call adds one more watcher, and none is ever removed here.
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onText.accept(s.toString());
            }
        });
    }
}
