package files

/** A path in a file store. */
typealias FilePath = okio.Path

/** A file store: lists, reads and writes paths. */
typealias FileStore = okio.FileSystem
