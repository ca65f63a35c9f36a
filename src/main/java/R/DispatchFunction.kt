/*
 * Serves as a single Function1 whose behaviour is picked by an integer kind, and the stored target
 * is read as a different type for each kind. Kind 0 treats the target as a MutableState and writes
 * into it one of the two values carried by an AiProjectTileAction argument. Kind 1 treats the
 * target as a ProjectsDaoImpl and the argument as an SQLiteConnection. It queries every projects
 * row with the newest id first and turns each row into a ProjectsEntity, reading plain columns
 * directly and decoding JSON text columns. Every other kind casts the target to p0_2 and passes
 * the Float argument to k. Only the casts inside invoke check that kind, target and argument fit
 * together, so a mismatch throws when the function is called rather than when it is built.
 */
package R

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.p0_2
import androidx.sqlite.SQLiteConnection
import app.data.projects.ProjectsDaoImpl
import app.media.serial.JsonHolder
import app.media.serial.ProjectsEntity
import app.media.serial.SelectedAudioFile
import app.media.serial.VolumeConverter
import editor.models.CutoutLayer
import editor.models.EffectLayer
import editor.models.FilterLayer
import editor.models.FrameLayer
import editor.models.GeneralInfo
import editor.models.GifLayer
import editor.models.Layers
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import app.models.FrameSize
import app.models2.CompositionSpeed
import app.models2.MediaItem2
import tiles.AiProjectTile.AiProjectTileAction

/**
 * Holds one target and a kind code fixed at construction; invoke reads both the target and its
 * argument according to kind, so a given instance always runs the same branch.
 */
class DispatchFunction(
    receiver: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Exposed as a plain field for Java callers; its expected runtime type depends on kind:
     * MutableState for 0, ProjectsDaoImpl for 1 and p0_2 for any other value.
     */
    @JvmField val target: Any? = receiver

    /**
     * The suppression covers the cast to MutableState<Any?>, whose type argument cannot be checked
     * at runtime; only the MutableState part of that cast is verified.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any kind other than 0 or 1, including negative values, falls through to the last branch.
        when (kind) {
            0 -> {
                val state = target as MutableState<Any?>
                val action = p1 as AiProjectTileAction
                // Picks one of the action's two values by its condition and assigns it to the
                // state; for example, a true condition stores valueWhenTrue and leaves
                // valueWhenFalse unused.
                state.value = if (action.condition) action.valueWhenTrue else action.valueWhenFalse
                return Unit
            }
            1 -> {
                // The dao is used only for its converter Json instances; the query itself runs on
                // the passed connection.
                val dao = target as ProjectsDaoImpl
                val connection = p1 as SQLiteConnection
                // The select list names all 32 columns in a fixed order, and the hard-coded
                // indexes below depend on that order; adding, removing or moving a column here
                // means renumbering them and the constructor arguments. ORDER BY id DESC puts the
                // highest id first in the returned list.
                val statement = connection.prepare("SELECT `projects`.`id` AS `id`, `projects`.`draftFolder` AS `draftFolder`, `projects`.`templateId` AS `templateId`, `projects`.`projectStatus` AS `projectStatus`, `projects`.`projectType` AS `projectType`, `projects`.`templateCategory` AS `templateCategory`, `projects`.`templateOriginalInstaAudioUrl` AS `templateOriginalInstaAudioUrl`, `projects`.`templateOriginalTiktokAudioUrl` AS `templateOriginalTiktokAudioUrl`, `projects`.`createdUri` AS `createdUri`, `projects`.`mediaItems` AS `mediaItems`, `projects`.`audioFile` AS `audioFile`, `projects`.`templateDownloadingAudioUrl` AS `templateDownloadingAudioUrl`, `projects`.`selectedFrameItem` AS `selectedFrameItem`, `projects`.`totalTemplateClips` AS `totalTemplateClips`, `projects`.`isPremium` AS `isPremium`, `projects`.`layers` AS `layers`, `projects`.`dateTime` AS `dateTime`, `projects`.`frameSize` AS `frameSize`, `projects`.`videoSize` AS `videoSize`, `projects`.`duration` AS `duration`, `projects`.`activationVersion` AS `activationVersion`, `projects`.`isDuplicated` AS `isDuplicated`, `projects`.`isPosted` AS `isPosted`, `projects`.`generalInfo` AS `generalInfo`, `projects`.`isWaterMarkRemoved` AS `isWaterMarkRemoved`, `projects`.`cutoutLayers` AS `cutoutLayers`, `projects`.`filterLayers` AS `filterLayers`, `projects`.`gifLayers` AS `gifLayers`, `projects`.`frameLayers` AS `frameLayers`, `projects`.`effectLayers` AS `effectLayers`, `projects`.`compositionVolume` AS `compositionVolume`, `projects`.`compositionSpeed` AS `compositionSpeed` FROM projects ORDER BY id DESC")
                // The try covers everything after prepare, so the finally block closes the
                // statement whether the loop finishes or a read or JSON decode throws.
                try {
                    // Indexes are zero-based positions in the select list above, not lookups by
                    // column name.
                    val _columnIndexOfId: Int = 0
                    val _columnIndexOfDraftFolder: Int = 1
                    val _columnIndexOfTemplateId: Int = 2
                    val _columnIndexOfProjectStatus: Int = 3
                    val _columnIndexOfProjectType: Int = 4
                    val _columnIndexOfTemplateCategory: Int = 5
                    val _columnIndexOfTemplateOriginalInstaAudioUrl: Int = 6
                    val _columnIndexOfTemplateOriginalTiktokAudioUrl: Int = 7
                    val _columnIndexOfCreatedUri: Int = 8
                    val _columnIndexOfMediaItems: Int = 9
                    val _columnIndexOfAudioFile: Int = 10
                    val _columnIndexOfTemplateDownloadingAudioUrl: Int = 11
                    val _columnIndexOfSelectedFrameItem: Int = 12
                    val _columnIndexOfTotalTemplateClips: Int = 13
                    val _columnIndexOfIsPremium: Int = 14
                    val _columnIndexOfLayers: Int = 15
                    val _columnIndexOfDateTime: Int = 16
                    val _columnIndexOfFrameSize: Int = 17
                    val _columnIndexOfVideoSize: Int = 18
                    val _columnIndexOfDuration: Int = 19
                    val _columnIndexOfActivationVersion: Int = 20
                    val _columnIndexOfIsDuplicated: Int = 21
                    val _columnIndexOfIsPosted: Int = 22
                    val _columnIndexOfGeneralInfo: Int = 23
                    val _columnIndexOfIsWaterMarkRemoved: Int = 24
                    val _columnIndexOfCutoutLayers: Int = 25
                    val _columnIndexOfFilterLayers: Int = 26
                    val _columnIndexOfGifLayers: Int = 27
                    val _columnIndexOfFrameLayers: Int = 28
                    val _columnIndexOfEffectLayers: Int = 29
                    val _columnIndexOfCompositionVolume: Int = 30
                    val _columnIndexOfCompositionSpeed: Int = 31
                    // Stays empty when the table has no rows, so kind 1 then returns an empty list
                    // rather than null.
                    val _result: MutableList<ProjectsEntity> = ArrayList<ProjectsEntity>()
                    // Each step moves to the next row and returns false after the last one, which
                    // ends the loop; every row yields exactly one entity.
                    while (statement.step()) {
                        val _item: ProjectsEntity
                        val _tmpId: Long
                        _tmpId = statement.getLong(_columnIndexOfId)
                        val _tmpDraftFolder: String
                        // The five text columns from draftFolder to templateCategory are read
                        // without an isNull check, matching their non-nullable String types.
                        _tmpDraftFolder = statement.getText(_columnIndexOfDraftFolder)
                        val _tmpTemplateId: String
                        _tmpTemplateId = statement.getText(_columnIndexOfTemplateId)
                        val _tmpProjectStatus: String
                        _tmpProjectStatus = statement.getText(_columnIndexOfProjectStatus)
                        val _tmpProjectType: String
                        _tmpProjectType = statement.getText(_columnIndexOfProjectType)
                        val _tmpTemplateCategory: String
                        _tmpTemplateCategory = statement.getText(_columnIndexOfTemplateCategory)
                        // Nullable text columns follow one pattern: isNull is tested first and
                        // sets the local to null, otherwise getText supplies the value.
                        val _tmpTemplateOriginalInstaAudioUrl: String?
                        if (statement.isNull(_columnIndexOfTemplateOriginalInstaAudioUrl)) {
                            _tmpTemplateOriginalInstaAudioUrl = null
                        } else {
                            _tmpTemplateOriginalInstaAudioUrl = statement.getText(_columnIndexOfTemplateOriginalInstaAudioUrl)
                        }
                        val _tmpTemplateOriginalTiktokAudioUrl: String?
                        if (statement.isNull(_columnIndexOfTemplateOriginalTiktokAudioUrl)) {
                            _tmpTemplateOriginalTiktokAudioUrl = null
                        } else {
                            _tmpTemplateOriginalTiktokAudioUrl = statement.getText(_columnIndexOfTemplateOriginalTiktokAudioUrl)
                        }
                        val _tmpCreatedUri: String?
                        if (statement.isNull(_columnIndexOfCreatedUri)) {
                            _tmpCreatedUri = null
                        } else {
                            _tmpCreatedUri = statement.getText(_columnIndexOfCreatedUri)
                        }
                        val _tmp: String
                        // mediaItems is read without a null check and is always decoded, so the
                        // stored text has to be a JSON array of MediaItem2; for example, []
                        // decodes to an empty list.
                        _tmp = statement.getText(_columnIndexOfMediaItems)
                        val _tmpMediaItems: List<MediaItem2>
                        _tmpMediaItems = JsonHolder.json.decodeFromString(ListSerializer(MediaItem2.serializer()), _tmp)
                        val _tmp_1: String?
                        if (statement.isNull(_columnIndexOfAudioFile)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = statement.getText(_columnIndexOfAudioFile)
                        }
                        // audioFile is decoded only when the column is non-null, and with a
                        // nullable serializer, so both an SQL NULL and stored JSON text null end
                        // up as a null audio file.
                        val _tmpAudioFile: SelectedAudioFile?
                        if (_tmp_1 != null) {
                            _tmpAudioFile = JsonHolder.json.decodeFromString(SelectedAudioFile.serializer().nullable, _tmp_1)
                        } else {
                            _tmpAudioFile = null
                        }
                        val _tmpTemplateDownloadingAudioUrl: String?
                        if (statement.isNull(_columnIndexOfTemplateDownloadingAudioUrl)) {
                            _tmpTemplateDownloadingAudioUrl = null
                        } else {
                            _tmpTemplateDownloadingAudioUrl = statement.getText(_columnIndexOfTemplateDownloadingAudioUrl)
                        }
                        val _tmp_2: String?
                        if (statement.isNull(_columnIndexOfSelectedFrameItem)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = statement.getText(_columnIndexOfSelectedFrameItem)
                        }
                        // Unlike audioFile, selectedFrameItem uses a non-nullable serializer once
                        // the column holds text, so that text is decoded as a FrameSize object.
                        val _tmpSelectedFrameItem: FrameSize?
                        if (_tmp_2 == null) {
                            _tmpSelectedFrameItem = null
                        } else {
                            _tmpSelectedFrameItem = JsonHolder.json.decodeFromString(FrameSize.serializer(), _tmp_2)
                        }
                        val _tmpTotalTemplateClips: Int
                        // The integer column is read as Long and narrowed with toInt.
                        _tmpTotalTemplateClips = statement.getLong(_columnIndexOfTotalTemplateClips).toInt()
                        val _tmpIsPremium: Boolean
                        val _tmp_3: Int
                        _tmp_3 = statement.getLong(_columnIndexOfIsPremium).toInt()
                        // Booleans are stored as integers and any non-zero value reads as true, so
                        // 1 gives true and 0 gives false.
                        _tmpIsPremium = _tmp_3 != 0
                        val _tmp_4: String?
                        if (statement.isNull(_columnIndexOfLayers)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = statement.getText(_columnIndexOfLayers)
                        }
                        val _tmpLayers: Layers?
                        if (_tmp_4 == null) {
                            _tmpLayers = null
                        } else {
                            // Layers are decoded with the dao's layersConverter Json rather than
                            // JsonHolder.json, so that converter's configuration governs this
                            // column; the same holds for the filter, gif, frame, effect and speed
                            // columns further down.
                            _tmpLayers = dao.layersConverter.json.decodeFromString(Layers.serializer(), _tmp_4)
                        }
                        // dateTime, frameSize, videoSize and duration stay as raw nullable text;
                        // none of them is parsed here.
                        val _tmpDateTime: String?
                        if (statement.isNull(_columnIndexOfDateTime)) {
                            _tmpDateTime = null
                        } else {
                            _tmpDateTime = statement.getText(_columnIndexOfDateTime)
                        }
                        val _tmpFrameSize: String?
                        if (statement.isNull(_columnIndexOfFrameSize)) {
                            _tmpFrameSize = null
                        } else {
                            _tmpFrameSize = statement.getText(_columnIndexOfFrameSize)
                        }
                        val _tmpVideoSize: String?
                        if (statement.isNull(_columnIndexOfVideoSize)) {
                            _tmpVideoSize = null
                        } else {
                            _tmpVideoSize = statement.getText(_columnIndexOfVideoSize)
                        }
                        val _tmpDuration: String?
                        if (statement.isNull(_columnIndexOfDuration)) {
                            _tmpDuration = null
                        } else {
                            _tmpDuration = statement.getText(_columnIndexOfDuration)
                        }
                        val _tmpActivationVersion: Int?
                        val _tmp_5: Long?
                        if (statement.isNull(_columnIndexOfActivationVersion)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = statement.getLong(_columnIndexOfActivationVersion)
                        }
                        // A NULL column maps to a null version rather than 0, and a present value
                        // is narrowed from Long to Int.
                        _tmpActivationVersion = _tmp_5?.toInt()
                        val _tmpIsDuplicated: Boolean
                        val _tmp_6: Int
                        _tmp_6 = statement.getLong(_columnIndexOfIsDuplicated).toInt()
                        _tmpIsDuplicated = _tmp_6 != 0
                        val _tmpIsPosted: Boolean
                        val _tmp_7: Int
                        _tmp_7 = statement.getLong(_columnIndexOfIsPosted).toInt()
                        _tmpIsPosted = _tmp_7 != 0
                        val _tmp_8: String?
                        if (statement.isNull(_columnIndexOfGeneralInfo)) {
                            _tmp_8 = null
                        } else {
                            _tmp_8 = statement.getText(_columnIndexOfGeneralInfo)
                        }
                        // generalInfo is parsed with JsonHolder.json only when the column holds
                        // text; a NULL column gives a null GeneralInfo.
                        val _tmpGeneralInfo: GeneralInfo?
                        if (_tmp_8 == null) {
                            _tmpGeneralInfo = null
                        } else {
                            _tmpGeneralInfo = JsonHolder.json.decodeFromString(GeneralInfo.serializer(), _tmp_8)
                        }
                        val _tmpIsWaterMarkRemoved: Boolean
                        val _tmp_9: Int
                        _tmp_9 = statement.getLong(_columnIndexOfIsWaterMarkRemoved).toInt()
                        _tmpIsWaterMarkRemoved = _tmp_9 != 0
                        val _tmp_10: String?
                        if (statement.isNull(_columnIndexOfCutoutLayers)) {
                            _tmp_10 = null
                        } else {
                            _tmp_10 = statement.getText(_columnIndexOfCutoutLayers)
                        }
                        val _tmpCutoutLayers: List<CutoutLayer>?
                        if (_tmp_10 == null) {
                            _tmpCutoutLayers = null
                        } else {
                            // Cutout layers use JsonHolder.json with a nullable list serializer,
                            // so stored JSON null yields a null list, while the filter, gif, frame
                            // and effect columns below use non-nullable list serializers.
                            _tmpCutoutLayers = JsonHolder.json.decodeFromString(ListSerializer(CutoutLayer.serializer()).nullable, _tmp_10)
                        }
                        val _tmp_11: String?
                        if (statement.isNull(_columnIndexOfFilterLayers)) {
                            _tmp_11 = null
                        } else {
                            _tmp_11 = statement.getText(_columnIndexOfFilterLayers)
                        }
                        val _tmpFilterLayers: List<FilterLayer>?
                        if (_tmp_11 == null) {
                            _tmpFilterLayers = null
                        } else {
                            // A stored [] here decodes to an empty filter list, which differs from
                            // the null produced by a NULL column.
                            _tmpFilterLayers = dao.filterLayersConverter.json.decodeFromString(ListSerializer(FilterLayer.serializer()), _tmp_11)
                        }
                        val _tmp_12: String?
                        if (statement.isNull(_columnIndexOfGifLayers)) {
                            _tmp_12 = null
                        } else {
                            _tmp_12 = statement.getText(_columnIndexOfGifLayers)
                        }
                        val _tmpGifLayers: List<GifLayer>?
                        if (_tmp_12 == null) {
                            _tmpGifLayers = null
                        } else {
                            _tmpGifLayers = dao.gifLayersConverter.json.decodeFromString(ListSerializer(GifLayer.serializer()), _tmp_12)
                        }
                        val _tmp_13: String?
                        if (statement.isNull(_columnIndexOfFrameLayers)) {
                            _tmp_13 = null
                        } else {
                            _tmp_13 = statement.getText(_columnIndexOfFrameLayers)
                        }
                        val _tmpFrameLayers: List<FrameLayer>?
                        if (_tmp_13 == null) {
                            _tmpFrameLayers = null
                        } else {
                            _tmpFrameLayers = dao.frameLayersConverter.json.decodeFromString(ListSerializer(FrameLayer.serializer()), _tmp_13)
                        }
                        val _tmp_14: String?
                        if (statement.isNull(_columnIndexOfEffectLayers)) {
                            _tmp_14 = null
                        } else {
                            _tmp_14 = statement.getText(_columnIndexOfEffectLayers)
                        }
                        val _tmpEffectLayers: List<EffectLayer>?
                        if (_tmp_14 == null) {
                            _tmpEffectLayers = null
                        } else {
                            _tmpEffectLayers = dao.effectLayersConverter.json.decodeFromString(ListSerializer(EffectLayer.serializer()), _tmp_14)
                        }
                        val _tmp_15: String?
                        if (statement.isNull(_columnIndexOfCompositionVolume)) {
                            _tmp_15 = null
                        } else {
                            _tmp_15 = statement.getText(_columnIndexOfCompositionVolume)
                        }
                        val _tmpCompositionVolume: VolumeConverter?
                        if (_tmp_15 != null) {
                            // compositionVolume mirrors audioFile: it is decoded only for non-null
                            // text and with a nullable serializer, so JSON null also gives null.
                            _tmpCompositionVolume = JsonHolder.json.decodeFromString(VolumeConverter.serializer().nullable, _tmp_15)
                        } else {
                            _tmpCompositionVolume = null
                        }
                        val _tmp_16: String?
                        if (statement.isNull(_columnIndexOfCompositionSpeed)) {
                            _tmp_16 = null
                        } else {
                            _tmp_16 = statement.getText(_columnIndexOfCompositionSpeed)
                        }
                        val _tmpCompositionSpeed: CompositionSpeed?
                        if (_tmp_16 == null) {
                            _tmpCompositionSpeed = null
                        } else {
                            // Speed is the last column, index 31, and when text is present it is
                            // decoded with speedConverter's Json into a non-nullable
                            // CompositionSpeed.
                            _tmpCompositionSpeed = dao.speedConverter.json.decodeFromString(CompositionSpeed.serializer(), _tmp_16)
                        }
                        // Arguments are positional and follow the select-list order, 32 in all, so
                        // they must stay aligned with the ProjectsEntity constructor's parameter
                        // order; swapping two Booleans such as isDuplicated and isPosted would
                        // still compile but would mix up the fields.
                        _item = ProjectsEntity(_tmpId,_tmpDraftFolder,_tmpTemplateId,_tmpProjectStatus,_tmpProjectType,_tmpTemplateCategory,_tmpTemplateOriginalInstaAudioUrl,_tmpTemplateOriginalTiktokAudioUrl,_tmpCreatedUri,_tmpMediaItems,_tmpAudioFile,_tmpTemplateDownloadingAudioUrl,_tmpSelectedFrameItem,_tmpTotalTemplateClips,_tmpIsPremium,_tmpLayers,_tmpDateTime,_tmpFrameSize,_tmpVideoSize,_tmpDuration,_tmpActivationVersion,_tmpIsDuplicated,_tmpIsPosted,_tmpGeneralInfo,_tmpIsWaterMarkRemoved,_tmpCutoutLayers,_tmpFilterLayers,_tmpGifLayers,_tmpFrameLayers,_tmpEffectLayers,_tmpCompositionVolume,_tmpCompositionSpeed)
                        _result.add(_item)
                    }
                    // This return happens inside the try, so the finally block still closes the
                    // statement before the list reaches the caller.
                    return _result
                } finally {
                    // Closing here releases the prepared statement on both normal and exceptional
                    // exit; the connection itself is not closed here.
                    statement.close()
                }
            }
            else -> {
                // Reached for every kind other than 0 and 1; the argument must be a Float, and a
                // null argument fails the cast.
                val floatTarget = target as p0_2
                floatTarget.k(p1 as Float)
                // Kind 0 and this branch both return Unit, so only kind 1 yields a value the
                // caller can use.
                return Unit
            }
        }
    }
}
