package app.compat;

import android.app.Activity;

/** The activity that asks for the calendar permission. */
public class TitleScopeImpl extends Activity {
}
