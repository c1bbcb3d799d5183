// Stand-in for Firebase Dynamic Links' DynamicLink and its builders: the long link is the domain
// prefix with the deep link as its "link" query parameter; short links are
// "<prefix>/<code>", remembered by this process with their deep link so getDynamicLink resolves them.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class DynamicLink {
    private static final Map<String, String> SHORT_TO_DEEP = new HashMap<>();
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

    /** A new short link "<prefix>/<code>" of the long link's prefix, remembered with its deep link. */
    static synchronized String shorten(Uri longLink, String deepLink, int suffix) {
        StringBuilder shortLink = new StringBuilder(longLink.getScheme() + "://" + longLink.getAuthority()
                + longLink.getPath().replaceAll("/+$", "") + "/");
        int length = suffix == ShortDynamicLink.Suffix.UNGUESSABLE ? 17 : 4;
        for (int k = 0; k < length; k++) shortLink.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
        SHORT_TO_DEEP.put(shortLink.toString(), deepLink);
        return shortLink.toString();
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
            String prefix = domainUriPrefix.replaceAll("/+$", "");
            return new DynamicLink(Uri.parse(prefix + "/?link=" + Uri.encode(link.toString())));
        }

        /**
         * Completed task: shortens the long link set with setLongLink, or else the one built from
         * the domain prefix and link. Fails if the long link carries no "link" parameter.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            Uri longUri = longLink != null ? longLink : buildDynamicLink().getUri();
            String deep = longUri.getQueryParameter("link");
            if (deep == null) {
                return Tasks.forException(new IllegalArgumentException("Long link has no 'link' parameter: " + longUri));
            }
            Uri shortLink = Uri.parse(shorten(longUri, deep, suffix));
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
