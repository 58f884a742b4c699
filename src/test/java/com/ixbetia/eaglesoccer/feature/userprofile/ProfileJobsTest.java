/*
 * Checks the profile screen under Robolectric against a local BackendServer. Each test first
 * changes server data through ApiClient, then builds a fresh MainActivity, switches to its Profile
 * tab and polls the view tree with Ui.until until the expected state shows. signIn points
 * RegionConfig at the server before signing a user up, so every later request goes out to this
 * server as that user. stop destroys the activity before stopping the server.
 */
package com.ixbetia.eaglesoccer.feature.userprofile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbetia.eaglesoccer.AppTestRunner;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.Ui;
import com.ixbetia.eaglesoccer.database.entity.local.RealmString;
import com.ixbetia.eaglesoccer.feature.gamereport.Seed;
import com.ixbetia.eaglesoccer.feature.main.MainActivity;
import com.ixbetia.eaglesoccer.feature.teammanager.adapter.UserProfileCollectionRecyclerAdapter;
import com.ixbetia.eaglesoccer.host.BackendServer;
import com.ixbetia.eaglesoccer.network.request.PostVideoRequest;
import com.ixbetia.eaglesoccer.network.request.UpdatePropertyRequest;

import io.realm.RealmList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.ApiClient;
import unnamed.PreferenceStore;
import unnamed.RegionConfig;
import unnamed.UserSession;

/**
 * My profile (job B2): its collection videos and its name, as the server and the phone's cache
 * give them, signed in with an e-mail account on the back-end stand-in.
 */
@RunWith(AppTestRunner.class)
public class ProfileJobsTest {

    /**
     * Started fresh in signIn for each test; one test stops it early to make the app offline.
     */
    private BackendServer server;
    /**
     * Null whenever no activity is live; closeMain keeps it that way.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void signIn() throws Exception {
        server = new BackendServer();
        server.start();
        // Set before Seed.signUp so the sign-up, like every later ApiClient call, is sent to this
        // server.
        RegionConfig.setServerUrl(server.baseUrl());
        Seed.signUp("kim@example.org");
        PreferenceStore.setGdprAccepted(true);
    }

    @After
    public void stop() {
        closeMain();
        server.stop();
    }

    private void closeMain() {
        if (main != null) {
            // Drives the lifecycle down to destroy; clearing the field makes a second call, or the
            // @After of a test that never opened Main, do nothing.
            main.pause().stop().destroy();
            main = null;
        }
    }

    /** Main opened again, on its Profile tab. */
    private View openProfile() {
        // Only one MainActivity is live at a time, and each new one loads the profile again
        // instead of reusing what the previous one showed.
        closeMain();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Ui.click(main.get().findViewById(R.id.fl_tab3));
        return main.get().getWindow().getDecorView();
    }

    /**
     * Depth-first search for the first RecyclerView backed by
     * UserProfileCollectionRecyclerAdapter; a leaf view ends the loop at once, and null comes back
     * while the collection list is not yet in the tree.
     */
    private static RecyclerView collection(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof UserProfileCollectionRecyclerAdapter) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = collection(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Posts a collection video for game g1, tagged with the signed-in user's id; blocking on
     * first() means it exists on the server before the profile opens, and a failed post throws out
     * of the test.
     */
    private static void postCollection(long clientCreatedTime, String title) {
        PostVideoRequest video = new PostVideoRequest();
        video.setGameId("g1");
        video.setIsCollection(true);
        video.setCollectionType(2);
        video.setClientCreatedTime(clientCreatedTime);
        video.setTitle(title);
        RealmString me = new RealmString();
        me.setName(UserSession.getInstance().getUserId());
        RealmList<RealmString> tagged = new RealmList<>();
        tagged.add(me);
        video.setTaggedUserIds(tagged);
        ApiClient.getInstance().postVideo(video).toBlocking().first();
    }

    private static void rename(String name) {
        UpdatePropertyRequest request = new UpdatePropertyRequest();
        request.setName(name);
        ApiClient.getInstance().updateProperty(request).toBlocking().first();
    }

    @Test
    public void theCollectionTabShowsEveryCollectionVideo() {
        // The two clientCreatedTime values are 600000 ms, ten minutes, apart.
        postCollection(1500000000000L, "First half");
        postCollection(1500000600000L, "Second half");

        View profile = openProfile();
        Ui.click(profile, main.get().getString(R.string.s_collection));

        // The list is searched again on every poll because it may appear only after the tab's
        // content loads; the adapter must hold exactly 2 items.
        Ui.until("both videos", () -> collection(profile) != null && collection(profile).getAdapter().getItemCount() == 2);
    }

    @Test
    public void offlineTheProfileShowsTheLastNameTheServerGave() {
        rename("Kim");
        // Waiting for each name to show means the profile has fetched and shown it before the next
        // rename.
        TextView name = openProfile().findViewById(R.id.ftv_user_name);
        Ui.until("the name", () -> "Kim".contentEquals(name.getText()));
        rename("Kim Lee");
        TextView renamed = openProfile().findViewById(R.id.ftv_user_name);
        Ui.until("the new name", () -> "Kim Lee".contentEquals(renamed.getText()));

        // With the server stopped this third profile cannot fetch; it must still show "Kim Lee",
        // the last name the server returned, not the first.
        server.stop();
        TextView offline = openProfile().findViewById(R.id.ftv_user_name);

        Ui.until("the cached name", () -> "Kim Lee".contentEquals(offline.getText()));
    }
}
