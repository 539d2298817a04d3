package app.generator

import okio.Path

/**
 * Receives, one at a time, the paths a walk of the file system finds.
 */
interface YieldScope {
    suspend fun yield(value: Path)
}
