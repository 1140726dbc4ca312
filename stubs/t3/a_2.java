// Stand-in for Firebase's internal type t3.a_2, written from its callers
// (used only as a class key for ComponentContainer.getProvider).
package t3;

public interface a_2 {
}
