/*
 * Tests a tagged logger, timeouts and sinks, and X509IssuerIndex. The logger test overrides
 * println to capture priority, tag and message. The sink test wraps a Sink that can be made to
 * fail in SafeSink, with an error handler that records each message. The issuer test builds real
 * certificates: der assembles DER tag-length-value bytes, name nests a common name as a
 * one-attribute name, and certificate signs a body with SHA256withRSA and parses it through
 * CertificateFactory.
 */
package app.compat;

import static org.junit.Assert.*;

import java.io.*;
import java.security.*;
import java.security.cert.*;
import java.util.*;
import org.junit.Test;

/** The tagged logger, okio timeouts and sinks, and the trust-root index. */
public class LibraryIoTest {
    @Test
    public void loggerFormatsOnlyWithArgsAndUsesATagOnce() {
        List<String> lines = new ArrayList<>();
        AbstractTaggedLogger log = new AbstractTaggedLogger() {
            @Override
            public void println(int priority, String tag, String message) {
                lines.add(priority + "/" + tag + "/" + message);
            }
        };
        // Priorities follow android.util.Log: warn 5, info 4, error 6. The tag T reaches only the
        // warn line; info after it logs a null tag. The debug call prints nothing, yet error still
        // logs a null tag, so U does not carry over.
        log.localTag.set("T");
        // With arguments the message is formatted, so %% becomes %. Without arguments, "100%" is
        // printed as it stands.
        log.warn("%d%% done", 50);
        log.info("100%");
        log.localTag.set("U");
        log.debug("");
        log.error("x");
        assertEquals(List.of("5/T/50% done", "4/null/100%", "6/null/x"), lines);
    }

    @Test
    public void noneTimeoutNeverExpires() throws IOException {
        Timeout none = Timeout.NONE;
        // Any deadline, even one already past, returns NONE itself, and throwIfReached returns
        // normally.
        assertSame(none, none.deadline(System.nanoTime() - 1));
        none.throwIfReached();
    }

    @Test
    public void safeSinkSwallowsWritesAfterTheFirstFailureAndReportsEach() {
        Buffer target = new Buffer();
        boolean[] broken = {false};
        Sink disk = new Sink() {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                target.write(source, byteCount);
                if (broken[0]) throw new IOException("disk full");
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() throws IOException {
                throw new IOException("close");
            }
        };
        List<String> errors = new ArrayList<>();
        ErrorHandlerImpl handler = new ErrorHandlerImpl() {
            @Override
            public void onError(IOException e) {
                super.onError(e);
                errors.add(e.getMessage());
            }
        };
        SafeSink sink = new SafeSink(disk, handler);
        Buffer source = new Buffer().writeUtf8("abc");
        // A healthy write passes all three bytes through.
        sink.write(source, 3);
        assertEquals("abc", target.readUtf8());
        broken[0] = true;
        // The disk now takes its bytes and then throws. This first failing write stores "def" and
        // reports the error, and the next write is swallowed before reaching the disk.
        sink.write(source.writeUtf8("def"), 3);
        sink.write(source.writeUtf8("ghi"), 3);
        // The swallowed write still drains its bytes, and nothing more reached the disk.
        assertEquals(0, source.size());
        assertEquals("def", target.readUtf8());
        // close fails as well, and that failure is reported on its own. The base onError, called
        // through super, leaves hasJournalErrors set.
        sink.close();
        assertEquals(List.of("disk full", "close"), errors);
        assertTrue(handler.hasJournalErrors);
    }

    /**
     * Emits the tag, then the length in short form below 128, as 0x81 and one byte below 256, or
     * as 0x82 and two bytes, then the joined parts. For example, a 300-byte body gets 0x82, 0x01,
     * 0x2C; write keeps only the low 8 bits of n, so the last length byte comes from the shared
     * write.
     */
    static byte[] der(int tag, byte[]... parts) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] part : parts) body.writeBytes(part);
        int n = body.size();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        if (n >= 256) {
            out.write(0x82);
            out.write(n >> 8);
        } else if (n >= 128) {
            out.write(0x81);
        }
        out.write(n);
        out.writeBytes(body.toByteArray());
        return out.toByteArray();
    }

    static byte[] name(String commonName) {
        // 0x0C wraps the name as a UTF8String, placed in the SEQUENCE (0x30), SET (0x31), SEQUENCE
        // nesting of a one-attribute name.
        return der(0x30, der(0x31, der(0x30, HexFormat.of().parseHex("0603550403"), der(0x0C, commonName.getBytes()))));
    }

    /** A v1 certificate for subject's key, signed with signer's key (SHA256withRSA). */
    static X509Certificate certificate(String issuer, String subject, PublicKey key, PrivateKey signer) throws Exception {
        // The same algorithm identifier goes inside the signed body and after it, as the
        // certificate layout requires both.
        byte[] algorithm = der(0x30, HexFormat.of().parseHex("06092A864886F70D01010B0500"));
        byte[] validity = der(0x30, der(0x17, "250101000000Z".getBytes()), der(0x17, "350101000000Z".getBytes()));
        // The body starts with serial 1 and no version field; getEncoded supplies the subject key
        // already DER-encoded.
        byte[] tbs = der(0x30, der(0x02, new byte[] {1}), algorithm, name(issuer), validity, name(subject), key.getEncoded());
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(signer);
        signature.update(tbs);
        // A BIT STRING's first byte counts unused bits, here 0, ahead of the signature bytes.
        byte[] bits = prefixed(0, signature.sign());
        byte[] encoded = der(0x30, tbs, algorithm, der(0x03, bits));
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(encoded));
    }

    static byte[] prefixed(int first, byte[] rest) {
        byte[] bytes = new byte[rest.length + 1];
        bytes[0] = (byte) first;
        System.arraycopy(rest, 0, bytes, 1, rest.length);
        return bytes;
    }

    @Test
    public void issuerIndexFindsTheSigningRootAndNullForAStranger() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // Two 2048-bit RSA pairs give the genuine root key and an impostor key.
        generator.initialize(2048);
        KeyPair ca = generator.generateKeyPair();
        KeyPair impostor = generator.generateKeyPair();
        X509Certificate root = certificate("Root", "Root", ca.getPublic(), ca.getPrivate());
        X509Certificate fakeRoot = certificate("Root", "Root", impostor.getPublic(), impostor.getPrivate());
        // site is issued by "Root" and signed with the genuine root's private key, though it
        // carries the impostor's public key. stranger names an issuer that no candidate has.
        X509Certificate site = certificate("Root", "site", impostor.getPublic(), ca.getPrivate());
        X509Certificate stranger = certificate("Other", "x", impostor.getPublic(), impostor.getPrivate());
        // The impostor shares the root's subject, but its key does not verify the site's signature.
        assertSame(root, new X509IssuerIndex(fakeRoot, root).findIssuer(site));
        // With only the impostor indexed, the subject matches but verification fails, so there is
        // no issuer.
        assertNull(new X509IssuerIndex(fakeRoot).findIssuer(site));
        assertNull(new X509IssuerIndex(fakeRoot, root).findIssuer(stranger));
    }
}
