/*
 * Concrete Room database that builds the open delegate, an invalidation tracker over the projects
 * and cached_templates tables, and the two DAO instances, which share this database. When Room
 * opens the database it calls createOpenDelegate, and the returned AppDatabaseOpenDelegate calls
 * back into initInvalidationTracker. No type converters or auto-migrations are declared.
 */
package com.melbemex.shortvideos.maker.templates.editor.local.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import app.data.projects.ProjectsDao
import app.data.projects.ProjectsDaoImpl
import app.db.schema.AppDatabaseOpenDelegate
import app.templates.db.TemplateDao
import app.templates.db.TemplateDaoImpl

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Created on the first projectDao() call and reused after that; lazy's default mode synchronizes
   * that first creation across threads.
   */
  private val projectDaoLazy: ProjectsDao by lazy { ProjectsDaoImpl(this) }

  private val cachedTemplateDaoLazy: TemplateDao by lazy {
    TemplateDaoImpl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // A new delegate on each call, holding this database so it can reach initInvalidationTracker.
    val _openDelegate: RoomOpenDelegate = AppDatabaseOpenDelegate(this)
    return _openDelegate
  }

  /**
   * RoomDatabase keeps its tracker set-up protected; AppDatabaseOpenDelegate, a class of its own,
   * reaches it through here on every open.
   */
  internal fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Both maps stay empty because there are no shadow tables or views, so only changes to these
    // two named tables notify observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "projects", "cached_templates")
  }

  public override fun clearAllTables() {
    // Clears the rows of both tracked tables; false tells Room there are no foreign keys to handle
    // during the clear.
    super.performClear(false, "projects", "cached_templates")
  }

  public override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each DAO maps to an empty list because neither needs a type converter.
    _typeConvertersMap.put(ProjectsDao::class, emptyList())
    _typeConvertersMap.put(TemplateDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun projectDao(): ProjectsDao = projectDaoLazy

  public override fun cachedTemplateDao(): TemplateDao = cachedTemplateDaoLazy
}
