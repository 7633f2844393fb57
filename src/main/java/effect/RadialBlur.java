/*
 * Blurs the parent content radially around an animated center. When at least four properties
 * exist, the constructor reads strength from property 1, the center from property 2 and a boolean
 * from property 3. render converts these into a mask filter, records the content through it into
 * blurNode and returns the node.
 */
package effect;

import android.graphics.PointF;

import com.alvaza.graphics.BlurMaskFilter;
import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Paint;
import com.alvaza.graphics.RenderNode;

import animatable.AnimatablePointValue;

public class RadialBlur extends EffectChain.EffectNode {
    public Paint paint = new Paint();
    public RenderNode blurNode = RenderNode.create("RadialBlur");
    public boolean inverted = false;
    public keyframe.KeyframeAnimation<Float, Float> strength;
    public keyframe.KeyframeAnimation<PointF, PointF> center;

    public RadialBlur(model.EffectsModel.Effect param) {
        super(param, 1);
        if(param.getProperties().size() >= 4) {
            model.EffectsModel.Property p2 = param.getProperties().get(1);
            if(p2 instanceof model.EffectsModel.FloatProperty) {
                strength = ((animatable.AnimatableFloatValue)((model.EffectsModel.FloatProperty)p2).getValue()).createAnimation();
            }
            p2 = param.getProperties().get(2);
            if(p2 instanceof model.EffectsModel.PointProperty) {
                center = ((AnimatablePointValue) ((model.EffectsModel.PointProperty) p2).getValue()).createAnimation();
            }
            p2 = param.getProperties().get(3);
            if(p2 instanceof model.EffectsModel.BooleanProperty) {
                // The flag stores the negation of the boolean property.
                inverted = !((model.EffectsModel.BooleanProperty) p2).getValue();
            }
        }
    }

    @Override
    public RenderNode render(content.RenderContent parent, boolean sticky) {
        if(strength == null || center == null){
            // Both strength and center must exist, or no node is produced.
            return null;
        }
        float radius = strength.getValue();
        if(inverted)
            radius = radius/100 * 0.55f;
        if(radius > 0){
            // For example, a center of (100, 50) on content 200 by 100 gives (0.5, 0.5).
            PointF point = center.getValue();
            // the center is passed as a fraction of the content size
            paint.setMaskFilter(new BlurMaskFilter(radius, inverted, point.x/parent.getWidth(), point.y/parent.getHeight()));
        }else{
            // Zero or negative strength clears the mask.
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
            // The paint is attached in finally, so it is set even when drawing fails.
            blurNode.setLayerPaint(paint);
        }
        return blurNode;
    }

    @Override
    public void setProgress(float progress) {
        if(strength != null)
            strength.setProgress(progress);
        if(center != null)
            center.setProgress(progress);
    }
}
