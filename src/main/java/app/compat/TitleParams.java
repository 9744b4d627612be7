package app.compat;

// What a sheet's content lambda fills in: BottomSheetBuilder is the one implementation.
public interface TitleParams {
    void setTitle(CharSequence title);

    CharSequence getString(int resId);
}
