package app.editor.ui2

import androidx.compose.runtime.Composer
import app.ui.theme.AppTheme

// Upload icon content: builds the "Filled.Upload" vector once, caches it and draws it in the theme accent
class TransitionUploadIcon : Function2<Composer, Int, Unit>
{
    /**
     * The second argument to A is false only when the low two bits of changed are exactly 0b10;
     * every other value, such as 0b00 or 0b11, makes it true.
     */
    override fun invoke(composer: Composer, changed: Int)
    {
        if (composer.A(changed and 1, (changed and 0x3) != 0x2))
        {
            // The vector is held in one shared slot, so it is built on the first call only and
            // every later call reuses it.
            var uploadIcon = e0.x_2.a
            if (uploadIcon == null)
            {
                val builder = I0.d_2.a_2(
                    "Filled.Upload",
                    24f,
                    24f,
                    24f,
                    24f,
                    0L,
                    0,
                    false,
                    96
                )
                // The fill colour is fixed when the vector is built. The accent is passed at draw
                // time, so a theme change needs no rebuild.
                val cloudColor = D0.m0_2(D0.A_2.b)
                val cloudPath = I0.e_2()
                // All coordinates stay within 0..24, matching the 24f sizes given to the builder.
                cloudPath.h(5f, 20f)
                cloudPath.e(14f)
                cloudPath.l(-2f)
                cloudPath.d(5f)
                cloudPath.k(20f)
                cloudPath.a()
                cloudPath.h(5f, 10f)
                cloudPath.e(4f)
                cloudPath.l(6f)
                cloudPath.e(6f)
                cloudPath.l(-6f)
                cloudPath.e(4f)
                cloudPath.g(-7f, -7f)
                cloudPath.f(5f, 10f)
                cloudPath.a()
                I0.d_2.a_2.a(builder, cloudPath.a, cloudColor)
                uploadIcon = builder.b()
                e0.x_2.a = uploadIcon
            }
            app.material.O0_2.b(
                uploadIcon, "Upload Transition", null,
                AppTheme.colors().accent,
                composer, 48, 4
            )
        }
        else
        {
            composer.k()
        }
    }

}
