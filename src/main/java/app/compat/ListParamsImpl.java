package app.compat;

/** The home list's layout parameters, with how the list scrolls next. */
public final class ListParamsImpl implements ListParams {
    public static final class ScrollHolder {
        public ScrollMode scrollMode;

        public void setScrollMode(ScrollMode scrollMode) {
            this.scrollMode = scrollMode;
        }
    }

    public final ScrollHolder scrollHolder = new ScrollHolder();
}
