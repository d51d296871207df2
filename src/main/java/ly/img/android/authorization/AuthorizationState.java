/*
 * License states; LicenseChecker stores the ordinal, so reordering constants changes what stored
 * values mean.
 */
package ly.img.android.authorization;

public enum AuthorizationState {
    UNKNOWN,
    AUTHORIZED,
    UNAUTHORIZED;

    private AuthorizationState() {
    }
}
