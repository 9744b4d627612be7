// Stand-in for androidx.lifecycle's CreationExtras.Empty: extras with nothing in them.
package app.compat;

public final class OptionsDefaults extends OptionsBase {
    public static final OptionsDefaults EMPTY = new OptionsDefaults();

    @Override
    public Object get(OptionKey key) {
        return null;
    }
}
