/*
 * Robolectric tests that drive MainActivity and FavActivity through their song list, drawer
 * entries and app-list entry. They expect exactly three song assets, with song2.wav second. The
 * app-list tests set Pandora's answer fields before or after the screen starts, then advance the
 * main looper's clock to see when the apps entry appears. Static state outlives a single activity,
 * so each test first clears it to start as in a new process.
 */
package com.valviro.baclasring;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.pandora.Pandora;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The app's jobs, each test as in a new process. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void newProcess() {
        // onCreate creates a player only when this is null, so clearing it stops a player leaking
        // from an earlier test.
        MainActivity.mp = null;
        // -1 lets the like entry open favorites, as after FavActivity is destroyed.
        AppContext.Fav = -1;
        // The shadow player needs media info for each source, or prepare fails; every source here
        // reports 1000 ms length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the view and lets the drawer's animation end. */
    private static void tap(MainActivity screen, int id) {
        screen.findViewById(id).performClick();
        later(1);
        // Advances the drawer's scroll so its open or closed state settles before the test checks
        // it.
        screen.mDrawer_layout.computeScroll();
        shadowOf(getMainLooper()).idle();
    }

    private static void later(int seconds) {
        // Runs every main-looper task posted within the given number of seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String opened(MainActivity screen) {
        // getNextStartedActivity consumes the intent, so a second call sees the next one, or null
        // if none.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void appStartSetsFontPreferencesAndPandora() {
        // The application has already run its startup before any test body.
        assertSame(RuntimeEnvironment.getApplication(), AppContext.GlobalContext);
        assertSame(AppContext.GlobalContext.getSharedPreferences("setting", 0), AppContext.sp);
        assertNotNull(AppContext.font);
        assertNotNull(Pandora.get());
    }

    // The main screen

    @Test
    public void listShowsSongsAndTapPlays() {
        ListView list = start().findViewById(R.id.songs);
        // Position 1 is the second asset file, which gets id 2.
        assertEquals(3, list.getCount());
        assertEquals("song2.wav", list.getItemAtPosition(1).toString());
        list.performItemClick(null, 1, 1);
        assertTrue(MainActivity.mp.isPlaying());
    }

    @Test
    public void longPressMarksAndUnmarksFavorite() {
        ListView list = start().findViewById(R.id.songs);
        // The listener is called directly; position 1 is song id 2, so the key is fa2.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        assertEquals(1, AppContext.sp.getInt("fa2", 0));
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        // The default of 1 makes the check prove that 0 was written, not that the key is missing.
        assertEquals(0, AppContext.sp.getInt("fa2", 1));
        assertEquals("از علاقه مندی ها حذف شد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void navigationTogglesDrawer() {
        MainActivity main = start();
        tap(main, R.id.mNavigation);
        // The drawer opens from the end side.
        assertTrue(main.mDrawer_layout.isDrawerOpen(Gravity.END));
        tap(main, R.id.mNavigation);
        assertFalse(main.mDrawer_layout.isDrawerOpen(Gravity.END));
    }

    @Test
    public void privacyOpensPolicy() {
        assertEntryOpens(R.id.about, "https://example.com/baclasring/privacy");
    }

    @Test
    public void rateOpensStorePage() {
        assertEntryOpens(R.id.rate, "https://play.google.com/store/apps/details?id=com.valviro.baclasring");
    }

    /**
     * Opens the drawer first so the entry can be tapped, then checks for a VIEW intent with the
     * exact URL and that the drawer is closed again.
     */
    private static void assertEntryOpens(int entry, String url) {
        MainActivity main = start();
        tap(main, R.id.mNavigation);
        tap(main, entry);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
        assertFalse(main.mDrawer_layout.isDrawerOpen(Gravity.END));
    }

    // Favorites

    @Test
    public void likeWithFavoriteOpensFavoritesAndStopsPlayer() {
        // Written before the screen starts, so a favorite exists when like is tapped.
        AppContext.sp.edit().putInt("fa2", 1).apply();
        MainActivity main = start();
        ((ListView) main.findViewById(R.id.songs)).performItemClick(null, 0, 0);
        tap(main, R.id.like);
        assertEquals(FavActivity.class.getName(), opened(main));
        assertFalse(MainActivity.mp.isPlaying());
        // Fav is 1 while the favorites screen is open.
        assertEquals(1, AppContext.Fav);
    }

    @Test
    public void likeWithNoneShowsToast() {
        MainActivity main = start();
        tap(main, R.id.like);
        // Without favorites, no screen is started.
        assertNull(opened(main));
        assertEquals("هیچ علاقه مندی وجود ندارد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favoritesListOnlyFavoritesAndPlay() {
        // Only song id 3 is a favorite, so the favorites list holds just song3.wav.
        AppContext.sp.edit().putInt("fa3", 1).apply();
        ListView list = Robolectric.buildActivity(FavActivity.class).setup().get().findViewById(R.id.songs);
        assertEquals(1, list.getCount());
        assertEquals("song3.wav", list.getItemAtPosition(0).toString());
        list.performItemClick(null, 0, 0);
        assertTrue(MainActivity.mp.isPlaying());
    }

    @Test
    public void likeOpensFavoritesAgainOnlyOnceTheyClose() {
        AppContext.sp.edit().putInt("fa1", 1).apply();
        MainActivity main = start();
        tap(main, R.id.like);
        // Builds FavActivity from the intent that main started, as the system would.
        ActivityController<FavActivity> fav =
                Robolectric.buildActivity(FavActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // While Fav is 1, like opens nothing, even from inside favorites.
        tap(fav.get(), R.id.like);
        assertNull(opened(fav.get()));
        // destroy runs FavActivity.onDestroy, which resets Fav to -1, so the next like on main
        // opens favorites again.
        fav.pause().stop().destroy();
        tap(main, R.id.like);
        assertEquals(FavActivity.class.getName(), opened(main));
    }

    // The app list entry

    private static int appsVisibility(MainActivity main) {
        return main.findViewById(R.id.apps).getVisibility();
    }

    @Test
    public void defaultAnswersShowAppsAndTapShowsAppList() {
        MainActivity main = start();
        assertEquals(View.VISIBLE, appsVisibility(main));
        tap(main, R.id.apps);
        assertEquals("Pandora app list", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codeZeroHidesApps() {
        // Code 0 hides the entry even with the special list ready and on, still after 20 seconds.
        Pandora.get().applistCode = 0;
        Pandora.get().spacialApplistReady = Pandora.get().spacialApplist = true;
        MainActivity main = start();
        later(20);
        assertEquals(View.GONE, appsVisibility(main));
    }

    @Test
    public void statusReadyAfterStartShowsAppsAfterFourSeconds() {
        // Status is not ready when the screen starts and becomes ready only afterwards; the entry
        // appears at 4 seconds, not at 3.
        Pandora.get().applistStatusReady = false;
        MainActivity main = start();
        Pandora.get().applistStatusReady = true;
        later(3);
        assertEquals(View.GONE, appsVisibility(main));
        later(1);
        assertEquals(View.VISIBLE, appsVisibility(main));
    }

    @Test
    public void specialListShowsAppsAfterTwentySeconds() {
        // With status false, only the special list shows the entry, at 20 seconds, not at 19.
        Pandora.get().applistStatus = false;
        Pandora.get().spacialApplistReady = Pandora.get().spacialApplist = true;
        MainActivity main = start();
        later(19);
        assertEquals(View.GONE, appsVisibility(main));
        later(1);
        assertEquals(View.VISIBLE, appsVisibility(main));
    }
}
