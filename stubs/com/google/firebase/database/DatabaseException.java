// Stand-in for the Firebase Realtime Database client's DatabaseException: thrown for an unreadable
// data file, or a value that cannot be converted to a bean's setter type.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public DatabaseException(String message) {
        super(message);
    }
}
