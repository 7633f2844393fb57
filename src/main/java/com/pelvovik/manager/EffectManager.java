/*
 * Keeps two maps behind one shared instance: zip address to engine id, filled by add, and engine
 * id to effect info, filled by init and setFilterList. init reuses the id remembered for the
 * info's file, or else hands out the next one from a counter that starts at 1, so 0 stays free to
 * mean unregistered. Every method locks the instance, so the maps and the counter change together.
 */
package com.pelvovik.manager;

import com.pelvovik.model.EffectFilterInfo;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The special effects registered with the engine: each unpacked effect gets an engine id, and the
 * address of its zip leads back to that id.
 */
public class EffectManager {
    private static final EffectManager INSTANCE = new EffectManager();
    private final Map<String, Integer> mRegistered = new HashMap<>();
    private final Map<Integer, EffectFilterInfo> mInfos = new HashMap<>();
    private int mNextId = 1;

    public static EffectManager getInstance() {
        return INSTANCE;
    }

    /** Registers an unpacked effect and sets its engine id; false when it has no local folder. */
    public synchronized boolean init(EffectFilterInfo info) {
        if (info.getLocalPath() == null || !new File(info.getLocalPath()).exists()) {
            return false;
        }
        // An info that already carries an id keeps it. For example, with nothing added and mNextId
        // at 3, a new effect gets 3 and the next one gets 4.
        if (info.getCoreFilterId() == 0) {
            Integer known = info.getFile() == null ? null : mRegistered.get(info.getFile());
            info.setCoreFilterId(known != null ? known : mNextId++);
        }
        // A later info with the same id replaces the earlier one in the lookup.
        mInfos.put(info.getCoreFilterId(), info);
        return true;
    }

    /** Remembers that the effect at this address has the engine id. */
    public synchronized void add(String file, int coreFilterId) {
        if (file != null && coreFilterId != 0) {
            mRegistered.put(file, coreFilterId);
        }
    }

    /** The engine id of the effect at this address, or 0 when it is not registered. */
    public synchronized int getRegistered(String file) {
        Integer id = file == null ? null : mRegistered.get(file);
        return id == null ? 0 : id;
    }

    /**
     * Returns null for an id that never went through init or setFilterList.
     */
    public synchronized EffectFilterInfo getRegisterFilterInfo(int coreFilterId) {
        return mInfos.get(coreFilterId);
    }

    /** Takes the effects of a list that are registered already, so their infos can be looked up by id. */
    public synchronized void setFilterList(List<EffectFilterInfo> list) {
        for (EffectFilterInfo info : list) {
            // Infos with id 0 have not been through init, so they are skipped.
            if (info.getCoreFilterId() != 0) {
                mInfos.put(info.getCoreFilterId(), info);
            }
        }
    }
}
