/*
 * Provides the stroke drawing surface and the path renderer. ToolSection keeps the in-progress
 * points in one remembered SnapshotStateList that StrokePointerHandler fills and the draw lambda
 * receives. It attaches two pointer handlers that restart when tool or width change, and routes
 * finished strokes to onStrokeComplete. drawStrokePath draws a point list as a dot or a rounded
 * polyline.
 */
@file:JvmName("ToolsKt")

package app.editor.panel

import android.graphics.PointF
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke as DrawStroke
import androidx.compose.ui.input.pointer.pointerInput
import app.talnedor.ui2.DrawTool
import app.talnedor.ui2.Stroke

@Composable
fun ToolSection(
    currentTool: DrawTool,
    strokeWidth: Float,
    committedStrokes: List<Stroke>,
    activeStrokes: List<Stroke>,
    onStrokeComplete: (Stroke) -> Unit,
    modifier: Modifier,
    onDragStart: () -> Unit,
) {
    // Keyless remember keeps this same list for the life of the composition, so the handler and
    // draw code keep sharing it.
    val currentPath = remember { SnapshotStateList<PointF>() }

    val strokeInputModifier = modifier
        .fillMaxSize()
        .pointerInput(currentTool, strokeWidth, remember(onDragStart, onStrokeComplete, strokeWidth, currentTool) {
            DrawGestureHandler(onDragStart, onStrokeComplete, strokeWidth, currentTool)
        })
        .pointerInput(
            currentTool,
            strokeWidth,
            remember(onDragStart, onStrokeComplete, strokeWidth, currentTool) {
                StrokePointerHandler(onDragStart, currentPath, onStrokeComplete, strokeWidth, currentTool)
            },
        )

    Canvas(
        modifier = strokeInputModifier,
        onDraw = remember(committedStrokes, activeStrokes, strokeWidth, currentTool) {
            StrokeCanvasDraw(committedStrokes, activeStrokes, currentPath, strokeWidth, currentTool)
        },
    )
}

val primaryColor = Color(0x80FF0000)
val secondaryColor = Color(0x8000FF00)

fun drawStrokePath(
    drawScope: DrawScope,
    points: List<PointF>,
    strokeWidth: Float,
    color: Color,
) {
    if (points.isEmpty()) return
    // A single point is drawn as a dot of the stroke's width
    if (points.size == 1) {
        val p = points[0]
        drawScope.drawCircle(
            color = color,
            radius = strokeWidth / 2f,
            center = Offset(p.x, p.y),
        )
        return
    }

    // Consecutive points are joined by straight segments, so two points give one line; round caps
    // and joins then soften the ends and corners.
    val path = Path().apply {
        moveTo(points[0].x, points[0].y)
        for (i in 1 until points.size) {
            lineTo(points[i].x, points[i].y)
        }
    }

    drawScope.drawPath(
        path = path,
        color = color,
        style = DrawStroke(strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round),
    )
}
