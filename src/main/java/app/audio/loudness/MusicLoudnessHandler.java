package app.audio.loudness;

import app.media.serial.SelectedAudioFile;
import app.util.DebugLog;

import androidx.compose.runtime.y1_2;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MusicLoudnessHandler implements Function1 {
  public final PelroLioSelectionViewModel viewModel;
  public final Function0 onUpdated;

  public MusicLoudnessHandler(PelroLioSelectionViewModel viewModel, Function0 onUpdated) {
    this.viewModel = viewModel;
    this.onUpdated = onUpdated;
  }

  public final Object invoke(Object label) {
    // The label must be a Float. Any other type throws ClassCastException, and null throws on
    // unboxing.
    float floatValue = (Float) label;
    DebugLog.logKmp("Music_Loudness: " + floatValue);
    y1_2<SelectedAudioFile> mutableStateImpl = (y1_2)this.viewModel.selectedMusic;
    SelectedAudioFile selectedAudioFile = mutableStateImpl.getValue();
    // With no music selected, the state is set back to null. onUpdated runs in both cases, so
    // listeners must cope with an empty selection.
    if (selectedAudioFile != null) {
      selectedAudioFile = SelectedAudioFile.copy(selectedAudioFile, null, 0.0F, 0.0F, floatValue, null, 767);
    } else {
      selectedAudioFile = null;
    } 
    mutableStateImpl.setValue(selectedAudioFile);
    this.onUpdated.invoke();
    return Unit.INSTANCE;
  }
}
