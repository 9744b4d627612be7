/*
 * Exposes one timer tick as an invokable suspend call.
 */
package app.compat

class WaitTask(private val timer: TickTimer) {
    suspend operator fun invoke() {
        timer.tick()
    }
}
