package source

/** Holder of value items; used by app/search/categories/SwitchableAction.java. */
interface ValueSource {
    /** An item whose value SwitchableAction returns for every kind other than 0. */
    interface Item {
        fun value(): Any?
    }
}
