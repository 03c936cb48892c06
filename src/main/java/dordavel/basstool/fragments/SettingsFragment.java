/*
 * Builds the settings screen from a layout, binding one view to App.launch and two switches to
 * values in App.prefs. The visualizer switch shows a stored mode of 0 as on and any other value as
 * off. The rewind switch mirrors a boolean. Each change is written at once with apply().
 */
package dordavel.basstool.fragments;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.valnobex.music.bostt.R;

import dordavel.basstool.App;

public class SettingsFragment extends Fragment {
    public static SettingsFragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.notification_template_media_custom, container, false);
        final Context context = this.getActivity();
        v.findViewById(R.id.title_template).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                App.launch(context, true);
            }
        });
        final SwitchCompat visualizerSwitch = v.findViewById(R.id.text);
        // A missing key reads as 1, so on a first run the switch starts off.
        visualizerSwitch.setChecked(App.prefs.getInt("dordavel.basstool.KEY_VISUALIZER_MODE", 1) == 0);
        visualizerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The new mode is stored first; a player made later sets its visualizer up with it.
                // With a player, setupVisualizer is called now and the mode reset to 1 if setup fails.
                App.prefs.edit().putInt("dordavel.basstool.KEY_VISUALIZER_MODE", isChecked ? 0 : 1).apply();
                if (App.player != null) {
                    if (!App.player.setupVisualizer()) {
                        // Fall back to the default mode when the device does not support it.
                        App.prefs.edit().putInt("dordavel.basstool.KEY_VISUALIZER_MODE", 1).apply();
                        // Because the switch changes state, setChecked(false) fires this listener
                        // again with false. That second call stores mode 1 again and, with a
                        // player present, calls setupVisualizer once more before this call
                        // returns.
                        visualizerSwitch.setChecked(false);
                        App.player.resetVisualizer();
                        Toast.makeText(context, "It looks like your device doesn't support this feature. Sorry for the inconvenience!", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
        SwitchCompat rewindFirstSwitch = v.findViewById(R.id.rewind);
        // A missing key reads as true, so the switch starts on until the user turns it off.
        rewindFirstSwitch.setChecked(App.prefs.getBoolean("dordavel.basstool.KEY_REWIND_FIRST", true));
        rewindFirstSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                App.prefs.edit().putBoolean("dordavel.basstool.KEY_REWIND_FIRST", isChecked).apply();
            }
        });
        return v;
    }
}
