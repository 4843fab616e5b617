package com.zentevo.phonetribe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start command (see README): starts the API stand-in, launches the app from its launcher entry,
 * prints what the first screen shows and, once its pictures have arrived, writes its picture to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends ServerTest {

    /**
     * Launches the launcher activity and waits until the home tab lists the server's articles and its pictures,
     * loaded from the server, have arrived.
     */
    static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, intent).setup().get();
        ListView articles = (ListView) activity.findViewById(R.id.fragment_sy_listview_data);
        waitFor(() -> articles.getAdapter() != null
                && articles.getAdapter().getCount() > articles.getHeaderViewsCount());
        View root = activity.getWindow().getDecorView();
        waitFor(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            return picturesArrived(root);
        });
        return activity;
    }

    @Test
    public void start() throws Exception {
        View root = launch().getWindow().getDecorView();
        StringBuilder shown = new StringBuilder();
        collect(root, shown);
        System.out.println("The first screen shows:\n" + shown);
        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The first draw starts the pictures' fade in from their placeholders; the second shows them faded in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Its picture: target/start.png");
    }

    /** Whether every picture the views load from the server (a Glide request in the view's tag) has arrived. */
    static boolean picturesArrived(View view) {
        if (view instanceof ImageView && view.getTag() instanceof Request) {
            return ((Request) view.getTag()).isComplete();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!picturesArrived(((ViewGroup) view).getChildAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static void collect(View view, StringBuilder shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
