package app.compat

/** An entry of a list. */
interface ListEntry

/** A list entry ordered by its key. */
interface SortableEntry : ListEntry {
	fun sortKey(): String
}

/** An item shown by its primary text, else its secondary text. */
interface LabeledItem {
	fun primaryText(): CharSequence?
	fun secondaryText(): CharSequence?
}
