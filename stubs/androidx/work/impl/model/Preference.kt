// Stand-in for androidx.work's Preference row and its DAO (a key to a long value).
package androidx.work.impl.model

class Preference(val key: String, val value: Long?)

class PreferenceDao {
	private val values = HashMap<String, Long?>()

	fun getLongValue(key: String): Long? = values[key]

	fun insertPreference(preference: Preference) {
		values[preference.key] = preference.value
	}
}
