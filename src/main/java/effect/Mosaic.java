/*
 * Pixelates the parent content using two block sizes, one per axis, taken from the first two
 * properties. render builds a mask filter from their whole-number values and records the content
 * through it into mosaicNode. It returns that node with the paint as its layer paint.
 */
package effect;

import com.alvaza.graphics.BlurMaskFilter;
import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Paint;
import com.alvaza.graphics.RenderNode;

public class Mosaic extends EffectChain.EffectNode {
    public Paint paint = new Paint();
    public keyframe.KeyframeAnimation<Float, Float>[] blockSizes;
    public RenderNode mosaicNode = RenderNode.create("Mosaic");

    public Mosaic(model.EffectsModel.Effect param) {
        super(param, 1);
        if(param.getProperties().size() > 1) {
            // A slot stays null when its property is not a float, and render then skips the
            // effect.
            blockSizes = new keyframe.KeyframeAnimation[2];
            for(int i=0; i<2; i++) {
                model.EffectsModel.Property p2 = param.getProperties().get(i);
                if (p2 instanceof model.EffectsModel.FloatProperty) {
                    blockSizes[i] = ((animatable.AnimatableFloatValue) ((model.EffectsModel.FloatProperty) p2).getValue()).createAnimation();
                }
            }
        }
    }

    @Override
    public RenderNode render(content.RenderContent parent, boolean sticky) {
        // Returns null when fewer than two properties were given, since blockSizes is then null.
        if(blockSizes == null || blockSizes.length < 2 || blockSizes[0] == null || blockSizes[1] == null){
            return null;
        }
        // intValue drops the fraction, so a size of 12.7 becomes 12.
        float radiusX = blockSizes[0].getValue().intValue();
        float radiusY = blockSizes[1].getValue().intValue();
        paint.setMaskFilter(new BlurMaskFilter(false, radiusX, radiusY));
        parent.prepare(sticky);
        Canvas blurCanvas = mosaicNode.start(parent.getWidth(), parent.getHeight());
        try {
            if (!parent.draw(blurCanvas, paint)) {
                return null;
            }
        } finally {
            mosaicNode.end(blurCanvas);
            // This is set in finally, so the paint is attached even when drawing fails.
            mosaicNode.setLayerPaint(paint);
        }
        return mosaicNode;
    }

    @Override
    public void setProgress(float progress) {
        if(blockSizes != null) {
            for(keyframe.KeyframeAnimation<Float, Float> f : blockSizes){
                if(f != null) {
                    f.setProgress(progress);
                }
            }
        }
    }
}
