package unnamed;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;

import retrofit2.Call;

/**
 * Base for the trip category requests (activity and package main lists and their tab items).
 * The host is always the apps domain; subclasses supply only the call and the path. Every
 * parameter that was set is sent in the JSON body.
 */
public abstract class TripCategoryRequest extends ApiRequest {

    public abstract Call createCategoryCall();

    public abstract String getReqCategoryPath();

    @Override
    public Call createCall() {
        return createCategoryCall();
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return getReqCategoryPath();
    }

    public final JsonObject getRequestParam() {
        return addCommonParams(addAllParameters(new JsonObject()));
    }
}
