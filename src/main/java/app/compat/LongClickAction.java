package app.compat;

// What a row's long-press does.
public interface LongClickAction extends ClickAction {
}
