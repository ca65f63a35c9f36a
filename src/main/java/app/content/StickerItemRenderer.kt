/*
 * Draws one cell of a Compose list of stickers: a bordered, clickable column holding a 48dp box (a
 * "None" label, an animated placeholder or a loaded image) followed by the sticker's name. The
 * list calls invoke with the index and composer; the index picks the sticker, and the shared query
 * state decides the highlight. A visible cell whose itemJobs entry is missing or inactive gets a
 * new job stored there.
 */
package app.content

import D9.ClickModifiers
import D9.NodeHelpers
import D9.SpacerHelpers
import Qa.MyTemplateInfo
import Qb.AppTheme
import Yb.Dimens
import android.content.Context
import androidx.compose.foundation.layout.I0_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.e1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Q1_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.s0_2
import androidx.compose.runtime.t1_2
import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.ComposeTextUtils
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.AllStickerAnimationsKt
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.AnimationPhase
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerAnimationModel
import app.material.g5_2
import app.util.PathUtils
import app.functions.ImageComposables

/**
 * One instance serves every index, so per-cell data must come from the index argument; the states
 * and the job map are shared by all cells.
 */
class StickerItemRenderer(
  val stickers: List<StickerAnimationModel>,
  val lazyListState: M.c0_2,
  val itemJobs: v0.u_2<Any?, Any?>,
  val coroutineScope: Re.I_2,
  val contentRenderer: Function4<*, *, *, *, *>,
  val queryState: s0_2<*>,
  val pendingLoads: q0_2,
  val animationState: s0_2<*>,
  val selectionState: s0_2<*>,
  val templateInfo: MyTemplateInfo?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
  override fun invoke(
    itemScope: Any?,
    indexArg: Any?,
    composerArg: Any?,
    changedArg: Any?,
  ): Any? {
    val index = indexArg as Int
    val composer = composerArg as Composer
    var changed = changedArg as Int
    val sizeDp = 10.0f
    // If neither 0x30 bit is set, 32 or 16 is added from composer.s(index), so changed 0 becomes
    // 32 or 16.
    if ((changed and 0x30) == 0) {
      changed = changed or (if (composer.s(index)) 32 else 16)
    }
    // 0x91 keeps bits 128, 16 and 1, so the second argument is false only when the masked value is
    // exactly 144; changed 32 gives 0 and thus true. If A returns false, composer.k() runs and
    // nothing is drawn.
    if (composer.A(changed and 1, (changed and 0x91) != 144)) {
      val sticker = stickers[index]
      val name = sticker.name
      // selected is r_2.n on the query text, the sticker name and true, and picks the background
      // and border colours below.
      val selected = kotlin.text.r_2.n(queryState.value as String, name, true)
      val visibleItems = lazyListState.i().h() as Iterable<M.n_2>
      val empty = Composer.Empty
      // Launch the item's job when it is visible and none is running
      if (visibleItems.any { it.index == index } &&
        (itemJobs.get(index) as Re.v0_2?).let { it == null || !it.isActive }
      ) {
        composer.p(-975291368)
        // A LoadJob is created only when composer.G() returns Composer.Empty and is then passed to
        // composer.B; otherwise the object G returned is reused.
        var loadJob = composer.G()
        if (loadJob === empty) {
          loadJob = StickerSheet.LoadJob(2, null)
          composer.B(loadJob)
        }
        // The stored entry is what the condition above reads on later passes, so a job is replaced
        // only once it is no longer active.
        itemJobs.put(index, Re.h_2.c(coroutineScope, null, null, loadJob as Function2<*, *, *>, 3))
      } else {
        composer.p(-981561459)
      }
      composer.m()
      val padding = Dimens.dp(4, composer, 6)
      val modifier = w0.l_2.a_2.b
      val styled = ComposeTextUtils.applyItemStyle(I0_2.f(modifier, padding), composer, 8, 6)
      // Selected cells use the primary colour passed through D0.A_2.c with 0.2; others use
      // D0.A_2.m.
      val background = if (selected) D0.A_2.c(0.2F, AppTheme.colors().primary) else D0.A_2.m
      val rectangleShape = D0.e0_2.a
      val withBackground = E.p_2.b(styled, background, rectangleShape)
      // Width 1 with an 8dp shape from Q.f_2.b: primary when selected, otherwise the secondary
      // colour passed through D0.A_2.c with 0.5.
      val bordered = E.w_2.a(
        1,
        if (selected) AppTheme.colors().primary else D0.A_2.c(0.5F, AppTheme.colors().secondary),
        Q.f_2.b(Dimens.dp(8, composer, 6)),
        withBackground
      )
      // `or` rather than `||` makes every composer.o and composer.I call run even after an earlier
      // one returned true.
      val keysChanged = composer.o(name) or composer.I(sticker)
      val onSelect = contentRenderer
      val anyChanged = keysChanged or composer.o(onSelect)
      var onClick = composer.G()
      // The handler is rebuilt when the name, sticker or contentRenderer check reports a change,
      // or when nothing is stored yet.
      if (anyChanged || onClick === empty) {
        onClick = StickerClickHandler(name, pendingLoads, sticker, onSelect, queryState, animationState, selectionState)
        composer.B(onClick)
      }
      val clickModifier = I0_2.h(
        ClickModifiers.clickable(bordered, 200L, onClick as Function0<*>, composer, 48, 2),
        0.0F,
        Dimens.dp(4, composer, 6),
        1
      )
      val columnPolicy = androidx.compose.foundation.layout.v_2.a(
        androidx.compose.foundation.layout.c_2.e,
        w0.d_2.a_2.n, composer, 54
      )
      // Key hash, locals and the modifier are read before the column node is emitted. composer.v()
      // then selects composer.K(createNode) over composer.f(), and the Q1_2 calls set the policy,
      // locals, key hash and modifier in that order.
      val columnKeyHash = composer.d().hashCode()
      val columnLocals = composer.e()
      val columnModifier = w0.i_2.c(composer, clickModifier)
      val createNode = U0.g_2.a_2.b_4
      if (composer.x() == null) {
        androidx.compose.runtime.i_2.b()
      }
      composer.j()
      if (composer.v()) {
        composer.K(createNode)
      } else {
        composer.f()
      }
      val setMeasurePolicy = U0.g_2.a_2.g_4
      Q1_2.c(composer, columnPolicy, setMeasurePolicy)
      val setLocals = U0.g_2.a_2.f_4
      Q1_2.c(composer, columnLocals, setLocals)
      val setKeyHash = U0.g_2.a_2.j
      Q1_2.a(composer, columnKeyHash, setKeyHash)
      val applyKeyHash = U0.g_2.a_2.k
      Q1_2.b(composer, applyKeyHash)
      val setModifier = U0.g_2.a_2.d_4
      Q1_2.c(composer, columnModifier, setModifier)
      // The 48dp square box on the surface colour is emitted by the same sequence, reusing the
      // column's setter objects.
      val boxModifier = E.p_2.b(
        c1_2.r(c1_2.g(modifier, Dimens.dp(48, composer, 6)), Dimens.dp(48, composer, 6)),
        AppTheme.colors().surface,
        rectangleShape
      )
      val boxPolicy = androidx.compose.foundation.layout.j_2.d(w0.d_2.a_2.e, false)
      val boxKeyHash = composer.d().hashCode()
      val boxLocals = composer.e()
      val boxMaterialized = w0.i_2.c(composer, boxModifier)
      if (composer.x() == null) {
        androidx.compose.runtime.i_2.b()
      }
      composer.j()
      if (composer.v()) {
        composer.K(createNode)
      } else {
        composer.f()
      }
      Q1_2.c(composer, boxPolicy, setMeasurePolicy)
      Q1_2.c(composer, boxLocals, setLocals)
      NodeHelpers.setKeyHash(boxKeyHash, composer, setKeyHash, composer, applyKeyHash)
      Q1_2.c(composer, boxMaterialized, setModifier)
      // Only the exact, case-sensitive name "None" shows 10sp text instead of an image, and that
      // name appears again at 8sp under the box.
      if (name == "None") {
        composer.p(114215387)
        val noneTextSize = Dimens.sp(10, composer, 6)
        val noneWeight = i1.D_2.k
        g5_2.b(
          "None", null, AppTheme.colors().textColor, noneTextSize, null, noneWeight, null, 0L, null, null, 0L, 0,
          false, 0, 0, null, composer, 1572870, 0, 262058
        )
        composer.m()
      } else {
        composer.p(114605119)
        // The path comes from templateInfo, not from the sticker, so every cell takes the same
        // branch; a null templateInfo or thumbnailPath gives length 0 and the placeholder.
        val imagePath = templateInfo?.thumbnailPath?.let { PathUtils.resolve(it) } ?: ""
        if (imagePath.length == 0) {
          composer.p(114689563)
          val placeholder = Z0.b_2.a(2131231374, composer, 0)
          val sizeModifier = c1_2.n(modifier, Dimens.dp(32, composer, 6))
          val animationType = sticker.type
          val side = 100L
          // Both 32-bit halves hold side: 100 shl 32 is 429496729600, and adding 100 gives
          // 429496729700.
          val packedSize = (side and 0xffffffffL) or (side shl 32)
          // A progress holder starting at 0 is created once through t1_2.a and reused as the r0_2
          // passed to stickerAnimation.
          var progress = composer.G()
          if (progress === empty) {
            progress = t1_2.a(0L)
            composer.B(progress)
          }
          // Read on every pass, so a change of animationState to or from FRAMES changes the
          // MyTemplateInfo built below.
          val isFrames = (animationState.value as AnimationPhase) == AnimationPhase.FRAMES
          E.v0_2.a(
            placeholder, null,
            AllStickerAnimationsKt.stickerAnimation(
              sizeModifier, name, animationType, packedSize, true, progress as r0_2,
              MyTemplateInfo(isFrames, null, sizeDp, null, null, null, null, null, null, null, null, -1715470469, 16383),
              0L, composer, 224256, 64
            ),
            null, null, 0.0F, null, composer, 56, 120
          )
          composer.m()
        } else {
          composer.p(116170743)
          val sizeModifier = c1_2.n(modifier, Dimens.dp(32, composer, 6))
          val animationType = sticker.type
          val side = 100L
          val packedSize = (side and 0xffffffffL) or (side shl 32)
          var progress = composer.G()
          if (progress === empty) {
            progress = t1_2.a(0L)
            composer.B(progress)
          }
          val isFrames = (animationState.value as AnimationPhase) == AnimationPhase.FRAMES
          // This passes the same animated modifier as the placeholder path, here with imagePath
          // and the Context from composer.O.
          ImageComposables.loadImage(
            AllStickerAnimationsKt.stickerAnimation(
              sizeModifier, name, animationType, packedSize, true, progress as r0_2,
              MyTemplateInfo(isFrames, null, sizeDp, null, null, null, null, null, null, null, null, -1715470469, 16383),
              0L, composer, 224256, 64
            ),
            imagePath,
            composer.O(androidx.compose.ui.platform.N_2.b_4) as Context, false, null, null, composer, 3072, 48
          )
          composer.m()
        }
        composer.m()
      }
      composer.g()
      e1_2.a(composer, SpacerHelpers.spacerModifier(composer, 2, composer, 6, modifier))
      val nameTextSize = Dimens.sp(8, composer, 6)
      val nameWeight = i1.D_2.k
      val textColor = AppTheme.colors().textColor
      g5_2.b(
        name, I0_2.h(modifier, Dimens.dp(2, composer, 6), 0.0F, 2), textColor, nameTextSize, null, nameWeight, null,
        0L, null, q1.h_2(3), 0L, 0, false, 1, 0, null, composer, 1572864, 24576, 244648
      )
      composer.g()
    } else {
      composer.k()
    }
    return Unit
  }
}
