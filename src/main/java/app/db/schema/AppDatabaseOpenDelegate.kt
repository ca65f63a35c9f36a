/*
 * Defines and checks the on-disk shape of a Room database at schema version 17, which holds two
 * tables, projects and cached_templates. Room calls createAllTables to build a fresh database and
 * stamp its identity hash into room_master_table. It calls dropAllTables when the data is
 * discarded, onPreMigrate before migrations, onValidateSchema after them, and onOpen on every
 * open. The CREATE statements and the TableInfo maps in onValidateSchema describe the same columns
 * twice, so a column changed in one place but not the other fails validation even on a brand-new
 * install.
 */
package app.db.schema

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.melbemex.shortvideos.maker.templates.editor.local.db.AppDatabase_Impl

/**
 * The arguments are the schema version, the identity hash and the legacy hash. The identity hash
 * must stay equal to the value written in createAllTables, because Room compares the stored hash
 * with it when opening and rejects a mismatch.
 */
class AppDatabaseOpenDelegate(val database: AppDatabase_Impl) :
    RoomOpenDelegate(17, "3b2aaa155b2d686307a1d41b5cb15bf0", "d128a61d02e9ba313527c11fbd555f87") {
    /**
     * Every CREATE uses IF NOT EXISTS, so running this on a database that already has the tables
     * leaves them and their rows untouched.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted project. Flags such as
        // isPremium and isPosted are stored as INTEGER, and each NOT NULL here must match a true
        // notNull flag in onValidateSchema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `projects` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `draftFolder` TEXT NOT NULL, `templateId` TEXT NOT NULL, `projectStatus` TEXT NOT NULL, `projectType` TEXT NOT NULL, `templateCategory` TEXT NOT NULL, `templateOriginalInstaAudioUrl` TEXT, `templateOriginalTiktokAudioUrl` TEXT, `createdUri` TEXT, `mediaItems` TEXT NOT NULL, `audioFile` TEXT, `templateDownloadingAudioUrl` TEXT, `selectedFrameItem` TEXT, `totalTemplateClips` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `layers` TEXT, `dateTime` TEXT, `frameSize` TEXT, `videoSize` TEXT, `duration` TEXT, `activationVersion` INTEGER, `isDuplicated` INTEGER NOT NULL, `isPosted` INTEGER NOT NULL, `generalInfo` TEXT, `isWaterMarkRemoved` INTEGER NOT NULL, `cutoutLayers` TEXT, `filterLayers` TEXT, `gifLayers` TEXT, `frameLayers` TEXT, `effectLayers` TEXT, `compositionVolume` TEXT, `compositionSpeed` TEXT)")
        // The key is templateId alone, so a second row with the same templateId conflicts with the
        // first.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `cached_templates` (`templateId` TEXT NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `lastAccessed` INTEGER NOT NULL, `templateJson` TEXT NOT NULL, PRIMARY KEY(`templateId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The master table keeps a single row with id 42. INSERT OR REPLACE overwrites that row on
        // a rerun instead of adding a duplicate, and the hash written must equal the constructor's
        // identity hash.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b2aaa155b2d686307a1d41b5cb15bf0')")
    }

    /**
     * Only the two entity tables are dropped. room_master_table stays, and its row is replaced
     * when createAllTables runs again.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `projects`")
        connection.execSQL("DROP TABLE IF EXISTS `cached_templates`")
    }

    /**
     * No rows are seeded when the database is first created.
     */
    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        // Runs on every open and hands the live connection to the owning database's
        // invalidation-tracker setup.
        database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Clears FTS sync triggers before migrations run; no FTS table is declared in this schema.
        dropFtsSyncTriggers(connection)
    }

    /**
     * Tables are checked in order and the first mismatch is returned, so a broken cached_templates
     * table is reported only once projects matches. A false result makes Room fail the open or
     * migration with the message.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Each Column is built from name, SQL type, notNull, primary-key position, default value
        // and origin. A position of 0 means the column is not part of the primary key.
        val _columnsProjects: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // id is the only key column, at position 1; every other projects column uses 0.
        _columnsProjects["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["draftFolder"] = TableInfo.Column("draftFolder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["templateId"] = TableInfo.Column("templateId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["projectStatus"] = TableInfo.Column("projectStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["projectType"] = TableInfo.Column("projectType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["templateCategory"] = TableInfo.Column("templateCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // false matches the absence of NOT NULL on this column in the CREATE statement.
        _columnsProjects["templateOriginalInstaAudioUrl"] = TableInfo.Column("templateOriginalInstaAudioUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["templateOriginalTiktokAudioUrl"] = TableInfo.Column("templateOriginalTiktokAudioUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["createdUri"] = TableInfo.Column("createdUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["mediaItems"] = TableInfo.Column("mediaItems", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["audioFile"] = TableInfo.Column("audioFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["templateDownloadingAudioUrl"] = TableInfo.Column("templateDownloadingAudioUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["selectedFrameItem"] = TableInfo.Column("selectedFrameItem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["totalTemplateClips"] = TableInfo.Column("totalTemplateClips", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["isPremium"] = TableInfo.Column("isPremium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["layers"] = TableInfo.Column("layers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["dateTime"] = TableInfo.Column("dateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["frameSize"] = TableInfo.Column("frameSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["videoSize"] = TableInfo.Column("videoSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["duration"] = TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["activationVersion"] = TableInfo.Column("activationVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["isDuplicated"] = TableInfo.Column("isDuplicated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["isPosted"] = TableInfo.Column("isPosted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["generalInfo"] = TableInfo.Column("generalInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["isWaterMarkRemoved"] = TableInfo.Column("isWaterMarkRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["cutoutLayers"] = TableInfo.Column("cutoutLayers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["filterLayers"] = TableInfo.Column("filterLayers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["gifLayers"] = TableInfo.Column("gifLayers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["frameLayers"] = TableInfo.Column("frameLayers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["effectLayers"] = TableInfo.Column("effectLayers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["compositionVolume"] = TableInfo.Column("compositionVolume", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsProjects["compositionSpeed"] = TableInfo.Column("compositionSpeed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // Empty foreign-key and index sets mean the table on disk must have neither, or the
        // comparison below fails.
        val _foreignKeysProjects: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProjects: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProjects: TableInfo = TableInfo("projects", _columnsProjects, _foreignKeysProjects, _indicesProjects)
        // Reads the table as it actually exists on this connection, which after a migration
        // reflects the migrated shape rather than a fresh create.
        val _existingProjects: TableInfo = TableInfo.read(connection, "projects")
        if (!_infoProjects.equals(_existingProjects)) {
            // trimMargin strips everything up to each leading bar, leaving a message that names
            // the table and its entity, with the expected and found descriptions one under the
            // other.
            return ValidationResult(false, """
                |projects(com.melbemex.shortvideos.maker.templates.editor.local.db.projects.models.ProjectsEntity).
                | Expected:
                |${_infoProjects}
                | Found:
                |${_existingProjects}
                """.trimMargin())
        }
        val _columnsCachedTemplates: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // templateId is the whole primary key, at position 1, matching PRIMARY KEY(`templateId`)
        // in createAllTables.
        _columnsCachedTemplates["templateId"] = TableInfo.Column("templateId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsCachedTemplates["categoryId"] = TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsCachedTemplates["categoryName"] = TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsCachedTemplates["lastAccessed"] = TableInfo.Column("lastAccessed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsCachedTemplates["templateJson"] = TableInfo.Column("templateJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val _foreignKeysCachedTemplates: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCachedTemplates: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCachedTemplates: TableInfo = TableInfo("cached_templates", _columnsCachedTemplates, _foreignKeysCachedTemplates, _indicesCachedTemplates)
        val _existingCachedTemplates: TableInfo = TableInfo.read(connection, "cached_templates")
        if (!_infoCachedTemplates.equals(_existingCachedTemplates)) {
            return ValidationResult(false, """
                |cached_templates(com.melbemex.shortvideos.maker.templates.editor.local.db.templates.models.TemplateEntity).
                | Expected:
                |${_infoCachedTemplates}
                | Found:
                |${_existingCachedTemplates}
                """.trimMargin())
        }
        return ValidationResult(true, null)
    }
}
