// Stand-in for Firebase's internal class q2.n_2, written from its callers
// (the input type of Z2.e_2.m); callers use no members.
package q2;

public class n_2 {
    public n_2() {}
}
