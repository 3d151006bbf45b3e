// Stand-in for ExoPlayer's media load data (shrunk name).
package m2;

public class f_2 {
}
