/*
 * Room database type that hands out the DAOs for saved projects and cached templates.
 */
package com.melbemex.shortvideos.maker.templates.editor.local.db

import androidx.room.RoomDatabase
import app.data.projects.ProjectsDao
import app.templates.db.TemplateDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun projectDao(): ProjectsDao
    abstract fun cachedTemplateDao(): TemplateDao
}
