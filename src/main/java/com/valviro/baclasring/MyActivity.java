/*
 * Hosts a screen with a toolbar, a title in the app typeface and a drawer that opens from the end
 * edge. onCreate inflates the layout, finds the drawer fragment declared in it and passes it the
 * drawer and toolbar through setUp. The navigation icon then toggles the drawer.
 */
package com.valviro.baclasring;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class MyActivity extends AppCompatActivity {
    ImageView mNavigation;
    public NavigationDrawerFragment mNavigationDrawerFragment;
    public DrawerLayout mDrawer_layout;
    TextView texttool ;

    protected void setStatusBarTranslucent(boolean makeTranslucent) {
        if (makeTranslucent) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_activity);
        setStatusBarTranslucent(true);



        mNavigation = findViewById(R.id.mNavigation);
        mDrawer_layout = findViewById(R.id.mDrawer_layout);
        final Toolbar mToolbar = findViewById(R.id.toolbar);
        // This is null unless my_activity declares this fragment, and the setUp call below would
        // then throw.
        mNavigationDrawerFragment = (NavigationDrawerFragment)
                getSupportFragmentManager().findFragmentById(R.id.mNavigation_drawer_fragment);
        texttool=findViewById(R.id.titr_nav);
        // AppContext.font is set in Application.onCreate, which runs before any activity, so it is
        // already loaded here.
        texttool.setTypeface(AppContext.font);

        mNavigationDrawerFragment.setUp(mDrawer_layout, mToolbar);
        mNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDrawer(mDrawer_layout);

            }
        });
    }
    /**
     * Gravity.END is the right edge in left-to-right layouts and the left edge in right-to-left
     * ones. DrawerLayout throws if no drawer sits on that edge.
     */
    private void toggleDrawer(DrawerLayout mDrawerLayout) {
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else {
            mDrawerLayout.openDrawer(Gravity.END);
        }
    }

}
