/*
 * Applies a new music loudness value to the view model's selected audio. It logs the value, writes
 * a rebuilt SelectedAudioFile into the view model's MutableState, and only then calls onUpdated,
 * so the callback sees the stored result.
 */
package app.audio.loudness;

import app.media.serial.SelectedAudioFile;
import app.util.DebugLog;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MusicLoudnessHandler implements Function1<Float, Unit> {
  public final PelroLioSelectionViewModel viewModel;
  public final Function0 onUpdated;

  public MusicLoudnessHandler(PelroLioSelectionViewModel viewModel, Function0 onUpdated) {
    this.viewModel = viewModel;
    this.onUpdated = onUpdated;
  }

  public final Unit invoke(Float label) {
    // Unboxing the Float throws if the argument is null.
    float floatValue = label;
    DebugLog.logKmp("Music_Loudness: " + floatValue);
    MutableState<SelectedAudioFile> mutableStateImpl = this.viewModel.getSelectedMusic();
    SelectedAudioFile selectedAudioFile = mutableStateImpl.getValue();
    if (selectedAudioFile != null) {
      SelectedAudioFile s = selectedAudioFile;
      // Every argument is read back from the current file except the ninth, which receives the new
      // floatValue, so all other settings carry over unchanged.
      selectedAudioFile = s.copy(s.getAudioName(), s.getAudioUriString(), s.getAudioPath(), s.getAudioTrimmedUri(), s.getAudioTrimStartTime(), s.getAudioTrimEndTime(), s.getAudioDuration(), s.isAudioEnabled(), floatValue, s.getMusicEqualizer());
    } else {
      // With no selected music, the state is set to null again, and onUpdated still runs below.
      selectedAudioFile = null;
    } 
    mutableStateImpl.setValue(selectedAudioFile);
    this.onUpdated.invoke();
    return Unit.INSTANCE;
  }
}
