// Stand-in for Firebase components' Provider<T>: hands out a component when asked.
package lazyprovider;

public interface ComponentProvider<T> {
    T get();
}
