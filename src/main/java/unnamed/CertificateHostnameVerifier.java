/*
 * Checks that a TLS peer's certificate names the host a connection was made to. verify(host,
 * session) takes the first peer certificate and passes it to verify(host, cert), which picks an IP
 * check or a DNS check by matching the host against ipAddressPattern. The IP check looks for an
 * equal iPAddress subject-alternative name. The DNS check runs each dNSName entry through
 * matchesHostname and falls back to the subject name only when the certificate has no such
 * entries. No field is mutable, so the one shared INSTANCE is enough.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

public final class CertificateHostnameVerifier implements HostnameVerifier {

    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    @Override
    public boolean verify(final String host, final SSLSession session) {
        try {
            // The first certificate is the peer's own. If the chain cannot be obtained, for
            // example because the peer is unverified, the resulting SSLException is turned into
            // false.
            final Certificate[] certs = session.getPeerCertificates();
            final X509Certificate x509 = (X509Certificate) certs[0];
            return verify(host, x509);
        } catch (final SSLException e) {
            return false;
        }
    }

    public boolean verify(final String host, final X509Certificate cert) {
        return isIpAddress(host) ? verifyIpAddressName(host, cert) : verifyDnsName(host, cert);
    }

    public static final Pattern ipAddressPattern = Pattern.compile("");

    public static boolean isIpAddress(final String host) {
        return ipAddressPattern.matcher(host).matches();
    }

    public final boolean verifyIpAddressName(final String ipAddress, final X509Certificate cert) {
        // 7 = iPAddress entry
        final List<String> subjectAlts = getSubjectAltNames(cert, 7);
        // This is a plain case-insensitive string comparison with no address normalisation, so the
        // host must match the certificate entry's text exactly.
        for (int i = 0, size = subjectAlts.size(); i < size; i++) {
            if (ipAddress.equalsIgnoreCase(subjectAlts.get(i))) {
                return true;
            }
        }
        return false;
    }

    public static List<String> getSubjectAltNames(final X509Certificate c, final int type) {
        final List<String> result = new ArrayList<>();
        try {
            // Each JDK entry is a list holding an Integer type tag and a value. Entries that are
            // null, too short or of another type are skipped, and an extension that cannot be
            // parsed gives an empty list.
            final Collection<List<?>> subjectAltNames = c.getSubjectAlternativeNames();
            if (subjectAltNames == null) return Collections.emptyList();
            for (final List<?> o : subjectAltNames) {
                if (o == null || o.size() < 2) continue;
                final Integer _type = (Integer) o.get(0);
                if (_type == null || _type != type) continue;
                final String s = (String) o.get(1);
                if (s != null) result.add(s);
            }
            return result;
        } catch (final CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    public static List<String> allSubjectAltNames(final X509Certificate c) {
        // 7 = iPAddress entries, 2 = dNSName entries
        final List<String> a = getSubjectAltNames(c, 7);
        final List<String> b = getSubjectAltNames(c, 2);
        final List<String> r = new ArrayList<>(a.size() + b.size());
        r.addAll(a);
        r.addAll(b);
        return r;
    }

    /**
     * Only the pattern is lowercased here, so callers must lowercase host themselves, as
     * verifyDnsName does. Both names get a trailing dot, so "example.com" and "example.com."
     * compare equal.
     */
    public final boolean matchesHostname(final String host, final String _pattern) {
        if (host == null || host.length() == 0 || host.startsWith(".") || host.endsWith("..")) return false;

        if (_pattern == null || _pattern.length() == 0 || _pattern.startsWith(".") || _pattern.endsWith("..")) return false;

        final String host2 = host.endsWith(".") ? host : (host + ".");
        final String _pattern2 = _pattern.endsWith(".") ? _pattern : (_pattern + ".");
        final String pattern = _pattern2.toLowerCase(Locale.US);

        if (!pattern.contains("*"))
            return host2.equals(pattern);
        // A wildcard is allowed only as a single leading "*." label; a star anywhere else rejects
        // the pattern.
        if (!pattern.startsWith("*.") || pattern.indexOf('*', 1) != -1)
            return false;
        if (host2.length() < pattern.length())
            return false;
        if ("*.".equals(pattern))
            return false;

        final String suffix = pattern.substring(1);
        if (!host2.endsWith(suffix))
            return false;

        final int suffixStartIndexInHost = host2.length() - suffix.length();
        // The star must cover exactly one label. Host "a.example.com." against "*.example.com."
        // leaves the prefix "a", which has no dot, so it matches. Host "b.a.example.com." leaves
        // "b.a", which contains a dot, so it fails.
        return suffixStartIndexInHost <= 0 || host2.lastIndexOf('.', suffixStartIndexInHost - 1) == -1;
    }

    public final boolean verifyDnsName(final String host, final X509Certificate cert) {
        final String host2 = host.toLowerCase(Locale.US);
        boolean hasDns = false;
        // 2 = dNSName entry
        final List<String> subjectAltNames = getSubjectAltNames(cert, 2);
        for (int i = 0, size = subjectAltNames.size(); i < size; ++i) {
            hasDns = true;
            if (matchesHostname(host2, subjectAltNames.get(i)))
                return true;
        }
        // If any dNSName entry exists and none of them matched, the subject name is never
        // consulted and the result is false.
        if (!hasDns) {
            final X500Principal subject = cert.getSubjectX500Principal();
            final String cn = (new PrincipalNameParser(subject)).findMostSpecific("");
            if (cn != null) {
                return matchesHostname(host2, cn);
            }
        }
        return false;
    }
}
