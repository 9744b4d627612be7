// Stand-in for the measurement SDK's UserManager holder; the same field as UserServices.userManager.
package app.compat;

public abstract class UserManagerHolder extends UserServices {
}
