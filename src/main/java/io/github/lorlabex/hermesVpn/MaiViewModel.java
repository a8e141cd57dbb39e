/*
 * Holds LiveData fields that screens observe, and fills them from network calls made through a
 * VPNService built by one of three helpers passed in at construction. Each request method builds
 * the service, subscribes to the returned stream, and posts either the result or the error text
 * into a field. postValue hands the value over to observers on the main thread, so the callbacks
 * may run on any thread. The login calls use the second helper, the message fetch uses the third,
 * and server, settings and logout calls use the first. Both login methods write to the same two
 * fields, so observers cannot tell which call produced a value.
 */
package io.github.lorlabex.hermesVpn;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import io.github.lorlabex.hermesVpn.api.ApiHelper;
import io.github.lorlabex.hermesVpn.api.ApiHelperCovernet;
import io.github.lorlabex.hermesVpn.api.ApiHelperSecondSource;
import io.github.lorlabex.hermesVpn.api.VPNService;
import io.github.lorlabex.hermesVpn.model.CoverMessageResponse;
import io.github.lorlabex.hermesVpn.model.json.GetMessageRequest;
import io.github.lorlabex.hermesVpn.model.json.RequestLoginJson;
import io.github.lorlabex.hermesVpn.model.json.ResponseBugReport;
import io.github.lorlabex.hermesVpn.model.json.ResponseLoginJson;
import io.github.lorlabex.hermesVpn.model.json.ResponseLogoutJson;
import io.github.lorlabex.hermesVpn.model.json.ResponseMainServerJson;
import io.github.lorlabex.hermesVpn.model.json.ResponseServerJson;
import io.github.lorlabex.hermesVpn.model.json.SendLoginRequest;
import io.github.lorlabex.hermesVpn.model.json.settingsResponseJson;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;

public class MaiViewModel extends ViewModel {
    /**
     * Only RequestLogin reads this, to fetch the device's ANDROID_ID.
     */
    Context context;
    MutableLiveData<ResponseBugReport> get_bug_report = new MutableLiveData<>();
    MutableLiveData<CoverMessageResponse> get_response_message = new MutableLiveData<>();
    MutableLiveData<ResponseLoginJson> auth_response_message = new MutableLiveData<>();
    MutableLiveData<ResponseMainServerJson> get_main_server = new MutableLiveData<>();
    MutableLiveData<ResponseLoginJson> get_login = new MutableLiveData<>();
    MutableLiveData<settingsResponseJson> get_all_settings = new MutableLiveData<>();
    MutableLiveData<ResponseServerJson> get_all_server = new MutableLiveData<>();
    /**
     * Receives the throwable's message text from either login method when it fails.
     */
    MutableLiveData<String> login_failed = new MutableLiveData<>();
    /**
     * Holds 1 after onConnect(true) and 0 after onConnect(false).
     */
    MutableLiveData<Integer> connect_state = new MutableLiveData<>();
    /**
     * Only RequestAllServer writes here, and only on failure.
     */
    MutableLiveData<String> server_failed = new MutableLiveData<>();
    MutableLiveData<ResponseLogoutJson> logout_data = new MutableLiveData<>();

    /**
     * The helpers are stored as given, so a null helper fails with a NullPointerException only
     * when a method that uses it is called.
     */
    public MaiViewModel(Context context , ApiHelper apiHelper , ApiHelperCovernet apiSecondHelper , ApiHelperSecondSource apithirdHelper) {
        this.apiHelper = apiHelper;
        this.apiSecondHelper = apiSecondHelper;
        this.apithirdHelper=apithirdHelper;
        this.context=context;
    }

    /**
     * Asks for user messages by setting the get_user_message flag on the request. A failure is
     * only logged and leaves get_response_message unchanged.
     */
    public void RequestMessage() {

        VPNService service = apithirdHelper.create().create(VPNService.class);
        GetMessageRequest request = new GetMessageRequest();
        request.setGet_user_message(true);
        service.getMessage(request)
                .observeOn(Schedulers.newThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> get_response_message.postValue(it),
                        it -> Log.w("www", "RequestMessage: " + it.getMessage()));
    }

    /**
     * Sends the username and password as separate call arguments rather than as the request
     * object. The status is logged before the response is posted to logout_data.
     */
    public void logout(RequestLoginJson param) {
        VPNService api = apiHelper.create().create(VPNService.class);
        api.Logout(param.getUsername(), param.getPassword())
                .observeOn(Schedulers.newThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe((it) -> {
                    Log.w("www", "RequestAllServer1: " + it.getStatus());
                    logout_data.postValue(it);

                    },
                        it -> Log.w("www", "RequestAllServer2: " + it.getMessage()));
    }

    /**
     * Maps the flag to an Integer for observers, so true becomes 1 and false becomes 0.
     */
    public void onConnect(boolean connect){
        if (connect)
            connect_state.postValue(1);
        else
            connect_state.postValue(0);
    }

    /**
     * On success the whole server list goes to get_all_server. On failure the message goes to
     * server_failed, and get_all_server keeps its previous value.
     */
    public void RequestAllServer() {
        VPNService api = apiHelper.create().create(VPNService.class);
        api.getAllServers()
                .observeOn(Schedulers.newThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> get_all_server.postValue(it),
                        it -> {
                            Log.w("www", "RequestAllServer: " + it.getMessage());
                            server_failed.postValue(it.getMessage());
                        });
    }

    /**
     * A failure is only logged, under a message labelled RequestLogin, and get_all_settings is
     * left unchanged.
     */
    void RequestSetting() {
        VPNService api = apiHelper.create().create(VPNService.class);
        api.getAllSettings()
                .observeOn(Schedulers.newThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> get_all_settings.postValue(it),
                        it -> Log.w("www", "RequestLogin: " + it.getMessage()));
    }

    /**
     * The ANDROID_ID is read fresh on each call and sent as a third argument alongside the
     * credentials. Callbacks are observed on RxJava's single shared thread, so results of repeated
     * logins arrive one at a time.
     */
    void RequestLogin(SendLoginRequest param) {
        VPNService api = apiSecondHelper.create().create(VPNService.class);
        Gson gson = new Gson();
        String authparam = gson.toJson(param);
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        api.Login(param.getUsername(), param.getPassword(), android_id)
                .observeOn(Schedulers.single())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                            get_login.postValue(it);

                        },
                        it -> {
                            login_failed.postValue(it.getMessage());
                            Log.w("www", "RequestLogin: " + it.getMessage());
                        });
    }

    /**
     * Works like RequestLogin but calls LoginSplash with only the username and password, and posts
     * to the same get_login and login_failed fields.
     */
    void RequestLoginSplash(SendLoginRequest param) {
        VPNService api = apiSecondHelper.create().create(VPNService.class);

        Gson gson = new Gson();
        String authparam = gson.toJson(param);
        try {
            authparam.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        api.LoginSplash(param.getUsername(), param.getPassword())
                .observeOn(Schedulers.single())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                            get_login.postValue(it);

                        },
                        it -> {
                            login_failed.postValue(it.getMessage());
                            Log.w("www", "RequestLogin: " + it.getMessage());
                        });
    }

    /**
     * Errors reach an empty handler, so get_main_server changes only on success.
     */
    void requestMainServer() {
        VPNService api = apiHelper.create().create(VPNService.class);
        api.getMainServer()
                .observeOn(Schedulers.newThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> get_main_server.postValue(it),
                        it -> {
                        });
    }
    /**
     * apiHelper serves logout, RequestAllServer, RequestSetting and requestMainServer.
     */
    ApiHelper apiHelper;
    ApiHelperCovernet apiSecondHelper;
    ApiHelperSecondSource apithirdHelper;
}
