package com.brabetix.settrade;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as a phone does (README: "Start the app"): the stand-in server, the launcher
 * activity from the manifest, then prints what the first screen shows and saves target/start.png.
 * Drives no job and asserts nothing; the normal test run leaves it out (see pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity home = AppRun.launch();
        AppRun.waitFor(() -> false);
        View root = home.getWindow().getDecorView();
        BottomNavigationView nav = home.findViewById(R.id.bottom_navigation);
        System.out.println("Server: " + AppRun.server().getBaseUrl());
        android.widget.TextView title = ((android.support.v7.app.AppCompatActivity) home).getSupportActionBar().getCustomView().findViewById(R.id.title);
        System.out.println("Screen: " + home.getClass().getSimpleName() + ", title: " + title.getText());
        System.out.println("Selected tab: " + nav.getMenu().findItem(nav.getSelectedItemId()).getTitle());
        System.out.println("Shown: " + AppRun.texts(root));
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window saved to " + png.getAbsolutePath());
    }
}
