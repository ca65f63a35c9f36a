package com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.net.Uri
import android.util.Log
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import androidx.lifecycle.viewModelScope
import app.zalvono.ModelInstaller
import app.imageeditor.BackgroundStyle
import app.imageeditor.BrushTool
import app.imageeditor.Stroke
import app.imageeditor.EditMode
import app.imageeditor.EditorStatus
import app.imageeditor.ImageEditorState
import app.zalvono.RemoveBackgroundLambda
import imageeditor.coroutines.addManualStrokeCont
import imageeditor.coroutines.enableManualModeCont
import imageeditor.coroutines.exportImageCont
import imageeditor.coroutines.redoCont
import imageeditor.coroutines.resetManualPathsCont
import imageeditor.coroutines.loadImageCont
import imageeditor.coroutines.setBackgroundOptionCont
import org.koin.core.component.KoinComponent
import java.util.ArrayDeque
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel

class ImageEditorViewModel(context: Context) : BaseViewModel(), KoinComponent {
    
    val appContext = context.applicationContext
    /** The application context, which the export step resolves its MediaStore insert through. */
    val context: Context get() = appContext
    /** The saved picture's uri, set by the export step once the PNG is written. */
    var savedImageUri: Uri? = null
    private val _state = MutableStateFlow(ImageEditorState())
    val state: StateFlow<ImageEditorState> = _state.asStateFlow()
    /** The writable state, updated by the loading and export steps in imageeditor.coroutines. */
    val uiState: MutableStateFlow<ImageEditorState> get() = _state
    /** The same writable state, as the stroke colour swatches (SelectTabAction) name it. */
    val mutableUiState: MutableStateFlow<ImageEditorState> get() = _state

    private var processJob: Job? = null
    private var compositeJob: Job? = null
    private val modelInstaller = ModelInstaller(context)
    private var imageUri: Uri? = null
    
    companion object {
        private const val TAG = "ImageEditorViewModel"
    }
    
    fun loadImage(uri: Uri) {
        imageUri = uri
        viewModelScope.launch { loadImageCont(this@ImageEditorViewModel, uri) }
    }

    fun selectTab(tab: Int) {
        _state.update { it.copy(selectedTab = tab) }
    }
    
    /**
     * Draws an outline around the opaque area of [bitmap]. Stroke width and distance are given
     * in percent of the bitmap height; a positive distance places the outline outward from the
     * edge, found by a breadth-first distance field over the transparent pixels.
     */
    private fun drawOutline(canvas: Canvas, bitmap: Bitmap, strokeWidth: Float, color: Int, distance: Float = 0f) {
        // Get bitmap dimensions
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        
        // Sizes are percent of bitmap height: for a height of 1000, baseScale is 10, a strokeWidth
        // of 2 becomes 20 px and a distance of 1.5 becomes 15 px, truncated and never negative.
        val baseScale = bitmapHeight / 100f
        val strokePx = strokeWidth * baseScale
        val distancePx = (distance * baseScale).toInt().coerceAtLeast(0)
        
        // Configure paint
        val paint = Paint().apply {
            this.color = color
            style = Paint.Style.STROKE
            this.strokeWidth = strokePx
            isAntiAlias = true
        }
        
        // Convert to ARGB_8888 if needed
        val workingBitmap = if (bitmap.config == Bitmap.Config.ALPHA_8) {
            bitmap.copy(Bitmap.Config.ARGB_8888, false)
        } else {
            bitmap
        }
        
        // Extract all pixels at once for performance
        val pixelArray = IntArray(bitmapWidth * bitmapHeight)
        workingBitmap.getPixels(pixelArray, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight)
        
        // Clean up if we created a copy
        if (workingBitmap != bitmap) {
            workingBitmap.recycle()
        }
        
        // Create alpha threshold cache
        val alphaThreshold = 128
        // Alpha of 128 or less counts as transparent, so half-transparent fringes from the mask
        // fall outside the subject.
        val isTransparent = BooleanArray(pixelArray.size) { i ->
            ((pixelArray[i] ushr 24) and 0xFF) <= alphaThreshold
        }
        
        if (distancePx > 0) {
            // Use distance transform to create outline at uniform offset
            val distances = IntArray(pixelArray.size) { Int.MAX_VALUE }
            val queue = ArrayDeque<Int>()
            
            // Find edge pixels and initialize distances
            for (y in 1 until bitmapHeight - 1) {
                for (x in 1 until bitmapWidth - 1) {
                    val idx = y * bitmapWidth + x
                    if (!isTransparent[idx]) {
                        val isEdge = isTransparent[idx - 1] || isTransparent[idx + 1] ||
                                     isTransparent[idx - bitmapWidth] || isTransparent[idx + bitmapWidth]
                        if (isEdge) {
                            distances[idx] = 0
                            queue.add(idx)
                        }
                    }
                }
            }
            
            // BFS outward into the transparent area to compute distances
            val dx = intArrayOf(-1, 1, 0, 0)
            val dy = intArrayOf(0, 0, -1, 1)
            
            while (queue.isNotEmpty()) {
                // FIFO order makes the first distance set on a pixel its shortest 4-neighbour
                // (Manhattan) distance, so pixels are never revisited; the ring drawn later is
                // therefore diamond-shaped around corners rather than round.
                val idx = queue.poll()!!
                val x = idx % bitmapWidth
                val y = idx / bitmapWidth
                val currentDist = distances[idx]
                
                // Expansion stops at distancePx, so only a band of that width around the subject
                // is filled and untouched pixels stay at Int.MAX_VALUE.
                if (currentDist < distancePx) {
                    for (i in 0..3) {
                        val nx = x + dx[i]
                        val ny = y + dy[i]
                        
                        if (nx in 1 until bitmapWidth - 1 && ny in 1 until bitmapHeight - 1) {
                            val nIdx = ny * bitmapWidth + nx
                            if (isTransparent[nIdx] && distances[nIdx] > currentDist + 1) {
                                distances[nIdx] = currentDist + 1
                                queue.add(nIdx)
                            }
                        }
                    }
                }
            }
            
            // Draw outline at exact distance
            for (y in 1 until bitmapHeight - 1) {
                for (x in 1 until bitmapWidth - 1) {
                    val idx = y * bitmapWidth + x
                    // Only transparent pixels exactly distancePx steps from the nearest edge pixel
                    // are drawn, giving a one-pixel ring that the paint's stroke width thickens.
                    if (distances[idx] == distancePx) {
                        canvas.drawPoint(x.toFloat(), y.toFloat(), paint)
                    }
                }
            }
        } else {
            // Simple edge detection for 0 distance
            for (y in 1 until bitmapHeight - 1) {
                for (x in 1 until bitmapWidth - 1) {
                    val idx = y * bitmapWidth + x
                    if (!isTransparent[idx]) {
                        val isEdge = isTransparent[idx - 1] || isTransparent[idx + 1] ||
                                     isTransparent[idx - bitmapWidth] || isTransparent[idx + bitmapWidth]
                        if (isEdge) {
                            canvas.drawPoint(x.toFloat(), y.toFloat(), paint)
                        }
                    }
                }
            }
        }
    }
    
    fun enableAutoMode() {
        _state.update { it.copy(editMode = EditMode.AUTO, isAutoEnabled = true) }
        
        // Only process if not already processed; loading puts the original in processedBitmap
        if (_state.value.processedBitmap == null ||
            _state.value.processedBitmap === _state.value.originalBitmap) {
            viewModelScope.launch {
                processImage()
            }
        }
    }
    
    /** Shows the original beside the result, or the result alone again. */
    fun toggleComparison() {
        _state.update { it.copy(showComparison = !it.showComparison) }
    }

    /** Saves the composited picture as a PNG (imageeditor.coroutines.exportImageCont). */
    fun exportImage() {
        viewModelScope.launch { exportImageCont(this@ImageEditorViewModel) }
    }

    // ─── Manual mode: strokes drawn on the picture, as fractions of its size ───

    /** Composes the picture again from the mask, the strokes and the background. */
    suspend fun refreshState() = compositeImage()

    fun setManualMode() {
        _state.update { it.copy(editMode = EditMode.MANUAL) }
        compositeJob?.cancel()
        compositeJob = viewModelScope.launch { enableManualModeCont(this@ImageEditorViewModel) }
    }

    /** Back to the mode picker; the strokes stay. */
    fun exitManualMode() {
        _state.update { it.copy(editMode = if (it.isAutoEnabled) EditMode.AUTO else EditMode.NONE) }
    }

    fun selectTool(tool: BrushTool) {
        _state.update { it.copy(selectedTool = tool) }
    }

    fun setBrushSize(size: Float) {
        _state.update { it.copy(brushSize = size) }
    }

    /** A drawn stroke is one undo step; a new stroke clears the redo stack. */
    fun onStroke(stroke: Stroke) {
        _state.update {
            val drawn = if (stroke.tool == BrushTool.BRUSH) it.copy(brushPaths = it.brushPaths + stroke) else it.copy(erasePaths = it.erasePaths + stroke)
            drawn.copy(undoStack = it.undoStack + listOf(listOf(stroke)), redoStack = emptyList())
        }
        compositeJob?.cancel()
        compositeJob = viewModelScope.launch { addManualStrokeCont(this@ImageEditorViewModel) }
    }

    fun undo() {
        val last = _state.value.undoStack.lastOrNull() ?: return
        _state.update {
            it.copy(brushPaths = it.brushPaths - last.toSet(), erasePaths = it.erasePaths - last.toSet(),
                undoStack = it.undoStack.dropLast(1), redoStack = it.redoStack + listOf(last))
        }
        compositeJob?.cancel()
        compositeJob = viewModelScope.launch { refreshState() }
    }

    fun redo() {
        val next = _state.value.redoStack.lastOrNull() ?: return
        _state.update {
            it.copy(brushPaths = it.brushPaths + next.filter { s -> s.tool == BrushTool.BRUSH },
                erasePaths = it.erasePaths + next.filter { s -> s.tool == BrushTool.ERASER },
                undoStack = it.undoStack + listOf(next), redoStack = it.redoStack.dropLast(1))
        }
        compositeJob?.cancel()
        compositeJob = viewModelScope.launch { redoCont(this@ImageEditorViewModel) }
    }

    // ─── Stroke and Background tabs: the outline around the subject and the backdrop behind it ───

    fun setStrokeWidth(width: Float) {
        _state.update { it.copy(strokeWidth = width) }
        compositeJob?.cancel()
        compositeJob = viewModelScope.launch { refreshState() }
    }

    fun setStrokeDistance(distance: Float) {
        _state.update { it.copy(strokeDistance = distance) }
        compositeJob?.cancel()
        compositeJob = viewModelScope.launch { refreshState() }
    }

    /** Composes the picture again with the stroke colour that the state now holds. */
    suspend fun applyStrokeColor() = compositeImage()

    fun setBackgroundOption(option: BackgroundStyle) {
        _state.update { it.copy(backgroundOption = option) }
        compositeJob?.cancel()
        compositeJob = viewModelScope.launch { setBackgroundOptionCont(this@ImageEditorViewModel) }
    }

    /** Drops every stroke and its history. */
    fun clear() {
        _state.update { it.copy(brushPaths = emptyList(), erasePaths = emptyList(), undoStack = emptyList(), redoStack = emptyList()) }
        compositeJob?.cancel()
        compositeJob = viewModelScope.launch { resetManualPathsCont(this@ImageEditorViewModel) }
    }

    private suspend fun processImage() {
        // Without an original bitmap nothing runs and the processing state stays unchanged.
        val originalBitmap = _state.value.originalBitmap ?: return
        
        try {
            _state.update { it.copy(processingState = EditorStatus.PROCESSING) }
            
            val modelLoaded = modelInstaller.checkAvailability()
            // A model that fails to load ends in ERROR rather than throwing, so the UI can show
            // errorMessage.
            if (!modelLoaded) {
                _state.update { it.copy(
                    processingState = EditorStatus.ERROR,
                    error = "ML Kit model not available"
                ) }
                return
            }
            
            val originalWidth = originalBitmap.width
            val originalHeight = originalBitmap.height
            
            // Background removal runs on the installer's own dispatcher
            val processedBitmap = RemoveBackgroundLambda(modelInstaller, originalBitmap).run()
            
            val outputWidth = processedBitmap.width
            val outputHeight = processedBitmap.height
            val hasAlpha = processedBitmap.hasAlpha()
            
            
            // COMPLETED is set before compositing finishes, so compositedBitmap can still hold
            // null or an older result for a moment.
            _state.update { it.copy(
                processingState = EditorStatus.COMPLETED,
                processedBitmap = processedBitmap,
                showComparison = false
            ) }
            
            // Composite immediately after processing
            compositeImage()
            
            _state.value.compositedBitmap?.let { composite ->
                val compWidth = composite.width
                val compHeight = composite.height
            }
            
        } catch (e: Exception) {
            _state.update { it.copy(
                processingState = EditorStatus.ERROR,
                error = "Error processing image: ${e.message}"
            ) }
        }
    }
    
    
    /**
     * Builds the mask from the processed image and the brush and erase paths, then draws the
     * masked foreground, scaled and offset, over the selected background.
     */
    private suspend fun compositeImage() {
        val originalBitmap = _state.value.originalBitmap ?: return
        val processedBitmap = _state.value.processedBitmap ?: return
        
        // All mask and bitmap work runs on the Default dispatcher; state updates from here are
        // read by collectors on their own dispatchers.
        withContext(Dispatchers.Default) {
            try {
                val width = originalBitmap.width
                val height = originalBitmap.height
                
                // Initialize mask from ML Kit if not already done
                if (_state.value.originalMask == null) {
                    val alphaMask = processedBitmap.extractAlpha()
                    _state.update { it.copy(originalMask = alphaMask) }
                }
                
                val baseMask = _state.value.originalMask ?: return@withContext
                // A mutable copy keeps the cached originalMask unchanged while paths are drawn;
                // extractAlpha gives an alpha-only bitmap, and the copy is ARGB_8888.
                val workingMask = baseMask.copy(Bitmap.Config.ARGB_8888, true) ?: return@withContext
                val maskCanvas = Canvas(workingMask)
                val maskPaint = Paint().apply {
                    isAntiAlias = true
                    style = Paint.Style.STROKE
                    strokeJoin = Paint.Join.ROUND
                    strokeCap = Paint.Cap.ROUND
                }
                
                _state.value.brushPaths.size
                _state.value.erasePaths.size
                
                // Clear the mask along the brush paths
                maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                maskPaint.color = Color.TRANSPARENT
                
                _state.value.brushPaths.forEach { path ->
                    val actualBrushSize = path.brushSize
                    val pathPoints = path.points
                    
                    // Scale based on image dimensions
                    val scaledBrushSize = width / 1080f * actualBrushSize
                    maskPaint.strokeWidth = scaledBrushSize
                    
                    val androidPath = android.graphics.Path()
                    if (pathPoints.isNotEmpty()) {
                        // Points are fractions of the image size, multiplied by width and height;
                        // a path with no points leaves the Path empty and draws nothing.
                        androidPath.moveTo(pathPoints[0].x * width, pathPoints[0].y * height)
                        for (i in 1 until pathPoints.size) {
                            androidPath.lineTo(pathPoints[i].x * width, pathPoints[i].y * height)
                        }
                    }
                    
                    maskCanvas.drawPath(androidPath, maskPaint)
                    
                    pathPoints.size
                    maskPaint.strokeWidth
                }
                
                // Restore the mask along the erase paths
                maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
                maskPaint.color = Color.WHITE
                
                _state.value.erasePaths.forEach { path ->
                    val actualBrushSize = path.brushSize
                    val pathPoints = path.points
                    
                    // Scale based on image dimensions
                    val scaledBrushSize = width / 1080f * actualBrushSize
                    maskPaint.strokeWidth = scaledBrushSize
                    
                    val androidPath = android.graphics.Path()
                    if (pathPoints.isNotEmpty()) {
                        androidPath.moveTo(pathPoints[0].x * width, pathPoints[0].y * height)
                        for (i in 1 until pathPoints.size) {
                            androidPath.lineTo(pathPoints[i].x * width, pathPoints[i].y * height)
                        }
                    }
                    
                    maskCanvas.drawPath(androidPath, maskPaint)
                    
                    pathPoints.size
                    maskPaint.strokeWidth
                }
                
                _state.value.brushPaths.size
                _state.value.erasePaths.size

                _state.update { it.copy(currentMask = workingMask) }
                
                // Create final composite
                val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val resultCanvas = Canvas(result)
                
                // Clear the result canvas to transparent first
                resultCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                
                // 1. Draw background FIRST (completely separate)
                when (val option = _state.value.backgroundOption) {
                    is BackgroundStyle.None -> {
                        // Transparent background - already cleared
                        Log.d(TAG, "Compositing with TRANSPARENT background")
                    }
                    is BackgroundStyle.SolidColor -> {
                        // Solid color background
                        resultCanvas.drawColor(option.color)
                    }
                    is BackgroundStyle.Blur -> {
                        // For blur selected, we'll apply blur to foreground instead (no background fill)
                        // Don't draw any background here - blur is applied to the subject
                        Log.d(TAG, "Blur selected - no background, blur applied to foreground")
                    }
                    is BackgroundStyle.PresetImage -> {
                        // Preset image background
                        try {
                            // If decoding yields null, reading its width throws inside this try
                            // and the white fallback below is drawn.
                            val bgImage = BitmapFactory.decodeResource(appContext.resources, option.drawableResId)
                            val scaleX = width.toFloat() / bgImage.width
                            val scaleY = height.toFloat() / bgImage.height
                            // The larger scale makes the preset cover the whole canvas and centers
                            // it, cropping the overflow: for a 1080x1920 result and a 1000x1000
                            // image, scale is 1.92, the image is 1920x1920 and left is -420.
                            val scale = max(scaleX, scaleY)
                            val scaledWidth = bgImage.width * scale
                            val scaledHeight = bgImage.height * scale
                            val left = (width - scaledWidth) / 2
                            val top = (height - scaledHeight) / 2
                            resultCanvas.drawBitmap(bgImage, null, 
                                android.graphics.RectF(left, top, left + scaledWidth, top + scaledHeight), 
                                null)
                        } catch (e: Exception) {
                            // Fallback to white background
                            resultCanvas.drawColor(Color.WHITE)
                        }
                    }
                }
                
                // 2. SEPARATE LAYER: Draw foreground on independent canvas
                val foregroundLayer = createBitmap(width, height)
                val foregroundCanvas = Canvas(foregroundLayer)
                foregroundCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                
                // Prepare processed image with blur if needed (only for Blur background type)
                var finalProcessedBitmap = processedBitmap
                if (_state.value.backgroundOption is BackgroundStyle.Blur) {
                    val blurState = _state.value.backgroundOption as BackgroundStyle.Blur
                    // Smaller factor gives a heavier blur
                    val blurFactor = when(blurState.blurIntensity) {
                        8 -> 0.15f
                        16 -> 0.08f
                        else -> 0.12f
                    }
                    // At least 1 px, since scaling a bitmap to zero width or height throws.
                    val scaledDownWidth = (processedBitmap.width * blurFactor).toInt().coerceAtLeast(1)
                    val scaledDownHeight = (processedBitmap.height * blurFactor).toInt().coerceAtLeast(1)
                    
                    // Blur by scaling down and back up
                    val blurredBitmap = processedBitmap
                        .scale(scaledDownWidth, scaledDownHeight)
                        .scale(processedBitmap.width, processedBitmap.height)
                    
                    finalProcessedBitmap = blurredBitmap
                }
                
                // Apply mask to clip the foreground layer
                foregroundCanvas.drawBitmap(finalProcessedBitmap, 0f, 0f, null)
                val maskPaintForDst = Paint().apply {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                }
                // DST_IN keeps the foreground only where the mask has alpha, so pixels cleared in
                // the mask vanish from the subject.
                foregroundCanvas.drawBitmap(workingMask, 0f, 0f, maskPaintForDst)
                
                // 3. APPLY TRANSFORMS to the foreground layer
                resultCanvas.save()
                
                // Apply position offset
                val offsetX = state.value.foregroundOffsetX
                val offsetY = state.value.foregroundOffsetY
                
                // Apply scale from center, then translation
                val currentForegroundScale = state.value.foregroundScale
                val scaledForegroundWidth = width * currentForegroundScale
                val scaledForegroundHeight = height * currentForegroundScale
                // The offset puts the scaled layer centered before the user offset: width 1000 at
                // scale 0.8 gives 800 px and a left edge of 100 + offsetX. Offsets are in result
                // pixels because translate runs before scale.
                val centerX = (width - scaledForegroundWidth) / 2f + offsetX
                val centerY = (height - scaledForegroundHeight) / 2f + offsetY
                
                resultCanvas.translate(centerX, centerY)
                resultCanvas.scale(currentForegroundScale, currentForegroundScale)
                
                // 4. DRAW the transformed foreground onto final result
                resultCanvas.drawBitmap(foregroundLayer, 0f, 0f, null)
                
                // 5. Draw border/outline if stroke width is set
                if (state.value.strokeWidth > 0) {
                    // Called while the canvas is translated and scaled, so the outline is computed
                    // in mask pixels and follows the foreground's position and scale, including
                    // the stroke width.
                    drawOutline(resultCanvas, workingMask, state.value.strokeWidth, state.value.strokeColor, state.value.strokeDistance)
                }
                
                resultCanvas.restore()
                
                // Clean up temporary layers (but NOT the masks, as they're still in state)
                foregroundLayer.recycle()
                
                _state.update { it.copy(compositedBitmap = result) }
                
            } catch (e: Exception) {
            }
        }
    }

    override fun onCleared() {
        
        // Clean up all bitmaps from state
        _state.value.originalBitmap?.recycle()
        _state.value.processedBitmap?.recycle()
        _state.value.compositedBitmap?.recycle()
        _state.value.originalMask?.recycle()
        _state.value.currentMask?.recycle()
        
        // Clean up model installer
        try {
            // A failure while closing the model is ignored so clearing always completes.
            modelInstaller.getModuleApi().close()
        } catch (e: Exception) {
        }
    }
}
