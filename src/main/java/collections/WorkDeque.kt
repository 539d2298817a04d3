package collections

import okio.Path

/** The directories a recursive walk is inside of, outermost first. */
typealias WorkDeque = ArrayDeque<Path>
