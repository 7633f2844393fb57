/*
 * Lets the user save the draft held by DraftManager as a template or go back to editing. onCreate
 * reads the draft, leaves at once with the edit result when it has no scenes, and shows the
 * draft's name, scene count, length and a cover from the first scene's first media. save gives the
 * draft and the export size passed in by newInstance to ExportHandler. On success it replaces the
 * template path kept in AppConfiguration and finishes with the edit flag false; on failure it
 * allows saving again. mSaving blocks a second save and the back key while the export runs.
 */
package com.pelvovik.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.models.Scene;
import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.handler.ExportHandler;
import com.pelvovik.manager.DraftManager;
import com.pelvovik.model.ExportInfo;
import com.pelvovik.model.ShortVideoInfoImp;
import com.pelvovik.model.template.TemplateInfo;
import com.pelvovik.utils.AppConfiguration;
import com.pelvovik.utils.SysAlertDialog;
import com.pelvovik.utils.Utils;

/**
 * Makes a template of the edit being worked on (the draft open in the editor): it shows what the
 * template will hold and saves it (each scene a slot the template's user fills), or goes back to
 * editing. It always returns RESULT_OK; {@link #isEdit(Intent)} tells the editor whether the user
 * went back to editing (else the template was saved and the editor closes).
 */
public class TemplateMakeActivity extends BaseActivity {
    /**
     * Both ways out set RESULT_OK, so this flag, not the result code, tells the editor which way
     * the user left; isEdit reads it.
     */
    private static final String EXTRA_EDIT = "template_make_edit";
    /**
     * Only the min side of the chosen ExportInfo is carried over, and save builds a new ExportInfo
     * around it.
     */
    private static final String EXTRA_MIN_SIDE = "template_make_min_side";

    private ShortVideoInfoImp mInfo;
    /**
     * True from the start of save until the export fails or the screen finishes.
     */
    private boolean mSaving;

    /** Opens the template maker on the editor's draft, exported at the chosen size. */
    public static void newInstance(Activity activity, ExportInfo exportInfo, int requestCode) {
        Intent intent = new Intent(activity, TemplateMakeActivity.class);
        intent.putExtra(EXTRA_MIN_SIDE, exportInfo.getMinSide());
        activity.startActivityForResult(intent, requestCode);
    }

    /** Whether the user went back to editing rather than saving the template. */
    public static boolean isEdit(Intent data) {
        // Null data reads as false, the same as a saved template.
        return data != null && data.getBooleanExtra(EXTRA_EDIT, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInfo = DraftManager.getInstance().getShortVideoInfoImp();
        // With nothing to make a template of, a toast shows and the screen closes as if editing
        // were chosen, before any layout is set.
        if (mInfo == null || mInfo.getSceneList() == null || mInfo.getSceneList().isEmpty()) {
            onToast(R.string.template_make_empty);
            backToEdit();
            return;
        }
        setContentView(R.layout.activity_template_make);
        $(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        $(R.id.tv_edit).setOnClickListener(v -> backToEdit());
        $(R.id.tv_save).setOnClickListener(v -> save());
        TextView name = $(R.id.tv_name);
        name.setText(mInfo.getName());
        TextView summary = $(R.id.tv_summary);
        summary.setText(getString(R.string.template_make_summary, mInfo.getSceneList().size(),
                getTime(Utils.s2ms(mInfo.getDuration()))));
        Scene first = mInfo.getSceneList().get(0);
        // A first scene without media leaves the cover as the layout has it.
        if (!first.getAllMedia().isEmpty()) {
            Glide.with(this).load(first.getAllMedia().get(0).getMediaPath()).centerCrop()
                    .into((ImageView) $(R.id.iv_cover));
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the export runs; otherwise it counts as going back to editing.
        if (!mSaving) {
            backToEdit();
        }
    }

    private void backToEdit() {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_EDIT, true));
        finish();
    }

    /** Saves the template in place of the one kept before, then closes for the editor to close. */
    private void save() {
        if (mSaving) {
            return;
        }
        mSaving = true;
        SysAlertDialog.showLoadingDialog(this, R.string.template_make_saving);
        ExportInfo exportInfo = new ExportInfo();
        // Falls back to a fresh ExportInfo's min side when the extra is missing.
        exportInfo.setMinSide(getIntent().getIntExtra(EXTRA_MIN_SIDE, exportInfo.getMinSide()));
        new ExportHandler(this).exportTemplate(mInfo, exportInfo, new ExportHandler.ExportTemplateListener() {
            @Override
            public void onSuccess(TemplateInfo info) {
                // runOnUiThread puts the dialog, the toast and finish on the main thread, whatever
                // thread the listener is called on.
                runOnUiThread(() -> {
                    SysAlertDialog.cancelLoadingDialog();
                    // The files at the template path kept before are deleted before the new path
                    // is stored, so only the latest saved template is kept.
                    FileUtils.deleteAll(AppConfiguration.getTemplatePath());
                    AppConfiguration.setTemplatePath(info.getPath());
                    onToast(R.string.save_template_complete);
                    setResult(RESULT_OK, new Intent().putExtra(EXTRA_EDIT, false));
                    finish();
                });
            }

            @Override
            public void onFailure(String errorMsg) {
                runOnUiThread(() -> {
                    SysAlertDialog.cancelLoadingDialog();
                    // Cleared only on failure, so the user can save again or go back.
                    mSaving = false;
                    onToast(errorMsg);
                });
            }
        });
    }
}
