package app.di

import app.api2.Repository
import app.data.projects.ProjectsRepository
import app.remote.templates.RepositoryV3
import e1.e0_2

class ModuleInstaller(
    /** Selects which of the bundled functions [invoke] runs. */
    @JvmField val variant: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> {
                val module = value as mg.a_2
                val scopeQualifier = qg.c_2.e
                val kind = jg.c_2.Singleton

                // All three definitions share the same scope qualifier and Singleton kind,
                // differing only in type and factory.
                val repositoryDefinition = jg.a_2(
                    scopeQualifier,
                    Repository::class,
                    null,
                    LayoutBeanFactory(0),
                    kind,
                    emptyList(),
                )
                val repositoryFactory = kg.g_2(repositoryDefinition)
                module.a(repositoryFactory)

                val repositoryV3Definition = jg.a_2(
                    scopeQualifier,
                    RepositoryV3::class,
                    null,
                    SettingsBeanFactory(),
                    kind,
                    emptyList(),
                )
                val repositoryV3Factory = kg.g_2(repositoryV3Definition)
                module.a(repositoryV3Factory)

                val projectsDefinition = jg.a_2(
                    scopeQualifier,
                    ProjectsRepository::class,
                    null,
                    ProviderBeanFactory(),
                    kind,
                    emptyList(),
                )
                val projectsFactory = kg.g_2(projectsDefinition)
                module.a(projectsFactory)
                Unit
            }
            else -> {
                // Expects at least two entries: index 0 holds the text, index 1 the saved ranges.
                val list = value as List<Any?>
                val rawRanges = list[1]
                val rangesSaver = e0_2.a_5
                val isUnset = rawRanges == false
                var text: String? = null
                // Ranges stored as false or null restore to null; others go through e0_2.a_5's
                // restore function.
                val ranges = if (isUnset || rawRanges == null) null else (rangesSaver.c as Function1<Any?, Any?>).invoke(rawRanges) as List<Nothing>?
                val rawText = list[0]
                if (rawText != null) {
                    text = rawText as String
                }
                // A null text entry throws NullPointerException here, so the text must always be
                // stored; ranges may be absent.
                e1.b_2(ranges, text!!)
            }
        }
    }
}
