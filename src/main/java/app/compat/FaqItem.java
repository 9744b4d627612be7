package app.compat;

/** A question with its answer and an optional link (a URL) that opens in the browser. */
public final class FaqItem implements ListItem {
    public final CharSequence question;
    public final String answer;
    public final Object linkTarget;
    public final CharSequence linkLabel;
    public boolean expanded;

    public FaqItem(CharSequence question, String answer, Object linkTarget, CharSequence linkLabel) {
        this.question = question;
        this.answer = answer;
        this.linkTarget = linkTarget;
        this.linkLabel = linkLabel;
    }
}
