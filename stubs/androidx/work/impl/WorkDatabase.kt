// Stand-in for androidx.work's WorkDatabase: only its preference table, kept in memory.
package androidx.work.impl

import androidx.work.impl.model.PreferenceDao

open class WorkDatabase {
	private val preferences = PreferenceDao()

	fun preferenceDao(): PreferenceDao = preferences
}
