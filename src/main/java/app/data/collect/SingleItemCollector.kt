package app.data.collect

import app.generator.YieldScope
import collections.WorkDeque
import fileutil.ConnectionUtils
import files.FilePath
import files.FileStore

/**
 * Collect a single item, starting with an empty deque.
 *
 * @param p The scope the collected items are yielded to.
 * @param self The file store that handles file/folder entities.
 * @param target The item to collect.
 */
suspend fun SingleItemCollector(p: YieldScope, self: FileStore, target: FilePath)
{
    // Each call gets a fresh, empty deque, so nothing is shared between collections. Skip is off
    // and isSingle is on.
    ConnectionUtils.collect(p, self, WorkDeque(), target, skip = false, isSingle = true)
}
