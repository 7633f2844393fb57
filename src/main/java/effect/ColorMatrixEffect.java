/*
 * Renders content through two color passes driven by one saturation value and two colors. The
 * constructor takes any float property as the saturation animation and reads the first two
 * properties as the from and to colors, each either fixed or animated. render first records the
 * content desaturated into contentNode. It then builds a scale-and-offset matrix from the two
 * colors, draws contentNode through it into colorMatrixNode and returns that node.
 */
package effect;

import android.graphics.ColorMatrix;

import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.ColorMatrixColorFilter;
import com.alvaza.graphics.Paint;
import com.alvaza.graphics.RenderNode;

import animatable.AnimatableColorValue;

public class ColorMatrixEffect extends EffectChain.EffectNode {
    public ColorMatrixEffect(model.EffectsModel.Effect param) {
        super(param, 1);
        // index counts every property, so a color is only used as from or to when it sits at
        // position 0 or 1 of the list.
        int index = 0;
        for (model.EffectsModel.Property p2 : param.getProperties()) {
            if (p2 instanceof model.EffectsModel.FloatProperty) {
                // When several float properties are present, the last one wins.
                saturation = ((animatable.AnimatableFloatValue) ((model.EffectsModel.FloatProperty) p2).getValue()).createAnimation();
            } else if (p2 instanceof model.EffectsModel.ColorProperty) {
                if (index == 0) {
                    defaultFrom = ((model.EffectsModel.ColorProperty) p2).getValue();
                } else if (index == 1) {
                    defaultTo = ((model.EffectsModel.ColorProperty) p2).getValue();
                }
            } else if (p2 instanceof model.EffectsModel.AnimatedColorProperty) {
                if (index == 0) {
                    fromKeyframes = ((AnimatableColorValue) ((model.EffectsModel.AnimatedColorProperty) p2).getValue()).createAnimation();
                } else if (index == 1) {
                    toKeyframes = ((AnimatableColorValue) ((model.EffectsModel.AnimatedColorProperty) p2).getValue()).createAnimation();
                }
            }
            index++;
        }
    }

    public RenderNode colorMatrixNode = RenderNode.create("colorMatrix");
    public RenderNode contentNode = RenderNode.create("content");
    public keyframe.KeyframeAnimation<Float, Float> saturation;
    /**
     * Matrices, filters and paints are allocated once and refilled on each render.
     */
    public final ColorMatrix saturationMatrix = new ColorMatrix();
    public final ColorMatrixColorFilter saturationFilter = new ColorMatrixColorFilter(saturationMatrix);
    public final ColorMatrix scaleMatrix = new ColorMatrix();
    public final ColorMatrixColorFilter scaleFilter = new ColorMatrixColorFilter(scaleMatrix);
    public float[] defaultFrom;
    public float[] defaultTo;
    public keyframe.KeyframeAnimation<float[], float[]> fromKeyframes;
    public keyframe.KeyframeAnimation<float[], float[]> toKeyframes;
    public Paint saturationPaint = new Paint();
    public Paint colorPaint = new Paint();

    @Override
    public RenderNode render(content.RenderContent parent, boolean sticky) {
        // Saturation is required here; without the float property nothing is drawn. A value of 100
        // gives progress 1, fully desaturated.
        if(saturation == null) {
            return null;
        }
        // For example, a saturation of 40 gives progress 0.4 and a saturation factor of 0.6.
        float progress = saturation.getValue();
        progress /= 100.0f;
        parent.prepare(sticky);
        Canvas contentCanvas = contentNode.start(parent.getWidth(), parent.getHeight());
        saturationMatrix.setSaturation(1 - progress);
        saturationFilter.setColorMatrix(saturationMatrix);
        saturationPaint.setColorFilter(saturationFilter);
        // On failure the recording is still ended before null is returned.
        if (!parent.draw(contentCanvas, saturationPaint)) {
            contentNode.end(contentCanvas);
            return null;
        }
        contentNode.end(contentCanvas);

        Canvas blurCanvas = colorMatrixNode.start(parent.getWidth(), parent.getHeight());
        float[] from = getFrom();
        float[] to = getTo();

        // Reset gives the identity matrix, which is used unchanged when either color is missing.
        scaleMatrix.reset();
        if(from != null && to != null){
            // Each channel scale is to minus from. For from (0.2, 0.1, 0) and to (1, 0.5, 0.5),
            // the scales are 0.8, 0.4 and 0.5, and alpha is scaled by progress.
            float scaleRed = to[0] - from[0];
            float scaleGreen = to[1] - from[1];
            float scaleBlue = to[2] - from[2];
            scaleMatrix.setScale(scaleRed, scaleGreen, scaleBlue, progress);
            // getArray exposes the backing 4x5 row-major array, so these writes set the red, green
            // and blue offsets in column 4 directly. The example above gives offsets of 60, 30 and
            // 0.
            float[] m = scaleMatrix.getArray();
            m[0 + 4] = from[0] * 300;
            m[5 + 4] = from[1] * 300;
            m[10 + 4] = from[2] * 300;
        }
        scaleFilter.setColorMatrix(scaleMatrix);
        // While the content is not fully desaturated, it is drawn once more with the saturation
        // paint before the color-mapped layer is drawn over it.
        if (progress < 1) {
            parent.draw(blurCanvas, saturationPaint);
        }
        colorPaint.setColorFilter(scaleFilter);
        blurCanvas.drawNode(contentNode, colorPaint);
        colorMatrixNode.end(blurCanvas);
        return colorMatrixNode;
    }

    @Override
    public void setProgress(float progress) {
        if (saturation != null) {
            saturation.setProgress(progress);
        }
        if (fromKeyframes != null) {
            fromKeyframes.setProgress(progress);
        }
        if (toKeyframes != null) {
            toKeyframes.setProgress(progress);
        }
    }

    /**
     * Animated keyframes take precedence over the fixed color; either may be null, and so may the
     * result.
     */
    public final float[] getFrom() {
        if (fromKeyframes != null) {
            return fromKeyframes.getValue();
        } else {
            return defaultFrom;
        }
    }

    public final float[] getTo() {
        if (toKeyframes != null) {
            return toKeyframes.getValue();
        } else {
            return defaultTo;
        }
    }
}
