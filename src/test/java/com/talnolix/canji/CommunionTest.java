/*
 * Drives the community tab against the test service, where page 0 lists moments and page 1 lists
 * messages, and each must show its seeded titles. The plus button on a page leads to login while
 * logged out, or to the add screen once logged in. A moment with a picked PNG and unique text is
 * sent, and after a pull to refresh it must be the first row, with an image URL whose bytes match
 * the file. Blank moments are refused with a toast, and a message title with XML characters must
 * come back exactly as typed.
 */
package com.talnolix.canji;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;

import com.talnolix.canji.activity.MainActivity;
import com.talnolix.canji.activity.communion.AddMessageActivity;
import com.talnolix.canji.activity.communion.AddMomentActivity;
import com.talnolix.canji.activity.setting.LoginActivity;
import com.talnolix.canji.adapter.news.NewsItemView;
import com.talnolix.canji.fragment.communion.CommunionFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

public class CommunionTest extends AppTestBase {
    /**
     * Seeded moment texts: the moments page must end with M1 directly followed by M2.
     */
    static final String M1 = "第一次参加助残日活动，收获很多感动。", M2 = "康复训练三个月，终于可以自己走路了。";

    @Test
    @Config(qualifiers = "h1000dp") // room for the seed moments below one that another test may add
    public void momentsPageListsTheServiceMoments() {
        Fragment community = tab(launch(), R.id.tab_communion, CommunionFragment.class);
        // Waits for M2, the later seed, so both seeds are loaded before the last two titles are
        // compared.
        List<String> shown = waitForTitles(community, 0, M2);
        assertEquals(List.of(M1, M2), shown.subList(shown.size() - 2, shown.size()));
        failedPageIsAskedForAgain(list(page(community, 0).getView()));
    }

    @Test
    public void plusWithoutLoginOpensLogin() {
        View moments = page(tab(launch(), R.id.tab_communion, CommunionFragment.class), 0).getView();
        // With no login, the plus button must start LoginActivity rather than AddMomentActivity.
        click(moments, R.id.plus);
        next(LoginActivity.class);
    }

    @Test
    public void momentWithAnImageReachesTheServiceAndShowsInTheList() throws Exception {
        MainActivity main = launch();
        login(settings(main), "zhangsan", "123456");
        Fragment community = tab(main, R.id.tab_communion, CommunionFragment.class);
        waitForTitles(community, 0, M1);
        click(page(community, 0).getView(), R.id.plus);
        AddMomentActivity add = next(AddMomentActivity.class);
        // A 4x4 red PNG is written into the app's cache directory so that its exact bytes can be
        // compared with what the service later serves.
        File png = File.createTempFile("moment", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(root(add), R.id.add_image);
        // The add-image button must start an ACTION_PICK activity for a result; the test answers
        // it with the PNG's file Uri, as if the user had picked it.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // nanoTime makes the text unique, so waitForTitles cannot be satisfied by a moment left
        // over from an earlier test.
        String text = "moment " + System.nanoTime();
        type(add, R.id.content, text);
        click(root(add), R.id.send);
        // The add screen finishing is taken as the sign that the send completed.
        waitFor("moment sent", add::isFinishing);

        // The new moment only appears after a pull to refresh, and it is expected as child 0, the
        // top row.
        pullToRefresh(list(page(community, 0).getView()));
        waitForTitles(community, 0, text);
        NewsItemView row = (NewsItemView) list(page(community, 0).getView()).getChildAt(0);
        assertEquals(text, row.getItem().title);
        // The row's images field is opened as a single URL, and the response body must equal the
        // PNG byte for byte.
        HttpURLConnection image = (HttpURLConnection) new URL(row.getItem().images).openConnection();
        try (InputStream in = image.getInputStream()) {
            assertArrayEquals(Files.readAllBytes(png.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void emptyMomentIsRefused() {
        MainActivity main = launch();
        login(settings(main), "zhangsan", "123456");
        click(page(tab(main, R.id.tab_communion, CommunionFragment.class), 0).getView(), R.id.plus);
        AddMomentActivity add = next(AddMomentActivity.class);
        // Content of spaces only counts as empty: the toast is the generic empty-field message
        // filled with the content prompt, and the screen stays open.
        type(add, R.id.content, "  ");
        click(root(add), R.id.send);
        assertEquals(add.getString(R.string.msg_register_empty, add.getString(R.string.prompt_content)), toast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void messageIsPublishedAndListedForItsUser() {
        MainActivity main = launch();
        login(settings(main), "zhangsan", "123456");
        Fragment community = tab(main, R.id.tab_communion, CommunionFragment.class);
        waitForTitles(community, 1, "咨询补贴发放时间");
        // The retry check runs on the messages list only after its seeded content has loaded.
        failedPageIsAskedForAgain(list(page(community, 1).getView()));
        click(page(community, 1).getView(), R.id.plus);
        AddMessageActivity add = next(AddMessageActivity.class);
        // XML's own characters, and an entity as text, go and come back as typed
        String title = "a<b &amp; c>d " + System.nanoTime();
        type(add, R.id.title, title);
        type(add, R.id.content, "when?");
        click(root(add), R.id.send);
        waitFor("message sent", add::isFinishing);

        pullToRefresh(list(page(community, 1).getView()));
        // After the refresh, the typed title, with its angle brackets and literal entity, must be
        // the first entry.
        assertEquals(title, waitForTitles(community, 1, title).get(0));
    }

    /**
     * Waits until the page's list contains the title, then reads the titles once more, so the
     * caller gets the list as it stood after the title appeared.
     */
    private static List<String> waitForTitles(Fragment community, int page, String title) {
        waitFor(title, () -> titles(list(page(community, page).getView())).contains(title));
        return titles(list(page(community, page).getView()));
    }
}
