// Stand-in for V2Ray's main view model: isRunning() holds true only when V2Ray already runs when
// the model is built; otherwise it holds no value.
package com.v2ray.ang.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.v2ray.ang.service.V2RayServiceManager;

public class MainViewModel extends AndroidViewModel {
    private final MutableLiveData<Boolean> running = new MutableLiveData<>();

    public MainViewModel(Application application) {
        super(application);
        if (V2RayServiceManager.INSTANCE.running) {
            running.setValue(true);
        }
    }

    public MutableLiveData<Boolean> isRunning() {
        return running;
    }
}
