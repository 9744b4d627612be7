package app.compat;

/** A wallpaper card's content: the thumbnail path on the wallpaper server and the title. */
public abstract class Wallpaper implements ListItem {
    public final String imagePath;
    public final CharSequence title;

    protected Wallpaper(String imagePath, CharSequence title) {
        this.imagePath = imagePath;
        this.title = title;
    }
}
