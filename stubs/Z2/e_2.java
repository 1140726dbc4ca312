// Stand-in for Firebase's internal interface Z2.e_2, written from its callers
// (app.firebase.ComponentFactory implements it).
package Z2;

public interface e_2 {
    Object m(q2.n_2 input);
}
