/*
 * Handles a two-coordinate pick from a filter control. Every call stores the point as a float Pair
 * in pointState. Only when the first argument is true does it also record lastPointState and, if
 * the current layer has a name, send the original doubles to FilterViewModel.updateFilter.
 * Afterwards onPick receives the first coordinate passed through
 * UiUtils.roundToTwoDecimalsAsFloat, whether or not the point was committed.
 */
package app.editor.filters;

import app.util.UiUtils;

import editor.models.FilterLayer;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.filters.FilterViewModel;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FilterPointSelection implements Function3 {
   public final MutableState pointState;
   public final MutableState lastPointState;
   public final MutableState filterState;
   public final FilterViewModel viewModel;
   public final Function1 onPick;

   public FilterPointSelection(MutableState pointState, MutableState lastPointState, MutableState filterState, FilterViewModel viewModel, Function1 onPick) {
      this.pointState = pointState;
      this.lastPointState = lastPointState;
      this.filterState = filterState;
      this.viewModel = viewModel;
      this.onPick = onPick;
   }

   @Override
   public final Object invoke(Object commitArg, Object firstArg, Object secondArg) {
      // These casts unbox, so a null or wrongly typed argument throws before any state changes.
      boolean commit = (Boolean)commitArg;
      double firstValue = (Double)firstArg;
      double secondValue = (Double)secondArg;
      // The first coordinate is boxed once and shared by both Pairs; the second is narrowed to
      // float separately for each.
      Float boxedFirst = (float)firstValue;
      Pair point = TuplesKt.to(boxedFirst, (float)secondValue);
      this.pointState.setValue(point);
      if (commit) {
         Pair lastPoint = TuplesKt.to(boxedFirst, (float)secondValue);
         this.lastPointState.setValue(lastPoint);
         String name = null;
         FilterConfigHolder holder = (FilterConfigHolder)this.filterState.getValue();
         if (holder != null) {
            MutableStateFlow configFlow = holder.configFlowCopy;
            if (configFlow != null) {
               FilterLayer layer = (FilterLayer)configFlow.getValue();
               if (layer != null) {
                  name = layer.getName();
               }
            }
         }

         // With no layer name, no update is sent, but lastPointState has already been set.
         if (name != null) {
            // The update carries the unnarrowed doubles, so the view model gets more precision
            // than the stored float Pairs hold.
            FilterValueUpdate update = new FilterValueUpdate(firstValue, secondValue);
            this.viewModel.updateFilter(name, update);
         }
      }

      Float picked = UiUtils.roundToTwoDecimalsAsFloat(firstValue);
      this.onPick.invoke(picked);
      return Unit.INSTANCE;
   }
}
