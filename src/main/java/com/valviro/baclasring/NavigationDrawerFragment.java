/*
 * Fills the navigation drawer and handles its entries: each entry closes the drawer and then opens
 * the privacy or store page, calls Ad.ShowAppList, or opens the favourites screen when a saved
 * song is marked as a favourite. onCreateView inflates the layout, binds views in initView,
 * applies the shared typeface and wires the click handlers. The host must then call setUp, which
 * stores the DrawerLayout that every handler closes. Whether the app-list entry is visible is
 * decided from Pandora status, either at once or through delayed rechecks.
 */
package com.valviro.baclasring;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.balysv.materialripple.MaterialRippleLayout;
import com.pandora.Pandora;
import com.valviro.baclasring.models.Contact;
import com.valviro.baclasring.utility.Util;

import java.io.IOException;
import java.util.ArrayList;

public class NavigationDrawerFragment extends Fragment {

    MaterialRippleLayout d;
    protected static final int SELECT_FILE = 222;
    static String TAG = NavigationDrawerFragment.class.getSimpleName();
    static int CAMERA_RQ = 6969;
    private ArrayList<Contact> listSongAll = new ArrayList<>();
    private Util util = new Util();
    private TextView txt10, txt3, txt5, txt6, txt7, txt8, txtnav;
    public DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private LinearLayout pri, adm, like, apps, rate;
    ListView listView;
    private ArrayList<Integer> mlistpos;
    private ArrayList<String> mlist;
    LinearLayout lay, timer;
    /**
     * Counts launches of the favourites screen from the like entry. The empty-favourites toast
     * appears only while it is still 0.
     */
    public int checking = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        initView(layout);
        setFont();


        pri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String url = getString(R.string.privacy_link);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);

                // This runs after startActivity, so the drawer closes while the browser opens.
                // mDrawerLayout stays null until setUp has been called.
                mDrawerLayout.closeDrawers();

            }
        });


        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawers();
                // The scan runs only while Fav is -1. Fav becomes 1 when FavActivity starts, so
                // while it stays 1, later taps only close the drawer.
                if (AppContext.Fav == -1) {
                    try {
                        // On IOException, listSongAll keeps its previous contents, which start out
                        // empty, and the scan below runs on that list.
                        listSongAll = util.getAllSong(getContext());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; i < listSongAll.size(); i++) {
                        // A song counts as a favourite when the preference key fa plus its id
                        // holds 1; for example, id 12 reads key fa12. Unset keys default to 0, and
                        // the loop stops at the first favourite it finds.
                        if (AppContext.sp.getInt("fa" + listSongAll.get(i).getId(), 0) == 1) {
                            AppContext.FavSelected = -1;
                            // FavSelected has just been reset to -1, and playback in
                            // MainActivity's shared player is stopped before the favourites screen
                            // opens.
                            if (MainActivity.mp.isPlaying()) {
                                MainActivity.mp.stop();
                            }
                            Intent intent = new Intent(getContext(), FavActivity.class);
                            startActivity(intent);
                            AppContext.Fav = 1;
                            checking++;
                            break;
                        }
                    }


                    if (checking == 0) {
                        Toast.makeText(getContext(), "هیچ علاقه مندی وجود ندارد", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawers();
                // Builds the store listing address from this app's own package name.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName());
                Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goMarket);

            }
        });

        apps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawers();
                Ad.ShowAppList();
            }
        });
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkBtnAds();
    }

    public void checkBtnAds() {


    }

    private void initView(View layout) {


        lay = layout.findViewById(R.id.lay);
        txt10 = layout.findViewById(R.id.txt10);
        txt3 = layout.findViewById(R.id.txt3);
        txt5 = layout.findViewById(R.id.txt5);
        txt6 = layout.findViewById(R.id.txt6);
        txt8 = layout.findViewById(R.id.txt8);
        txt7 = layout.findViewById(R.id.txt7);

        txtnav = layout.findViewById(R.id.textnav);


        like = layout.findViewById(R.id.like);
        adm = layout.findViewById(R.id.adm);
        pri = layout.findViewById(R.id.about);
        apps = layout.findViewById(R.id.apps);
        rate = layout.findViewById(R.id.rate);

        // A code of 0 or less hides the entry. Otherwise this method only ever makes it visible,
        // starting from whatever visibility the layout gives it.
        if (Pandora.get().get_Applist_Code() > 0) {
            if (Pandora.get().is_ApplistStatus_Ready()) {
                if (Pandora.get().get_ApplistStatus())
                    apps.setVisibility(View.VISIBLE);
            } else {
                // If the status is not ready yet, it is checked once more after 4 seconds, and if
                // it is still not ready then, this path leaves the entry unchanged. Handler()
                // binds to the calling thread's looper, here the main thread, so the runnables may
                // change views.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (Pandora.get().is_ApplistStatus_Ready()) {
                            if (Pandora.get().get_ApplistStatus())
                                apps.setVisibility(View.VISIBLE);
                        }
                    }
                }, 4000);
            }
            // Show the app list button later if the special app list is enabled
            // Independent second check after 20 seconds: the special app list can make the entry
            // visible even when the regular status was false.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (Pandora.get().is_SpacialApplist_Ready()) {
                        if (Pandora.get().get_spacialApplist())
                            apps.setVisibility(View.VISIBLE);
                    }
                }
            }, 20000);
        } else {
            apps.setVisibility(View.GONE);
        }

    }

    private void setFont() {
        txt10.setTypeface(AppContext.font);
        txt3.setTypeface(AppContext.font);
        txt5.setTypeface(AppContext.font);
        txt6.setTypeface(AppContext.font);
        txt7.setTypeface(AppContext.font);
        txt8.setTypeface(AppContext.font);

        txtnav.setTypeface(AppContext.font);
    }

    public void setUp(DrawerLayout drawerLayout, Toolbar toolbar) {
        mDrawerLayout = drawerLayout;
        // The toggle links the toolbar's navigation icon to the drawer. Opening and closing both
        // invalidate the options menu, so the activity rebuilds it for the new drawer state.
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                getActivity().invalidateOptionsMenu();
            }

        };


        // Registers the toggle as the drawer's only listener, replacing any listener set earlier.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }


}
