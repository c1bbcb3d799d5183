// Stand-in for Firebase Authentication's FirebaseUser: the local anonymous user.
package com.google.firebase.auth;

public class FirebaseUser {
}
