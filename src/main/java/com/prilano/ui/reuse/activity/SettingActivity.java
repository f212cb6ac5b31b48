package com.prilano.ui.reuse.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quaranix.v3.patch1.visut.R;
import com.quaranix.v3.patch1.visut.databinding.ActivitySettingBinding;

// Settings: reading mode (flip or slide), shelf display type (cover, spine, detail) and the notification switch
public class SettingActivity extends AppCompatActivity {

    private ActivitySettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.appbarBack.backBtn.setOnClickListener(v -> finish());
        binding.appbarBack.titleAppbar.setText("ตั้งค่า");

        final SharedPreferences modeRead = getSharedPreferences("PREF_SETTING_MODE_READ", MODE_PRIVATE);
        // Stored true means flip. False, the default, means slide.
        binding.modeRead.check(modeRead.getBoolean("KEY_PREF_SETTING_MODE_READ", false) ? R.id.modeFlip : R.id.modeSlide);
        binding.modeRead.setOnCheckedChangeListener((group, checkedId) ->
                modeRead.edit().putBoolean("KEY_PREF_SETTING_MODE_READ", checkedId == R.id.modeFlip).commit());

        // The stored value is the index in this array: 0 cover, 1 spine, 2 detail. Reordering it
        // changes what saved settings mean, and an index beyond 2 throws.
        final int[] types = {R.id.typeShelf, R.id.typeSpine, R.id.typeDetail};
        final SharedPreferences shelf = getSharedPreferences("PREF_SETTING_SHELF", MODE_PRIVATE);
        binding.typeShelfShow.check(types[shelf.getInt("KEY_PREF_SETTING_SHELF", 0)]);
        binding.typeShelfShow.setOnCheckedChangeListener((group, checkedId) -> {
            for (int type = 0; type < types.length; type++) {
                if (types[type] == checkedId) {
                    shelf.edit().putInt("KEY_PREF_SETTING_SHELF", type).commit();
                }
            }
        });

        final SharedPreferences notification = getSharedPreferences("PREF_SETTING_NOTIFICATION", MODE_PRIVATE);
        binding.notificationSwitch.setChecked(notification.getBoolean("KEY_PREF_SETTING_NOTIFICATION", false));
        binding.notificationSwitch.setOnCheckedChangeListener((button, isChecked) ->
                notification.edit().putBoolean("KEY_PREF_SETTING_NOTIFICATION", isChecked).commit());
    }
}
