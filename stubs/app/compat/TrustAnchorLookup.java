// Stand-in for okhttp's TrustRootIndex: finds the trusted certificate that signed a certificate.
package app.compat;

import java.security.cert.X509Certificate;

public interface TrustAnchorLookup {
    X509Certificate findIssuer(X509Certificate cert);
}
