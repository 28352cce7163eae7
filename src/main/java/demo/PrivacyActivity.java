/*
 * Launcher page that shows the privacy policy with an agree button. Agreement is stored once under
 * privacy_agreed, and later normal launches skip straight to MainActivity. When the intent carries
 * secoundIn, the page always shows the policy, and agreeing only closes it.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meltevia.layagame.modulebase.Utils.SPUtils;
import com.meltevia.layagame.modulebase.Utils.WindowHelper;

/**
 * The launcher: the privacy policy must be agreed to once before the game starts. Opened again
 * by JSBridge.YSshow with secoundIn, it only shows the policy.
 */
public class PrivacyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowHelper.firstAct = PrivacyActivity.class;
        // A normal launch has no such extra, so it reads false.
        final boolean secoundIn = getIntent().getBooleanExtra("secoundIn", false);
        // SPUtils.get returns a Boolean for a Boolean default, so the cast is sound; an unset key
        // gives false.
        if (!secoundIn && (boolean) SPUtils.get(this, "privacy_agreed", false)) {
            startGame();
            return;
        }
        TextView policy = new TextView(this);
        policy.setText(R.string.privacy_policy);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(policy);
        Button agree = new Button(this);
        // A fixed id lets tests find and click the button.
        agree.setId(android.R.id.button1);
        agree.setText(R.string.agree);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a reopened page the stored flag is left alone and no second game is started.
                if (secoundIn) {
                    finish();
                } else {
                    SPUtils.put(PrivacyActivity.this, "privacy_agreed", true);
                    startGame();
                }
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // -1 is MATCH_PARENT; height 0 with weight 1 makes the scroll view fill the space above
        // the button.
        layout.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        layout.addView(agree);
        setContentView(layout);
    }

    private void startGame() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the privacy page, so Back from the game does not return to it.
        finish();
    }
}
