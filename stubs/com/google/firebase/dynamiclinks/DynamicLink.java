// Stand-in for Firebase Dynamic Links' DynamicLink and its builders: the long link is the domain
// prefix with the deep link as its "link" query parameter; short links are
// "<prefix>/<code>", remembered by this process (code -> deep link) so getDynamicLink resolves them.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class DynamicLink {
    private static final Map<String, String> SHORT_TO_DEEP = new HashMap<>();
    private static final Map<String, String> LONG_TO_SHORT = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String CODE_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final Uri uri;

    private DynamicLink(Uri uri) {
        this.uri = uri;
    }

    /** The long dynamic link. */
    public Uri getUri() {
        return uri;
    }

    static synchronized String deepLinkOfShort(String shortLink) {
        return SHORT_TO_DEEP.get(shortLink);
    }

    /** Short link for a long link: the same one again for a long link shortened before. */
    static synchronized String shorten(String longLink, String deepLink, int suffix) {
        String existing = LONG_TO_SHORT.get(longLink);
        if (existing != null) return existing;
        // The prefix is the long link up to its query, without the trailing '/'.
        String prefix = longLink;
        int cut = prefix.indexOf('?');
        if (cut < 0) cut = prefix.indexOf('#');
        if (cut >= 0) prefix = prefix.substring(0, cut);
        while (prefix.endsWith("/")) prefix = prefix.substring(0, prefix.length() - 1);
        int length = suffix == ShortDynamicLink.Suffix.UNGUESSABLE ? 17 : 4;
        String shortLink;
        do {
            StringBuilder code = new StringBuilder();
            for (int k = 0; k < length; k++) code.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
            shortLink = prefix + "/" + code;
        } while (SHORT_TO_DEEP.containsKey(shortLink));
        SHORT_TO_DEEP.put(shortLink, deepLink);
        LONG_TO_SHORT.put(longLink, shortLink);
        return shortLink;
    }

    public static final class Builder {
        private String domainUriPrefix;
        private Uri link;
        private Uri longLink;

        Builder() {
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        /** Accepted and not used: the local links carry no Android parameters. */
        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            return this;
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        /** "<domain prefix>/?link=<encoded deep link>". */
        public DynamicLink buildDynamicLink() {
            if (domainUriPrefix == null || domainUriPrefix.isEmpty()) {
                throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix().");
            }
            if (link == null) throw new IllegalArgumentException("Link is missing. Set with setLink().");
            String prefix = domainUriPrefix;
            while (prefix.endsWith("/")) prefix = prefix.substring(0, prefix.length() - 1);
            return new DynamicLink(Uri.parse(prefix + "/?link=" + Uri.encode(link.toString())));
        }

        /**
         * Completed task: shortens the long link set with setLongLink, or else the one built from
         * the domain prefix and link. Fails if the long link carries no "link" parameter.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            Uri longUri;
            try {
                longUri = longLink != null ? longLink : buildDynamicLink().getUri();
            } catch (IllegalArgumentException e) {
                return Tasks.forException(e);
            }
            String deep = longUri.isHierarchical() ? longUri.getQueryParameter("link") : null;
            if (deep == null || deep.isEmpty()) {
                return Tasks.forException(new IllegalArgumentException(
                        "Long link has no 'link' parameter: " + longUri));
            }
            final Uri shortLink = Uri.parse(shorten(longUri.toString(), deep, suffix));
            return Tasks.forResult(() -> shortLink);
        }
    }

    public static final class AndroidParameters {
        private AndroidParameters() {
        }

        public static final class Builder {
            public Builder() {
            }

            public AndroidParameters build() {
                return new AndroidParameters();
            }
        }
    }
}
