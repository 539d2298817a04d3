/*
 * Builds a small tree in a fresh temporary folder, dir holding a.txt and sub/b.txt, and checks the
 * order in which two collectors yield its paths. It also checks how each handles a symbolic link
 * pointing back to dir. Each collector gets a YieldScope whose yield records the path, and collect
 * turns those records into paths relative to the temporary root.
 */
package app.data.collect

import app.generator.YieldScope
import java.io.IOException
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class CollectorsTest {
    @get:Rule val folder = TemporaryFolder()
    private val fs = FileSystem.SYSTEM

    private fun collect(walk: suspend (YieldScope) -> Unit): List<String> {
        val found = mutableListOf<Path>()
        runBlocking { walk(object : YieldScope { override suspend fun yield(value: Path) { found += value } }) }
        return found.map { it.relativeTo(folder.root.toOkioPath()).toString() }
    }

    private fun tree(): Path {
        val root = folder.root.toOkioPath()
        fs.createDirectories(root / "dir" / "sub")
        fs.write(root / "dir" / "a.txt") { writeUtf8("a") }
        fs.write(root / "dir" / "sub" / "b.txt") { writeUtf8("b") }
        return root / "dir"
    }

    @Test fun listingYieldsEachDirectoryBeforeItsChildren() {
        val dir = tree()
        // ListItemCollector yields what dir contains but not dir itself, and sub comes before its
        // own child.
        assertEquals(listOf("dir/a.txt", "dir/sub", "dir/sub/b.txt"), collect { ListItemCollector(it, fs, dir, false) })
    }

    @Test fun singleItemYieldsChildrenBeforeTheirDirectory() {
        val dir = tree()
        // SingleItemCollector yields children before the directory holding them and ends with dir
        // itself.
        assertEquals(listOf("dir/a.txt", "dir/sub/b.txt", "dir/sub", "dir"), collect { SingleItemCollector(it, fs, dir) })
    }

    @Test fun linkBackUpIsSkippedOrACycle() {
        val dir = tree()
        Files.createSymbolicLink((dir / "sub" / "up").toNioPath(), dir.toNioPath())
        // With false the link is yielded as an entry and not followed; with true it is followed,
        // and reaching dir again throws an IOException naming the link.
        assertEquals(listOf("dir/a.txt", "dir/sub", "dir/sub/b.txt", "dir/sub/up"), collect { ListItemCollector(it, fs, dir, false) })
        try {
            collect { ListItemCollector(it, fs, dir, true) }
            throw AssertionError("no cycle found")
        } catch (e: IOException) {
            assertEquals("symlink cycle at ${dir / "sub" / "up"}", e.message)
        }
    }
}
