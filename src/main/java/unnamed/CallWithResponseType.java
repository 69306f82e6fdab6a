package unnamed;

import java.lang.reflect.Type;

import retrofit2.Call;

/**
 * Pairs a Retrofit Call with the Type its response is declared as.
 */
public interface CallWithResponseType {
    Type getResponseType();

    Call createCall();
}
