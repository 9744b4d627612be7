package app.compat;

// The range being selected.
public final class SelectionDraft {
    public int start;
    public int end;
}
