package fileutil

import app.generator.YieldScope
import collections.WorkDeque
import java.io.IOException
import okio.FileSystem
import okio.Path

object ConnectionUtils {
    /**
     * Yields [path] and everything under it: each directory before its children, or after them when
     * [isSingle] is set. A symlinked directory is entered only when [skip] is set (links are then
     * followed), and a link back into a directory on [stack] is a cycle.
     */
    suspend fun collect(p: YieldScope, fileStore: FileSystem, stack: WorkDeque, path: Path, skip: Boolean, isSingle: Boolean) {
        if (!isSingle) p.yield(path)
        val children = fileStore.listOrNull(path) ?: listOf()
        if (children.isNotEmpty()) {
            var target = path
            var links = 0
            while (true) {
                if (skip && target in stack) throw IOException("symlink cycle at $path")
                val link = fileStore.metadataOrNull(target)?.symlinkTarget ?: break
                target = target.parent?.resolve(link) ?: link
                links++
            }
            if (skip || links == 0) {
                stack.addLast(target)
                try {
                    for (child in children) collect(p, fileStore, stack, child, skip, isSingle)
                } finally {
                    stack.removeLast()
                }
            }
        }
        if (isSingle) p.yield(path)
    }
}
