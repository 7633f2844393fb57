/*
 * Pins the parent content to four animated corner points by drawing it through a mesh. The first
 * four properties each become a point animation, and the mesh exists only when all four are
 * points. setProgress advances the animations. drawContent hands their current values to the mesh
 * as corners and draws the content with its vertices. render records that into a lazily created
 * node so the effect can run in a chain.
 */
package effect;

import android.graphics.PointF;

import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Paint;
import com.alvaza.graphics.RenderNode;

import animatable.AnimatablePointValue;

public class CornerPin extends EffectChain.EffectNode {
    public keyframe.KeyframeAnimation<PointF, PointF>[] corners;
    public RenderNode pinNode;
    public mesh.CornerPinMesh warper;
    public CornerPin(model.EffectsModel.Effect param) {
        // Order 0 sorts this effect before the order-1 effects in the chain.
        super(param, 0);
        if(param.getProperties().size() >= 4) {
            corners = new keyframe.KeyframeAnimation[4];
            int count = 0;
            if(param.getProperties().get(0) instanceof model.EffectsModel.PointProperty){
                corners[0] = ((AnimatablePointValue)((model.EffectsModel.PointProperty)param.getProperties().get(0)).getValue()).createAnimation();
                count++;
            }
            if(param.getProperties().get(1) instanceof model.EffectsModel.PointProperty){
                corners[1] = ((AnimatablePointValue)((model.EffectsModel.PointProperty)param.getProperties().get(1)).getValue()).createAnimation();
                count++;
            }
            if(param.getProperties().get(2) instanceof model.EffectsModel.PointProperty){
                corners[2] = ((AnimatablePointValue)((model.EffectsModel.PointProperty)param.getProperties().get(2)).getValue()).createAnimation();
                count++;
            }
            if(param.getProperties().get(3) instanceof model.EffectsModel.PointProperty){
                corners[3] = ((AnimatablePointValue)((model.EffectsModel.PointProperty)param.getProperties().get(3)).getValue()).createAnimation();
                count++;
            }
            // A missing point leaves a null slot, so no mesh is created and drawContent never
            // reads that slot.
            if(count == 4) {
                warper = new mesh.CornerPinMesh();
            }
        }
    }

    @Override
    public RenderNode render(content.RenderContent parent, boolean sticky) {
        if(!parent.supportsMesh()) {
            return null;
        }
        // The node is created on the first render and reused afterwards.
        if(pinNode == null) {
            pinNode = RenderNode.create("CornerPin");
        }
        parent.prepare(sticky);
        Canvas contentCanvas = pinNode.start(parent.getWidth(), parent.getHeight());
        try {
            if (!drawContent(contentCanvas, parent, null)) {
                return null;
            }
        } finally {
            // Closing the recording in finally also covers the early return when drawing fails.
            pinNode.end(contentCanvas);
        }
        return pinNode;
    }

    @Override
    public boolean drawContent(Canvas canvas, content.RenderContent parent, Paint paint) {
        if(parent == null || warper == null || !parent.supportsMesh()){
            return false;
        }
        // The four corners go to the mesh in property order, 0 to 3.
        warper.setCorners(corners[0].getValue(), corners[1].getValue(), corners[2].getValue(), corners[3].getValue());
        warper.update();
        // The paint is null when called from render. It is the chain's paint when this is the
        // chain's sole effect.
        return parent.drawMesh(canvas, warper.getMeshWidth(), warper.getMeshHeight(), warper.getVertices(), paint);
    }

    @Override
    public void setProgress(float progress) {
        // With fewer than four properties the array is never created, so there is nothing to
        // update then.
        if(corners == null){
            return;
        }
        for(keyframe.KeyframeAnimation<PointF, PointF> p : corners){
            if(p != null){
                p.setProgress(progress);
            }
        }
    }
}
