/*
 * Abstract per-database hooks for creating, dropping, opening, migrating and validating a schema
 * on a connection. The version and the two identity hashes identify that schema.
 */
package androidx.room

import app.callbacks2.DbConnection

internal abstract class RoomOpenDelegate(
    @JvmField val version: Int,
    @JvmField val identityHash: String,
    @JvmField val legacyIdentityHash: String
) : I_2 {
    abstract fun createAllTables(connection: DbConnection)
    abstract fun dropAllTables(connection: DbConnection)
    abstract fun onOpen(connection: DbConnection)
    abstract fun onPreMigrate(connection: DbConnection)
    abstract fun onPostMigrate(connection: DbConnection)
    abstract fun onDestructiveMigrate(connection: DbConnection)
    abstract fun onValidateSchema(connection: DbConnection): ValidationResult
    /**
     * Result of schema validation, where isValid alone carries the outcome and the message may be
     * null.
     */
    class ValidationResult(@JvmField val isValid: Boolean, @JvmField val expectedFoundMessage: String?)
}
