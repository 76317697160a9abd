/*
 * Declares a disk cache whose Builder needs a directory and then builds a FileCache on the system
 * file system and the IO dispatcher. Snapshots and iterators each hand out the metadata and data
 * paths of one entry.
 */
package cache

import java.io.Closeable
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path

/**
 * A disk cache: each entry holds a metadata file and a data file.
 */
interface Cache {
    val fileSystem: FileSystem

    fun getSnapshot(key: String): CacheSnapshot?

    fun getSnapshots(key: String): CacheSnapshotIterator?

    class Builder {
        private var directory: Path? = null
        // 250 × 1024 × 1024 = 262,144,000 bytes, and no setter changes it.
        private var maxSize = 250L * 1024 * 1024

        fun directory(directory: Path) = apply { this.directory = directory }

        // Throws IllegalStateException with "directory == null" when directory() was never called.
        fun build(): Cache = FileCache(
            maxSize,
            checkNotNull(directory) { "directory == null" },
            FileSystem.SYSTEM,
            Dispatchers.IO,
        )
    }
}

interface CacheSnapshot : Closeable {
    fun next(): CacheSnapshotIterator?
    fun getMetadata(): Path
    fun getData(): Path
}

interface CacheSnapshotIterator : Closeable {
    fun next(): CacheSnapshot?
    fun getMetadata(): Path
    fun getData(): Path
}
