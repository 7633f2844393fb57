/*
 * Shows an untitled dialog with a name field filled from the Builder's starting name, with the
 * cursor after the text. Confirm passes the trimmed, non-empty text to the listener. Cancel goes
 * to the listener or, when there is none, closes the dialog. The dialog never closes itself on
 * confirm, so the caller decides when to dismiss it.
 */
package com.pelvovik.demo.draft;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.pelvovik.R;

/**
 * Asks for a draft's new name; an empty name is refused. Made with {@link Builder}.
 */
public class DraftRenameDialog extends Dialog {
    private final String mName;
    private final OnClickRenameListener mListener;

    private DraftRenameDialog(@NonNull Context context, String name, OnClickRenameListener listener) {
        super(context);
        mName = name;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_draft_rename);
        EditText etName = findViewById(R.id.et_name);
        etName.setText(mName);
        // With a null name the field stays empty and the cursor is left at its start.
        if (mName != null) {
            etName.setSelection(mName.length());
        }
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.cancel();
            } else {
                dismiss();
            }
        });
        findViewById(R.id.btn_sure).setOnClickListener(v -> {
            // Trimming makes a name of only spaces count as empty, which is refused with a toast.
            // For example, "  My draft " is passed on as "My draft".
            String name = etName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(getContext(), R.string.draft_rename_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            // Without a listener, confirm does nothing after the empty check.
            if (mListener != null) {
                mListener.changeName(name);
            }
        });
    }

    public static class Builder {
        private final Context mContext;
        private String mName;
        private OnClickRenameListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        /** The name shown to start from. */
        public Builder setName(String name) {
            mName = name;
            return this;
        }

        public Builder setListener(OnClickRenameListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog from the values set so far.
         */
        public DraftRenameDialog create() {
            return new DraftRenameDialog(mContext, mName, mListener);
        }
    }

    /** The user's answer; the dialog stays open until the caller dismisses it. */
    public interface OnClickRenameListener {
        /** The new name, never empty. */
        void changeName(String name);

        void cancel();
    }
}
