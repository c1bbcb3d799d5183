// Stand-in for Firebase Dynamic Links: builds long links locally, shortens them to codes this
// process remembers, and resolves long or remembered short links back to their deep link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    /**
     * Completed task with the deep link of a long link (its "link" parameter) or of a short link
     * made by this process; with a null result for any other URI, as the real API has it.
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Uri link) {
        String deep = DynamicLink.deepLinkOfShort(link.toString());
        if (deep == null) deep = link.getQueryParameter("link");
        if (deep == null) return Tasks.forResult(null);
        return Tasks.forResult(new PendingDynamicLinkData(Uri.parse(deep)));
    }
}
