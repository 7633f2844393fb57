/*
 * Reports the item opened for editing and whether media is being imported.
 */
package com.pelvovik.listener;

/**
 * The state changes the editor's side panels report: an item opened for editing and media being
 * imported.
 */
public interface IStateCallBack {
    void onEdit(int index);

    void onImport(boolean isImport);
}
