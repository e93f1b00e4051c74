package cursor

/** Maps a cursor name to its pointer icon code. */
class CursorCodeMap(capacity: Int) : HashMap<String?, Int>(capacity)
