/*
 * Fills the profile screen from ActionCenteral.user, which LoginActivity or SplashScreen set after
 * a successful login, and from the username saved in the "MicroVpn" preferences. The exit button
 * only closes the screen.
 */
package io.github.lorlabex;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.github.lorlabex.hermesVpn.ActionCenteral;
import io.github.lorlabex.hermesVpn.R;
import io.github.lorlabex.hermesVpn.databinding.ActivityProfileBinding;
import io.github.lorlabex.hermesVpn.model.User;

/**
 * Shows the logged-in account: stored username, expiry date, first and last login, days left.
 */
public class ProfileActivity extends AppCompatActivity {
    ActivityProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // There is no null check here, so this relies on a login having set ActionCenteral.user
        // earlier in the same process.
        User user = ActionCenteral.user;
        binding.usernme.setText(getSharedPreferences("MicroVpn", MODE_PRIVATE).getString("username", ""));
        binding.expire.setText(user.getExpdate());
        binding.flogin.setText(user.getFirst_login());
        binding.login.setText(user.getLast_login());
        // getDay() is turned into text and put into the next_x_results string.
        binding.dayRemainWarning.setText(getString(R.string.next_x_results, user.getDay().toString()));
        binding.exitBtn.setOnClickListener(v -> finish());
    }
}
