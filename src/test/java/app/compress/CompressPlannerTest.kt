package app.compress

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The compress tool's plan for a target size steps the resolution down while too few bits reach each pixel. */
class CompressPlannerTest {

    @Test
    fun aSmallTargetSizeStepsA1080pVideoDownTo720p() {
        val info = VideoInfo(1920, 1080, 0, 60_000, 100L * 1024 * 1024, 30f, 8_000_000, 128_000, true, "video/avc")
        val plan = planCompression(CompressSettings(method = CompressMethod.TARGET_SIZE, targetSizeMb = 10f), info)

        assertEquals(1280, plan.outWidth)
        assertEquals(720, plan.outHeight)
        assertTrue(plan.isScaled)
        // 10 MB over 60 s, 3% kept back, less the 128 kbps of sound.
        assertEquals((10.0 * 1024 * 1024 * 8 * 0.97 / 60 - 128_000).toInt(), plan.videoBitrate)
        assertEquals(128_000, plan.audioBitrate)
    }
}
