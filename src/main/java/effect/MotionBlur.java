/*
 * Applies a directional blur built from two float properties: radius at position 0 and amount at
 * position 1. render turns them into a mask filter, records the content through it into blurNode
 * and returns the node. When either animation is missing, it produces nothing.
 */
package effect;

import com.alvaza.graphics.BlurMaskFilter;
import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Paint;
import com.alvaza.graphics.RenderNode;

public class MotionBlur extends EffectChain.EffectNode {
    public Paint paint = new Paint();
    public RenderNode blurNode = RenderNode.create("MotionBlur");
    public keyframe.KeyframeAnimation<Float, Float> radius;
    public keyframe.KeyframeAnimation<Float, Float> amount;

    public MotionBlur(model.EffectsModel.Effect param) {
        super(param, 1);
        // Both properties are read only when at least two exist.
        if (param.getProperties().size() > 1) {
            model.EffectsModel.Property matchName = param.getProperties().get(0);
            if (matchName instanceof model.EffectsModel.FloatProperty) {
                radius = ((animatable.AnimatableFloatValue)((model.EffectsModel.FloatProperty)matchName).getValue()).createAnimation();
            }
            matchName = param.getProperties().get(1);
            if (matchName instanceof model.EffectsModel.FloatProperty) {
                amount = ((animatable.AnimatableFloatValue)((model.EffectsModel.FloatProperty)matchName).getValue()).createAnimation();
            }
        }
    }

    @Override
    public RenderNode render(content.RenderContent parent, boolean sticky) {
        if (radius != null && amount != null) {
            float skew = amount.getValue();
            if(skew > 0) {
                // amount is a percentage scaled by 0.21, and radius is floored. For an amount of
                // 50 and a radius of 7.9, the filter gets 0.105 and 7.
                paint.setMaskFilter(new BlurMaskFilter((skew / 100) * 0.21f, (int) Math.floor(radius.getValue())));
            } else {
                // A zero or negative amount clears the mask, so the content is recorded unblurred.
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
                // The layer paint is set in finally, so it applies even when drawing fails.
                blurNode.setLayerPaint(paint);
            }
            return blurNode;
        }
        return null;
    }

    @Override
    public void setProgress(float progress) {
        if(amount != null) {
            amount.setProgress(progress);
        }
        if(radius != null) {
            radius.setProgress(progress);
        }
    }
}
