package dralalio.launcher.shortcut

/** The user did not let the shortcut be added ([reason] 0: the pin request was not accepted). */
class UserCanceledShortcutCreationException(val reason: Int) : Exception("shortcut creation canceled ($reason)")
