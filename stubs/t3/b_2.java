// Stand-in for Firebase's internal class t3.b_2, written from its callers
// (app.firebase.ComponentFactory): holds an app provider and the shared t3.c_2.
package t3;

import com.google.firebase.inject.Provider;

public class b_2 {
    public final Provider<a_2> provider;
    public final c_2 registrar;

    public b_2(Provider<a_2> provider, c_2 registrar) {
        this.provider = provider;
        this.registrar = registrar;
    }
}
