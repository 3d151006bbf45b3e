// Stand-in for ExoPlayer's decoder reuse evaluation (shrunk name).
package p1;

public class f_2 {
}
