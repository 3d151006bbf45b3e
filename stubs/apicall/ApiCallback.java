// Stand-in for Retrofit's Callback: the result of an ApiCall, on the callback executor.
package apicall;

import retrofit2.s_2;

public interface ApiCallback<T> {
    void onResponse(ApiCall<T> call, s_2<T> response);

    void onFailure(ApiCall<T> call, Throwable t);
}
