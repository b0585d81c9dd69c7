package com.valviro.baclasring;

import com.valviro.baclasring.models.Contact;

/** The favorites screen: the main screen listing only the songs marked favorite. */
public class FavActivity extends MainActivity {

    @Override
    protected boolean isListed(Contact song) {
        return AppContext.sp.getInt("fa" + song.getId(), 0) == 1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the drawer's like entry open this screen again.
        AppContext.Fav = -1;
    }
}
