// Stand-in for Firebase's internal class of this name, written from its callers
// (app.firebase.ComponentFactory): builds a minimal installations object.
package com.google.firebase.installations;

import android.content.Context;
import com.google.firebase.components.ComponentContainer;
import java.util.UUID;

public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {}

    public static Installations a(ComponentContainer container) {
        return new Installations(container.get(Context.class));
    }

    /** An installation: the app's Context and an id generated once, when it is made. */
    public static final class Installations {
        private final Context context;
        /**
         * A fresh random UUID per object, kept only in memory, whereas Firebase Installations
         * keeps its id across app launches.
         */
        private final String id = UUID.randomUUID().toString();

        Installations(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public String getId() {
            return id;
        }
    }
}
