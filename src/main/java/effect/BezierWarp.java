/*
 * Turns twelve animated point properties of an effect into a Bezier-warped mesh and draws the
 * parent content through it. The constructor builds one keyframe animation per point, and it only
 * creates the mesh when all twelve are points. setProgress moves every animation to the current
 * time. drawContent then reads their values, feeds corners and tangents to the mesh and asks the
 * content to draw with the mesh vertices. render wraps drawContent in a lazily created render node
 * so the effect can run inside a chain.
 */
package effect;

import android.graphics.PointF;

import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Paint;
import com.alvaza.graphics.RenderNode;

import animatable.AnimatablePointValue;

public class BezierWarp extends EffectChain.EffectNode {
    public keyframe.KeyframeAnimation<PointF, PointF>[] controlPoints;
    public mesh.BezierMesh warper;
    public RenderNode meshNode;
    /**
     * Order 0 places this effect ahead of the order-1 effects once the chain sorts its nodes.
     */
    public BezierWarp(model.EffectsModel.Effect param) {
        super(param, 0);
        // Needs at least twelve properties. The mesh is only created when all twelve of them are
        // points.
        if(param.getProperties().size() >= 12) {
            controlPoints = new keyframe.KeyframeAnimation[12];
            int count = 0;
            for (int i = 0; i < 12; i++) {
                if (param.getProperties().get(i) instanceof model.EffectsModel.PointProperty) {
                    controlPoints[i] = ((AnimatablePointValue) ((model.EffectsModel.PointProperty) param.getProperties().get(i)).getValue()).createAnimation();
                    count++;
                }
            }
            if(count == 12) {
                warper = new mesh.BezierMesh();
            }
        }
    }

    @Override
    public RenderNode render(content.RenderContent parent, boolean sticky) {
        if(!parent.supportsMesh()) {
            return null;
        }
        // The node is created on the first render and reused on every later one.
        if(meshNode == null) {
            meshNode = RenderNode.create("BezierMesh");
        }
        // The content is prepared before recording starts, and sticky is passed through unchanged.
        parent.prepare(sticky);
        Canvas contentCanvas = meshNode.start(parent.getWidth(), parent.getHeight());
        try {
            if (!drawContent(contentCanvas, parent, null)) {
                return null;
            }
        } finally {
            meshNode.end(contentCanvas);
        }
        return meshNode;
    }

    @Override
    public boolean drawContent(Canvas canvas, content.RenderContent parent, Paint paint) {
        if(parent == null || warper == null || !parent.supportsMesh()){
            return false;
        }
        // Corners are indices 0, 3, 9 and 6 and the rest are tangents. The mesh only exists when
        // all twelve are point properties, so none of these are null here.
        warper.setCorners(controlPoints[0].getValue(), controlPoints[3].getValue(), controlPoints[9].getValue(), controlPoints[6].getValue());
        warper.setTangents(controlPoints[1].getValue(), controlPoints[11].getValue(), controlPoints[2].getValue(), controlPoints[4].getValue(), controlPoints[8].getValue(), controlPoints[10].getValue(), controlPoints[7].getValue(), controlPoints[5].getValue());
        warper.update();
        // The paint is null when called from render. The chain passes its own paint here when this
        // is its only effect.
        return parent.drawMesh(canvas, warper.getMeshWidth(), warper.getMeshHeight(), warper.getVertices(), paint);
    }

    @Override
    public void setProgress(float progress) {
        // The array is never created when fewer than twelve properties were given.
        if(controlPoints == null){
            return;
        }
        for(keyframe.KeyframeAnimation<PointF, PointF> p : controlPoints){
            if(p != null){
                p.setProgress(progress);
            }
        }
    }
}
