// Stand-in for the Firebase core SDK (not served): one default app per process.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    public static FirebaseApp initializeApp(Context context) {
        // Never null here, while the SDK returns null when no options are found in the resources.
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
