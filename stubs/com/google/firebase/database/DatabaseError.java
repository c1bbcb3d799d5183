// Stand-in for the Firebase Realtime Database client's DatabaseError, passed to onCancelled
// (never sent by this local stand-in, whose reads cannot fail).
package com.google.firebase.database;

public class DatabaseError {
}
