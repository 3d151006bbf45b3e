// Stand-in for javax.inject.Provider as Firebase Performance's generated DI factories use it.
package inject;

public interface InstanceProvider {
    Object get();
}
