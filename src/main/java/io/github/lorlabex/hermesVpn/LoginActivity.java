/*
 * Each tap of the login button builds a fresh SendLoginRequest from the form and passes it to
 * MaiViewModel.RequestLogin. The result comes back through two LiveData observed here. On success
 * the observer saves the credentials and the whole response as JSON, keeps its content as
 * ActionCenteral.user and replaces this screen with MainActivity. On failure the form stays for
 * another try.
 */
package io.github.lorlabex.hermesVpn;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import io.github.lorlabex.hermesVpn.api.ApiHelper;
import io.github.lorlabex.hermesVpn.api.ApiHelperCovernet;
import io.github.lorlabex.hermesVpn.api.ApiHelperSecondSource;
import io.github.lorlabex.hermesVpn.databinding.ActivityLoginFoxBinding;
import io.github.lorlabex.hermesVpn.databinding.ContentLoginBinding;
import io.github.lorlabex.hermesVpn.model.json.SendLoginRequest;

/**
 * Logs in against the panel; on success stores the credentials and the response ("user_data") and
 * opens the main screen, on failure shows the panel's message.
 */
public class LoginActivity extends AppCompatActivity {
    ContentLoginBinding content;
    MaiViewModel model;
    /**
     * Kept in a field because the success observer reads its username and password after the call
     * returns. Each tap replaces it.
     */
    SendLoginRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoginFoxBinding binding = ActivityLoginFoxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        content = ContentLoginBinding.inflate(getLayoutInflater(), binding.getRoot(), true);
        model = new MaiViewModel(this, new ApiHelper(), new ApiHelperCovernet(), new ApiHelperSecondSource());
        content.login.setOnClickListener(v -> {
            request = new SendLoginRequest();
            // The username is trimmed, but the password is sent exactly as typed.
            request.setUsername(content.usernamesTxt.getText().toString().trim());
            request.setPassword(content.passwordTxt.getText().toString());
            model.RequestLogin(request);
        });
        model.get_login.observe(this, it -> {
            // SplashScreen reads these same username and password keys to log in again on the next
            // launch.
            getSharedPreferences("MicroVpn", MODE_PRIVATE).edit()
                    .putString("username", request.getUsername())
                    .putString("password", request.getPassword())
                    .putString("user_data", new Gson().toJson(it)).apply();
            ActionCenteral.user = it.getContent();
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes the login screen, so going back from MainActivity does not return
            // here.
            finish();
        });
        model.login_failed.observe(this, message -> Toast.makeText(this, message, Toast.LENGTH_LONG).show());
    }
}
