package symbols

object Symbols {

    /** Stands for null where null cannot be stored. */
    val NULL = Any()
}
