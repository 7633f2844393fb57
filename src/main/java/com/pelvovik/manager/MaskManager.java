/*
 * Keeps a singleton registry of mask templates and the renderers offered for them. init(Context)
 * stores the application context and reads the mask version saved on the previous run. It then
 * unpacks each named mask's bundled zip into its mask path and registers the result with
 * TemplateUtils, keeping the returned id under the mask's name; finally it saves the current
 * version so later runs reuse the unpacked files. The order of mName matches the order of
 * getMaskList, so getIndex and getName translate between mask names and list positions.
 * getMaskList uses the stored context and so needs init to run first.
 */
package com.pelvovik.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.pelvovik.R;
import com.pelvovik.model.MaskInfo;
import com.pelvovik.model.template.TemplateUtils;
import com.pelvovik.ui.mask.CircularRender;
import com.pelvovik.ui.mask.FiveStarRender;
import com.pelvovik.ui.mask.LinearRender;
import com.pelvovik.ui.mask.LoveRender;
import com.pelvovik.ui.mask.MirrorRender;
import com.pelvovik.ui.mask.QuadrilateralRender;
import com.pelvovik.ui.mask.RectangleRender;
import com.pelvovik.utils.AppConfiguration;
import com.pelvovik.utils.PathUtils;
import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.models.MaskObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class MaskManager {
    /**
     * The instance keeps only the application context taken in init, not the caller's context.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile MaskManager instance;
    /**
     * Maps a mask name to the positive template id that TemplateUtils returned for it.
     */
    private final HashMap<String, Integer> mRegisteredData = new HashMap<>();
    private Context mContext;
    /**
     * Holds the version from the previous run, because it is read in init before MASK_VERSION
     * overwrites the stored value.
     */
    private int maskVersion;
    private final String[] mName = {
            "none",
            "Linear",
            "Mirror",
            "Round",
            "Rectangle",
            "Star",
            "Love",
            "Quadrilateral"};

    /**
     * When the stored version is lower than this, init deletes and re-extracts every mask instead
     * of reusing files on disk.
     */
    private static final int MASK_VERSION = 5;

    public static final String PORTRAIT = "portrait";

    private MaskManager() {
    }

    /**
     * Double-checked locking on a volatile field builds at most one instance even under concurrent
     * first calls.
     */
    public static MaskManager getInstance() {
        if (instance == null) {
            synchronized (MaskManager.class) {
                if (instance == null) {
                    instance = new MaskManager();
                }
            }
        }
        return instance;

    }

    /**
     * Matches ignoring case, so "round" gives 3; a null, empty or unknown name gives -1.
     */
    public int getIndex(String name){
        if (!TextUtils.isEmpty(name)){
            for (int i = 0; i < mName.length; i++) {
                if (name.equalsIgnoreCase(mName[i])){
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Builds a fresh list with new renderer instances on each call; the first entry has no
     * renderer and each position lines up with mName.
     */
    public ArrayList<MaskInfo> getMaskList() {
        ArrayList<MaskInfo> data = new ArrayList<>();
        data.add(new MaskInfo("无", R.drawable.none_gray, null));
        data.add(new MaskInfo(mContext.getString(R.string.mask_line), R.drawable.mask_line, new LinearRender(mContext)));
        data.add(new MaskInfo(mContext.getString(R.string.mask_parallel), R.drawable.mask_parallel, new MirrorRender(mContext)));
        data.add(new MaskInfo(mContext.getString(R.string.mask_circle), R.drawable.mask_circle, new CircularRender(mContext)));
        data.add(new MaskInfo(mContext.getString(R.string.mask_rectangle), R.drawable.mask_rectangle, new RectangleRender(mContext)));
        data.add(new MaskInfo(mContext.getString(R.string.mask_star), R.drawable.mask_star, new FiveStarRender(mContext)));
        data.add(new MaskInfo(mContext.getString(R.string.mask_love), R.drawable.mask_love, new LoveRender(mContext)));
        data.add(new MaskInfo(mContext.getString(R.string.mask_polygon), R.drawable.mask_polygon, new QuadrilateralRender(mContext)));
        return data;
    }

    public String getName(int index){
        if (index >= 0 && index < mName.length){
            return mName[index];
        }
        return null;
    }

    /**
     * Returns 0 for unknown names, a value that never collides with a registered id because only
     * ids above 0 are stored.
     */
    public int getRegistered(String key){
        Integer object = mRegisteredData.get(key);
        if (object == null){
            return 0;
        }
        return object;
    }

    public void init(Context context){
        mContext = context.getApplicationContext();
        maskVersion = AppConfiguration.getMaskVersion();
        // Starts at index 2, so "none" and "Linear" are never unpacked or registered here.
        for (int i = 2; i < mName.length; i++) {
            init(context, mName[i], null);
        }

        // Written after every mask has been attempted, so the next init reuses the directories
        // even if some registrations failed.
        AppConfiguration.setMaskVersion(MASK_VERSION);
    }

    public boolean init(Context context, String name, MaskObject maskObject){
        final String template = "asset://mask_new/%s.zip";
        final String path = PathUtils.getMaskPath(name);
        String outPath = path;
        try {
            String inPath = path;
            // Files are reused only when the saved version is current and the directory exists;
            // reuse points at its "file" subfolder, while re-extraction uses the path that unzip
            // returns.
            if (maskVersion >= MASK_VERSION && PathUtils.fileExists(inPath)){
                outPath = inPath + "/file";
            }else{
                FileUtils.deleteAll(inPath);
                outPath = FileUtils.unzip(context, String.format(template, name), inPath);
            }
        } catch (IOException e) {
            // After an IOException, outPath is still the bare mask path, and registration below is
            // still attempted with it.
            if (maskObject != null)
                maskObject.setMaskId(0);
        }
        // Only an id above 0 counts as success; on failure nothing is recorded and the method
        // returns false.
        int id =  TemplateUtils.registeredMask(outPath);
        if (id > 0){
                add(name, id);
            if (maskObject != null){
                maskObject.setMaskId(id);
            }
            return true;
        }
        return false;
    }

    public void add(String key, int id){
        mRegisteredData.put(key,id);
    }

    public void recycle(){
        mRegisteredData.clear();
    }
}
