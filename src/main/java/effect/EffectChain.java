/*
 * Builds an ordered list of effect nodes from an effects model and renders them one after another
 * onto a canvas. The constructor maps each effect's type and subtype to a node class, skips the
 * ones it does not handle, and sorts the nodes by order so order-0 mesh effects run first.
 * setProgress forwards the time to every node before drawing. draw passes each node's output to
 * the next through a MiddleContentContext and draws the final node with the caller's paint.
 */
package effect;

import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Paint;
import com.alvaza.graphics.RenderNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EffectChain {
    public final List<EffectNode> nodes = new ArrayList<>();

    /**
     * Base class for chain nodes. order decides a node's position after sorting, and both render
     * and drawContent default to producing nothing.
     */
    public static abstract class EffectNode {

        public model.EffectsModel.Effect params;
        public final int order;

        public EffectNode(model.EffectsModel.Effect p, int order) {
            this.params = p;
            this.order = order;
        }

        public abstract void setProgress(float progress);
        public RenderNode render(content.RenderContent parent, boolean sticky) {
            return null;
        }
        public boolean drawContent(Canvas canvas, content.RenderContent parent, Paint paint){
            return false;
        }
    }

    public void setProgress(float progress){
        for(EffectNode node : nodes){
            node.setProgress(progress);
        }
    }

    public EffectChain(model.EffectsModel param) {
        if (param.getEffects() != null) {
            for (model.EffectsModel.Effect node : param.getEffects()) {
                // Types and subtypes not listed here add no node.
                switch (node.getType()){
                    case 5:
                        if(node.getSubType() == 6){
                            nodes.add(new CornerPin(node));
                        } else if(node.getSubType() == 15){
                            nodes.add(new BezierWarp(node));
                        } else if(node.getSubType() == 5 || node.getSubType() == 4){
                            // Subtype 5 becomes Mosaic only when the effect matches the mosaic
                            // name. Otherwise subtypes 4 and 5 become MotionBlur, unless they
                            // match the twirl name.
                            if(node.getSubType() == 5 && node.matches("mosaic")) {
                                nodes.add(new Mosaic(node));
                            }else if(node.matches("ADBE Twirl")){
                                // twirl is not supported
                            }else{
                                nodes.add(new MotionBlur(node));
                            }
                        } else if (node.getSubType() == 7) {
                            nodes.add(new RadialBlur(node));
                        } else if(node.getSubType() == 81 && node.matches("Keylight")) {
                            nodes.add(new Keylight(node));
                        }
                        break;
                    case 20:
                        nodes.add(new ColorMatrixEffect(node));
                        break;
                    case 29:
                        nodes.add(new GaussianBlur(node));
                        break;
                }
            }
            // The sort is stable, so effects with equal order keep their model order.
            Collections.sort(nodes, new Comparator<EffectNode>() {
                @Override
                public int compare(EffectNode l, EffectNode r) {
                    return Float.compare(l.order, r.order);
                }
            });
        }
    }

    public boolean draw(Canvas canvas, content.RenderContent parent, Paint paint){
        if(nodes.size() < 1) {
            return false;
        } else if(nodes.size() == 1 && nodes.get(0).order == 0) {
            // a single order-0 effect draws straight onto the canvas
            return nodes.get(0).drawContent(canvas, parent, paint);
        }else {
            // latest starts as the caller's content and is replaced by a wrapper around each
            // non-null result. When an effect returns null, the next effect reads the same content
            // again.
            content.RenderContent latest = parent;
            for(int i = 0; i < nodes.size(); i++) {
                boolean isLast = (i == nodes.size() - 1);
                RenderNode node = nodes.get(i).render(latest, false);
                // The input content is released once it has been consumed into a new node, and
                // always on the last step. The first release therefore targets the caller's
                // content.
                if(node != null || isLast) {
                    latest.release();
                }
                if(isLast) {
                    if(node == null) {
                        return false;
                    }
                    // The caller's alpha is applied to the node's own layer paint, and the
                    // original alpha is restored after drawing so the next frame starts from it.
                    // When the node has no layer paint, the caller's paint is used directly.
                    Paint nodePaint = node.getLayerPaint();
                    int ownAlpha = -1;
                    if(nodePaint != null) {
                        if(paint != null) {
                            ownAlpha = nodePaint.getAlpha();
                            nodePaint.setAlpha(paint.getAlpha());
                            node.setLayerPaint(nodePaint);
                        }
                    }else {
                        node.setLayerPaint(paint);
                    }
                    canvas.drawNode(node);
                    if(ownAlpha >= 0) {
                        nodePaint.setAlpha(ownAlpha);
                    }
                    return true;
                }else {
                    if(node != null) {
                        latest = new MiddleContentContext(parent, node);
                    }
                }
            }
        }
        return false;
    }

    // Feeds the result of one effect into the next one as its content.
    public static class MiddleContentContext extends content.RenderContent {
        /**
         * Holds the previous effect's output; release destroys only contentNode, never this node.
         */
        public RenderNode middleNode;
        public RenderNode contentNode = RenderNode.create("MiddleContent");
        public MiddleContentContext(content.RenderContent parent, RenderNode content) {
            super(parent);
            this.middleNode = content;
            primary = false;
        }

        @Override
        public boolean drawMesh(Canvas canvas, int textureId, int target, float[] matrix, Paint paint) {
            return false;
        }

        @Override
        public boolean draw(Canvas canvas, Paint paint) {
            if(middleNode != null){
                // Each draw re-records the previous output into contentNode so that it can be
                // drawn with the given paint.
                Canvas contentCanvas = contentNode.start(getWidth(), getHeight());
                try {
                    contentCanvas.drawNode(middleNode);
                } finally {
                    contentNode.end(contentCanvas);
                }
                canvas.drawNode(contentNode, paint);
                return true;
            }
            return false;
        }

        @Override
        public void release() {
            contentNode.destroy();
        }
    }
}
