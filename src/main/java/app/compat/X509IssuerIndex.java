/*
 * Indexes certificates by subject principal so that an issuer can be found for a given
 * certificate. The constructor groups the certificates into insertion-ordered sets per subject.
 * findIssuer looks up the set filed under the certificate's issuer principal and tests each
 * candidate's public key against the signature. Equality and hashing depend only on that map.
 */
package app.compat;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class X509IssuerIndex implements TrustAnchorLookup {
    public final LinkedHashMap subjectToCertificates;

    public X509IssuerIndex(X509Certificate... certs) {
        // Duplicate certificates collapse within a set, and first-appearance order decides which
        // candidate is tried first; an empty array leaves the map empty, so every lookup returns
        // null.
        LinkedHashMap bySubject = new LinkedHashMap();
        int length = certs.length;
        int i = 0;
        while (i < length) {
            X509Certificate elem = certs[i];
            i++;
            X500Principal subjectX500Principal = elem.getSubjectX500Principal();
            Object obj = bySubject.get(subjectX500Principal);
            if (obj == null) {
                obj = new LinkedHashSet();
                bySubject.put(subjectX500Principal, obj);
            }
            ((Set) obj).add(elem);
        }
        this.subjectToCertificates = bySubject;
    }

    // Returns the certificate whose subject matches the issuer of the given one and whose key verifies its signature.
    @Override
    public final X509Certificate findIssuer(X509Certificate cert) {
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        Object obj = this.subjectToCertificates.get(issuerX500Principal);
        Object issuer = null;
        if (obj == null) {
            return null;
        }
        for (Object candidate : (Set) obj) {
            X509Certificate next = (X509Certificate) candidate;
            try {
                // A wrong key or bad signature throws, and any exception counts as a miss; obj is
                // reused as the success flag. Example: two candidates, the first fails and the
                // second verifies, so the second is returned.
                cert.verify(next.getPublicKey());
                obj = 1;
            } catch (Exception unused) {
                obj = null;
            }
            if (obj != null) {
                issuer = candidate;
                break;
            }
        }
        // Null when no candidate's key verifies the signature.
        return (X509Certificate) issuer;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this || ((other instanceof X509IssuerIndex) && CoroutineLauncher.areEqual(((X509IssuerIndex) other).subjectToCertificates, this.subjectToCertificates));
    }

    @Override
    public final int hashCode() {
        return this.subjectToCertificates.hashCode();
    }
}
