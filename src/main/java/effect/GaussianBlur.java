/*
 * Blurs the parent content with a Gaussian mask whose radius comes from the effect's float
 * property. render sets or clears the mask on a shared paint and records the content with it into
 * blurNode. It returns the node with that same paint as its layer paint.
 */
package effect;

import com.alvaza.graphics.BlurMaskFilter;
import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Paint;
import com.alvaza.graphics.RenderNode;

public class GaussianBlur extends EffectChain.EffectNode {
    public GaussianBlur(model.EffectsModel.Effect param) {
        super(param, 1);
        for(model.EffectsModel.Property p2: param.getProperties()){
            if(p2 instanceof model.EffectsModel.FloatProperty){
                // When several float properties are present, the last one is used.
                radius = ((animatable.AnimatableFloatValue) ((model.EffectsModel.FloatProperty) p2).getValue()).createAnimation();
            }
        }
    }

    public Paint paint = new Paint();
    public RenderNode blurNode = RenderNode.create("GaussianBlur");
    public keyframe.KeyframeAnimation<Float, Float> radius;

    @Override
    public RenderNode render(content.RenderContent parent, boolean sticky) {
        // When no float property was given, radius stays null and no blur is applied.
        float r = radius != null ? radius.getValue() : 0f;
        // A radius of zero or below removes the mask, so the content passes through unblurred.
        if(r > 0){
            paint.setMaskFilter(new BlurMaskFilter(r, BlurMaskFilter.Blur.NORMAL));
        }else{
            paint.setMaskFilter(null);
        }
        parent.prepare(sticky);
        Canvas blurCanvas = blurNode.start(parent.getWidth(), parent.getHeight());
        try {
            if (!parent.draw(blurCanvas, paint)) {
                return null;
            }
        } finally {
            blurNode.end(blurCanvas);
            // The layer paint is set in finally, so it is updated even when drawing fails.
            blurNode.setLayerPaint(paint);
        }
        return blurNode;
    }

    @Override
    public void setProgress(float progress) {
        if(radius != null) {
            radius.setProgress(progress);
        }
    }
}
