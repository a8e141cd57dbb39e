/*
 * Loads the block set once and builds one CheckBox per app from getAllAppInfoList. The boxes go
 * into a vertical LinearLayout inside a ScrollView, which is added to parentFl. Each box's
 * listener changes the shared in-memory set and saves the whole set through the data source.
 */
package io.github.lorlabex.hermesVpn.exempt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import io.github.lorlabex.hermesVpn.databinding.ActivityExemptAppBinding;
import io.github.lorlabex.hermesVpn.exempt.data.AppInfo;
import io.github.lorlabex.hermesVpn.exempt.data.ExemptAppDataSource;
import io.github.lorlabex.hermesVpn.exempt.data.ExemptAppDataSourceImpl;

import java.util.Set;

/**
 * Lists the installed apps with a check box each; a checked app is in the block set (the VPN
 * leaves it out). Every change is saved at once.
 */
public class ExemptAppActivity extends AppCompatActivity {

    public static Intent create(Context context) {
        return new Intent(context, ExemptAppActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityExemptAppBinding binding = ActivityExemptAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Set before any change, so the caller gets RESULT_OK even if nothing was toggled.
        setResult(RESULT_OK);
        ExemptAppDataSource dataSource = new ExemptAppDataSourceImpl(this);
        Set<String> blockSet = dataSource.loadBlockAppPackageNameSet();
        ScrollView scroll = new ScrollView(this);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (AppInfo app : dataSource.getAllAppInfoList()) {
            CheckBox box = new CheckBox(this);
            box.setText(app.getName());
            // setChecked runs before the listener is attached, so the initial state does not
            // trigger a save.
            box.setChecked(blockSet.contains(app.getPackageName()));
            box.setOnCheckedChangeListener((b, checked) -> {
                if (checked) blockSet.add(app.getPackageName());
                else blockSet.remove(app.getPackageName());
                // The full set is saved on each toggle, so entries for packages no longer listed
                // stay in blockSet and are saved again.
                dataSource.saveBlockAppInfoSet(blockSet);
            });
            list.addView(box);
        }
        scroll.addView(list);
        binding.parentFl.addView(scroll);
    }
}
