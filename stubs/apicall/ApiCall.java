// Stand-in for Retrofit's Call: one asynchronous HTTP request.
package apicall;

public interface ApiCall<T> {
    void enqueue(ApiCallback<T> callback);
}
