package app.compat;

/**
 * Kinds 3 and 4 queue one follow-up step per set bit (kind 3, the configured bundle, skips steps
 * already seen); kind 0, posted to the UI, closes the follow-up steps.
 */
public final class OnboardingRunnable implements Runnable, GenerateState {
    public final OnboardingHost host;
    public final int kind;

    public OnboardingRunnable(OnboardingHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object bit) {
        long step = (Long) bit;
        if (kind != 3 || !host.isSeen(step)) {
            host.steps.add(step);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public void run() {
        host.steps.clear();
    }
}
