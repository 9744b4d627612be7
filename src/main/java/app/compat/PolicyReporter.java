package app.compat;

import android.content.Context;
import android.widget.Toast;

// The module's outlined declare step (Koin's single definition), merged with two of the app's
// small message helpers.
public final class PolicyReporter {
    // A factory for the definition, indexed in the module, which ExtensionRegistrar may queue as eager.
    public static InstanceFactory declare(Definition definition, DefinitionModule module) {
        InstanceFactory factory = new InstanceFactory(definition);
        module.factories.add(factory);
        return factory;
    }

    // The string resId followed by the string argResId, each a sentence of its own.
    public static CharSequence getString(TitleParams params, int resId, int argResId) {
        return params.getString(resId) + " " + params.getString(argResId);
    }

    // Toasts the string resId; duration is the Toast length (0: short).
    public static void showMessage(Context context, int resId, Context owner, int duration) {
        Toast.makeText(context, resId, duration).show();
    }
}
