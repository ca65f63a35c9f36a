package app.functions

// import androidx.compose.foundation.lazy.layout.u0_2 (out of the build for now)
import androidx.sqlite.SQLiteConnection
// import app.captions.RviAiPickerProvider (out of the build for now)
import app.di.viewmodels.AICreateRunpodViewModelDefinition
import app.di.viewmodels.AICreateTTINormalViewModelDefinition
import app.di.viewmodels.AiUnifiedOrchestratorViewModelDefinition
// import app.di.viewmodels.AllMediaPickerViewModelDefinition (out of the build for now)
import app.di.viewmodels.CompressVideoViewModelDefinition
import app.di.viewmodels.CutoutsViewModelDefinition
import app.di.viewmodels.PelroLioSelectionViewModelDefinition
// import app.di.viewmodels.ImagesAiMediaPickerViewModelDefinition (out of the build for now)
import app.di.viewmodels.ReverseVideoViewModelDefinition
// import app.di.viewmodels.RivAiMediaPickerViewModelDefinition (out of the build for now)
// import app.di.viewmodels.RivMediaPickerViewModelDefinition (out of the build for now)
import app.di.viewmodels.Rv2iAiMediaPickerViewModelDefinition
// import app.di.viewmodels.RviMediaPickerViewModelDefinition (out of the build for now)
import app.di.viewmodels.UIStateControlsViewModelDefinition
import app.di.viewmodels.UploadViewModelDefinition
import app.di.viewmodels.VideoEditorViewModelDefinition
// import app.di.viewmodels.Videos2sMediaPickerViewModelDefinition (out of the build for now)
// import app.dispatch.ImagesPortraitProvider (out of the build for now)
import app.imageeditor.EffectsModuleLambda
import app.imageeditor.FilterModuleLambda
import app.imageeditor.StickerModuleLambda
import app.images.ImagesOnlyProvider
import app.recents.RecentsProvider
import app.tasks.ImageEditorViewModelFactory
import app.ui.lazy.SettingsProvider
import com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel.AICreateRunpodViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel.AICreateTTINormalViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel.AINormalViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel.AIRunpodViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel.AiUnifiedOrchestratorViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.cutouts.CutoutsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.effects.ActiveEffectsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.filters.FilterViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.settings.VideosOnlyPickerProvider
import com.melbemex.shortvideos.maker.templates.editor.features.settings.TextViewModelProvider
import com.melbemex.shortvideos.maker.templates.editor.helpers.UploadViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import com.melbemex.shortvideos.maker.templates.editor.tools.compress.CompressVideoViewModel
import com.melbemex.shortvideos.maker.templates.editor.tools.reverse_video.ReverseVideoViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * One function object serves two roles chosen by index: 1 counts cached templates, and every
 * value other than 0 and 1 registers the editor view models into a Module.
 */
class KoinModuleInitializer(@JvmField val index: Int) : (Any?) -> Any? {

	/**
	 * The argument's type must match the index; a wrong type or null fails the cast and throws
	 * instead of returning.
	 */
	override fun invoke(o: Any?): Any? {
		when (index) {
			// Index 0 (wrapping an Int in a library holder) was library code that the shrinker had
			// merged into this class; nothing here asks for it.
			0 -> throw IllegalArgumentException("index $index")
			1 -> {
				// Number of templates in the local cache
				val connection = o as SQLiteConnection
				// COUNT(*) yields exactly one row even for an empty table, so an empty cache gives
				// 0 through getLong, not the fallback.
				val statement = connection.prepare("SELECT COUNT(*) FROM cached_templates")
				try {
					// The Long count is narrowed with toInt, which keeps only the low 32 bits.
					return if (statement.step()) statement.getLong(0).toInt() else 0
				} finally {
					statement.close()
				}
			}
			else -> {
				// View model definitions of the editor module
				val module = o as Module
				// All twelve pickers share the MediaPickerViewModel type, so only the qualifier
				// tells them apart; callers must resolve with the same string, such as
				// named("riv").
				// out of the build for now (its definition or view model does not compile yet): module.factory<MediaPickerViewModel>(named("riv"), RivMediaPickerViewModelDefinition())
				// out of the build for now (its definition or view model does not compile yet): module.factory<MediaPickerViewModel>(named("riv_ai"), RivAiMediaPickerViewModelDefinition())
				// out of the build for now (its definition or view model does not compile yet): module.factory<MediaPickerViewModel>(named("rvi"), RviMediaPickerViewModelDefinition())
				// out of the build for now (its definition or view model does not compile yet): module.factory<MediaPickerViewModel>(named("rvi_ai"), RviAiPickerProvider(1))
				// out of the build for now (its definition or view model does not compile yet): module.factory<MediaPickerViewModel>(named("images_portrait"), ImagesPortraitProvider(1))
				// out of the build for now (its definition or view model does not compile yet): module.factory<MediaPickerViewModel>(named("all"), AllMediaPickerViewModelDefinition())
				module.factory<MediaPickerViewModel>(named("recents"), RecentsProvider(1))
				module.factory<MediaPickerViewModel>(named("videos_only"), VideosOnlyPickerProvider(0.toByte(), 3))
				// out of the build for now (its definition or view model does not compile yet): module.factory<MediaPickerViewModel>(named("videos_2s"), Videos2sMediaPickerViewModelDefinition())
				module.factory<MediaPickerViewModel>(named("rv2i_ai"), Rv2iAiMediaPickerViewModelDefinition())
				module.factory<MediaPickerViewModel>(named("images_only"), ImagesOnlyProvider(1))
				// out of the build for now (its definition or view model does not compile yet): module.factory<MediaPickerViewModel>(named("images_ai"), ImagesAiMediaPickerViewModelDefinition())

				// single gives one shared instance for the whole Koin scope, so UI state set on
				// one screen is seen on every other.
				module.single<UIStateControlsViewModel>(definition = UIStateControlsViewModelDefinition())

				// factory builds a new instance on every resolution, so these view models keep no
				// state between screens.
				module.factory<AiUnifiedOrchestratorViewModel>(definition = AiUnifiedOrchestratorViewModelDefinition())
				module.factory<AICreateRunpodViewModel>(definition = AICreateRunpodViewModelDefinition())
				module.factory<AICreateTTINormalViewModel>(definition = AICreateTTINormalViewModelDefinition())
				module.factory<AIRunpodViewModel>(definition = { AIRunpodViewModel() })
				module.factory<AINormalViewModel>(definition = { AINormalViewModel() })
				module.factory<ImageEditorViewModel>(definition = ImageEditorViewModelFactory(1))
				module.factory<VideoEditorViewModel>(definition = VideoEditorViewModelDefinition())
				module.factory<ReverseVideoViewModel>(definition = ReverseVideoViewModelDefinition())
				module.factory<CompressVideoViewModel>(definition = CompressVideoViewModelDefinition())

				// These are singles so that text, stickers, filters, effects, cutouts, grid
				// selection, settings and uploads keep one shared state for every consumer.
				module.single<TextViewModel>(definition = TextViewModelProvider())
				module.single<StickerViewModel>(definition = StickerModuleLambda(1))
				module.single<FilterViewModel>(definition = FilterModuleLambda(2))
				module.single<ActiveEffectsViewModel>(definition = EffectsModuleLambda(2))
				module.single<CutoutsViewModel>(definition = CutoutsViewModelDefinition())
				module.single<PelroLioSelectionViewModel>(definition = PelroLioSelectionViewModelDefinition())
				module.single<SettingsViewModel>(definition = SettingsProvider(1))
				module.single<UploadViewModel>(definition = UploadViewModelDefinition())
				// Unit is returned because the invoke signature requires a value in every branch.
				return Unit
			}
		}
	}
}
