/*
 * Builds a Koin graph holding the application context, the Room database, the projects DAO and
 * ProjectsRepository, and takes the database from it before each test. After each test it closes
 * the database and stops Koin. One test inserts a draft through ProjectsDBViewModel, renames it,
 * and compares the listed rows with the draft. The other test fills the cached-template table and
 * checks lookup by id, the count, removal of the oldest row and removal by category.
 */
package com.melbemex.shortvideos.maker.templates.editor.local.db

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.data.projects.ProjectsDao
import app.data.projects.ProjectsRepository
import app.media.serial.ProjectsEntity
import app.search.compose.SearchDaoDefinition
import app.search.compose.SearchDatabaseDefinition
import app.templates.TemplateEntity
import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/** Projects and cached templates kept in the app's Room database (local_projects.db). */
@RunWith(RobolectricTestRunner::class)
class LocalDatabaseTest {
    private lateinit var database: AppDatabase

    @Before
    fun setUp() {
        val context: Context = RuntimeEnvironment.getApplication()
        // The app may have started its own Koin in an earlier test of this JVM.
        stopKoin()
        val koin = startKoin {
            modules(module {
                single<Context> { context }
                // Each single is built on its first get. The casts throw at that point if a
                // definition returns another type.
                single<AppDatabase> { SearchDatabaseDefinition(1).invoke(this, it) as AppDatabase }
                single<ProjectsDao> { SearchDaoDefinition(1).invoke(this, it) as ProjectsDao }
                single { ProjectsRepository() }
            })
        }.koin
        database = koin.get()
    }

    @After
    fun tearDown() {
        // The database is closed before stopKoin, so the next setUp gets a new instance from a new
        // Koin graph.
        database.close()
        stopKoin()
    }

    @Test
    fun aSavedDraftIsListedWithItsFieldsAndCanBeRenamed() = runBlocking {
        val viewModel = ProjectsDBViewModel()
        val draft = ProjectsEntity(
            draftFolder = "draft_1",
            templateId = "tpl-7",
            projectStatus = "Draft",
            projectType = "Template",
            templateCategory = "Travel",
            mediaItems = mutableListOf(),
            isPremium = true,
            createdUri = null,
        )

        val id = viewModel.insertDraft(draft)
        assertTrue(id > 0)
        viewModel.updateProjectName(id, "Trip")

        val listed = database.projectDao().getDatabase().first()
        // The rename must overwrite draftFolder and leave every other field as inserted. The list
        // must hold this one row only.
        assertEquals(listOf(draft.copy(id = id, draftFolder = "Trip")), listed)
    }

    @Test
    fun theTemplateCacheFindsByIdAndDropsTheOldestFirst() = runBlocking {
        val dao = database.cachedTemplateDao()
        // The fourth values are 100, 300 and 200. After deleteOldestTemplates(1), only "a", the
        // lowest, must be gone. Deleting category c1 then removes "b", which leaves "c".
        dao.insertTemplate(TemplateEntity("a", "c1", "Cats", 100L, "{}"))
        dao.insertTemplate(TemplateEntity("b", "c1", "Cats", 300L, "{}"))
        dao.insertTemplate(TemplateEntity("c", "c2", null, 200L, "{}"))

        assertEquals("Cats", dao.getCategoryTemplates("b")?.categoryName)
        // The expected count is 3 for three rows spread over two categories, so this counts rows,
        // not distinct categories.
        assertEquals(3, dao.getCachedCategories())

        dao.deleteOldestTemplates(1)
        assertNull(dao.getCategoryTemplates("a"))
        dao.deleteCategory("c1")
        assertEquals(listOf("c"), dao.getAllTemplates().map { it.templateId })
    }
}
