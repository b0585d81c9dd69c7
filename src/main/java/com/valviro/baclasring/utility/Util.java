/*
 * Turns the file names under assets/songs into songs.
 */
package com.valviro.baclasring.utility;

import android.content.Context;

import com.valviro.baclasring.models.Contact;

import java.io.IOException;
import java.util.ArrayList;

public class Util {

    public ArrayList<Contact> getAllSong(Context context) throws IOException {
        ArrayList<Contact> songs = new ArrayList<>();
        String[] files = context.getAssets().list("songs");
        for (int i = 0; i < files.length; i++) {
            // Ids start at 1 and follow the order list returns, so the third file gets id 3 and
            // its favorite key is fa3.
            songs.add(new Contact(i + 1, files[i]));
        }
        return songs;
    }
}
