package app.data.collect

import app.generator.YieldScope
import collections.WorkDeque
import fileutil.ConnectionUtils
import files.FilePath
import files.FileStore

/**
 * Collect every entry that the file store lists under objectState.
 *
 * @param p The scope the collected items are yielded to.
 * @param self The file store that handles file/folder entities.
 * @param objectState The item whose children should be processed.
 * @param isSingle Passed on to the collection of each child.
 */
suspend fun ListItemCollector(p: YieldScope, self: FileStore, objectState: FilePath, isSingle: Boolean)
{
    val stack = WorkDeque()
    // The parent is queued first, so every child's collection shares one deque that already holds
    // objectState.
    stack.addLast(objectState)
    self.list(objectState).forEach {
        // The caller's isSingle becomes skip, while each child is collected with isSingle false.
        // An empty listing collects nothing.
        ConnectionUtils.collect(p, self, stack, it, skip = isSingle, isSingle = false)
    }
}
