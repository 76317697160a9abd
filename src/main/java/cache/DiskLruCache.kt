package cache

import java.io.Closeable
import kotlinx.coroutines.CoroutineDispatcher
import okio.FileSystem
import okio.Path

/**
 * Entries live in [directory] as "<key>.<index>" files, one per value. An entry is readable only
 * when all [valueCount] files exist.
 */
internal class DiskLruCache(
    private val fileSystem: FileSystem,
    private val directory: Path,
    private val dispatcher: CoroutineDispatcher,
    private val maxSize: Long,
    private val appVersion: Int,
    private val valueCount: Int,
) {
    private fun files(key: String): List<Path>? {
        val files = (0 until valueCount).map { directory / "$key.$it" }
        return if (files.all { fileSystem.exists(it) }) files else null
    }

    fun getSnapshot(key: String): DiskSnapshot? = files(key)?.let { DiskSnapshot(it) }

    fun getSnapshots(key: String): DiskSnapshotIterator? = files(key)?.let { DiskSnapshotIterator(it) }
}

/** One readable entry; nothing follows it in this cache. */
internal class DiskSnapshot(private val files: List<Path>) : Closeable {
    fun next(): DiskSnapshotIterator? = null
    fun file(index: Int): Path = files[index]
    override fun close() {}
}

internal class DiskSnapshotIterator(private val files: List<Path>) : Closeable {
    fun next(): DiskSnapshot? = null
    fun file(index: Int): Path = files[index]
    override fun close() {}
}
