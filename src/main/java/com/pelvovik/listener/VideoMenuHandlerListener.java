/*
 * The editor drives its menu handler through this interface. It shows or hides the menu and
 * switches between its levels, adds items of each kind to the edit, and picks or deletes
 * picture-in-picture items. It also forwards activity results and back presses so the open panel
 * can act on them. release ends the handler's work when the screen goes.
 */
package com.pelvovik.listener;

import android.content.Intent;

import com.alvaza.models.Scene;
import com.alvaza.models.Transition;
import com.pelvovik.fragment.EditMenuFragment;

/**
 * The editor's menu handler as the editor drives it: it adds items of each kind, opens the menu
 * levels, and passes on the results and key presses the panels wait for.
 */
public interface VideoMenuHandlerListener {
    EditMenuFragment getMenuFragment();

    /** Shows or hides the menu. */
    void loadMenu(boolean isShow);

    void onLevelMenu(int index);

    void onLevelMenu(int index, int subIndex);

    void switchScene();

    void addAdjust();

    void addCanvasPath(String path);

    void addDoodle();

    void addEffect();

    void addFilter();

    void addFreeze();

    void addKeyframe();

    void addPIP();

    void addSticker();

    void addText();

    void addWatermark(Scene scene);

    void onEditText(boolean dialogInputShow);

    void onProportion();

    void onSelectPIP(int index);

    void onDeletePIP();

    void onReset();

    void transition(float maxDuration, Transition transition);

    void pauseAudio();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /** Closes the open panel; the result tells whether the key was used. */
    int onBack();

    void onBackPressed();

    void release();
}
