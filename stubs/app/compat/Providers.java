// Stand-in for Dagger's DoubleCheck.provider: a provider that asks its delegate once.
package app.compat;

public final class Providers {
    public static InstanceProvider cached(InstanceProvider delegate) {
        return new InstanceProvider() {
            private Object value;
            private boolean done;

            @Override
            public synchronized Object get() {
                if (!done) {
                    value = delegate.get();
                    done = true;
                }
                return value;
            }
        };
    }
}
