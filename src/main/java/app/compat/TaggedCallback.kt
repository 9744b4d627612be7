package app.compat

/** WidgetUtilsKt's default callback, tagged by kind. */
class TaggedCallback(@JvmField val kind: Int)

/** WidgetUtilsKt's default factory, tagged by kind. */
class TaggedFactory(@JvmField val kind: Int)
