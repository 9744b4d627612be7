package app.compat;

/** What an onboarding step callback builds for a card. */
public interface UndoBarHost {
}
