/*
 * Holds drawing properties for a layer backed by an Android RenderNode and pushes clipping and
 * rendering mode onto that node. Clip changes flow through setClip or setOutline into
 * updateClipping. updateClipping records what it last applied, so it touches the node only when a
 * flag changes. applyRenderingMode folds compositingStrategy and renderingMode into one mode for
 * configureRenderNode, which also passes paint.
 */
package graphics

import D0.A_2
import D0.y_2
import F0.a_2
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.RenderNode

class GraphicsLayer() : GraphicsConstants {

    var paint: Paint? = null

    var matrix: Matrix? = null
    var hasOutline: Boolean = false

    var translationX: Float = 0f
    var translationY: Float = 0f
    var shadowElevation: Float = 0f
    var rotationX: Float = 0f
    var rotationY: Float = 0f
    var rotationZ: Float = 0f

    /**
     * This is a public field; writing it directly skips updateClipping, so use setClip to keep the
     * node in step.
     */
    @JvmField
    var clip: Boolean = false
    /**
     * These mirror the flags last sent to the node; both start false to match
     * setClipToBounds(false) in init.
     */
    var clipApplied: Boolean = false
    var outlineClipApplied: Boolean = false

    val drawScope = y_2()
    val canvasDrawScope = a_2()

    val renderNode = RenderNode("graphicsLayer")

    var size: Long = 0L

    var alpha: Float = 1.0f

    var compositingStrategy: Int = 3

    var scaleX: Float = 1.0f

    var scaleY: Float = 1.0f

    var pivotOffset: Long = A_2.b

    var topLeft: Long = A_2.b

    var cameraDistance: Float = 8.0f

    var renderingMode: Int = 0

    init {
        renderNode.setClipToBounds(false)
        configureRenderNode(renderNode, 0)
    }

    fun setClip(value: Boolean) {
        clip = value
        updateClipping()
    }

    fun setOutline(outline: Outline?, size: Long) {
        renderNode.setOutline(outline)
        hasOutline = outline != null
        updateClipping()
    }

    // Clips to the bounds without an outline and to the outline when one is set.
    fun updateClipping() {

        // Example: clip true with an outline gives bounds false and outline true; clip false turns
        // both off.
        val clipWithBounds = clip && !hasOutline
        val clipWithOutline = clip && hasOutline

        if (clipWithBounds != this.clipApplied) {
            this.clipApplied = clipWithBounds
            renderNode.setClipToBounds(clipWithBounds)
        }

        if (clipWithOutline != outlineClipApplied) {
            outlineClipApplied = clipWithOutline
            renderNode.setClipToOutline(clipWithOutline)
        }
    }

    fun applyRenderingMode() {
        val currentRenderingMode = renderingMode
        // Mode 1 or a compositing strategy other than 3 needs a compositing layer.
        if (currentRenderingMode == 1
            || compositingStrategy != 3
        ) {
            // Example: renderingMode 2 with compositingStrategy 3 reaches the else branch as mode
            // 2; the same mode with strategy 1 is forced to mode 1.
            configureRenderNode(renderNode, 1)
        } else {
            configureRenderNode(
                renderNode,
                currentRenderingMode
            )
        }
    }

    // Mode 1: compositing layer, mode 2: no overlapping rendering, otherwise the plain setup.
    fun configureRenderNode(
        node: RenderNode,
        currentRenderingMode: Int
    ) {
        if (currentRenderingMode == 1) {
            node.setUseCompositingLayer(true, paint)
            node.setHasOverlappingRendering(true)
        } else if (currentRenderingMode == 2) {
            node.setUseCompositingLayer(false, paint)
            node.setHasOverlappingRendering(false)
        } else {
            node.setUseCompositingLayer(false, paint)
            node.setHasOverlappingRendering(true)
        }
    }

    fun discardDisplayList() {
        renderNode.discardDisplayList()
    }
}
