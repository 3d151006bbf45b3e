// Stand-in for Play Core's OnCompleteListener.
package p3;

public interface a_2 {
    void a(l_2 task);
}
