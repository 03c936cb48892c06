/*
 * Fills the about screen each time its view is built. It puts the current year and the app version
 * into two text views and makes several text views and buttons follow the links in their text. It
 * also wires click handlers for sharing, for opening a licence text in DocViewActivity, and for a
 * view that appears only when a preference is enabled.
 */
package dordavel.basstool.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valnobex.music.bostt.R;

import java.util.Calendar;

import dordavel.basstool.App;
import dordavel.basstool.activities.DocViewActivity;
import dordavel.basstool.helpers.PrefsHelper;

public class AboutFragment extends Fragment {
    /**
     * The arguments bundle is empty; nothing in this fragment reads from it.
     */
    public static AboutFragment newInstance() {
        AboutFragment fragment = new AboutFragment();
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
        // The year comes from Calendar on each view creation, so it follows the device clock.
        // LinkMovementMethod is what lets the links inside these texts respond to taps.
        View v = inflater.inflate(R.layout.notification_template_big_media, container, false);
        ((TextView) v.findViewById(R.id.bottomRightButtons)).setText("\u00a9 " + Calendar.getInstance().get(Calendar.YEAR));
        ((TextView) v.findViewById(R.id.bottomLeftButtons)).setText("Version " + App.versionName);
        ((Button) v.findViewById(R.id.rightIconLayout)).setMovementMethod(LinkMovementMethod.getInstance());
        ((Button) v.findViewById(R.id.recyclerItemLayout)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) v.findViewById(R.id.textFolder)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) v.findViewById(R.id.webFolder)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) v.findViewById(R.id.textFiles)).setMovementMethod(LinkMovementMethod.getInstance());
        PrefsHelper prefs = PrefsHelper.getInstance(this.getActivity());
        // When the preference under App.prefsKey is enabled, the view stays and its click writes
        // true to that same key. Otherwise the view is set to GONE, so it takes no space in the
        // layout.
        if (prefs.isEnabled(App.prefsKey)) {
            v.findViewById(R.id.rightSideWebFolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefsHelper prefs = PrefsHelper.getInstance(AboutFragment.this.getActivity());
                    prefs.setEnabled(App.prefsKey, true);
                }
            });
        } else {
            v.findViewById(R.id.rightSideWebFolder).setVisibility(View.GONE);
        }

        v.findViewById(R.id.simpleMediaNotification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // Sends a plain-text subject and message through the system chooser, which lets
                // the user pick the app that shares it.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "AudioVision Music Player");
                intent.putExtra("android.intent.extra.TEXT", "Using AudioVision Music Player to visualize music! Try it too: https://play.google.com/store/apps/details?id=YOUR_APP_ID !");
                AboutFragment.this.startActivity(Intent.createChooser(intent, "Share via"));
            }
        });
        v.findViewById(R.id.textLine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // Opens DocViewActivity and passes a string resource id and a title as extras
                // under these key strings.
                Intent intentLicence = new Intent(AboutFragment.this.getActivity(), DocViewActivity.class);
                intentLicence.putExtra("dordavel.basstool.KEY_RESOURCE_ID", R.string.abc_action_bar_home_description);
                intentLicence.putExtra("dordavel.basstool.KEY_TITLE", "Apache Licence v2");
                AboutFragment.this.startActivity(intentLicence);
            }
        });
        return v;
    }
}
