// Stand-in for Firebase Dynamic Links' ShortDynamicLink: the result of shortening a link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();

    /** Kind of code in a short link: 17 characters (UNGUESSABLE) or 4 (SHORT). */
    @interface Suffix {
        int UNGUESSABLE = 1;
        int SHORT = 2;
    }
}
