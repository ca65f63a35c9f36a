package app.templates.db

/**
 * Targets the rows with the oldest lastAccessed first. The finally closes the statement even when
 * a call inside throws.
 */
class ClearOldTemplatesLambda(private val count: Int) : Function1<L2.b_2, Any?> {
    override fun invoke(connection: L2.b_2): Any? {
        val statement = connection.H0(
            "DELETE FROM cached_templates WHERE templateId IN (SELECT templateId FROM cached_templates ORDER BY lastAccessed ASC LIMIT ?)"
        )
        try {
            statement.e(1, count.toLong())
            statement.F0()
        } finally {
            statement.close()
        }
        return Unit
    }
}
