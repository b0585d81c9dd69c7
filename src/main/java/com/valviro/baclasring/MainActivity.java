/*
 * Lists the song files bundled under assets/songs, keeps those that isListed accepts, plays one on
 * tap and flips its favorite flag on long press. Songs come from Util.getAllSong, and a subclass
 * narrows the list by overriding isListed, as FavActivity does with the same "fa" plus id
 * preference. The MediaPlayer is static, so every instance of this screen and its subclasses
 * shares one player. Favorite state lives in AppContext.sp under "fa" plus the song id, with 1
 * meaning favorite.
 */
package com.valviro.baclasring;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.valviro.baclasring.models.Contact;
import com.valviro.baclasring.utility.Util;

import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends MyActivity {
    public static MediaPlayer mp;
    private final ArrayList<Contact> songs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per process; a later screen reuses the same player.
        if (mp == null) {
            mp = new MediaPlayer();
        }
        // If listing the assets throws, nothing has been added yet, so the list stays empty.
        try {
            for (Contact song : new Util().getAllSong(this)) {
                if (isListed(song)) {
                    songs.add(song);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        ListView listView = findViewById(R.id.songs);
        // The adapter shows each Contact by toString, which is its file name.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, songs));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same filtered list the adapter shows, so it maps to the
                // tapped row.
                play(songs.get(position));
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                String key = "fa" + songs.get(position).getId();
                // A stored 1 becomes 0 and anything else, including a missing key, becomes 1; for
                // example, the first long press on song id 2 writes fa2=1 and the second writes 0.
                int fav = AppContext.sp.getInt(key, 0) == 1 ? 0 : 1;
                AppContext.sp.edit().putInt(key, fav).apply();
                Toast.makeText(MainActivity.this, fav == 1 ? "به علاقه مندی ها اضافه شد" : "از علاقه مندی ها حذف شد",
                        Toast.LENGTH_SHORT).show();
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    /**
     * By default every song is listed.
     */
    protected boolean isListed(Contact song) {
        return true;
    }

    private void play(Contact song) {
        try {
            // reset returns the player to idle, so a new data source can be set even while another
            // song plays.
            mp.reset();
            AssetFileDescriptor fd = getAssets().openFd("songs/" + song.getName());
            mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            // prepare blocks until the file is ready; on an IOException nothing plays.
            mp.prepare();
            mp.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
