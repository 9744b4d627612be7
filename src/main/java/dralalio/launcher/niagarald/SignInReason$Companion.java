package dralalio.launcher.niagarald;

/** SignInReason's companion (the tree holds SignInReason itself in app.compat); it holds nothing. */
public final class SignInReason$Companion {
}
