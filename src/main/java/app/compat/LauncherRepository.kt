package app.compat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Compares the App table with the installed apps; the last comparison is kept. */
class LauncherRepository(private val apps: AppRepository, private val scope: CoroutineScope) {
    @Volatile
    var lastResult: CheckResult? = null
        private set

    fun refresh(): Job = scope.launch { lastResult = CheckAppsChangedTask(apps).invoke(this) as CheckResult }
}
