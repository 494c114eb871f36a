/*
 * Credits the prize that Card_screen passes in. The "num" extra is read once in onCreate. A tap on
 * collectLayout adds it to the "coin" total in VipPrefs, then plays a particle effect over the
 * whole content view. Card_screen starts this screen with request code 51 and refreshes its
 * counters on return.
 */
package com.hk.norvivel.money.app;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.earn.core.CollectBloomListener;
import app.earn.core.VipPrefs;

public class Collect_screen extends AppCompatActivity {
    public RelativeLayout collectLayout;

    public VipPrefs prefs;
    public Intent intent;
    public int amount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_screen);

        prefs = VipPrefs.getInstance(this);
        intent = getIntent();
        // Falls back to 1 when the extra is absent.
        amount = intent.getIntExtra("num", 1);

        collectLayout = (RelativeLayout) findViewById(R.id.rel_collect);
        collectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detached first so a second tap cannot credit the reward again.
                collectLayout.setOnClickListener(null);
                // For example, a stored total of 1200 and an amount of 700 commit 1900.
                int src = prefs.getInt("coin");
                int des = src + amount;
                prefs.putInt("coin", des);

                final RelativeLayout root = collectLayout;

                ViewGroup vg = (ViewGroup) findViewById(android.R.id.content);
                d.a.a.e.a_2 container = new d.a.a.e.a_2(Collect_screen.this);
                // Added to android.R.id.content at full size, so the effect covers the activity's
                // whole content area.
                vg.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                container.setParticleRadius((float) 5);
                d.a.a.a.a_2 effector = new d.a.a.a.a_2(null);
                effector.s = (long) 3000;
                effector.o = (float) 0;
                effector.p = (float) 0;
                container.setEffector(effector);
                container.setBloomListener(new CollectBloomListener(Collect_screen.this));
                // Hands the tapped layout to the container only after the effector and listener
                // are set.
                container.a(root);
            }
        });
    }
}
