/*
 * Creates ChainedCall requests that all share the single MutableLiveData owned by this builder, so
 * the end of a chain can be observed in one place. Each createRequest call replaces the stored
 * request.
 */
package request;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Callable;

import retrofit2.Call;

public class ChainedCallBuilder {

    public ChainedCall request;
    public MutableLiveData<Integer> liveData = new MutableLiveData<>();

    public static ChainedCallBuilder create() {
        return new ChainedCallBuilder();
    }

    public ChainedCall createRequest(Callable<Call> callable) {
        request = new ChainedCall(callable);
        request.setLiveData(liveData);
        return request;
    }
}
