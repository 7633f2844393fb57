// Stand-in for the video engine's fetched template layer pictures: a single picture, or a group
// of media that plays in the layer.
package results;

import com.alvaza.graphics.BitmapEx;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.models.AEFragmentInfo;
import com.alvaza.utils.internal.Result;

public final class FetchResult {
    private FetchResult() {
    }

    public static class BitmapResult extends Result<BitmapEx> {
        private BitmapResult(BitmapEx bitmap) {
            super(bitmap);
        }

        /** The picture for the layer. */
        public static BitmapResult create(BitmapEx bitmap, AEFragmentInfo.LayerInfo layer) {
            return new BitmapResult(bitmap);
        }
    }

    public static class GroupResult extends Result<MGroup> {
        private GroupResult(MGroup group) {
            super(group);
        }

        /** The group of media that plays in the layer. */
        public static GroupResult create(MGroup group, AEFragmentInfo.LayerInfo layer) {
            return new GroupResult(group);
        }
    }
}
