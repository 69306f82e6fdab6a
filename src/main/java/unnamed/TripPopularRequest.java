package unnamed;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;

import retrofit2.Call;

/**
 * Base for the trip popular corner requests (flight, hotel and package/activity corners).
 * The host is always the apps domain; subclasses supply only the call and the path. Every
 * parameter that was set (siteNo, cornrSetId and the optional sex, age or stay type) is sent in
 * the JSON body.
 */
public abstract class TripPopularRequest extends ApiRequest {

    public abstract Call createPopularCall();

    public abstract String getReqPopularPath();

    @Override
    public Call createCall() {
        return createPopularCall();
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return getReqPopularPath();
    }

    public final JsonObject getRequestParam() {
        return addCommonParams(addAllParameters(new JsonObject()));
    }
}
