package app.compat;

/** What a tapped onboarding card passes to its action. */
public interface StepContext {
}
