/*
 * Declares the panel's endpoints for Retrofit. Each method returns an RxJava Observable that makes
 * the HTTP request when subscribed and emits the parsed body. The form methods send their
 * arguments as form-urlencoded fields under the names given in @Field. getMessage sends its
 * request object as a JSON body through the Gson converter that ApiHelper installs.
 */
package io.github.lorlabex.hermesVpn.api;

import io.github.lorlabex.hermesVpn.model.CoverMessageResponse;
import io.github.lorlabex.hermesVpn.model.json.GetMessageRequest;
import io.github.lorlabex.hermesVpn.model.json.ResponseLoginJson;
import io.github.lorlabex.hermesVpn.model.json.ResponseLogoutJson;
import io.github.lorlabex.hermesVpn.model.json.ResponseMainServerJson;
import io.github.lorlabex.hermesVpn.model.json.ResponseServerJson;
import io.github.lorlabex.hermesVpn.model.json.settingsResponseJson;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The panel's calls, relative to the base URL of ApiHelper.
 */
public interface VPNService {
    @FormUrlEncoded
    @POST("api/logout")
    Observable<ResponseLogoutJson> Logout(@Field("username") String username, @Field("password") String password);

    @GET("api/servers")
    Observable<ResponseServerJson> getAllServers();

    @GET("api/settings")
    Observable<settingsResponseJson> getAllSettings();

    /**
     * Unlike LoginSplash, this login also sends an android_id field.
     */
    @FormUrlEncoded
    @POST("api/login")
    Observable<ResponseLoginJson> Login(@Field("username") String username, @Field("password") String password,
                                        @Field("android_id") String android_id);

    @FormUrlEncoded
    @POST("api/login_splash")
    Observable<ResponseLoginJson> LoginSplash(@Field("username") String username, @Field("password") String password);

    @GET("api/main_server")
    Observable<ResponseMainServerJson> getMainServer();

    /**
     * This is the only call with a body object rather than form fields or no arguments.
     */
    @POST("api/messages")
    Observable<CoverMessageResponse> getMessage(@Body GetMessageRequest request);
}
