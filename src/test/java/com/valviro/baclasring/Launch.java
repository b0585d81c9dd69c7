/*
 * Finds the launcher activity the way a home screen does, by querying the package for a
 * MAIN/LAUNCHER match. It starts that activity through Robolectric with native graphics, draws its
 * window into a bitmap, writes it to target/screen.png and prints the file's absolute path.
 */
package com.valviro.baclasring;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start, not a test: opens the launcher activity as a launcher does and saves its window. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Takes the first match; with no launcher activity, get(0) throws.
        String name = context.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name;
        // The explicit class name keeps the launcher action and category, so the activity gets the
        // intent a launcher would send.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
                intent.setClassName(context, name)).setup().get();
        View window = activity.getWindow().getDecorView();
        // Width and height come from the window after setup; a zero size would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(new java.io.File("target/screen.png").getAbsolutePath());
    }
}
