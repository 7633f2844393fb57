/*
 * Keys out a chosen color from the parent content. The constructor looks up a color property and a
 * tolerance property by name, each fixed or animated. render turns the current color and tolerance
 * into a mask filter, rebuilding it only when either has changed since the last frame. It then
 * records the content into keyNode with that filter on its layer paint.
 */
package effect;

import android.graphics.Color;

import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Paint;
import com.alvaza.graphics.RenderNode;
import com.alvaza.graphics.TypedMaskFilter;
import com.alvaza.models.VisualFilterConfig;

import animatable.AnimatableColorValue;
import animatable.AnimatableFloatValue;

public class Keylight extends EffectChain.EffectNode {
    public TypedMaskFilter keyMaskFilter;
    public Paint paint = new Paint();
    public RenderNode keyNode = RenderNode.create("Keylight");
    /**
     * These are cache keys for keyMaskFilter. NaN never equals any value, so the first render
     * always builds a filter.
     */
    public int lastColor = -1;
    public float lastTolerance = Float.NaN;
    public float[] defaultColor;
    public keyframe.KeyframeAnimation<float[], float[]> colorKeyframes;
    public keyframe.KeyframeAnimation<Float, Float> toleranceKeyframes;

    public Keylight(model.EffectsModel.Effect param) {
        super(param, 1);
        // Both lookups are skipped unless there are at least two properties.
        if (param.getProperties().size() > 1) {
            model.EffectsModel.Property vs = param.findProperty("Keylight 906-0004");
            if(vs instanceof model.EffectsModel.ColorProperty){
                defaultColor = ((model.EffectsModel.ColorProperty) vs).getValue();
            }else if(vs instanceof model.EffectsModel.AnimatedColorProperty) {
                colorKeyframes = ((AnimatableColorValue)((model.EffectsModel.AnimatedColorProperty)vs).getValue()).createAnimation();
            }
            vs = param.findProperty("Keylight 906-0005");
            if(vs instanceof model.EffectsModel.FloatProperty) {
                toleranceKeyframes = ((AnimatableFloatValue) ((model.EffectsModel.FloatProperty)vs).getValue()).createAnimation();
            }
        }
    }

    @Override
    public RenderNode render(content.RenderContent parent, boolean sticky) {
        // Without a key color there is nothing to key, so no node is produced.
        if(colorKeyframes == null && defaultColor == null){
            return null;
        }
        int color = keyColor();
        float tolerance = tolerance();
        if (color != lastColor || tolerance != lastTolerance) {
            // Black uses a separate filter type that takes no tolerance.
            if(color == Color.BLACK){
                keyMaskFilter = new TypedMaskFilter(65561);
            }else{
                // Tolerance is given as a percentage, so the default of 50 becomes 0.5, which is
                // used for both mode values.
                float tol = tolerance / 100;
                keyMaskFilter = new TypedMaskFilter(65560, new VisualFilterConfig.ChromaKey(color)
                        .setMode(2, tol, tol).build());
            }
            lastColor = color;
            lastTolerance = tolerance;
        }
        paint.setMaskFilter(keyMaskFilter);
        parent.prepare(sticky);
        Canvas keyCanvas = keyNode.start(parent.getWidth(), parent.getHeight());
        try {
            // The content is drawn without a paint; the key is applied through the node's layer
            // paint instead.
            if (!parent.draw(keyCanvas, null)) {
                return null;
            }
        } finally {
            keyNode.end(keyCanvas);
            keyNode.setLayerPaint(paint);
        }
        return keyNode;
    }

    @Override
    public void setProgress(float progress) {
        if(colorKeyframes != null) {
            colorKeyframes.setProgress(progress);
        }
        if(toleranceKeyframes != null) {
            toleranceKeyframes.setProgress(progress);
        }
    }

    /**
     * Color arrays hold red, green, blue and alpha in that order, so alpha at index 3 is passed
     * first.
     */
    public final int keyColor(){
        if(colorKeyframes != null){
            float[] colors = colorKeyframes.getValue();
            return utils.ColorUtils.argb(colors[3], colors[0], colors[1], colors[2]);
        }else if(defaultColor != null){
            float[] colors = defaultColor;
            return utils.ColorUtils.argb(colors[3], colors[0], colors[1], colors[2]);
        }
        // This line is reached only when neither color source exists, a case in which render
        // returns before calling this method.
        return 0xff00ff00;
    }

    public final float tolerance(){
        if(toleranceKeyframes != null){
            return toleranceKeyframes.getValue();
        }
        return 50f;
    }
}
