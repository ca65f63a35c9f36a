/*
 * Stores project records in the `projects` table of a Room database and reads them back as a live
 * list. Writes go through three statement adapters (insert, full-row update, delete by id) and two
 * single-column UPDATE statements, and each one runs inside performSuspending as a write
 * transaction. Plain fields are bound directly and booleans as 1 or 0. Every structured field is
 * stored as JSON text, produced by either the shared JsonHolder.json or one of the per-column Json
 * holders kept in the fields below. getDatabase reverses the mapping column by column, so a
 * field's column name, nullability and Json instance on write must match those used on read.
 */
package app.data.projects

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.media.serial.ColonAwareJson
import app.media.serial.CompositionVolumeConverter
import app.media.serial.DefaultJsonHolder
import app.media.serial.DigitAwareJson
import app.media.serial.EffectLayersConverter
import app.media.serial.InfoConverter
import app.media.serial.JsonHolder
import app.media.serial.LenientJsonHolder
import app.media.serial.ProjectsEntity
import app.media.serial.SelectedAudioFile
import app.media.serial.SizeConverter
import app.media.serial.SpeedConverter
import app.media.serial.VolumeConverter
import app.models.FrameSize
import app.models2.CompositionSpeed
import app.models2.MediaItem2
import editor.models.CutoutLayer
import editor.models.EffectLayer
import editor.models.FilterLayer
import editor.models.FrameLayer
import editor.models.GeneralInfo
import editor.models.GifLayer
import editor.models.Layers
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.builtins.ListSerializer

/**
 * Implements ProjectsDao against the RoomDatabase passed in. The Json holders and adapters below
 * are created once per instance and shared by every call, so each read and write of a given column
 * uses the same Json configuration.
 */
class ProjectsDaoImpl(
    private val database: RoomDatabase,
) : ProjectsDao {
    /**
     * Json holder for the `layers` column, used both to encode in the insert and update adapters
     * and to decode in getDatabase. Existing rows were written with this configuration, so
     * replacing it changes how stored rows are parsed.
     */
    private val layersConverter = DefaultJsonHolder()
    private val infoConverter = InfoConverter()
    private val elementsConverter = SizeConverter()
    /**
     * Per-column Json holders. filterLayers, gifLayers, frameLayers and effectLayers are each
     * encoded and decoded with their own instance, and speedConverter does the same for
     * compositionSpeed. The remaining structured columns use the shared JsonHolder.json.
     */
    private val filterLayersConverter = ColonAwareJson()
    private val gifLayersConverter = LenientJsonHolder()
    private val frameLayersConverter = DigitAwareJson()
    private val effectLayersConverter = EffectLayersConverter()
    private val compositionVolumeConverter = CompositionVolumeConverter()
    private val speedConverter = SpeedConverter()

    /**
     * Insert adapter. It holds the INSERT text and binds the 32 entity fields to the placeholders
     * in the same order as the column list, so adding a column means extending the list, the
     * VALUES placeholders and the bind calls together.
     */
    private val __insertAdapterOfProjectsEntity: EntityInsertAdapter<ProjectsEntity> =
        object : EntityInsertAdapter<ProjectsEntity>() {
            // INSERT OR ABORT makes a constraint violation fail the statement with an exception
            // rather than replace an existing row. nullif(?, 0) turns an id of 0 into NULL. When
            // id is the integer primary key, SQLite then assigns the next rowid: an entity with id
            // 0 inserted after row 7 is stored as 8, and insertAndReturnId returns 8. A non-zero
            // id is stored as given.
            override fun createQuery(): String =
                "INSERT OR ABORT INTO `projects` (`id`,`draftFolder`,`templateId`,`projectStatus`,`projectType`,`templateCategory`,`templateOriginalInstaAudioUrl`,`templateOriginalTiktokAudioUrl`,`createdUri`,`mediaItems`,`audioFile`,`templateDownloadingAudioUrl`,`selectedFrameItem`,`totalTemplateClips`,`isPremium`,`layers`,`dateTime`,`frameSize`, `videoSize`, `duration`,`activationVersion`,`isDuplicated`,`isPosted`,`generalInfo`,`isWaterMarkRemoved`,`cutoutLayers`,`filterLayers`,`gifLayers`,`frameLayers`,`effectLayers`, `compositionVolume`, `compositionSpeed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Binds by position. Each nullable property becomes SQL NULL when it is null and text
            // or an integer otherwise, so a null read back by getDatabase always means the
            // property itself was null.
            override fun bind(
                statement: SQLiteStatement,
                entity: ProjectsEntity,
            ) {
                // The raw id, including 0, goes to placeholder 1. The nullif in the query decides
                // whether that value is stored or replaced by a database-assigned key.
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.draftFolder)
                statement.bindText(3, entity.templateId)
                statement.bindText(4, entity.projectStatus)
                statement.bindText(5, entity.projectType)
                statement.bindText(6, entity.templateCategory)
                val _tmptemplateOriginalInstaAudioUrl: String? = entity.templateOriginalInstaAudioUrl
                if (_tmptemplateOriginalInstaAudioUrl == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmptemplateOriginalInstaAudioUrl)
                }
                val _tmptemplateOriginalTiktokAudioUrl: String? = entity.templateOriginalTiktokAudioUrl
                if (_tmptemplateOriginalTiktokAudioUrl == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmptemplateOriginalTiktokAudioUrl)
                }
                val _tmpcreatedUri: String? = entity.createdUri
                if (_tmpcreatedUri == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpcreatedUri)
                }
                // mediaItems is always written as JSON text, even when the list is empty (an empty
                // list is stored as the array text `[]`, never NULL). getDatabase relies on this
                // because it decodes this column without an isNull check.
                statement.bindText(10, JsonHolder.json.encodeToString(ListSerializer(MediaItem2.serializer()), entity.mediaItems))
                val _tmpaudioFile: SelectedAudioFile? = entity.audioFile
                // Nullable objects are serialized only when present. A null audioFile skips
                // encoding and binds NULL, which the reader maps back to null.
                val _tmp: String? =
                    if (_tmpaudioFile != null) {
                        JsonHolder.json.encodeToString(SelectedAudioFile.serializer(), _tmpaudioFile)
                    } else {
                        null
                    }
                if (_tmp == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmp)
                }
                val _tmptemplateDownloadingAudioUrl: String? = entity.templateDownloadingAudioUrl
                if (_tmptemplateDownloadingAudioUrl == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmptemplateDownloadingAudioUrl)
                }
                val _tmpselectedFrameItem: FrameSize? = entity.selectedFrameItem
                val _tmp_1: String? =
                    if (_tmpselectedFrameItem != null) {
                        JsonHolder.json.encodeToString(FrameSize.serializer(), _tmpselectedFrameItem)
                    } else {
                        null
                    }
                if (_tmp_1 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmp_1)
                }
                // Stored as a 64-bit integer. getDatabase narrows it back to Int.
                statement.bindLong(14, entity.totalTemplateClips.toLong())
                // Booleans are stored as 1 for true and 0 for false, and the reader treats any
                // non-zero value as true.
                val _tmp_2: Int = if (entity.isPremium) 1 else 0
                statement.bindLong(15, _tmp_2.toLong())
                // layers is encoded with layersConverter.json, not the shared JsonHolder.json, and
                // getDatabase decodes it with the same layersConverter.
                val _tmplayers: Layers? = entity.layers
                val _tmp_3: String? =
                    if (_tmplayers != null) {
                        layersConverter.json.encodeToString(Layers.serializer(), _tmplayers)
                    } else {
                        null
                    }
                if (_tmp_3 == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, _tmp_3)
                }
                val _tmpdateTime: String? = entity.dateTime
                if (_tmpdateTime == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, _tmpdateTime)
                }
                val _tmpframeSize: String? = entity.frameSize
                if (_tmpframeSize == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmpframeSize)
                }
                val _tmpvideoSize: String? = entity.videoSize
                if (_tmpvideoSize == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, _tmpvideoSize)
                }
                val _tmpduration: String? = entity.duration
                if (_tmpduration == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, _tmpduration)
                }
                // The difference between null and 0 is kept: null binds SQL NULL and 0 binds the
                // integer 0, and the reader restores each one separately.
                val _tmpactivationVersion: Int? = entity.activationVersion
                if (_tmpactivationVersion == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindLong(21, _tmpactivationVersion.toLong())
                }
                val _tmp_4: Int = if (entity.isDuplicated) 1 else 0
                statement.bindLong(22, _tmp_4.toLong())
                val _tmp_5: Int = if (entity.isPosted) 1 else 0
                statement.bindLong(23, _tmp_5.toLong())
                val _tmpgeneralInfo: GeneralInfo? = entity.generalInfo
                val _tmp_6: String? =
                    if (_tmpgeneralInfo != null) {
                        JsonHolder.json.encodeToString(GeneralInfo.serializer(), _tmpgeneralInfo)
                    } else {
                        null
                    }
                if (_tmp_6 == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, _tmp_6)
                }
                val _tmp_7: Int = if (entity.isWaterMarkRemoved) 1 else 0
                statement.bindLong(25, _tmp_7.toLong())
                val _tmpcutoutLayers: List<CutoutLayer>? = entity.cutoutLayers
                val _tmp_8: String? =
                    if (_tmpcutoutLayers != null) {
                        JsonHolder.json.encodeToString(ListSerializer(CutoutLayer.serializer()), _tmpcutoutLayers)
                    } else {
                        null
                    }
                if (_tmp_8 == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindText(26, _tmp_8)
                }
                // Each layer list from here on is encoded with its own Json holder. A null list
                // binds NULL and an empty list binds `[]`, so the two read back as null and an
                // empty list respectively.
                val _tmpfilterLayers: List<FilterLayer>? = entity.filterLayers
                val _tmp_9: String? =
                    if (_tmpfilterLayers != null) {
                        filterLayersConverter.json.encodeToString(ListSerializer(FilterLayer.serializer()), _tmpfilterLayers)
                    } else {
                        null
                    }
                if (_tmp_9 == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindText(27, _tmp_9)
                }
                val _tmpgifLayers: List<GifLayer>? = entity.gifLayers
                val _tmp_10: String? =
                    if (_tmpgifLayers != null) {
                        gifLayersConverter.json.encodeToString(ListSerializer(GifLayer.serializer()), _tmpgifLayers)
                    } else {
                        null
                    }
                if (_tmp_10 == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindText(28, _tmp_10)
                }
                val _tmpframeLayers: List<FrameLayer>? = entity.frameLayers
                val _tmp_11: String? =
                    if (_tmpframeLayers != null) {
                        frameLayersConverter.json.encodeToString(ListSerializer(FrameLayer.serializer()), _tmpframeLayers)
                    } else {
                        null
                    }
                if (_tmp_11 == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindText(29, _tmp_11)
                }
                val _tmpeffectLayers: List<EffectLayer>? = entity.effectLayers
                val _tmp_12: String? =
                    if (_tmpeffectLayers != null) {
                        effectLayersConverter.json.encodeToString(ListSerializer(EffectLayer.serializer()), _tmpeffectLayers)
                    } else {
                        null
                    }
                if (_tmp_12 == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindText(30, _tmp_12)
                }
                // compositionVolume is encoded with the shared JsonHolder.json, and the reader
                // decodes it with the same instance.
                val _tmpcompositionVolume: VolumeConverter? = entity.compositionVolume
                val _tmp_13: String? =
                    if (_tmpcompositionVolume != null) {
                        JsonHolder.json.encodeToString(VolumeConverter.serializer(), _tmpcompositionVolume)
                    } else {
                        null
                    }
                if (_tmp_13 == null) {
                    statement.bindNull(31)
                } else {
                    statement.bindText(31, _tmp_13)
                }
                // compositionSpeed is encoded with speedConverter.json, matching the decode in
                // getDatabase.
                val _tmpcompositionSpeed: CompositionSpeed? = entity.compositionSpeed
                val _tmp_14: String? =
                    if (_tmpcompositionSpeed != null) {
                        speedConverter.json.encodeToString(CompositionSpeed.serializer(), _tmpcompositionSpeed)
                    } else {
                        null
                    }
                if (_tmp_14 == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindText(32, _tmp_14)
                }
            }
        }

    /**
     * The delete adapter binds only the id. See ProjectDeleteAdapter at the end of the class.
     */
    private val __deleteAdapterOfProjectsEntity: EntityDeleteOrUpdateAdapter<ProjectsEntity> =
        ProjectDeleteAdapter()

    /**
     * Full-row update. It rewrites every stored column of the row whose id equals the entity's id.
     */
    private val __updateAdapterOfProjectsEntity: EntityDeleteOrUpdateAdapter<ProjectsEntity> =
        object : EntityDeleteOrUpdateAdapter<ProjectsEntity>() {
            // The SET list mirrors the insert column order and adds a 33rd placeholder for the
            // WHERE clause. Unlike insert, the id is used as is with no nullif, so only a row
            // whose stored id equals it is touched. If no row matches, nothing changes and no
            // error is raised. OR ABORT turns a constraint failure into an exception.
            override fun createQuery(): String =
                "UPDATE OR ABORT `projects` SET `id` = ?,`draftFolder` = ?,`templateId` = ?,`projectStatus` = ?,`projectType` = ?,`templateCategory` = ?,`templateOriginalInstaAudioUrl` = ?,`templateOriginalTiktokAudioUrl` = ?,`createdUri` = ?,`mediaItems` = ?,`audioFile` = ?,`templateDownloadingAudioUrl` = ?,`selectedFrameItem` = ?,`totalTemplateClips` = ?,`isPremium` = ?,`layers` = ?,`dateTime` = ?,`frameSize` = ?,`videoSize` = ?,`duration` = ?,`activationVersion` = ?,`isDuplicated` = ?,`isPosted` = ?,`generalInfo` = ?,`isWaterMarkRemoved` = ?,`cutoutLayers` = ?,`filterLayers` = ?,`gifLayers` = ?,`frameLayers` = ?,`effectLayers` = ?,`compositionVolume` = ?,`compositionSpeed` = ? WHERE `id` = ?"

            override fun bind(
                statement: SQLiteStatement,
                entity: ProjectsEntity,
            ) {
                // Placeholders 1 to 32 are bound exactly as in the insert adapter. Any change to
                // how a column is encoded has to be made in both adapters and in getDatabase, or
                // rows written by one path will not decode.
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.draftFolder)
                statement.bindText(3, entity.templateId)
                statement.bindText(4, entity.projectStatus)
                statement.bindText(5, entity.projectType)
                statement.bindText(6, entity.templateCategory)
                val _tmptemplateOriginalInstaAudioUrl: String? = entity.templateOriginalInstaAudioUrl
                if (_tmptemplateOriginalInstaAudioUrl == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmptemplateOriginalInstaAudioUrl)
                }
                val _tmptemplateOriginalTiktokAudioUrl: String? = entity.templateOriginalTiktokAudioUrl
                if (_tmptemplateOriginalTiktokAudioUrl == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmptemplateOriginalTiktokAudioUrl)
                }
                val _tmpcreatedUri: String? = entity.createdUri
                if (_tmpcreatedUri == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpcreatedUri)
                }
                statement.bindText(10, JsonHolder.json.encodeToString(ListSerializer(MediaItem2.serializer()), entity.mediaItems))
                val _tmpaudioFile: SelectedAudioFile? = entity.audioFile
                val _tmp: String? =
                    if (_tmpaudioFile != null) {
                        JsonHolder.json.encodeToString(SelectedAudioFile.serializer(), _tmpaudioFile)
                    } else {
                        null
                    }
                if (_tmp == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmp)
                }
                val _tmptemplateDownloadingAudioUrl: String? = entity.templateDownloadingAudioUrl
                if (_tmptemplateDownloadingAudioUrl == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmptemplateDownloadingAudioUrl)
                }
                val _tmpselectedFrameItem: FrameSize? = entity.selectedFrameItem
                val _tmp_1: String? =
                    if (_tmpselectedFrameItem != null) {
                        JsonHolder.json.encodeToString(FrameSize.serializer(), _tmpselectedFrameItem)
                    } else {
                        null
                    }
                if (_tmp_1 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmp_1)
                }
                statement.bindLong(14, entity.totalTemplateClips.toLong())
                val _tmp_2: Int = if (entity.isPremium) 1 else 0
                statement.bindLong(15, _tmp_2.toLong())
                val _tmplayers: Layers? = entity.layers
                val _tmp_3: String? =
                    if (_tmplayers != null) {
                        layersConverter.json.encodeToString(Layers.serializer(), _tmplayers)
                    } else {
                        null
                    }
                if (_tmp_3 == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, _tmp_3)
                }
                val _tmpdateTime: String? = entity.dateTime
                if (_tmpdateTime == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, _tmpdateTime)
                }
                val _tmpframeSize: String? = entity.frameSize
                if (_tmpframeSize == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmpframeSize)
                }
                val _tmpvideoSize: String? = entity.videoSize
                if (_tmpvideoSize == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, _tmpvideoSize)
                }
                val _tmpduration: String? = entity.duration
                if (_tmpduration == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, _tmpduration)
                }
                val _tmpactivationVersion: Int? = entity.activationVersion
                if (_tmpactivationVersion == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindLong(21, _tmpactivationVersion.toLong())
                }
                val _tmp_4: Int = if (entity.isDuplicated) 1 else 0
                statement.bindLong(22, _tmp_4.toLong())
                val _tmp_5: Int = if (entity.isPosted) 1 else 0
                statement.bindLong(23, _tmp_5.toLong())
                val _tmpgeneralInfo: GeneralInfo? = entity.generalInfo
                val _tmp_6: String? =
                    if (_tmpgeneralInfo != null) {
                        JsonHolder.json.encodeToString(GeneralInfo.serializer(), _tmpgeneralInfo)
                    } else {
                        null
                    }
                if (_tmp_6 == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, _tmp_6)
                }
                val _tmp_7: Int = if (entity.isWaterMarkRemoved) 1 else 0
                statement.bindLong(25, _tmp_7.toLong())
                val _tmpcutoutLayers: List<CutoutLayer>? = entity.cutoutLayers
                val _tmp_8: String? =
                    if (_tmpcutoutLayers != null) {
                        JsonHolder.json.encodeToString(ListSerializer(CutoutLayer.serializer()), _tmpcutoutLayers)
                    } else {
                        null
                    }
                if (_tmp_8 == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindText(26, _tmp_8)
                }
                val _tmpfilterLayers: List<FilterLayer>? = entity.filterLayers
                val _tmp_9: String? =
                    if (_tmpfilterLayers != null) {
                        filterLayersConverter.json.encodeToString(ListSerializer(FilterLayer.serializer()), _tmpfilterLayers)
                    } else {
                        null
                    }
                if (_tmp_9 == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindText(27, _tmp_9)
                }
                val _tmpgifLayers: List<GifLayer>? = entity.gifLayers
                val _tmp_10: String? =
                    if (_tmpgifLayers != null) {
                        gifLayersConverter.json.encodeToString(ListSerializer(GifLayer.serializer()), _tmpgifLayers)
                    } else {
                        null
                    }
                if (_tmp_10 == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindText(28, _tmp_10)
                }
                val _tmpframeLayers: List<FrameLayer>? = entity.frameLayers
                val _tmp_11: String? =
                    if (_tmpframeLayers != null) {
                        frameLayersConverter.json.encodeToString(ListSerializer(FrameLayer.serializer()), _tmpframeLayers)
                    } else {
                        null
                    }
                if (_tmp_11 == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindText(29, _tmp_11)
                }
                val _tmpeffectLayers: List<EffectLayer>? = entity.effectLayers
                val _tmp_12: String? =
                    if (_tmpeffectLayers != null) {
                        effectLayersConverter.json.encodeToString(ListSerializer(EffectLayer.serializer()), _tmpeffectLayers)
                    } else {
                        null
                    }
                if (_tmp_12 == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindText(30, _tmp_12)
                }
                val _tmpcompositionVolume: VolumeConverter? = entity.compositionVolume
                val _tmp_13: String? =
                    if (_tmpcompositionVolume != null) {
                        JsonHolder.json.encodeToString(VolumeConverter.serializer(), _tmpcompositionVolume)
                    } else {
                        null
                    }
                if (_tmp_13 == null) {
                    statement.bindNull(31)
                } else {
                    statement.bindText(31, _tmp_13)
                }
                val _tmpcompositionSpeed: CompositionSpeed? = entity.compositionSpeed
                val _tmp_14: String? =
                    if (_tmpcompositionSpeed != null) {
                        speedConverter.json.encodeToString(CompositionSpeed.serializer(), _tmpcompositionSpeed)
                    } else {
                        null
                    }
                if (_tmp_14 == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindText(32, _tmp_14)
                }
                // The same id is bound again for the WHERE clause. The SET `id = ?` therefore
                // rewrites the id to its current value, and a row's key cannot change through this
                // path.
                statement.bindLong(33, entity.id)
            }
        }

    /**
     * Runs the insert as a write transaction (the read-only flag is false and the transaction flag
     * is true) and returns the id from insertAndReturnId. For an entity with id 0, that is the key
     * the database assigned.
     */
    override suspend fun insertRow(entity: ProjectsEntity): Long =
        performSuspending(database, false, true) { _connection ->
            __insertAdapterOfProjectsEntity.insertAndReturnId(_connection, entity)
        }

    /**
     * Deletes by id only; all other fields of the entity are ignored. An id with no matching row
     * deletes nothing and raises no error, and the row count returned by handle is discarded.
     */
    override suspend fun deleteRow(entity: ProjectsEntity): Unit =
        performSuspending(database, false, true) { _connection ->
            __deleteAdapterOfProjectsEntity.handle(
                _connection,
                entity
            )
        }

    /**
     * Writes every column of the matching row in a write transaction. The result of handle is
     * discarded, so a caller gets no sign that no row matched.
     */
    override suspend fun updateProject(entity: ProjectsEntity) {
        performSuspending(database, false, true) { _connection ->
            __updateAdapterOfProjectsEntity.handle(_connection, entity)
        }
    }

    /**
     * Changes only isDuplicated and leaves the other columns as stored. A projectId with no row
     * updates nothing and does not throw.
     */
    override suspend fun updateDuplicated(
        projectId: Long,
        isDuplicated: Boolean,
    ) {
        performSuspending(database, false, true) { _connection ->
            val _sql: String = "UPDATE projects SET isDuplicated = ? WHERE id = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                // Uses the same 1/0 encoding as the adapters, so getDatabase reads true back as
                // true.
                val _tmp: Int = if (isDuplicated) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, projectId)
                // A single step runs the UPDATE. use closes the prepared statement afterwards,
                // even if step throws.
                _stmt.step()
            }
        }
    }

    /**
     * Replaces only the draftFolder value of one row, chosen by id. It follows the same prepare,
     * bind, step and close pattern as updateDuplicated, and a missing id is a silent no-op.
     */
    override suspend fun updateDraftFolder(
        projectId: Long,
        draftFolderName: String,
    ) {
        performSuspending(database, false, true) { _connection ->
            val _sql: String = "UPDATE projects SET draftFolder = ? WHERE id = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, draftFolderName)
                _argIndex = 2
                _stmt.bindLong(_argIndex, projectId)
                _stmt.step()
            }
        }
    }

    /**
     * Returns a Flow of every row in the table, rebuilt as a new list each time the query runs.
     */
    override fun getDatabase(): Flow<List<ProjectsEntity>> {
        val _sql: String = "SELECT * FROM projects"
        // createFlow watches the `projects` table. The block runs when the flow is collected and
        // again after each write to that table, including the inserts, updates and deletes above,
        // so every change re-emits the full list. The true argument runs each query inside a
        // transaction.
        return createFlow(
            database,
            true,
            arrayOf("projects")
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column positions are looked up by name once per query run, not once per row.
                // getColumnIndexOrThrow throws if a name is missing from the result, so renaming a
                // column without updating these names fails on the first emission.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDraftFolder: Int = getColumnIndexOrThrow(_stmt, "draftFolder")
                val _columnIndexOfTemplateId: Int = getColumnIndexOrThrow(_stmt, "templateId")
                val _columnIndexOfProjectStatus: Int = getColumnIndexOrThrow(_stmt, "projectStatus")
                val _columnIndexOfProjectType: Int = getColumnIndexOrThrow(_stmt, "projectType")
                val _columnIndexOfTemplateCategory: Int = getColumnIndexOrThrow(_stmt, "templateCategory")
                val _columnIndexOfTemplateOriginalInstaAudioUrl: Int = getColumnIndexOrThrow(_stmt, "templateOriginalInstaAudioUrl")
                val _columnIndexOfTemplateOriginalTiktokAudioUrl: Int = getColumnIndexOrThrow(_stmt, "templateOriginalTiktokAudioUrl")
                val _columnIndexOfCreatedUri: Int = getColumnIndexOrThrow(_stmt, "createdUri")
                val _columnIndexOfMediaItems: Int = getColumnIndexOrThrow(_stmt, "mediaItems")
                val _columnIndexOfAudioFile: Int = getColumnIndexOrThrow(_stmt, "audioFile")
                val _columnIndexOfTemplateDownloadingAudioUrl: Int = getColumnIndexOrThrow(_stmt, "templateDownloadingAudioUrl")
                val _columnIndexOfSelectedFrameItem: Int = getColumnIndexOrThrow(_stmt, "selectedFrameItem")
                val _columnIndexOfTotalTemplateClips: Int = getColumnIndexOrThrow(_stmt, "totalTemplateClips")
                val _columnIndexOfIsPremium: Int = getColumnIndexOrThrow(_stmt, "isPremium")
                val _columnIndexOfLayers: Int = getColumnIndexOrThrow(_stmt, "layers")
                val _columnIndexOfDateTime: Int = getColumnIndexOrThrow(_stmt, "dateTime")
                val _columnIndexOfFrameSize: Int = getColumnIndexOrThrow(_stmt, "frameSize")
                val _columnIndexOfVideoSize: Int = getColumnIndexOrThrow(_stmt, "videoSize")
                val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                val _columnIndexOfActivationVersion: Int = getColumnIndexOrThrow(_stmt, "activationVersion")
                val _columnIndexOfIsDuplicated: Int = getColumnIndexOrThrow(_stmt, "isDuplicated")
                val _columnIndexOfIsPosted: Int = getColumnIndexOrThrow(_stmt, "isPosted")
                val _columnIndexOfGeneralInfo: Int = getColumnIndexOrThrow(_stmt, "generalInfo")
                val _columnIndexOfIsWaterMarkRemoved: Int = getColumnIndexOrThrow(_stmt, "isWaterMarkRemoved")
                val _columnIndexOfCutoutLayers: Int = getColumnIndexOrThrow(_stmt, "cutoutLayers")
                val _columnIndexOfFilterLayers: Int = getColumnIndexOrThrow(_stmt, "filterLayers")
                val _columnIndexOfGifLayers: Int = getColumnIndexOrThrow(_stmt, "gifLayers")
                val _columnIndexOfFrameLayers: Int = getColumnIndexOrThrow(_stmt, "frameLayers")
                val _columnIndexOfEffectLayers: Int = getColumnIndexOrThrow(_stmt, "effectLayers")
                val _columnIndexOfCompositionVolume: Int = getColumnIndexOrThrow(_stmt, "compositionVolume")
                val _columnIndexOfCompositionSpeed: Int = getColumnIndexOrThrow(_stmt, "compositionSpeed")
                // Collects the rows for this run only; every emission gets its own list.
                val _result: MutableList<ProjectsEntity> = mutableListOf()
                // step moves one row at a time and returns false after the last row. An empty
                // table therefore yields an empty list, not null.
                while (_stmt.step()) {
                    val _item: ProjectsEntity
                    // id, draftFolder, templateId, projectStatus, projectType, templateCategory,
                    // mediaItems, totalTemplateClips and the boolean flags are read without an
                    // isNull check. This matches the adapters, which always bind a value for them.
                    val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                    val _tmpDraftFolder: String
                    _tmpDraftFolder = _stmt.getText(_columnIndexOfDraftFolder)
                    val _tmpTemplateId: String
                    _tmpTemplateId = _stmt.getText(_columnIndexOfTemplateId)
                    val _tmpProjectStatus: String
                    _tmpProjectStatus = _stmt.getText(_columnIndexOfProjectStatus)
                    val _tmpProjectType: String
                    _tmpProjectType = _stmt.getText(_columnIndexOfProjectType)
                    val _tmpTemplateCategory: String
                    _tmpTemplateCategory = _stmt.getText(_columnIndexOfTemplateCategory)
                    // Nullable text columns check isNull first, so SQL NULL maps back to a Kotlin
                    // null rather than being read as text.
                    val _tmpTemplateOriginalInstaAudioUrl: String?
                    if (_stmt.isNull(_columnIndexOfTemplateOriginalInstaAudioUrl)) {
                        _tmpTemplateOriginalInstaAudioUrl = null
                    } else {
                        _tmpTemplateOriginalInstaAudioUrl = _stmt.getText(_columnIndexOfTemplateOriginalInstaAudioUrl)
                    }
                    val _tmpTemplateOriginalTiktokAudioUrl: String?
                    if (_stmt.isNull(_columnIndexOfTemplateOriginalTiktokAudioUrl)) {
                        _tmpTemplateOriginalTiktokAudioUrl = null
                    } else {
                        _tmpTemplateOriginalTiktokAudioUrl = _stmt.getText(_columnIndexOfTemplateOriginalTiktokAudioUrl)
                    }
                    val _tmpCreatedUri: String?
                    if (_stmt.isNull(_columnIndexOfCreatedUri)) {
                        _tmpCreatedUri = null
                    } else {
                        _tmpCreatedUri = _stmt.getText(_columnIndexOfCreatedUri)
                    }
                    val _tmpMediaItems: List<MediaItem2>
                    val _raw: String
                    _raw = _stmt.getText(_columnIndexOfMediaItems)
                    // Decoded with the same JsonHolder.json used to encode it. Malformed JSON
                    // throws here, which ends this run of the query and reaches the flow's
                    // collector as an error.
                    _tmpMediaItems = JsonHolder.json.decodeFromString(ListSerializer(MediaItem2.serializer()), _raw)
                    val _tmpAudioFile: SelectedAudioFile?
                    if (_stmt.isNull(_columnIndexOfAudioFile)) {
                        _tmpAudioFile = null
                    } else {
                        val _raw_1: String
                        _raw_1 = _stmt.getText(_columnIndexOfAudioFile)
                        _tmpAudioFile = JsonHolder.json.decodeFromString(SelectedAudioFile.serializer(), _raw_1)
                    }
                    val _tmpTemplateDownloadingAudioUrl: String?
                    if (_stmt.isNull(_columnIndexOfTemplateDownloadingAudioUrl)) {
                        _tmpTemplateDownloadingAudioUrl = null
                    } else {
                        _tmpTemplateDownloadingAudioUrl = _stmt.getText(_columnIndexOfTemplateDownloadingAudioUrl)
                    }
                    val _tmpSelectedFrameItem: FrameSize?
                    if (_stmt.isNull(_columnIndexOfSelectedFrameItem)) {
                        _tmpSelectedFrameItem = null
                    } else {
                        val _raw_2: String
                        _raw_2 = _stmt.getText(_columnIndexOfSelectedFrameItem)
                        _tmpSelectedFrameItem = JsonHolder.json.decodeFromString(FrameSize.serializer(), _raw_2)
                    }
                    val _tmpTotalTemplateClips: Int
                    // toInt keeps the low 32 bits of the stored Long. Any value written from an
                    // Int round-trips unchanged; for example, 12 is stored as 12L and read back as
                    // 12.
                    _tmpTotalTemplateClips = _stmt.getLong(_columnIndexOfTotalTemplateClips).toInt()
                    val _tmpIsPremium: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsPremium).toInt()
                    // Any non-zero value reads as true: a stored 1 gives true and 0 gives false.
                    _tmpIsPremium = _tmp != 0
                    val _tmpLayers: Layers?
                    if (_stmt.isNull(_columnIndexOfLayers)) {
                        _tmpLayers = null
                    } else {
                        val _raw_3: String
                        _raw_3 = _stmt.getText(_columnIndexOfLayers)
                        // Decoded with layersConverter.json, the same instance the adapters used
                        // to encode it.
                        _tmpLayers = layersConverter.json.decodeFromString(Layers.serializer(), _raw_3)
                    }
                    val _tmpDateTime: String?
                    if (_stmt.isNull(_columnIndexOfDateTime)) {
                        _tmpDateTime = null
                    } else {
                        _tmpDateTime = _stmt.getText(_columnIndexOfDateTime)
                    }
                    val _tmpFrameSize: String?
                    if (_stmt.isNull(_columnIndexOfFrameSize)) {
                        _tmpFrameSize = null
                    } else {
                        _tmpFrameSize = _stmt.getText(_columnIndexOfFrameSize)
                    }
                    val _tmpVideoSize: String?
                    if (_stmt.isNull(_columnIndexOfVideoSize)) {
                        _tmpVideoSize = null
                    } else {
                        _tmpVideoSize = _stmt.getText(_columnIndexOfVideoSize)
                    }
                    val _tmpDuration: String?
                    if (_stmt.isNull(_columnIndexOfDuration)) {
                        _tmpDuration = null
                    } else {
                        _tmpDuration = _stmt.getText(_columnIndexOfDuration)
                    }
                    val _tmpActivationVersion: Int?
                    if (_stmt.isNull(_columnIndexOfActivationVersion)) {
                        _tmpActivationVersion = null
                    } else {
                        // A stored integer becomes an Int, and NULL stays null, so 0 and null
                        // remain distinct.
                        _tmpActivationVersion = _stmt.getLong(_columnIndexOfActivationVersion).toInt()
                    }
                    val _tmpIsDuplicated: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsDuplicated).toInt()
                    _tmpIsDuplicated = _tmp_1 != 0
                    val _tmpIsPosted: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsPosted).toInt()
                    _tmpIsPosted = _tmp_2 != 0
                    val _tmpGeneralInfo: GeneralInfo?
                    if (_stmt.isNull(_columnIndexOfGeneralInfo)) {
                        _tmpGeneralInfo = null
                    } else {
                        val _raw_4: String
                        _raw_4 = _stmt.getText(_columnIndexOfGeneralInfo)
                        _tmpGeneralInfo = JsonHolder.json.decodeFromString(GeneralInfo.serializer(), _raw_4)
                    }
                    val _tmpIsWaterMarkRemoved: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfIsWaterMarkRemoved).toInt()
                    _tmpIsWaterMarkRemoved = _tmp_3 != 0
                    val _tmpCutoutLayers: List<CutoutLayer>?
                    if (_stmt.isNull(_columnIndexOfCutoutLayers)) {
                        _tmpCutoutLayers = null
                    } else {
                        val _raw_5: String
                        _raw_5 = _stmt.getText(_columnIndexOfCutoutLayers)
                        _tmpCutoutLayers =
                            JsonHolder.json.decodeFromString(ListSerializer(CutoutLayer.serializer()), _raw_5)
                    }
                    val _tmpFilterLayers: List<FilterLayer>?
                    if (_stmt.isNull(_columnIndexOfFilterLayers)) {
                        _tmpFilterLayers = null
                    } else {
                        val _raw_6: String
                        _raw_6 = _stmt.getText(_columnIndexOfFilterLayers)
                        // Each layer list is decoded with the same holder that encoded it:
                        // filterLayersConverter here, then gifLayersConverter,
                        // frameLayersConverter and effectLayersConverter in turn. A NULL column
                        // gives a null list, and `[]` gives an empty one.
                        _tmpFilterLayers =
                            filterLayersConverter.json
                                .decodeFromString(ListSerializer(FilterLayer.serializer()), _raw_6)
                    }
                    val _tmpGifLayers: List<GifLayer>?
                    if (_stmt.isNull(_columnIndexOfGifLayers)) {
                        _tmpGifLayers = null
                    } else {
                        val _raw_7: String
                        _raw_7 = _stmt.getText(_columnIndexOfGifLayers)
                        _tmpGifLayers =
                            gifLayersConverter.json
                                .decodeFromString(ListSerializer(GifLayer.serializer()), _raw_7)
                    }
                    val _tmpFrameLayers: List<FrameLayer>?
                    if (_stmt.isNull(_columnIndexOfFrameLayers)) {
                        _tmpFrameLayers = null
                    } else {
                        val _raw_8: String
                        _raw_8 = _stmt.getText(_columnIndexOfFrameLayers)
                        _tmpFrameLayers =
                            frameLayersConverter.json.decodeFromString(ListSerializer(FrameLayer.serializer()), _raw_8)
                    }
                    val _tmpEffectLayers: List<EffectLayer>?
                    if (_stmt.isNull(_columnIndexOfEffectLayers)) {
                        _tmpEffectLayers = null
                    } else {
                        val _raw_9: String
                        _raw_9 = _stmt.getText(_columnIndexOfEffectLayers)
                        _tmpEffectLayers =
                            effectLayersConverter.json.decodeFromString(ListSerializer(EffectLayer.serializer()), _raw_9)
                    }
                    val _tmpCompositionVolume: VolumeConverter?
                    if (_stmt.isNull(_columnIndexOfCompositionVolume)) {
                        _tmpCompositionVolume = null
                    } else {
                        val _raw_10: String
                        _raw_10 = _stmt.getText(_columnIndexOfCompositionVolume)
                        _tmpCompositionVolume =
                            JsonHolder.json.decodeFromString(VolumeConverter.serializer(), _raw_10)
                    }
                    val _tmpCompositionSpeed: CompositionSpeed?
                    if (_stmt.isNull(_columnIndexOfCompositionSpeed)) {
                        _tmpCompositionSpeed = null
                    } else {
                        val _raw_11: String
                        _raw_11 = _stmt.getText(_columnIndexOfCompositionSpeed)
                        _tmpCompositionSpeed =
                            speedConverter.json.decodeFromString(CompositionSpeed.serializer(), _raw_11)
                    }
                    // The entity is built from the values decoded for this row. mediaItems is
                    // passed as a new mutable list built from the decoded one.
                    _item =
                        ProjectsEntity(
                            id = _tmpId,
                            draftFolder = _tmpDraftFolder,
                            templateId = _tmpTemplateId,
                            projectStatus = _tmpProjectStatus,
                            projectType = _tmpProjectType,
                            templateCategory = _tmpTemplateCategory,
                            templateOriginalInstaAudioUrl = _tmpTemplateOriginalInstaAudioUrl,
                            templateOriginalTiktokAudioUrl = _tmpTemplateOriginalTiktokAudioUrl,
                            createdUri = _tmpCreatedUri,
                            mediaItems = _tmpMediaItems.toMutableList(),
                            audioFile = _tmpAudioFile,
                            templateDownloadingAudioUrl = _tmpTemplateDownloadingAudioUrl,
                            selectedFrameItem = _tmpSelectedFrameItem,
                            totalTemplateClips = _tmpTotalTemplateClips,
                            isPremium = _tmpIsPremium,
                            layers = _tmpLayers,
                            dateTime = _tmpDateTime,
                            frameSize = _tmpFrameSize,
                            videoSize = _tmpVideoSize,
                            duration = _tmpDuration,
                            activationVersion = _tmpActivationVersion,
                            isDuplicated = _tmpIsDuplicated,
                            isPosted = _tmpIsPosted,
                            generalInfo = _tmpGeneralInfo,
                            isWaterMarkRemoved = _tmpIsWaterMarkRemoved,
                            cutoutLayers = _tmpCutoutLayers,
                            filterLayers = _tmpFilterLayers,
                            gifLayers = _tmpGifLayers,
                            frameLayers = _tmpFrameLayers,
                            effectLayers = _tmpEffectLayers,
                            compositionVolume = _tmpCompositionVolume,
                            compositionSpeed = _tmpCompositionSpeed,
                        )
                    _result.add(_item)
                }
                // The filled list is the value of the try block and becomes the result emitted for
                // this run.
                _result
            } finally {
                // Closing in finally releases the statement even when a decode throws partway
                // through the rows.
                _stmt.close()
            }
        }
    }

    /**
     * Delete adapter. Only the id is bound, so any two entities with the same id delete the same
     * row regardless of their other fields.
     */
    public class ProjectDeleteAdapter : EntityDeleteOrUpdateAdapter<ProjectsEntity>() {
        override fun createQuery(): String = "DELETE FROM `projects` WHERE `id` = ?"

        override fun bind(
            statement: SQLiteStatement,
            entity: ProjectsEntity,
        ) {
            statement.bindLong(1, entity.id)
        }
    }
}
