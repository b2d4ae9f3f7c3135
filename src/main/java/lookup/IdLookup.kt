package lookup

/** Finds objects by id. */
interface IdLookup {
    fun findById(id: Long): Any?
}
