/*
 * Handles a change to a filter intensity slider. The float is truncated down to the step of the
 * range, then sent to FilterViewModel.updateFilter under the current filter layer's name, together
 * with the layer id fixed at construction. If the state holder, its config flow, the layer or its
 * name is missing, the change is dropped silently. Every path returns Unit.
 */
package app.editor.filters;

import editor.models.FilterLayer;
import editor.models.ParamRangeModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.filters.FilterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilterIntensityChange implements Function1 {
   public final ParamRangeModel settings;
   public final MutableState layerState;
   public final FilterViewModel viewModel;
   public final String layerId;

   public FilterIntensityChange(ParamRangeModel settings, MutableState layerState, FilterViewModel viewModel, String layerId) {
      this.settings = settings;
      this.layerState = layerState;
      this.viewModel = viewModel;
      this.layerId = layerId;
   }

   @Override
   public final Object invoke(Object value) {
      float intensity = ((Float)value).floatValue();
      ParamRangeModel range = this.settings;
      // snap the slider value to the range's step
      intensity = (float)((int)(intensity * range.getDivision())) / range.getDivision();
      // The holder is read on each call, so the name used is that of whichever filter layer is
      // current when the slider moves.
      FilterConfigHolder holder = (FilterConfigHolder)this.layerState.getValue();
      if (holder != null) {
         MutableStateFlow configFlow = holder.configFlowCopy;
         if (configFlow != null) {
            FilterLayer layer = (FilterLayer)configFlow.getValue();
            if (layer != null) {
               String name = layer.getName();
               if (name != null) {
                  // The layer id is the one captured at construction, while the name comes from
                  // the live state.
                  FilterIntensityUpdate update = new FilterIntensityUpdate(this.layerId, intensity);
                  this.viewModel.updateFilter(name, update);
               }
            }
         }
      }

      return Unit.INSTANCE;
   }
}
