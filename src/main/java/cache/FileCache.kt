package cache

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

/**
 * A persistent cache implementation backed by the filesystem.
 *
 * @param maxSize The maximum amount of space the cache can use on disk.
 * @param directory The cache directory on disk.
 * @param fileSystem The file system to store the local cache files.
 * @param dispatcher The dispatcher handed to the disk cache.
 */
internal class FileCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    dispatcher: CoroutineDispatcher,
) : Cache {

    /**
     * Entries are read back through file(0) for metadata and file(1) for data, so both indices
     * must stay in step with the wrappers below.
     */
    private val diskCache = DiskLruCache(fileSystem, directory, dispatcher, maxSize, 1, 2)

    /**
     * Every lookup goes through this transform, so a raw key and its transformed form never mix;
     * callers always pass the raw key.
     */
    private fun String.toKey(): String = encodeUtf8().sha256().hex()

    override fun getSnapshot(key: String): CacheSnapshot? {
        // Null when the disk cache holds nothing for the transformed key.
        val snapshot = diskCache.getSnapshot(key.toKey())
        return if (snapshot != null) FileCacheSnapshot(snapshot) else null
    }

    override fun getSnapshots(key: String): CacheSnapshotIterator? {
        val iterator = diskCache.getSnapshots(key.toKey())
        return if (iterator != null) FileCacheSnapshotIterator(iterator) else null
    }

    /**
     * The wrappers alternate. Snapshot.next yields an iterator and iterator.next yields a
     * snapshot, each null when nothing follows.
     */
    private class FileCacheSnapshot(
        private val snapshot: DiskSnapshot
    ) : CacheSnapshot {

        override fun next(): FileCacheSnapshotIterator? {
            val iterator = snapshot.next()
            return if (iterator != null) FileCacheSnapshotIterator(iterator) else null
        }

        override fun getMetadata(): Path = snapshot.file(0)

        override fun getData(): Path = snapshot.file(1)

        /**
         * Closing delegates to the disk snapshot; callers must close each wrapper they receive.
         */
        override fun close() {
            snapshot.close()
        }
    }

    private class FileCacheSnapshotIterator(
        private val iterator: DiskSnapshotIterator
    ) : CacheSnapshotIterator {

        override fun next(): FileCacheSnapshot? {
            val snapshot = iterator.next()
            return if (snapshot != null) FileCacheSnapshot(snapshot) else null
        }

        override fun getMetadata(): Path = iterator.file(0)

        override fun getData(): Path = iterator.file(1)

        override fun close() {
            iterator.close()
        }
    }
}
